package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the cache keys of the reward videos being shown: a video saves its keys when it is shown and its show event
 * takes them back.
 */
public class AdManager3 {
    private static final AdManager3 INSTANCE = new AdManager3();

    public final Map<String, ArrayList<String>> showing = new HashMap<>();

    public static AdManager3 getInstance() {
        return INSTANCE;
    }

    public synchronized void saveCache(String key, ArrayList<String> cacheKeys) {
        showing.put(key, cacheKeys);
    }

    /** Takes back the keys saved under key: whether there were any. */
    public synchronized boolean reportEvent(String key) {
        return showing.remove(key) != null;
    }

    /** Whether a shown video saved the value among its keys. */
    public synchronized boolean logEvent(String event, String value) {
        for (ArrayList<String> keys : showing.values()) {
            if (keys.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a reward video is being shown. */
    public synchronized boolean getId() {
        return !showing.isEmpty();
    }
}
