// Stand-in for Firebase Realtime Database's DatabaseError (not served on Maven). The file-backed
// database is never refused, so nothing makes one; the app only names the type.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
