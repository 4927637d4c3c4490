package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Records the ad statistics' events in the cached event sink. */
public class EventCache {

    private final Context context;

    public EventCache(Context context) {
        this.context = context;
    }

    public void recordEvent(String eventName, JSONObject json) {
        CachedEventSink.getInstance(context).report(eventName, json);
    }
}
