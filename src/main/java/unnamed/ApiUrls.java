package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The session events that the SDK has to report, in the order they came. */
public final class ApiUrls {

    private static final List<String> sessions = new ArrayList<>();

    public static synchronized void putSession(String eventName) {
        sessions.add(eventName);
    }
}
