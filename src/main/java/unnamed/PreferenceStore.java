package unnamed;

/** The same key-value settings as {@link PrefsStore3}, under the name that the SDK's classes use. */
public class PreferenceStore extends PrefsStore3 {

    public static boolean getFlag(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static void saveFlag(String key, boolean value) {
        putBoolean(key, value);
    }
}
