package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named shared-preferences file. */
public class PrefsStore2 {

    private final SharedPreferences prefs;

    public PrefsStore2(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Whether the flag under this key has been saved as set. */
    public boolean checkShown(String key) {
        return prefs.getBoolean(key, false);
    }

    public void saveFlag(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
