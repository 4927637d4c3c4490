package unnamed;

import java.util.HashMap;

/** Told of the cached ads (by ad id) that a cache check found worth reporting. */
public interface StatisticsListener {
    void reportAdStatistics(HashMap<Integer, AdCacheEntry> entries);
}
