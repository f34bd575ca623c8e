// Stand-in for Firebase Realtime Database's DatabaseReference (not served on Maven): a path in the
// JSON tree that FirebaseDatabase reads.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;

public class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    /** A child path; "a/b" goes two levels down. */
    public DatabaseReference child(String pathString) {
        // There is no key check here: the Firebase client rejects paths holding '.', '#', '$', '['
        // or ']' with an exception, while this stub splits and keeps them.
        String[] parts = pathString.replaceAll("^/+|/+$", "").split("/+");
        String[] p = Arrays.copyOf(path, path.length + parts.length);
        System.arraycopy(parts, 0, p, path.length, parts.length);
        return new DatabaseReference(p);
    }

    /**
     * Delivers the value at this path on the main thread, after the call returns, as the real
     * database does when a listener is attached. Nothing here writes, so it never fires again.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            try {
                value = FirebaseDatabase.readTree();
            } catch (Exception e) {
                throw new RuntimeException("firebase.database.file: " + e, e);
            }
            for (String key : path) value = DataSnapshot.childValue(value, key);
            listener.onDataChange(new DataSnapshot(value));
        });
        return listener;
    }

    /** Delivers the value at this path once, as addValueEventListener does here. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }
}
