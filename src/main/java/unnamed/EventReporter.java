package unnamed;

import org.json.JSONObject;

/** Sends the SDK's statistics events. */
public final class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void reportWithDispatch(String eventName, JSONObject properties) {
        EventTracker3.getInstance().track(eventName, properties);
    }
}
