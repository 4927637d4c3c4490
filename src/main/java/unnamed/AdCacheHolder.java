/*
 * Treats the four AdLoaderCache instances as one store by walking every cache, every set in its
 * loaderMap and, where needed, every entry. A loader matches when its source type equals the
 * strategy id and its statistics label equals the tag. removeAds also requires the loader's own
 * tag to match. refresh hands each set to that cache's removeExpired, and size sums the entries
 * across all sets.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NavigableSet;

/** AdLoaderCache's four caches seen as one: by source type (strategy), statistics tag and the loaders' own tag. */
public final class AdCacheHolder {
    private static final AdCacheHolder instance = new AdCacheHolder();

    public static AdCacheHolder getInstance() {
        return instance;
    }

    /**
     * The list is rebuilt on every call from AdLoaderCache's static getters, and each result is
     * cast to AdLoaderCache.
     */
    private List<AdLoaderCache> caches() {
        return Arrays.asList((AdLoaderCache) AdLoaderCache.getTaggedLogger(), (AdLoaderCache) AdLoaderCache.getLogger(),
                (AdLoaderCache) AdLoaderCache.getStatsLogger(), (AdLoaderCache) AdLoaderCache.getSink());
    }

    private static boolean matches(AdLoader loader, String strategyId, String tag) {
        // A loader without a source never matches. strategyId and tag must not be null, because
        // equals is called on them.
        return loader.getSource() != null && strategyId.equals(loader.getSource().getSourceType())
                && tag.equals(loader.getStatisticsAdBean().getLabel());
    }

    /** Takes the loaders of the strategy, tag and own tag out of the caches. */
    public void removeAds(String strategyId, String tag, String myTag) {
        for (AdLoaderCache cache : caches()) {
            for (NavigableSet<AdCacheEntry> entries : cache.loaderMap.values()) {
                // Matches are collected first and removed after the loop, because removing from a
                // fail-fast set such as TreeSet while iterating over it breaks the iteration.
                List<AdCacheEntry> removed = new ArrayList<>();
                for (AdCacheEntry entry : entries) {
                    if (matches(entry.adLoader, strategyId, tag) && myTag.equals(entry.adLoader.getMyTag())) {
                        removed.add(entry);
                    }
                }
                entries.removeAll(removed);
            }
        }
    }

    /** Drops the expired, shown and destroyed loaders of every cache. */
    public void refresh() {
        for (AdLoaderCache cache : caches()) {
            for (NavigableSet<AdCacheEntry> entries : cache.loaderMap.values()) {
                cache.removeExpired(entries);
            }
        }
    }

    public boolean hasCache(String strategyId, String tag) {
        for (AdLoaderCache cache : caches()) {
            for (NavigableSet<AdCacheEntry> entries : cache.loaderMap.values()) {
                for (AdCacheEntry entry : entries) {
                    // Returns on the first match in any cache. Unlike removeAds, it does not check
                    // myTag.
                    if (matches(entry.adLoader, strategyId, tag)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int size() {
        int count = 0;
        for (AdLoaderCache cache : caches()) {
            for (NavigableSet<AdCacheEntry> entries : cache.loaderMap.values()) {
                // Counts every entry held in every set, with no filtering.
                count += entries.size();
            }
        }
        return count;
    }
}
