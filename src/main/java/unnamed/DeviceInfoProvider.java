package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

/** The device's filter of the cached events: it keeps every event and holds none back. */
public class DeviceInfoProvider {

    public EventFilter getDeviceInfo() {
        return new EventFilter() {
            @NonNull
            @Override
            public List<EventRecord> filterEvents(@NonNull List<EventRecord> events) {
                return events;
            }

            @Override
            public boolean accepts(String event, JSONObject payload) {
                return false;
            }
        };
    }
}
