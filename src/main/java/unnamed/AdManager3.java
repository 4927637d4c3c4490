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
    private final Map<String, String> values = new HashMap<>();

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

    /** Registers a show's keys before it plays (the name the Kuaishou adapters use). */
    public synchronized void ids(String showId, ArrayList<String> keys) {
        saveCache(showId, keys);
    }

    /** Ends a show: answers whether it had been registered. */
    public synchronized boolean count(String showId) {
        return reportEvent(showId);
    }

    /** Whether a show is registered and not yet ended. */
    public synchronized boolean getIds() {
        return getId();
    }

    /** Keeps a value: answers whether it changed. */
    public synchronized boolean putValue(String key, String value) {
        String old = values.put(key, value);
        return old == null ? value != null : !old.equals(value);
    }

    public synchronized void registerTags(String key, java.util.List<String> adTags) {
        saveCache(key, new ArrayList<>(adTags));
    }

    public synchronized boolean isCached(String key) {
        return showing.containsKey(key);
    }

    /** Whether the content names the tag. */
    public boolean shouldReport(String tag, String content) {
        return content != null && tag != null && content.contains(tag);
    }
}
