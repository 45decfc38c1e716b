/*
 * Stand-in for the Realtime Database's DataSnapshot (see FirebaseDatabase): a fixed copy of one
 * node. Objects come out as HashMap<String, Object>, leaves as String, Long, Double or Boolean.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        List<String> segments = FirebaseDatabase.segments(path);
        return new DataSnapshot(segments.get(segments.size() - 1), FirebaseDatabase.read(value, segments));
    }

    /** The children in key order; none for a leaf or a missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts, so asking for a class the node is not, such as a bean, throws
        // ClassCastException where the SDK would map the node onto it.
        return valueType.cast(plain(value));
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        // The indicator is ignored and nothing is converted.
        return (T) plain(value);
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        HashMap<String, Object> map = new HashMap<>();
        ((Map<?, ?>) node).forEach((k, v) -> map.put((String) k, plain(v)));
        return map;
    }
}
