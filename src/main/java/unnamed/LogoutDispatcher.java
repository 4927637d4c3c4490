package unnamed;

import android.app.Activity;

/** Whether the app is logged out: while it is, {@link EventTracker3} holds its events back. */
public class LogoutDispatcher {

    private static final LogoutDispatcher INSTANCE = new LogoutDispatcher();

    public volatile boolean blocked;

    public static LogoutDispatcher getInstance() {
        return INSTANCE;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isLoggingOut() {
        return blocked;
    }

    /** Logs the app out for the page that the risk check was started from: events are held back from now on. */
    public void dispatch(Activity activity, LoginCallback callback) {
        blocked = true;
    }
}
