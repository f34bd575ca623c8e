/*
 * Keeps one lazily built Room database named pelvirenGranthDB for the whole process and hands out
 * its single DAO.
 */
package pelviren.granth.audios.db.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import pelviren.granth.audios.billing.AngDB;

/**
 * The Room database of the readers: PelvirenGranthAng (web) and AngDB (DisplayBani, Snapshot).
 * Its callers query on the main thread.
 */
@Database(entities = {PelvirenGranthAng.class, AngDB.class}, version = 3)
public abstract class AppDatabaseRoom extends RoomDatabase {

    private static AppDatabaseRoom INSTANCE;

    public abstract PelvirenGranthDao userDao();

    public static AppDatabaseRoom getInstance(Context context) {
        if (INSTANCE == null) {
            // The application context is passed so the cached instance never holds an activity;
            // later calls return the same object until destroyInstance clears it.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabaseRoom.class, "pelvirenGranthDB").allowMainThreadQueries().build();
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // Only the reference is dropped; the next getInstance builds a new database object.
        INSTANCE = null;
    }
}
