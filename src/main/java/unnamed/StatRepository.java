package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/** Helpers of the statistics cache: its worker thread, its log, and the making of {@link Stat} rows. */
public final class StatRepository {

    public static Handler createHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    public static void log(String message) {
        Log.d("stat_cache", message);
    }

    /** One row for each event of the object: its key is the event name, its value the event's content. */
    public static List<Stat> parseStats(JSONObject json) {
        List<Stat> stats = new ArrayList<>();
        if (json == null) {
            return stats;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject body = json.optJSONObject(key);
            stats.add(createStat(key, body != null ? body : new JSONObject()));
        }
        return stats;
    }

    public static Stat createStat(String tag, JSONObject body) {
        Stat stat = new Stat();
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = tag;
        stat.content = body == null ? null : body.toString();
        stat.statCacheTime = System.currentTimeMillis();
        stat.uploadEnable = true;
        return stat;
    }
}
