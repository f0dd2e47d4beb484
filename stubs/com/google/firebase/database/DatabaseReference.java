// Small working replacement for a Firebase Realtime Database location: a '/'-separated path into
// FirebaseDatabase's in-memory tree, whose nodes are maps and whose leaves are the values set.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** A child under a new key, unique on every call. */
    public DatabaseReference push() {
        return child(UUID.randomUUID().toString());
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            String[] names = path.split("/");
            for (int i = 0; i < names.length - 1; i++) {
                Object next = node.get(names[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(names[i], next);
                }
                node = (Map<String, Object>) next;
            }
            node.put(names[names.length - 1], value);
        }
    }

    /** What is stored here: a map for a node, the value for a leaf, null for nothing. */
    public Object getValue() {
        // A synchronous read. The real DatabaseReference has no getValue and reads through
        // listeners.
        synchronized (database) {
            Object node = database.root;
            for (String name : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
            }
            return node;
        }
    }
}
