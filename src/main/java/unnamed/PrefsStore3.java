/*
 * Static typed reads and writes on one shared-preferences file, reached through AppBootstrap's
 * application context. Reads fetch the whole map and check the stored type. Writes use apply.
 * setInt and setLong just call the matching put methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in the application's shared preferences. A key holds one value of any type:
 * a read of another type than the one last written gives the default.
 */
public class PrefsStore3 {

    public static final String FILE_NAME = "app_settings";

    /**
     * The file is looked up on every call, so AppBootstrap must hold its context before any read
     * or write.
     */
    public static SharedPreferences prefs() {
        return AppBootstrap.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Reading through getAll instead of the typed getter turns a value of another type into
        // the default, where the typed getter would throw ClassCastException.
        Object value = prefs().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public static void putBoolean(String key, boolean value) {
        // apply changes the in-memory values at once and writes to disk later, so a read right
        // after sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void setInt(String key, int value) {
        putInt(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        // Example: after putInt("k", 5), getLong("k") gives 0, because the stored value is an
        // Integer, not a Long.
        Object value = prefs().getAll().get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void setLong(String key, long value) {
        putLong(key, value);
    }

    /**
     * Under SharedPreferences.Editor, a null value removes the key.
     */
    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
