package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports how long the app has been in use and how many times it was opened today. */
public class UsageEvent implements Runnable {

    public final long elapsedMillis;
    public final int dailyCount;

    public UsageEvent(long elapsedMillis, int dailyCount) {
        this.elapsedMillis = elapsedMillis;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        try {
            SensorsTracker.trackEvent("app_usage",
                    new JSONObject().put("usage_millis", elapsedMillis).put("daily_count", dailyCount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
