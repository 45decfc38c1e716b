/*
 * Stand-in for the Realtime Database's DatabaseReference (see FirebaseDatabase): one path in the
 * in-memory tree. Every answer comes later, on the main thread, never inside the call.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DatabaseReference {

    private final FirebaseDatabase db;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = FirebaseDatabase.segments(path);
    }

    /** Answers once with the node as it is when the answer comes. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.main.post(() -> listener.onDataChange(snapshot(FirebaseDatabase.read(db.root, path))));
    }

    /** Answers with the node as it is now, then after every change under it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object now = FirebaseDatabase.read(db.root, path);
        db.main.post(() -> listener.onDataChange(snapshot(now)));
        db.registrations.add(new Registration(listener, null));
        return listener;
    }

    /** Tells onChildAdded for each child there is now, then each child added, changed or removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Registration registration = new Registration(null, listener);
        registration.changed(null, FirebaseDatabase.read(db.root, path));
        db.registrations.add(registration);
        return listener;
    }

    /** Stops the answers to a listener that addValueEventListener registered. */
    public void removeEventListener(ValueEventListener listener) {
        db.registrations.removeIf(r -> r.value == listener);
    }

    /** Stops the answers to a listener that addChildEventListener registered. */
    public void removeEventListener(ChildEventListener listener) {
        db.registrations.removeIf(r -> r.child == listener);
    }

    /** Writes the node (null removes it) and tells the listeners whose data it changes. */
    public Task<Void> setValue(Object value) {
        Object before = db.root;
        db.root = FirebaseDatabase.write(before, path, 0, FirebaseDatabase.normalize(value));
        db.changed(before);
        // Already complete when returned; the SDK's task completes only once the server accepts
        // the write, and it can fail.
        return Tasks.forResult(null);
    }

    private DataSnapshot snapshot(Object value) {
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
    }

    final class Registration {
        private final ValueEventListener value;
        private final ChildEventListener child;

        Registration(ValueEventListener value, ChildEventListener child) {
            this.value = value;
            this.child = child;
        }

        /** Tells the listener what a write changed at this reference's path. */
        void changedFrom(Object rootBefore) {
            changed(FirebaseDatabase.read(rootBefore, path), FirebaseDatabase.read(db.root, path));
        }

        void changed(Object before, Object after) {
            if (Objects.equals(before, after)) return;
            if (value != null) {
                db.main.post(() -> value.onDataChange(snapshot(after)));
                return;
            }
            Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Map.of();
            Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : Map.of();
            for (Map.Entry<?, ?> e : old.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    DataSnapshot gone = new DataSnapshot((String) e.getKey(), e.getValue());
                    db.main.post(() -> child.onChildRemoved(gone));
                }
            }
            String previous = null;
            for (Map.Entry<?, ?> e : now.entrySet()) {
                DataSnapshot snap = new DataSnapshot((String) e.getKey(), e.getValue());
                String prev = previous;
                if (!old.containsKey(e.getKey())) {
                    db.main.post(() -> child.onChildAdded(snap, prev));
                } else if (!old.get(e.getKey()).equals(e.getValue())) {
                    db.main.post(() -> child.onChildChanged(snap, prev));
                }
                previous = (String) e.getKey();
            }
        }
    }
}
