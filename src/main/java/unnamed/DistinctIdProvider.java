package unnamed;

import android.content.Context;

/** The tracker's identity settings: the last day that was recorded for this user (none until one is saved). */
public class DistinctIdProvider {

    public String getLastDay() {
        return AppBootstrap.getAppContext().getSharedPreferences("event_identity", Context.MODE_PRIVATE)
                .getString("last_day", null);
    }
}
