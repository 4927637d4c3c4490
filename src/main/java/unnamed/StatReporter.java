package unnamed;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Sends the statistics that {@link StatCacheTask} collected from its cache to the analytics layer. */
public final class StatReporter {

    public final StatContext context;

    public StatReporter(StatContext context) {
        this.context = context;
    }

    public void report(List<Stat> stats) {
        for (Stat stat : stats) {
            try {
                SensorsTracker.trackEvent(stat.eventName, stat.content == null ? null : new JSONObject(stat.content));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
