// Stand-in for Firebase Realtime Database's FirebaseDatabase (not served on Maven): the database
// is one JSON tree read from the file that the system property "firebase.database.file" names
// (no property or no file: an empty database). Only the members the app calls.
package com.google.firebase.database;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONTokener;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }

    /** The whole tree as org.json values, read afresh at each delivery. */
    static Object readTree() throws Exception {
        String name = System.getProperty("firebase.database.file");
        if (name == null || !new File(name).isFile()) return null;
        return new JSONTokener(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8)).nextValue();
    }
}
