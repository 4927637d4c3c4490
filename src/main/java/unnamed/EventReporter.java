package unnamed;

import org.json.JSONObject;

/** Reports the SDK's statistics events through the event tracker, which posts them to the app's server. */
public final class EventReporter {

    public static void submitData(String eventName, JSONObject data) {
        EventTracker3.getInstance().track(eventName, data);
    }
}
