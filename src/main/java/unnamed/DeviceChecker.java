package unnamed;

/** Which tab layout the main screen builds: the tool layout, or the legacy all-web layout. */
public final class DeviceChecker {

    public static volatile boolean legacyTabLayout;

    public static boolean isNewTabLayout() {
        return !legacyTabLayout;
    }

    public static boolean isLegacyTabLayout() {
        return legacyTabLayout;
    }
}
