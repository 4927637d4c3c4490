package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the permission requests made (their messages) until their result is reported, then clears them. */
public class RequestLogger {

    private final List<String> requests = new ArrayList<>();

    public void log(String message) {
        requests.add(message);
    }

    public void flush() {
        for (String message : requests) {
            EventLogger.log("permission_request", message);
        }
        requests.clear();
    }
}
