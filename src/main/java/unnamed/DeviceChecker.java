package unnamed;

/** Which tab layout the main screen builds: the tool layout, or the legacy all-web layout. */
public final class DeviceChecker {

    public static volatile boolean legacyTabLayout;

    public static boolean isNewTabLayout() {
        return !legacyTabLayout;
    }

    /** Whether the device gets the green-package widget (the tool layout) rather than the traffic red-packet one. */
    public static boolean isEligible() {
        return isNewTabLayout();
    }

    public static boolean isLegacyTabLayout() {
        return legacyTabLayout;
    }
}
