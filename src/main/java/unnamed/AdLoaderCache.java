/*
 * Caches loaders that have loaded successfully, in sorted sets keyed by position key, and decides
 * which cached loaders to hand out. Loaders enter through addLoader or mergeLoaders, which wrap
 * them in AdCacheEntry objects and then let selectLoaders trim a set that has grown past the retry
 * count from AdPositionCache. Most reads first call removeExpired, which drops entries that are
 * flagged, in an error state or destroyed, reports each drop through reportStatus, and may give a
 * dropped loader's place to another through replaceLoader. pollBestLoader and pollLoaders walk a
 * set in its own order and use chooseEntry to prefer, among loaders of equal eCPM, one that
 * matches the requested source or ad id. All instance methods share loaderMap, and the static
 * helpers return logger objects, some held in Providers.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract, but declares no abstract methods; onQueueEmpty is an empty hook that removeExpired
 * calls, so a subclass can react when cleanup empties a set.
 */
public abstract class AdLoaderCache {
    /**
     * Per-key sets of cached entries. A ConcurrentHashMap never stores null values, so a null from
     * get after containsKey means the key was removed in between. The values are
     * ConcurrentSkipListSets ordered by AdCacheEntry's own comparison, and first() is the head
     * that selectLoaders and findBestEntry treat as the leading entry. Sets are mostly edited in
     * place, but dropEntry installs a new set, so a reference taken earlier can go stale.
     */
    public final Map<String, NavigableSet<AdCacheEntry>> loaderMap = new ConcurrentHashMap<>();
    /**
     * The name-taking constructor extends this value by appending another StringDecoder string and
     * the name.
     */
    public String log = StringDecoder.decode("");
    /**
     * When true, selectLoaders returns at once and no set is trimmed; no method in this class
     * assigns it, so it only changes through field access.
     */
    public boolean paused = false;

