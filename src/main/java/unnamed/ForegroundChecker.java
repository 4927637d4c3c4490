package unnamed;

/** Whether the app has come to the foreground, as the activity lifecycle last reported it. */
public class ForegroundChecker {

    private static volatile boolean foreground;

    public static void setForeground(boolean value) {
        foreground = value;
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static boolean isInForeground() {
        return foreground;
    }
}
