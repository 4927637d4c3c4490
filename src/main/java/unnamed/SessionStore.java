package unnamed;

import android.content.Context;

/** Keeps the risk check's settings: whether actions are held for the logout hint, watched, and the minimum period. */
public final class SessionStore {

    private static SessionStore instance;
    private final PrefsStore2 store;

    private SessionStore(Context context) {
        store = new PrefsStore2(context, "risk_session");
    }

    public static synchronized SessionStore getInstance(Context context) {
        if (instance == null) {
            instance = new SessionStore(context.getApplicationContext());
        }
        return instance;
    }

    public void configure(boolean deferred, boolean enabled, long minimumPeriod) {
        store.putBoolean("deferred", deferred);
        store.putBoolean("enabled", enabled);
        store.putLong("minimum_period", minimumPeriod);
    }
}
