/*
 * Wraps one private SharedPreferences file, opened once by the constructor and shared by all four
 * accessors.
 */
package pelviren.granth.audios.live_kirtan.exporting;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads and writes one named preferences file (settings_pref, languages, queryString, ...). */
public class PREFERENCES {
    private final SharedPreferences prefs;

    public PREFERENCES(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public int getIntData(String key) {
        // A missing key reads as 0, so a stored 0 and an absent key look the same to callers.
        return prefs.getInt(key, 0);
    }

    public void SaveIntData(String key, int value) {
        // apply queues the disk write in the background; a following get on the same file already
        // sees the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public String getData(String key) {
        return prefs.getString(key, "");
    }

    public void SaveData(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
