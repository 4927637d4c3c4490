package unnamed;

/** The same key-value settings as {@link PrefsStore3}, under the name that the widgets use. */
public class PrefsStore extends PrefsStore3 {

    static final java.util.Map<String, Boolean> transientFlags = new java.util.concurrent.ConcurrentHashMap<>();

    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }

    /** A flag kept only while the app runs. */
    public static void putTransient(String key, boolean value) {
        transientFlags.put(key, value);
    }

    public static void remove(String key) {
        transientFlags.remove(key);
        prefs().edit().remove(key).apply();
    }

    public static void setUserId(String userId) {
        putString("user_id", userId);
    }

    public static void setChannel(String channel) {
        putString("channel", channel);
    }
}
