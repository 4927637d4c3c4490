package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Holds reported events in a queue until {@link #flush}, which sends them to the analytics layer. */
public final class ReportQueueSink implements EventSink {

    private final List<Object[]> queue = new ArrayList<>();

    public ReportQueueSink(Context context) {
    }

    @Override
    public synchronized void report(String event, JSONObject payload) {
        queue.add(new Object[]{event, payload});
    }

    @Override
    public void flush() {
        List<Object[]> events;
        synchronized (this) {
            events = new ArrayList<>(queue);
            queue.clear();
        }
        for (Object[] event : events) {
            SensorsTracker.trackEvent((String) event[0], (JSONObject) event[1]);
        }
    }
}
