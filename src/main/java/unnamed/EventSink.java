package unnamed;

import org.json.JSONObject;

/** Where ad events are reported; {@link #flush} sends what is held back. */
public interface EventSink {

    void report(String event, JSONObject payload);

    void flush();
}
