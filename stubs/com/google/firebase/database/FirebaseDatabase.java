/*
 * Stand-in for the Firebase Realtime Database client (see README): the whole database is one
 * in-memory JSON tree, read at first use from the export file that the system property
 * firebase.database names (none set: an empty tree). Writes go through DatabaseReference.setValue
 * and reach the listeners as the service's change events do, later, on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    /** The service's key order: keys that are 32-bit integers first, by value, then the rest. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private static FirebaseDatabase instance;

    final Handler main = new Handler(Looper.getMainLooper());
    final List<DatabaseReference.Registration> registrations = new ArrayList<>();
    /** Maps (TreeMap in key order), String, Long, Double, Boolean; null where nothing is stored. */
    Object root;

    private FirebaseDatabase(String file) {
        if (file == null) return;
        try (Reader reader = new FileReader(file)) {
            root = fromJson(JsonParser.parseReader(reader));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the database export " + file, e);
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase(System.getProperty("firebase.database"));
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    private static Integer asInt(String key) {
        try {
            int n = Integer.parseInt(key);
            return String.valueOf(n).equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    static Object read(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Returns a copy of node with value at path; the maps on the way are copied, never changed. */
    @SuppressWarnings("unchecked")
    static Object write(Object node, List<String> path, int from, Object value) {
        if (from == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        Object child = write(copy.get(path.get(from)), path, from + 1, value);
        if (child == null) copy.remove(path.get(from));
        else copy.put(path.get(from), child);
        return copy.isEmpty() ? null : copy;
    }

    /** Turns what setValue is given into stored form: maps, lists (by index), text, numbers. */
    static Object normalize(Object value) {
        if (value instanceof Map || value instanceof List) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
            } else {
                List<?> list = (List<?>) value;
                for (int i = 0; i < list.size(); i++) map.put(String.valueOf(i), list.get(i));
            }
            map.replaceAll((k, v) -> normalize(v));
            map.values().removeAll(Collections.singleton(null));
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
        }
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // Only maps, lists, text, numbers, booleans and null are accepted. The SDK also stores
        // objects through their getters, where this throws.
        throw new IllegalArgumentException("Cannot store " + value.getClass().getName());
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonObject()) {
            TreeMap<String, Object> map = new TreeMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), fromJson(e.getValue())));
            return normalize(map);
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(fromJson(e)));
            return normalize(list);
        }
        if (json.isJsonNull()) return null;
        JsonPrimitive p = json.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? normalize(p.getAsDouble()) : p.getAsString();
    }

    /** Tells every listener whose node differs between the two trees, in registration order. */
    void changed(Object before) {
        for (DatabaseReference.Registration r : new ArrayList<>(registrations)) {
            r.changedFrom(before);
        }
    }
}