    /**
     * Returns a new PlainLogger on each call, named by a StringDecoder string followed by the
     * given name.
     */
    public static Logger2 createLogger(String name) {
        long startTime = System.currentTimeMillis();
        PlainLogger logger = new PlainLogger(StringDecoder.decode("") + name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return logger;
    }

    /**
     * Builds a fresh AdLoadManager2 for the name with its boolean flag set to true, unlike the
     * shared no-argument instance kept in Providers.
     */
    public static TaggedLogger createTaggedLogger(String name) {
        long startTime = System.currentTimeMillis();
        AdLoadManager2 logger = new AdLoadManager2(name, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return logger;
    }

    /**
     * Returns the shared logger held in Providers rather than a new one, so every caller gets the
     * same instance.
     */
    public static Logger2 getLogger() {
        long startTime = System.currentTimeMillis();
        Logger2 logger = Providers.getLogger();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return logger;
    }

    /**
     * Returns the shared AdLoadManager2 from Providers, built with its no-argument constructor,
     * rather than a new one as createTaggedLogger makes.
     */
    public static TaggedLogger getTaggedLogger() {
        long startTime = System.currentTimeMillis();
        TaggedLogger logger = Providers.getTaggedLogger();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return logger;
    }

    /**
     * The value returned is the BiddingAdManager instance that Providers keeps as statsLogger,
     * typed as AdLoaderProvider.
     */
    public static AdLoaderProvider getStatsLogger() {
        long startTime = System.currentTimeMillis();
        AdLoaderProvider provider = Providers.getStatsLogger();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return provider;
    }

    /**
     * Built the same way as createLogger: a new PlainLogger named by a StringDecoder string plus
     * the name.
     */
    public static Logger2 createSink(String name) {
        long startTime = System.currentTimeMillis();
        PlainLogger sink = new PlainLogger(StringDecoder.decode("") + name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return sink;
    }

    /**
     * Returns Providers.sink, which is a separate PlainLogger instance from Providers.logger even
     * though both come from the no-argument constructor.
     */
    public static Logger2 getSink() {
        long startTime = System.currentTimeMillis();
        Logger2 sink = Providers.getSink();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public AdLoaderCache() {
    }

    /**
     * Trims a set toward the retry count from AdPositionCache; it does nothing when paused is set,
     * when the set is null or empty, or when its size does not exceed that count. The loader
     * argument only serves as the reference whose ad handler is asked whether it still holds a
     * surplus candidate; when it is null the head entry's loader is used. Dropped loaders are
     * offered to replaceLoader with the head entry's loader as the replacement.
     */
    public final void selectLoaders(NavigableSet<AdCacheEntry> entries, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (paused) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (entries != null && entries.size() >= 1) {
            AdLoader currentLoader;
            if (loader == null) {
                currentLoader = entries.first().adLoader;
            } else {
                currentLoader = loader;
            }
            // With a retry count of 3, a set of 3 entries is left alone and a set of 4 goes
            // through the trimming pass below.
            int maxCount = AdPositionCache.getInstance().getRetryCount();
            if (entries.size() > maxCount) {
                ConcurrentSkipListSet<AdCacheEntry> kept = new ConcurrentSkipListSet<>();
                StringDecoder.decode("");
                String sizeMessage = StringDecoder.decode("")
                        + maxCount
                        + StringDecoder.decode("")
                        + entries.size();
                // Taken before any removal, so every replaceLoader call in this pass gets the
                // original head's loader even if that head entry is itself removed.
                AdCacheEntry firstEntry = entries.first();
                ArrayList<AdCacheEntry> candidates = new ArrayList<>();
                // Removing while iterating works for the sets this class creates, because a
                // ConcurrentSkipListSet iterator is weakly consistent and never throws
                // ConcurrentModificationException; the same holds for the other loops here that
                // remove as they go.
                for (AdCacheEntry entry : entries) {
                    AdLoader entryLoader = entry.adLoader;
                    // Each entry takes one of four paths: an entry whose loader reports not
                    // available is kept untouched, an entry that itself reports available is
                    // removed at once, a loader never shown and not destroyed becomes a ranking
                    // candidate, and anything else is kept.
                    if (!entryLoader.isAvailable()) {
                        kept.add(entry);
                        continue;
                    }
                    if (entry.isAvailable()) {
                        boolean removed = entries.remove(entry);
                        StringDecoder.decode("");
                        String removeMessage = StringDecoder.decode("")
                                + entryLoader.getPositionId()
                                + StringDecoder.decode("")
                                + entryLoader.getSourceId()
                                + StringDecoder.decode("")
                                + entryLoader.getEcpm()
                                + StringDecoder.decode("")
                                + removed
                                + StringDecoder.decode("")
                                + Integer.toHexString(entry.hashCode());
                        replaceLoader(entryLoader, firstEntry.adLoader);
                    } else if (entryLoader.getShowCount() == 0 && !entryLoader.isDestroyed()) {
                        candidates.add(entry);
                    } else {
                        kept.add(entry);
                    }
                }
                // highest bid price first, then the newest entry
                Collections.sort(candidates, (first, second) -> {
                    long sortStart = System.currentTimeMillis();
                    double firstPrice = first.adLoader.getBidPrice();
                    double secondPrice = second.adLoader.getBidPrice();
                    // Equal bid prices fall through to the load start times: when the first entry
                    // started no later than the second the result is 1, placing it after, so for
                    // bids 2.0 and 2.0 with starts 100 and 200 the entry started at 200 sorts
                    // first.
                    int result = -1;
                    if (firstPrice > secondPrice) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1722935624559L) {
                            System.out.println(sortElapsed + "");
                        }
                        return -1;
                    }
                    if (first.adLoader.getBidPrice() < second.adLoader.getBidPrice()) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1722935624559L) {
                            System.out.println(sortElapsed + "");
                        }
                        return 1;
                    }
                    if (first.getLoadStartTime() <= second.getLoadStartTime()) {
                        result = 1;
                    }
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1722935624559L) {
                        System.out.println(sortElapsed + "");
                    }
                    return result;
                });
                StringDecoder.decode("");
                String candidateMessage = StringDecoder.decode("") + candidates.size();
                // The lowest-ranked candidates are examined only when candidates outnumber the
                // retry count; with a count of 2 and candidates bid at 3.0, 2.0 and 1.0, the first
                // two are kept and only the 1.0 entry is examined. Entries kept by the first pass
                // are not counted against the limit, so the set can still end larger than the
                // retry count.
                if (candidates.size() > maxCount) {
                    int index = 0;
                    for (AdCacheEntry entry : candidates) {
                        if (++index <= maxCount) {
                            kept.add(entry);
                        } else {
                            AdLoader entryLoader = entry.adLoader;
                            // A surplus loader is dropped only when nothing still refers to it:
                            // neither the reference loader's ad handler nor the loader's own
                            // helper handler may contain it, and its reference count must be zero
                            // or below; otherwise it stays in the set.
                            boolean heldByHandler = currentLoader.getAdHandler() != null
                                    && currentLoader.getAdHandler().containsLoader(entryLoader);
                            boolean heldByHelper = entryLoader.getHelperHandler() != null
                                    && entryLoader.getHelperHandler().containsLoader(entryLoader);
                            if (!heldByHandler && !heldByHelper && entryLoader.getRefCount() <= 0) {
                                boolean removed = entries.remove(entry);
                                StringDecoder.decode("");
                                String removeMessage = StringDecoder.decode("")
                                        + entryLoader.getPositionId()
                                        + StringDecoder.decode("")
                                        + entryLoader.getSourceId()
                                        + StringDecoder.decode("")
                                        + entryLoader.getEcpm()
                                        + StringDecoder.decode("")
                                        + removed
                                        + StringDecoder.decode("")
                                        + Integer.toHexString(entry.hashCode());
                                replaceLoader(entryLoader, firstEntry.adLoader);
                            } else {
                                kept.add(entry);
                                StringDecoder.decode("");
                                String keepMessage = StringDecoder.decode("")
                                        + entryLoader.getPositionId()
                                        + StringDecoder.decode("")
                                        + entryLoader.getSourceId()
                                        + StringDecoder.decode("")
                                        + entryLoader.getEcpm()
                                        + StringDecoder.decode("")
                                        + Integer.toHexString(entry.hashCode());
                            }
                        }
                    }
                } else {
                    kept.addAll(candidates);
                }
                // kept holds everything not removed above, so the contents are replaced only when
                // kept is non-empty and its size differs from the live set; an empty kept never
                // wipes the set. clear and addAll are separate steps, so another thread can
                // briefly see the set empty.
                if (kept.size() > 0 && kept.size() != entries.size()) {
                    entries.clear();
                    entries.addAll(kept);
                }
                // Debug builds format each remaining entry with its ids, whether it was never
                // shown, whole seconds since its load start measured against
                // SystemClock.elapsedRealtime, and its bid price; 65,400 ms gives 65 through
                // integer division.
                if (AppBootstrap.isDebugBuild()) {
                    for (AdCacheEntry entry : entries) {
                        AdLoader entryLoader = entry.adLoader;
                        StringDecoder.decode("");
                        new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(entryLoader.getPositionId())
                                .append(StringDecoder.decode(""))
                                .append(entryLoader.getSourceId())
                                .append(StringDecoder.decode(""))
                                .append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode(""))
                                .append(entryLoader.getShowCount() == 0)
                                .append(StringDecoder.decode(""))
                                .append((SystemClock.elapsedRealtime() - entry.getLoadStartTime()) / 1000L)
                                .append(StringDecoder.decode(""))
                                .append(entryLoader.getBidPrice()).toString();
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Type 1 asks for a video or interaction loader and any other type asks for one that is
     * neither, so a video loader is ready for type 1 and not ready for type 0 or 2.
     */
    public final boolean isReady(AdLoader loader, int type) {
        long startTime = System.currentTimeMillis();
        boolean ready = false;
        if (type == 1) {
            if (loader.isVideoType() || loader.isInteractionType()) {
                ready = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return ready;
        }
        if (!loader.isVideoType() && !loader.isInteractionType()) {
            ready = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return ready;
    }

    /**
     * A loader counts as free when it exists, has never been shown and is not borrowed; null is
     * never free. With the helper setting on, chooseEntry and pollBestLoader pass over free
     * loaders unless the request skips filtering, and countLoaders and hasLoader can leave them
     * out.
     */
    public boolean isFreeLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean free = loader != null && loader.getShowCount() == 0 && !loader.isBorrowed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return free;
    }

    /**
     * Returns the given entry unless the request names a source or an ad id. Otherwise it walks
     * the set from its start, collecting entries whose loader has the same eCPM as the given
     * entry, and skips null, destroyed and self entries, entries that report available, free
     * loaders under the helper setting, and expired loaders when the request checks exclusion. The
     * walk stops at the first eligible entry with a different eCPM, so same-eCPM entries after it
     * are never seen.
     */
    public final AdCacheEntry chooseEntry(AdRequest request, AdCacheEntry entry,
            NavigableSet<AdCacheEntry> entries) {
        AdCacheEntry chosen = entry;
        long startTime = System.currentTimeMillis();
        String positionKey = request.getPositionKey();
        String sourceName = request.getSourceName();
        String adId = request.getAdId();
        boolean skipFilter = request.isSkipFilter();
        boolean checkExcluded = request.checkExcluded();
        if (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(adId)) {
            List<AdCacheEntry> sameEcpm = new ArrayList<>();
            double ecpm = entry.adLoader.getEcpm();
            for (AdCacheEntry other : entries) {
                AdLoader loader = other.adLoader;
                if (loader == null || other.isAvailable()
                        || loader.isDestroyed()
                        || other == entry) {
                    continue;
                }
                // Under the helper setting, free loaders are left out of the comparison unless the
                // request skips filtering; the built text is only formatted.
                if (!skipFilter && isHelperEnabled() && isFreeLoader(loader)) {
                    new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(positionKey)
                            .append(StringDecoder.decode(""))
                            .append(loader.getSourceId())
                            .append(StringDecoder.decode(""))
                            .append(loader.getAdHandler() == null ? ""
                            : loader.getAdHandler().getPositionKey())
                            .append(StringDecoder.decode(""))
                            .toString();
                    continue;
                }
                if (checkExcluded && AdCacheUpdater.isExpired(loader)) {
                    continue;
                }
                // Example: the given entry G has eCPM 5.0 and the set yields A at 5.0, B at 5.0
                // and C at 4.0; the list becomes G, A, B, and C ends the walk. G is added only
                // once something else has matched.
                if (ecpm != loader.getEcpm()) {
                    break;
                }
                if (sameEcpm.size() == 0) {
                    sameEcpm.add(entry);
                }
                sameEcpm.add(other);
            }
            // With no other same-eCPM entry the list stays empty and the given entry is returned
            // unchanged.
            if (sameEcpm.size() > 0) {
                // entries matching the requested source come first, then the requested ad id, then the oldest
                Collections.sort(sameEcpm, (first, second) -> {
                    long sortStart = System.currentTimeMillis();
                    boolean firstMatchesSource = first.adLoader.getPositionId().equals(sourceName);
                    boolean secondMatchesSource = second.adLoader.getPositionId().equals(sourceName);
                    String firstVirtualId = first.adLoader.getVirtualPositionId();
                    boolean secondMatchesAd = false;
                    int result = 1;
                    boolean firstMatchesAd;
                    if (firstVirtualId != null
                            && first.adLoader.getVirtualPositionId().equals(adId)) {
                        firstMatchesAd = true;
                    } else {
                        firstMatchesAd = false;
                    }
                    if (second.adLoader.getVirtualPositionId() != null
                            && second.adLoader.getVirtualPositionId().equals(adId)) {
                        secondMatchesAd = true;
                    }
                    // Two source matches, and later two ad-id matches, are ordered by load start
                    // time, earlier first; starts 100 and 200 give -1 for the entry started at
                    // 100. The virtual id checks above test for null before calling equals.
                    if (firstMatchesSource && secondMatchesSource) {
                        if (first.getLoadStartTime() < second.getLoadStartTime()) {
                            result = -1;
                        }
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1722935624559L) {
                            System.out.println(sortElapsed + "");
                        }
                        return result;
                    }
                    if (firstMatchesSource) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1722935624559L) {
                            System.out.println(sortElapsed + "");
                        }
                        return -1;
                    }
                    if (secondMatchesSource) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1722935624559L) {
                            System.out.println(sortElapsed + "");
                        }
                        return 1;
                    }
                    if (firstMatchesAd && secondMatchesAd) {
                        if (first.getLoadStartTime() < second.getLoadStartTime()) {
                            result = -1;
                        }
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1722935624559L) {
                            System.out.println(sortElapsed + "");
                        }
                        return result;
                    }
                    if (firstMatchesAd) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1722935624559L) {
                            System.out.println(sortElapsed + "");
                        }
                        return -1;
                    }
                    if (secondMatchesAd) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1722935624559L) {
                            System.out.println(sortElapsed + "");
                        }
                        return 1;
                    }
                    if (first.getLoadStartTime() < second.getLoadStartTime()) {
                        result = -1;
                    }
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1722935624559L) {
                        System.out.println(sortElapsed + "");
                    }
                    return result;
                });
                logSortedLoaders(sameEcpm, positionKey, sourceName, adId);
                // After sorting, index 0 holds the preferred entry; with the given entry G and a
                // same-eCPM entry A whose position id equals the source name, A comes first and is
                // returned even though G was the one passed in.
                chosen = sameEcpm.get(0);
                String chosenMessage = StringDecoder.decode("")
                        + positionKey
                        + StringDecoder.decode("")
                        + chosen.adLoader.getPositionId()
                        + StringDecoder.decode("")
                        + chosen.adLoader.getSourceId();
            } else {
                String keptMessage = StringDecoder.decode("")
                        + positionKey
                        + StringDecoder.decode("")
                        + entry.adLoader.getSourceId();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return chosen;
    }

    /**
     * Reports whether a key holds a usable loader, after removeExpired has cleaned the set. Unless
     * forceMatch is set or matchesKey reports the position excluded, any entry will do: with
     * allowFree any remaining entry gives true, and without it a shown loader is needed. Otherwise
     * an entry must match positionId by position id or virtualId by virtual position id, and free
     * loaders are skipped unless allowFree. A null key, an absent key or a set emptied by the
     * cleanup gives false.
     */
    public boolean hasLoader(String key, String positionId, String virtualId, boolean allowFree,
            boolean forceMatch) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (loaderMap.containsKey(key)) {
            NavigableSet<AdCacheEntry> entries = loaderMap.get(key);
            if (entries != null && !entries.isEmpty()) {
                removeExpired(entries);
            }
            if (entries != null && !entries.isEmpty()) {
                boolean excluded = matchesKey(key, positionId);
                if (!forceMatch && !excluded) {
                    if (allowFree) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722935624559L) {
                            System.out.println(elapsed + "");
                        }
                        return true;
                    }
                    for (AdCacheEntry entry : entries) {
                        // Only the show count is checked here, so a borrowed loader that was never
                        // shown does not count in this branch, although isFreeLoader would call it
                        // not free.
                        if (entry.adLoader.getShowCount() > 0) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1722935624559L) {
                                System.out.println(elapsed + "");
                            }
                            return true;
                        }
                    }
                } else {
                    for (AdCacheEntry entry : entries) {
                        AdLoader loader = entry.adLoader;
                        // Java binds && tighter than ||, so this reads as (position id non-empty
                        // and equal) or (virtual id non-empty and equal); either match suffices.
                        boolean matches = !TextUtils.isEmpty(loader.getPositionId())
                                && loader.getPositionId().equals(positionId)
                                || !TextUtils.isEmpty(loader.getVirtualPositionId())
                                && loader.getVirtualPositionId().equals(virtualId);
                        // Reads as (not allowFree and free) or not matching: with allowFree false,
                        // a matching loader that was never shown and is not borrowed is skipped.
                        if (!allowFree && isFreeLoader(loader) || !matches) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1722935624559L) {
                            System.out.println(elapsed + "");
                        }
                        return true;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Counts entries with a non-null loader after removeExpired; includeFree counts them all,
     * otherwise free loaders are left out. A null key or a key with no set gives 0, and so does a
     * set emptied by the cleanup. Example: three entries, one never shown and not borrowed, give 3
     * with includeFree and 2 without.
     */
    public int countLoaders(String key, boolean includeFree) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }
        if (loaderMap.containsKey(key)) {
            NavigableSet<AdCacheEntry> entries = loaderMap.get(key);
            if (entries != null && !entries.isEmpty()) {
                removeExpired(entries);
            }
            List<AdCacheEntry> counted = new ArrayList<>();
            if (entries != null) {
                for (AdCacheEntry entry : entries) {
                    AdLoader loader = entry.adLoader;
                    if (loader != null) {
                        if (includeFree) {
                            counted.add(entry);
                            continue;
                        }
                        if (isFreeLoader(loader)) {
                            continue;
                        }
                        counted.add(entry);
                    }
                }
            }
            int size = counted.size();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return size;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    /**
     * Calls hasLoader with no ids and no forced match, allowing free loaders only when the helper
     * setting is off. If matchesKey reports the key excluded for a null position id, hasLoader
     * takes its id-matching branch, and because String.equals(null) is false no entry can match
     * there, so the answer is false.
     */
    public boolean hasAvailable(String key) {
        long startTime = System.currentTimeMillis();
        boolean available = hasLoader(key, null, null, !isHelperEnabled(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return available;
    }

    /**
     * True only when the key starts with a StringDecoder string and AdPositionCache reports the
     * position id as excluded. The key must be non-null because startsWith is called on it;
     * hasLoader checks for null first.
     */
    public final boolean matchesKey(String key, String positionId) {
        long startTime = System.currentTimeMillis();
        boolean matches = key.startsWith(StringDecoder.decode(""))
                && AdPositionCache.getInstance().isExcluded(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return matches;
    }

    /**
     * Numbers the entries in set order from the given value, so a start of 1 over three entries
     * gives priorities 1, 2 and 3. A null set is ignored.
     */
    public final void setPriorities(NavigableSet<AdCacheEntry> entries, int priority) {
        long startTime = System.currentTimeMillis();
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        for (AdCacheEntry entry : entries) {
            entry.adLoader.setPriority(priority);
            priority++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the map's live values view, not a copy, so later puts and removals on loaderMap show
     * through it.
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<NavigableSet<AdCacheEntry>> sets = loaderMap.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return sets;
    }

    /**
     * Adds a loader that loaded successfully and is not destroyed; null, failed and destroyed
     * loaders are ignored. The loader's ad handler decides which notification the loader gets and
     * whether the set is trimmed afterwards. What is stored is the loader returned by
     * toCacheLoader, wrapped by AdCacheEntry.create, while the original loader is passed to
     * selectLoaders as its reference. After trimming, priorities are renumbered across the whole
     * set.
     */
    public void addLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        boolean loaded = loader.isLoadSucceed();
        if (!loaded) {
            if (AppBootstrap.isDebugBuild()) {
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(key)
                        .append(StringDecoder.decode(""))
                        .append(loader.getSourceId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getAdHandler() != null
                        ? loader.getAdHandler().getPositionKey() : "")
                        .append(StringDecoder.decode(""))
                        .toString();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (loader.isDestroyed()) {
            if (AppBootstrap.isDebugBuild()) {
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(key)
                        .append(StringDecoder.decode(""))
                        .append(loader.getSourceId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getAdHandler() != null
                        ? loader.getAdHandler().getPositionKey() : "")
                        .append(StringDecoder.decode(""))
                        .toString();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        XYAdHandler handler = loader.getAdHandler();
        boolean needSelect;
        if (handler != null) {
            // Bidding and fixed-price handlers are checked first: they notify onCachedAsBidding
            // and trim. Otherwise a backup cache notifies onCachedAsBackup and a fill cache
            // notifies onCachedAsFill, neither trimming, while a handler that is neither trims
            // without a notification. A loader without a handler also trims.
            if (!handler.isBiddingMode() && !handler.isFixedPriceMode()) {
                if (handler.isBackupCache()) {
                    loader.onCachedAsBackup();
                    needSelect = false;
                } else if (!handler.isFillCache()) {
                    needSelect = true;
                } else {
                    loader.onCachedAsFill();
                    needSelect = false;
                }
            } else {
                loader.onCachedAsBidding();
                needSelect = true;
            }
        } else {
            needSelect = true;
        }
        AdLoader cacheLoader = loader.toCacheLoader();
        NavigableSet<AdCacheEntry> entries;
        // When the key exists but get returns null, the key was removed concurrently; the fresh
        // set reaches the map only at the later put, after it has been filled and trimmed.
        if (loaderMap.containsKey(key)) {
            entries = loaderMap.get(key);
            if (entries == null) {
                entries = new ConcurrentSkipListSet<>();
            }
        } else {
            entries = new ConcurrentSkipListSet<>();
            loaderMap.put(key, entries);
        }
        // Because the set is a ConcurrentSkipListSet, an entry that compares equal to one already
        // present is not added a second time.
        entries.add(AdCacheEntry.create(cacheLoader));
        if (AppBootstrap.isDebugBuild()) {
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(cacheLoader.getSourceId())
                    .append(StringDecoder.decode(""))
                    .append(cacheLoader.getAdHandler() == null ? ""
                    : cacheLoader.getAdHandler().getPositionKey())
                    .append(StringDecoder.decode(""))
                    .toString();
        }
        if (needSelect) {
            selectLoaders(entries, loader);
        }
        // Priorities start at 1 when the handler wants preferred entries first and the loader
        // carries a bid result, and at 0 otherwise; three entries then get 1, 2, 3 or 0, 1, 2.
        setPriorities(entries,
                handler != null && handler.isPreferredFirst() && loader.getBidResult() != null ? 1
                : 0);
        if (AppBootstrap.isDebugBuild()) {
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(cacheLoader.getSourceId())
                    .append(StringDecoder.decode(""))
                    .append(cacheLoader.getEcpm())
                    .append(StringDecoder.decode(""))
                    .append(cacheLoader.getAdHandler() != null
                    ? cacheLoader.getAdHandler().getPositionKey() : "")
                    .append(StringDecoder.decode(""))
                    .toString();
        }
        // This put is what registers a set created for a key that disappeared; for an existing key
        // it stores the same set again.
        loaderMap.put(key, entries);
        if (AppBootstrap.isDebugBuild()) {
            String setMessage = StringDecoder.decode("")
                    + key
                    + StringDecoder.decode("")
                    + entries.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Merges without an exclusion set, so every incoming entry is added; mergeLoaders also empties
     * the caller's set.
     */
    public void putLoaders(String key, Set<AdCacheEntry> entries) {
        long startTime = System.currentTimeMillis();
        mergeLoaders(key, entries, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does nothing here. removeExpired calls it when its cleanup handled at least one entry and
     * left the set empty, passing the ad type of the last entry it iterated, so a subclass can
     * override it.
     */
    public void onQueueEmpty(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Works like hasAvailable but with the ids to match and the caller's forceMatch, which
     * hasLoaderForConfig derives from matchesKey or the helper bidding group.
     */
    public boolean hasAvailableLoader(String key, String positionId, String virtualId, boolean forceMatch) {
        long startTime = System.currentTimeMillis();
        boolean available = hasLoader(key, positionId, virtualId, !isHelperEnabled(), forceMatch);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return available;
    }

    /**
     * Builds a text listing each source id in set order after a header and the key; for a key with
     * no set only the header is returned. reportStatus stores this text on the statistics bean.
     */
    public String describeLoaders(String key) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        NavigableSet<AdCacheEntry> entries = loaderMap.get(key);
        if (entries != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(key);
            builder.append(StringDecoder.decode(""));
            for (AdCacheEntry entry : entries) {
                builder.append(entry.adLoader.getSourceId());
                builder.append(StringDecoder.decode(""));
            }
        }
        String description = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return description;
    }

    /**
     * Returns the first loader in set order whose entry does not report available, that is not
     * destroyed, whose request key equals requestKey and that isReady for the type, or null
     * otherwise. No cleanup runs first, and the loader is not marked used, so it stays in the set.
     */
    public AdLoader findLoader(String key, String requestKey, int type) {
        long startTime = System.currentTimeMillis();
        if (requestKey == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        if (!loaderMap.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        NavigableSet<AdCacheEntry> entries = loaderMap.get(key);
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        for (AdCacheEntry entry : entries) {
            if (!entry.isAvailable()) {
                AdLoader loader = entry.adLoader;
                if (loader != null && !loader.isDestroyed()
                        && requestKey.equals(loader.getRequestKey()) && isReady(loader, type)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935624559L) {
                        System.out.println(elapsed + "");
                    }
                    return loader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Sends one detailed event for a loader with its statistics bean, the ad handler's cache key,
     * the status, the source id and a reason text. When the cache key is non-empty the bean first
     * gets describeLoaders for that key, so an entry still in that set at call time appears in the
     * listing. Only status 3 carries reason text: reasons 4 and 8 share one text, reason 2 has
     * another, and every other reason sends null.
     */
    public final void reportStatus(AdLoader loader, int status, int reason) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdPositionConfig statisticsAdBean = loader.getStatisticsAdBean();
        XYAdHandler handler = loader.getAdHandler();
        String reasonText = null;
        String cacheKey;
        if (handler != null) {
            cacheKey = loader.getAdHandler().getCacheKey();
        } else {
            cacheKey = null;
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            statisticsAdBean.setOwner2(describeLoaders(cacheKey));
        }
        if (status == 3) {
            if (reason != 4 && reason != 8) {
                if (reason == 2) {
                    reasonText = StringDecoder.decode("");
                }
            } else {
                reasonText = StringDecoder.decode("");
            }
        }
        EventReporter.reportDetailed(statisticsAdBean, cacheKey, status, loader.getSourceId(), reasonText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Picks one loader for a request after cleaning the set. It walks entries in set order, and
     * for each eligible entry chooseEntry may swap in a same-eCPM entry that better matches the
     * request's source or ad id. The first choice that passes the expiry check is returned, marked
     * used unless the request is a preload, with its statistics offset set to -1.0. Returns null
     * when the key is missing, the set ends up empty, or no entry qualifies.
     */
    public AdLoader pollBestLoader(AdRequest request) {
        long startTime = System.currentTimeMillis();
        String positionKey = request.getPositionKey();
        boolean preload = request.isPreload();
        String sourceName = request.getSourceName();
        String adId = request.getAdId();
        AdLoader preferredLoader = request.getPreferredLoader();
        boolean checkExcluded = request.checkExcluded();
        boolean skipFilter = request.isSkipFilter();
        if (!loaderMap.containsKey(positionKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        NavigableSet<AdCacheEntry> entries = loaderMap.get(positionKey);
        if (entries != null && !entries.isEmpty()) {
            entries.size();
            removeExpired(entries);
            // removeExpired can empty the set itself, so emptiness is checked again after it.
            if (entries.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935624559L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
            // Computed once for the request's source name, not per entry.
            boolean excluded = matchesKey(positionKey, sourceName);
            entries.size();
            boolean preferredSkipped = false;
            for (AdCacheEntry entry : entries) {
                AdLoader entryLoader = entry.adLoader;
                boolean matches = !TextUtils.isEmpty(entryLoader.getPositionId())
                        && entryLoader.getPositionId().equals(sourceName)
                        || !TextUtils.isEmpty(entryLoader.getVirtualPositionId())
                        && entryLoader.getVirtualPositionId().equals(adId);
                // Java binds && tighter than ||: with fallback not allowed and the source not
                // excluded every entry is eligible, and in any other case only entries matching
                // the source name or ad id are. With fallback allowed, a loader whose position id
                // and virtual id both differ from the request is passed over.
                if (!request.isFallbackAllowed() && !excluded || matches) {
                    entryLoader.getAdType();
                    String matchMessage = StringDecoder.decode("")
                            + sourceName
                            + StringDecoder.decode("")
                            + adId;
                    String handlerKey = "";
                    // Free loaders are passed over when the helper setting is on, unless the
                    // request skips filtering.
                    if (!skipFilter && isHelperEnabled() && isFreeLoader(entryLoader)) {
                        StringBuilder builder = new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(positionKey)
                                .append(StringDecoder.decode(""))
                                .append(entryLoader.getSourceId())
                                .append(StringDecoder.decode(""))
                                .append(entryLoader.getEcpm())
                                .append(StringDecoder.decode(""));
                        if (entryLoader.getAdHandler() != null) {
                            handlerKey = entryLoader.getAdHandler().getPositionKey();
                        }
                        builder.append(handlerKey)
                                .append(StringDecoder.decode(""))
                                .toString();
                    } else {
                        AdLoader chosenLoader = chooseEntry(request, entry, entries).adLoader;
                        // A choice is returned unless expiry checking is on and the chosen loader
                        // is expired.
                        if (!checkExcluded || !AdCacheUpdater.isExpired(chosenLoader)) {
                            // preferredSkipped is set only when preferredLoader is non-null, so
                            // its bean is reachable here; the preferred loader is reported when an
                            // earlier step found it expired and a different loader is now being
                            // returned.
                            if (preferredSkipped && chosenLoader != preferredLoader) {
                                EventReporter.reportIndexed(preferredLoader.getStatisticsAdBean(), 1);
                            }
                            if (AppBootstrap.isDebugBuild()) {
                                if (preload) {
                                    new StringBuilder()
                                            .append(StringDecoder.decode(""))
                                            .append(positionKey)
                                            .append(StringDecoder.decode(""))
                                            .append(chosenLoader.getSourceId())
                                            .append(StringDecoder.decode(""))
                                            .append(chosenLoader.getAdHandler() != null
                                            ? chosenLoader.getAdHandler().getPositionKey() : handlerKey)
                                            .append(StringDecoder.decode(""))
                                            .toString();
                                } else {
                                    new StringBuilder()
                                            .append(StringDecoder.decode(""))
                                            .append(positionKey)
                                            .append(StringDecoder.decode(""))
                                            .append(chosenLoader.getSourceId())
                                            .append(StringDecoder.decode(""))
                                            .append(chosenLoader.getAdHandler() != null
                                            ? chosenLoader.getAdHandler().getPositionKey() : handlerKey)
                                            .append(StringDecoder.decode(""))
                                            .toString();
                                }
                            }
                            if (AppBootstrap.isDebugBuild()) {
                                String setMessage = StringDecoder.decode("")
                                        + positionKey
                                        + StringDecoder.decode("")
                                        + entries.toString();
                            }
                            if (!preload) {
                                chosenLoader.markUsed();
                            }
                            chosenLoader.getStatisticsAdBean().setOffset(-1.0);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1722935624559L) {
                                System.out.println(elapsed + "");
                            }
                            return chosenLoader;
                        }
                        String expiredMessage = StringDecoder.decode("")
                                + positionKey
                                + StringDecoder.decode("")
                                + chosenLoader.getSourceId()
                                + StringDecoder.decode("")
                                + chosenLoader.getAdType()
                                + StringDecoder.decode("")
                                + chosenLoader.getRequestKey()
                                + StringDecoder.decode("");
                        // An expired preferred loader is not reported at once; the flag defers
                        // that until another loader is returned. Any other expired choice is
                        // reported with index 1 and the walk moves on to the next entry.
                        if (preferredLoader != null && chosenLoader == preferredLoader) {
                            preferredSkipped = true;
                            continue;
                        }
                        EventReporter.reportIndexed(chosenLoader.getStatisticsAdBean(), 1);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Without a helper bidding group, checks the given key directly, forcing an id match only when
     * matchesKey reports the position excluded. With one, it checks the multi-bid configs and then
     * the bean itself, each under a key built from a StringDecoder string and the config's ad
     * position type, and returns true at the first config with an available loader. A null bean
     * gives false.
     */
    public boolean hasLoaderForConfig(String key, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (!bean.hasHelperBiddingGroup()) {
            boolean excluded = matchesKey(key, bean.getAdPosId());
            boolean available = hasAvailableLoader(key, bean.getAdPosId(), bean.getVAdPosId(), excluded);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return available;
        }
        List<PositionConfigBean> configs = new ArrayList<>(bean.getMultiBidPositionConfigList());
        configs.add(bean);
        boolean found = false;
        for (PositionConfigBean config : configs) {
            boolean hasHelperBiddingGroup = config.hasHelperBiddingGroup();
            String configKey = StringDecoder.decode("")
                    + config.getAdPositionType();
            // Configs without a helper bidding group always need an id match; those with one need
            // it only when matchesKey reports the position excluded. Because the method returns as
            // soon as found is true, the |= below acts as a plain assignment.
            boolean forceMatch = !hasHelperBiddingGroup || matchesKey(configKey, config.getAdPosId());
            found |= hasAvailableLoader(configKey, config.getAdPosId(), config.getVAdPosId(), forceMatch);
            if (found) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935624559L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Fills up to two slots with loaders from the cleaned set, walking in set order; an unfilled
     * slot stays null, and a missing key or an emptied set returns both null. Expired loaders are
     * skipped under expiry checking. When the request names a source or ad id, chooseEntry on the
     * last filled entry may move a better-matching same-eCPM loader into the result. Returned
     * loaders are marked used unless the request is a preload.
     */
    public AdLoader[] pollLoaders(AdRequest request) {
        long startTime = System.currentTimeMillis();
        String positionKey = request.getPositionKey();
        boolean preload = request.isPreload();
        String sourceName = request.getSourceName();
        String adId = request.getAdId();
        AdLoader preferredLoader = request.getPreferredLoader();
        boolean checkExcluded = request.checkExcluded();
        AdLoader[] loaders = new AdLoader[2];
        if (!loaderMap.containsKey(positionKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return loaders;
        }
        NavigableSet<AdCacheEntry> entries = loaderMap.get(positionKey);
        AdCacheEntry lastEntry = null;
        int count;
        if (entries != null && !entries.isEmpty()) {
            removeExpired(entries);
            if (entries.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935624559L) {
                    System.out.println(elapsed + "");
                }
                return loaders;
            }
            Iterator<AdCacheEntry> iterator = entries.iterator();
            StringDecoder.decode("");
            int index = 0;
            count = 0;
            // index advances only when a slot is filled, so skipped entries do not use up a slot,
            // and the loop ends once two loaders are found or the set runs out.
            while (iterator.hasNext() && index < 2) {
                String indexMessage = StringDecoder.decode("")
                        + index;
                AdCacheEntry entry = iterator.next();
                AdLoader entryLoader = entry.adLoader;
                // the first slot only takes a loader matching the requested source or ad id
                if ((request.isFallbackAllowed() || matchesKey(positionKey, sourceName)) && index == 0) {
                    boolean matches;
                    if ((TextUtils.isEmpty(entryLoader.getPositionId())
                            || !entryLoader.getPositionId().equals(sourceName))
                            && (TextUtils.isEmpty(entryLoader.getVirtualPositionId())
                            || !entryLoader.getVirtualPositionId().equals(adId))) {
                        matches = false;
                    } else {
                        matches = true;
                    }
                    if (!matches) {
                        continue;
                    }
                }
                if (checkExcluded && AdCacheUpdater.isExpired(entryLoader)) {
                    String expiredMessage = StringDecoder.decode("")
                            + positionKey
                            + StringDecoder.decode("")
                            + entryLoader.getSourceId()
                            + StringDecoder.decode("")
                            + entryLoader.getAdType()
                            + StringDecoder.decode("")
                            + entryLoader.getRequestKey()
                            + StringDecoder.decode("");
                    // An expired preferred loader is left unreported here, while any other expired
                    // loader is reported with index 1; neither takes a slot.
                    if (preferredLoader != null && entryLoader == preferredLoader) {
                        StringDecoder.decode("");
                        String preferredMessage = StringDecoder.decode("")
                                + entryLoader.getPositionId()
                                + StringDecoder.decode("")
                                + entryLoader.getSourceId()
                                + StringDecoder.decode("");
                    } else {
                        EventReporter.reportIndexed(entryLoader.getStatisticsAdBean(), 1);
                    }
                } else {
                    if (AppBootstrap.isDebugBuild()) {
                        if (preload) {
                            new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(positionKey)
                                    .append(StringDecoder.decode(""))
                                    .append(entryLoader.getSourceId())
                                    .append(StringDecoder.decode(""))
                                    .append(entryLoader.getAdHandler() == null ? ""
                                    : entryLoader.getAdHandler().getPositionKey())
                                    .append(StringDecoder.decode(""))
                                    .toString();
                        } else {
                            new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(positionKey)
                                    .append(StringDecoder.decode(""))
                                    .append(entryLoader.getSourceId())
                                    .append(StringDecoder.decode(""))
                                    .append(entryLoader.getAdHandler() == null ? ""
                                    : entryLoader.getAdHandler().getPositionKey())
                                    .append(StringDecoder.decode(""))
                                    .toString();
                        }
                    }
                    if (AppBootstrap.isDebugBuild()) {
                        String setMessage = StringDecoder.decode("")
                                + positionKey
                                + StringDecoder.decode("")
                                + entries.toString();
                    }
                    entryLoader.getStatisticsAdBean().setOffset(-1.0);
                    count = index + 1;
                    loaders[index] = entryLoader;
                    index = count;
                    lastEntry = entry;
                }
            }
        } else {
            lastEntry = null;
            count = 0;
        }
        // count is positive only after a slot was filled, which also set lastEntry, so chooseEntry
        // gets a non-null entry. With two slots and a choice outside them, equal eCPMs put the
        // choice first and shift the old first to slot 1, so A(5.0), B(5.0) with choice C become
        // C, A; unequal eCPMs replace slot 1, so A(6.0), B(5.0) become A, C. A choice already in
        // slot 1 with equal eCPMs swaps the slots; with one slot the choice replaces it.
        if (count > 0 && (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(adId))) {
            AdLoader chosenLoader = chooseEntry(request, lastEntry, entries).adLoader;
            if (count == 2) {
                AdLoader firstLoader = loaders[0];
                AdLoader secondLoader = loaders[1];
                if (chosenLoader != firstLoader && chosenLoader != secondLoader) {
                    if (firstLoader.getEcpm() == secondLoader.getEcpm()) {
                        loaders[0] = chosenLoader;
                        loaders[1] = firstLoader;
                    } else {
                        loaders[1] = chosenLoader;
                    }
                } else if (firstLoader.getEcpm() == secondLoader.getEcpm() && secondLoader == chosenLoader) {
                    AdLoader swap = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = swap;
                }
            } else {
                loaders[0] = chosenLoader;
            }
        }
        // Marking happens after the rearrangement, so a loader moved out of the slots is not
        // marked and the loader moved in is.
        if (!preload) {
            for (int slot = 0; slot < 2; slot++) {
                AdLoader slotLoader = loaders[slot];
                if (slotLoader != null) {
                    slotLoader.markUsed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return loaders;
    }

    /**
     * Returns the live set for the key without cleanup, or null for a null or absent key; changes
     * to the returned set change the cache until dropEntry replaces that set.
     */
    public Set<AdCacheEntry> getLoaders(String key) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> entries = getEntries(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return entries;
    }

    /**
     * Gives a dropped loader's place to a replacement through AdLoaderSwitcher, but only when the
     * secondary setting in AdPositionCache is on, the loader has never been shown and it has an ad
     * handler; in every other case nothing changes. The loader must be non-null, since both the
     * disabled branch and the final branch call its methods. removeExpired passes a null
     * replacement when findBestEntry finds nothing.
     */
    public final void replaceLoader(AdLoader loader, AdLoader replacement) {
        long startTime = System.currentTimeMillis();
        if (!AdPositionCache.getInstance().isSecondaryEnabled()) {
            StringDecoder.decode("");
            String sourceMessage = StringDecoder.decode("")
                    + loader.getSource().getSourceType()
                    + StringDecoder.decode("")
                    + loader.getPositionId() + " " + loader.getSourceId() + " " + loader.getEcpm()
                    + StringDecoder.decode("");
            StringDecoder.decode("");
            String skipMessage = StringDecoder.decode("")
                    + loader.getPositionId() + " " + loader.getSourceId()
                    + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (loader != null && loader.getShowCount() == 0) {
            StringDecoder.decode("");
            String switchMessage = StringDecoder.decode("")
                    + loader.getSource().getSourceType()
                    + StringDecoder.decode("")
                    + loader.getPositionId() + " " + loader.getSourceId() + " " + loader.getEcpm()
                    + StringDecoder.decode("");
            if (loader.getAdHandler() != null) {
                AdLoaderSwitcher.switchLoader(loader, replacement);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            String doneMessage = StringDecoder.decode("")
                    + loader.getSource().getSourceType()
                    + StringDecoder.decode("")
                    + loader.getPositionId() + " " + loader.getSourceId() + " " + loader.getEcpm()
                    + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringDecoder.decode("");
        String keepMessage = StringDecoder.decode("")
                + loader.getSource().getSourceType()
                + StringDecoder.decode("")
                + loader.getPositionId() + " " + loader.getSourceId() + " " + loader.getEcpm()
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Removes the entry for a loader from a key's set. It first removes by an entry built with
     * AdCacheEntry.create, which relies on AdCacheEntry's equality; if that finds nothing,
     * dropEntry rebuilds the set without the entry holding this very loader object. A null key, an
     * absent key or an empty set leaves the cache unchanged.
     */
    public void removeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String keyMessage = StringDecoder.decode("")
                + key;
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (loaderMap.containsKey(key)) {
            NavigableSet<AdCacheEntry> entries = loaderMap.get(key);
            if (AppBootstrap.isDebugBuild()) {
                String beforeMessage = StringDecoder.decode("")
                        + key
                        + StringDecoder.decode("")
                        + entries.toString();
            }
            if (!entries.isEmpty()) {
                AdCacheEntry target = AdCacheEntry.create(loader);
                boolean removed = entries.remove(target);
                String removedMessage = StringDecoder.decode("")
                        + removed;
                if (removed) {
                    new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(key)
                            .append(StringDecoder.decode(""))
                            .append(loader.getSourceId())
                            .append(StringDecoder.decode(""))
                            .append(loader.getAdHandler() == null ? ""
                            : loader.getAdHandler().getPositionKey())
                            .append(StringDecoder.decode(""))
                            .toString();
                    if (AppBootstrap.isDebugBuild()) {
                        String afterMessage = StringDecoder.decode("")
                                + key
                                + StringDecoder.decode("")
                                + entries.toString();
                    }
                } else {
                    // dropEntry puts a new set into loaderMap, so the entries object held here
                    // keeps its old contents; the debug line therefore rereads the set from the
                    // map.
                    dropEntry(key, entries, target);
                    if (AppBootstrap.isDebugBuild()) {
                        String afterMessage = StringDecoder.decode("")
                                + key
                                + StringDecoder.decode("")
                                + loaderMap.get(key).toString();
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Formats the request's position key, source name and ad id, then for each entry in list order
     * its position id, virtual position id, source id, source type, bid price and load start time.
     * chooseEntry calls it right after sorting, so the text follows the final order.
     */
    public final void logSortedLoaders(List<AdCacheEntry> list, String positionKey, String sourceName, String adId) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(positionKey);
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(sourceName);
        builder.append(StringDecoder.decode(""));
        builder.append(adId);
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""),
                Locale.CHINA);
        for (AdCacheEntry entry : list) {
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(""));
            builder.append(entry.adLoader.getPositionId());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.adLoader.getVirtualPositionId());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.adLoader.getSourceId());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.adLoader.getSource()
                    .getSourceType());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.adLoader.getBidPrice());
            builder.append(StringDecoder.decode(""));
            builder.append(entry.getLoadStartTime());
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(""));
        }
        builder.append(StringDecoder.decode(""))
                .toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Replaces a key's set with a new ConcurrentSkipListSet built from a copy of the given set
     * minus the first entry whose loader is the same object as the target's loader, compared with
     * == rather than equals. The new set is installed even when nothing matched, and then holds
     * the same entries. A null target leaves everything as it is. Additions made to the old set
     * after the copy is taken do not reach the new one.
     */
    public final void dropEntry(String key, NavigableSet<AdCacheEntry> entries, AdCacheEntry target) {
        long startTime = System.currentTimeMillis();
        if (target == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String dropMessage = StringDecoder.decode("")
                + target.adLoader.getSourceId();
        List<AdCacheEntry> remaining = new ArrayList<>(entries);
        AdCacheEntry match = null;
        for (AdCacheEntry entry : remaining) {
            if (entry.adLoader == target.adLoader) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            remaining.remove(match);
        }
        loaderMap.put(key, new ConcurrentSkipListSet<>(remaining));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Removes entries that should no longer be served and reports each removal. The checks run in
     * a fixed order, an entry reporting available first, then loader states 4, 8 and 2, then a
     * destroyed loader, and the first that applies decides, so a loader in states 4 and 2 is
     * reported with reason 4. Entries matching none stay. If anything was handled and the set is
     * now empty, onQueueEmpty gets the ad type of the last entry iterated.
     */
    public void removeExpired(NavigableSet<AdCacheEntry> entries) {
        long startTime = System.currentTimeMillis();
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        int adType = -1;
        boolean changed = false;
        for (AdCacheEntry entry : entries) {
            AdLoader loader = entry.adLoader;
            adType = loader.getAdType();
            // Removal comes first here, and the rest is skipped if another thread already removed
            // the entry. findBestEntry then looks for a replacement among related keys, and the
            // report carries status 1 with reason 0.
            if (entry.isAvailable()) {
                boolean removed = entries.remove(entry);
                StringDecoder.decode("");
                String removeMessage = StringDecoder.decode("")
                        + loader.getPositionId()
                        + StringDecoder.decode("")
                        + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getEcpm()
                        + StringDecoder.decode("")
                        + removed;
                if (!removed) {
                    continue;
                }
                AdCacheEntry bestEntry = findBestEntry(entry);
                AdLoader bestLoader = bestEntry != null
                        ? bestEntry.adLoader : null;
                replaceLoader(entry.adLoader,
                        bestLoader);
                reportStatus(loader, 1, 0);
            } else if (loader.hasState(4)) {
                reportStatus(loader, 3, 4);
                entries.remove(entry);
                StringDecoder.decode("");
                String removeMessage = StringDecoder.decode("")
                        + loader.getPositionId()
                        + StringDecoder.decode("")
                        + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getEcpm()
                        + StringDecoder.decode("");
            } else if (loader.hasState(8)) {
                reportStatus(loader, 3, 8);
                entries.remove(entry);
                StringDecoder.decode("");
                String removeMessage = StringDecoder.decode("")
                        + loader.getPositionId()
                        + StringDecoder.decode("")
                        + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getEcpm()
                        + StringDecoder.decode("");
            } else if (loader.hasState(2)) {
                reportStatus(loader, 3, 2);
                entries.remove(entry);
                StringDecoder.decode("");
                String removeMessage = StringDecoder.decode("")
                        + loader.getPositionId()
                        + StringDecoder.decode("")
                        + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getEcpm()
                        + StringDecoder.decode("");
            } else {
                // A destroyed loader is reported with status 2 only when this call actually
                // removed it; a loader that is not destroyed and in none of the listed states
                // stays in place and does not count as a change.
                if (!loader.isDestroyed() || !entries.remove(entry)) {
                    continue;
                }
                reportStatus(loader, 2, 0);
                StringDecoder.decode("");
                String removeMessage = StringDecoder.decode("")
                        + loader.getPositionId()
                        + StringDecoder.decode("")
                        + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getEcpm()
                        + StringDecoder.decode("");
            }
            // The state cases count as changes even when remove returned false.
            changed = true;
        }
        if (changed && entries.size() == 0) {
            onQueueEmpty(adType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the live set for a key, cleaned by removeExpired first when cleanUp is true and the
     * set is non-empty; null for a null or absent key.
     */
    public Set<AdCacheEntry> getEntries(String key, boolean cleanUp) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        if (!loaderMap.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624559L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        NavigableSet<AdCacheEntry> entries = loaderMap.get(key);
        if (cleanUp && entries != null && entries.size() > 0) {
            removeExpired(entries);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return entries;
    }

    /**
     * Looks for the highest-bid head entry among sets whose key equals one of three keys from the
     * entry's ad handler: a StringDecoder string plus its ad position type, another StringDecoder
     * string plus its helper position type, and its position key. Without a handler all three keys
     * are empty strings, so only a set stored under the empty key can match. Only each set's head
     * is compared, and between heads with equal bids the first one met in keySet order wins.
     */
    public final AdCacheEntry findBestEntry(AdCacheEntry entry) {
        long startTime = System.currentTimeMillis();
        XYAdHandler handler = entry.adLoader.getAdHandler();
        String handlerKey = "";
        String typeKey = handler != null
                ? StringDecoder.decode("")
                + entry.adLoader.getAdHandler()
                .getAdPositionType() : "";
        String helperKey = entry.adLoader.getAdHandler()
                != null
                ? StringDecoder.decode("")
                + entry.adLoader.getAdHandler()
                .getHelperPositionType() : "";
        if (entry.adLoader.getAdHandler() != null) {
            handlerKey = entry.adLoader.getAdHandler()
                    .getPositionKey();
        }
        AdCacheEntry bestEntry = null;
        try {
            for (String mapKey : loaderMap.keySet()) {
                if (!mapKey.equals(typeKey) && !mapKey.equals(helperKey) && !mapKey.equals(handlerKey)) {
                    continue;
                }
                NavigableSet<AdCacheEntry> entries = loaderMap.get(mapKey);
                if (entries != null && entries.size() != 0) {
                    if (bestEntry == null) {
                        bestEntry = entries.first();
                        continue;
                    }
                    if (bestEntry.adLoader.getBidPrice()
                            < entries.first().adLoader.getBidPrice()) {
                        bestEntry = entries.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // first() throws when a set is emptied concurrently
        }
        // The given entry is returned only when a head was found and it bids strictly less;
        // otherwise the head, or null when none was found, is returned. Example: the entry bids
        // 3.0; a head at 2.0 gives the entry itself, a head at 3.0 or 4.0 gives the head, and no
        // head gives null.
        AdCacheEntry result = entry;
        if (bestEntry == null
                || !(bestEntry.adLoader.getBidPrice()
                < entry.adLoader.getBidPrice())) {
            result = bestEntry;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Adds incoming entries to the key's set, creating and registering a set if none exists, skips
     * entries that the excluded set contains by equals, then trims with the first incoming entry's
     * loader as the reference. The incoming set is cleared at the end, so it must support clear()
     * and the caller's set comes back empty. Null or empty input changes nothing.
     */
    public void mergeLoaders(String key, Set<AdCacheEntry> entries, Set<AdCacheEntry> excluded) {
        long startTime = System.currentTimeMillis();
        String mergeMessage = StringDecoder.decode("")
                + key
                + StringDecoder.decode("");
        if (entries != null && !entries.isEmpty()) {
            String addMessage = StringDecoder.decode("")
                    + key
                    + StringDecoder.decode("")
                    + entries.toString();
            NavigableSet<AdCacheEntry> target = loaderMap.get(key);
            if (target == null) {
                target = new ConcurrentSkipListSet<>();
                loaderMap.put(key, target);
            }
            if (excluded != null && excluded.size() != 0) {
                for (AdCacheEntry entry : entries) {
                    if (!excluded.contains(entry)) {
                        target.add(entry);
                        continue;
                    }
                    String skipMessage = StringDecoder.decode("")
                            + key
                            + StringDecoder.decode("")
                            + entry.adLoader.getSourceId()
                            + StringDecoder.decode("");
                }
            } else {
                target.addAll(entries);
            }
            // The reference loader is read from the incoming set, whose iteration order decides
            // which entry counts as first; for a single incoming entry it is that entry's loader.
            selectLoaders(target,
                    entries.iterator().next().adLoader);
            String mergedMessage = StringDecoder.decode("")
                    + key
                    + StringDecoder.decode("")
                    + target.toString();
            entries.clear();
            String clearedMessage = StringDecoder.decode("")
                    + key
                    + StringDecoder.decode("")
                    + entries.toString();
        } else {
            String emptyMessage = StringDecoder.decode("")
                    + key
                    + StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads AdPositionCache's secondary setting on every call instead of caching it; replaceLoader
     * reads the same setting directly.
     */
    public boolean isHelperEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = AdPositionCache.getInstance()
                .isSecondaryEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624559L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    /**
     * Appends another StringDecoder string and the name to the value set by the field initializer.
     */
    public AdLoaderCache(String name) {
        log = log
                + StringDecoder.decode("") + name;
    }

    /**
     * Holds the shared instances that the outer class's static getters return; they are created
     * once, when this nested class is first initialized.
     */
    public static class Providers {
        public static final Logger2 logger = new PlainLogger();
        public static final TaggedLogger taggedLogger = new AdLoadManager2();
        public static final AdLoaderProvider statsLogger = new BiddingAdManager();
        public static final Logger2 sink = new PlainLogger();

        public static Logger2 getSink() {
            long startTime = System.currentTimeMillis();
            Logger2 result = sink;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624558L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static Logger2 getLogger() {
            long startTime = System.currentTimeMillis();
            Logger2 result = logger;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624558L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static TaggedLogger getTaggedLogger() {
            long startTime = System.currentTimeMillis();
            TaggedLogger result = taggedLogger;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624558L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static AdLoaderProvider getStatsLogger() {
            long startTime = System.currentTimeMillis();
            AdLoaderProvider result = statsLogger;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624558L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }
}
