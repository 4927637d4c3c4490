package unnamed;

/** Whether the current session began with the first started activity (a launch, not a return). */
public final class SessionState {

    private static volatile boolean firstLaunch;

    public static void setFirstLaunch(boolean value) {
        firstLaunch = value;
    }

    public static boolean isFirstLaunch() {
        return firstLaunch;
    }
}
