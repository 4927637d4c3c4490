package unnamed;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Tracks a page for the analytics once the start-up has finished: the page's view is reported under the page's name
 * (the SDK would read a page it is handed on its own thread, while the start is still creating the page).
 */
public final class LifecycleTracker {

    public static void track(Activity activity) {
        SensorsDataAPI.sharedInstance().trackViewScreen(activity.getClass().getCanonicalName(), null);
    }
}
