package unnamed;

/** Whether the SDK runs in debug mode (its traces are built then). */
public final class DebugConfig {

    public static boolean isDebug() {
        return AppBootstrap.isDebugBuild();
    }

    public static Logger forTag(String tag) {
        return Logger.getInstance().setTag(tag);
    }

    public static boolean isEnabled() {
        return isDebug();
    }
}
