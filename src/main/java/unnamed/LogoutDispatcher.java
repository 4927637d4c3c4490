package unnamed;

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
}
