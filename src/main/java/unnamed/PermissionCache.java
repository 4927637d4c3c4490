package unnamed;

/** Remembers (in the app settings) the permissions the splash has asked for, so that each is asked once. */
public final class PermissionCache {

    private static final String PREFIX = "permission_asked_";

    /** Whether the permission is yet to be asked for (the splash asks only then, and marks it asked). */
    public static boolean isAsked(String permission) {
        return !PrefsStore3.getBoolean(PREFIX + permission, false);
    }

    public static void markAsked(String permission) {
        PrefsStore3.putBoolean(PREFIX + permission, true);
    }
}
