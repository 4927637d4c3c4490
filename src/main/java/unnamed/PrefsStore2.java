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

    /** The number under this key; 0 when none is saved or the key holds another type (hidden keys are shared). */
    public long getLong(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** The text under this key; empty when none is saved or the key holds another type (hidden keys are shared). */
    public String getString(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : "";
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The flag under this key; the default when none is saved or the key holds another type. */
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
