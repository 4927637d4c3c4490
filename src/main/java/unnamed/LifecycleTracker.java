package unnamed;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/** Tracks a page for the analytics once the start-up has finished: the page's view is reported. */
public final class LifecycleTracker {

    public static void track(Activity activity) {
        SensorsDataAPI.sharedInstance().trackViewScreen(activity);
    }
}
