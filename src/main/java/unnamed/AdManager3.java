package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Keeps, per reward-video show, the keys registered before it plays, and values put while it plays. */
public final class AdManager3 {
    private static final AdManager3 INSTANCE = new AdManager3();

    private final Map<String, ArrayList<String>> shows = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    public static AdManager3 getInstance() {
        return INSTANCE;
    }

    /** Registers a show's keys before it plays. */
    public synchronized void ids(String showId, ArrayList<String> keys) {
        shows.put(showId, keys);
    }

    /** Ends a show: answers whether it had been registered. */
    public synchronized boolean count(String showId) {
        return shows.remove(showId) != null;
    }

    /** Whether a show is registered and not yet ended. */
    public synchronized boolean getIds() {
        return !shows.isEmpty();
    }

    /** Keeps a value: answers whether it changed. */
    public synchronized boolean putValue(String key, String value) {
        String old = values.put(key, value);
        return old == null ? value != null : !old.equals(value);
    }
}
