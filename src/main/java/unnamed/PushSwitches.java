package unnamed;

import android.app.Application;

/** Whether push is on for this start, and the push steps of the app's create and start. */
public final class PushSwitches {

    private static boolean enabled;

    public static void initialize(Application application, boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void onAppCreate(Application application) {
        PushHelper.registerActivityCallbacks(application);
    }

    public static void onAppStart(Application application) {
        if (enabled) {
            PushHelper.resumePush();
        }
    }
}
