package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The reward ads being shown: each one's tags by its cache key. */
public final class AdManager3 {
    private static final AdManager3 INSTANCE = new AdManager3();

    private final Map<String, List<String>> tags = new HashMap<>();

    public static AdManager3 getInstance() {
        return INSTANCE;
    }

    public synchronized void registerTags(String key, List<String> adTags) {
        tags.put(key, adTags);
    }

    public synchronized boolean isCached(String key) {
        return tags.containsKey(key);
    }

    /** Whether any shown ad has tags. */
    public synchronized Boolean getIds() {
        return !tags.isEmpty();
    }

    /** Whether the content names the tag. */
    public boolean shouldReport(String tag, String content) {
        return content != null && tag != null && content.contains(tag);
    }
}
