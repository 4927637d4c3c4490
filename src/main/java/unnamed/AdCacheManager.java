/*
 * Collects cached ad loaders from two caches, runs each entry through a chain of filters, merges
 * the survivors into one map keyed by ad id, and passes that map to a statistics listener. A call
 * to refresh goes to CompositeSource.collect, which asks LogSource and then StatsSource for their
 * picks, folds them together with mergeEntry, drops entries flagged as used when autoReload is
 * set, and describes the result through dumpLoadersTimed. Both sources read static state from
 * AdLoaderCache, and every filter re-reads its thresholds from AdConfigCache on each call. Most
 * methods time themselves and print the elapsed milliseconds only past a fixed limit.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import unnamed.PositionConfigGroup.AdConfigData;

public class AdCacheManager {

    public static final String EMPTY = StringDecoder.decode("");
    /**
     * May be null; refresh still collects and filters, but nothing is reported.
     */
    public final StatisticsListener adContext;
    public final AdFilter filter;
    public final WrappedMessage source;

    public AdCacheManager(StatisticsListener context) {
        this.adContext = context;
        // Chain: load time check first, then eCPM threshold, then loader validity
        this.filter = new InvalidLoaderFilter(new EcpmThresholdFilter(new LoadTimeFilter(null)));
        // Order matters when merging: LogSource results go into the map first, so on an eCPM tie
        // without autoReload an entry from StatsSource replaces them only if its load started
        // strictly later.
        this.source = new CompositeSource(new LogSource(), new StatsSource());
    }

    /**
     * Walks every cached loader set and runs the filter chain on each entry it inspects, so it
     * belongs off the main thread.
     */
    @WorkerThread
    public void refresh() {
        long s = System.currentTimeMillis();
        // autoReload is true here, so entries flagged as used are dropped from what gets reported.
        HashMap<Integer, AdCacheEntry> datas = source.collect(filter, true);
        if(adContext != null) {
           // Lets the listener always receive a map, empty rather than null.
           if(datas == null) {
               datas = new HashMap<>();
           }
            adContext.reportAdStatistics(datas);
        }
        // Elapsed wall-clock time; it is printed only when it exceeds the constant below, and the
        // same pattern ends most methods in this class.
        long c = System.currentTimeMillis() - s;
        if(c > 1722935624494L) {
            System.out.println(c + "");
        }
    }


    /**
     * datas must not be null because size() is called on it; null entries and entries without a
     * loader are skipped.
     */
    public static void dumpLoaders(HashMap<Integer, AdCacheEntry> datas) {
        long s = System.currentTimeMillis();
        if(datas.size() > 0) {
            for(Integer key : datas.keySet()) {
                AdCacheEntry entry = datas.get(key);
                AdLoader adLoader = null;
                if(entry != null) {
                    adLoader = entry.adLoader;
                }
                if(adLoader != null) {
                    // State comes from the load outcome in three branches: succeeded, otherwise
                    // failed, otherwise neither.
                    String state = StringDecoder.decode(adLoader.isLoadSucceed() ? "" : adLoader.isLoadFailed() ? "" : "");
                    String msg_loader = StringDecoder.decode("") + state + StringDecoder.decode("") + key + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getEcpm();
                }}}
        else{
            String msg_loaderCount = StringDecoder.decode("");
        }

        long c = System.currentTimeMillis() - s;
        if(c > 1722935624494L) {
            System.out.println(c + "");
        }
    }

    /**
     * Accepts a raw HashMap and hands it to dumpLoaders unchecked, so the values must really be
     * AdCacheEntry objects or the loop there fails with a ClassCastException.
     */
    public static void dumpLoadersTimed(HashMap datas) {
        long s = System.currentTimeMillis();
        dumpLoaders(datas);
        long c = System.currentTimeMillis() - s;
        if(c > 1722935624494L) {
            System.out.println(c + "");
        }
    }

    /**
     * Combines the maps of several sources into one, resolving clashes on the same ad id through
     * mergeEntry.
     */
    public static final class CompositeSource implements WrappedMessage {

        public final List<WrappedMessage> sources;

        public CompositeSource(
                WrappedMessage... sources) {
            // Arrays.asList gives a fixed-size list backed by the varargs array, in the order the
            // sources were passed.
            this.sources = Arrays.asList(sources);
        }

        @Override
        public HashMap<Integer, AdCacheEntry> collect(AdFilter filter, boolean autoReload) {
            long s = System.currentTimeMillis();
            HashMap<Integer, AdCacheEntry> result = new HashMap<>();
            for (WrappedMessage source : sources) {
                // A source that returns null adds nothing.
                HashMap<Integer, AdCacheEntry> datas = source.collect(filter, autoReload);
                if (datas != null) {
                    for (Map.Entry<Integer, AdCacheEntry> data : datas.entrySet()) {
                        mergeEntry(result, data.getKey(), data.getValue(), autoReload);
                    }
                }
            }
            // Removal waits until every source has been merged, so a used flag picked up on an
            // eCPM tie with a later source still removes that id.
            if(autoReload) {
                removeUsedEntries(result);
            }
            // The result is described on every call, with or without autoReload.
            dumpLoadersTimed(result);
            long c = System.currentTimeMillis() - s;
            if(c > 1722935624493L) {
                System.out.println(c + "");
            }
            return result;
        }

        // Keeps the entry with the higher eCPM; on a tie the used flag is merged or the later load wins
        public final void mergeEntry(HashMap<Integer, AdCacheEntry> map, Integer key, AdCacheEntry newEntry, boolean autoReload) {
            long s = System.currentTimeMillis();
            if(!map.containsKey(key)) {
                map.put(key, newEntry);
            } else {
                AdCacheEntry oldEntry = map.get(key);
                // An existing key with no entry or no loader counts as eCPM 0, so any new entry
                // with a positive eCPM replaces it.
                double oldEcpm = 0;
                if(oldEntry != null && oldEntry.adLoader != null) {
                    oldEcpm = oldEntry.adLoader.getEcpm();
                }
                // newEntry and its loader must not be null; Double.compare treats NaN as greater
                // than every other value, so a NaN eCPM always wins.
                int ecpmRes = Double.compare(newEntry.adLoader.getEcpm(), oldEcpm);
                if(ecpmRes > 0) {
                    map.put(key, newEntry);
                } else if(ecpmRes == 0) {
                    if(autoReload) {
                        // The flag is set on the entry object already in the map, not on newEntry,
                        // which is then discarded.
                        if(oldEntry.isUsed() || newEntry.isUsed()) {
                            oldEntry.setUsed(true);
                        }
                    } else {
                        // Strictly less: with equal load start times the entry that was merged
                        // first stays.
                        if(oldEntry.getLoadStartTime() < newEntry.getLoadStartTime()) {
                            map.put(key, newEntry);
                        }
                    }
                }
            }
            long c = System.currentTimeMillis() - s;
            if(c > 1722935624493L) {
                System.out.println(c + "");
            }
        }

        /**
         * Removes every entry whose used flag is set and builds a description of each removed
         * loader; a null or empty map is left alone.
         */
        public final void removeUsedEntries(HashMap<Integer, AdCacheEntry> datas) {
            long s = System.currentTimeMillis();
            if(datas != null && datas.size() > 0) {
                // Keys are gathered first and removed afterwards, because removing from a HashMap
                // while iterating its entrySet throws ConcurrentModificationException.
                List<Integer> removeIDs = new ArrayList<>();
                for(Map.Entry<Integer, AdCacheEntry> data : datas.entrySet()) {
                    // Every value must be non-null, since isUsed() is called on it directly.
                    if(data.getValue().isUsed()) {
                        removeIDs.add(data.getKey());
                    }
                }
                if(removeIDs.size() > 0) {
                    for(Integer adID : removeIDs) {
                        AdCacheEntry entry = datas.remove(adID);
                        if(entry != null) {
                            AdLoader adLoader = entry.adLoader;
                            String state = StringDecoder.decode(adLoader.isLoadSucceed() ? "" : adLoader.isLoadFailed() ? "" : "");
                            String typeStr = StringDecoder.decode("");
                            String msg_loader = StringDecoder.decode("") + state + StringDecoder.decode("") + adID + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode("");
                        }
                    }
                }
            }
            long c = System.currentTimeMillis() - s;
            if(c > 1722935624493L) {
                System.out.println(c + "");
            }
        }

    }

    /**
     * Picks one entry per loader set from the stats logger's sorted caches.
     */
    public static final class StatsSource implements WrappedMessage {

        @Override
        public HashMap<Integer, AdCacheEntry> collect(AdFilter filter, boolean autoReload) {
            long s = System.currentTimeMillis();
            // The returned collection must not be null because size() is called on it.
            Collection<? extends SortedSet<AdCacheEntry>> datas = AdLoaderCache.getStatsLogger().getSortedCaches();
            if(datas.size() == 0) {
                String nodataTip = StringDecoder.decode("");
                String tipDetail = StringDecoder.decode("");
            }
            HashMap<Integer, AdCacheEntry> result = new HashMap<>();
            // Only the first accepted entry of each set is considered
            for(SortedSet<AdCacheEntry> entrys : datas) {
                // Entries come in the set's sort order, and those rejected by the filter are
                // skipped until one is accepted.
                for(AdCacheEntry data : entrys) {
                    if(filter.accept(data)) {
                        AdLoader adLoader = data.adLoader;
                        int adID = adLoader.getAdId();
                        // A used entry overwrites whatever an earlier set stored for the same ad
                        // id; example: set A gives an unused entry for id 7 and set B a used one,
                        // so with autoReload the map ends up holding B's entry.
                        if(autoReload && data.isUsed()) {
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("") + adLoader.getAdId() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode("");
                            result.put(adID, data);
                            break;
                        } else if(result.get(adID) == null) {
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("") + adLoader.getAdId() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getEcpm();
                            result.put(adID, data);
                        }
                        // Ends the set after its first accepted entry even when nothing was stored
                        // for it.
                        break;
                    }
                }
            }
            if(result.size() > 0) {
                for(Integer key : result.keySet()) {
                    AdCacheEntry entry = result.get(key);
                    AdLoader loader = null;
                    if(entry != null) {
                        loader = entry.adLoader;
                    }
                    if(loader != null) {
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm();
                    }
                }
            } else {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("");
            }
            long c = System.currentTimeMillis() - s;
            if(c > 1722935624494L) {
                System.out.println(c + "");
            }
            return result;
        }
    }

    /**
     * Same selection as StatsSource, but it reads the loader sets of the plain logger.
     */
    public static final class LogSource implements WrappedMessage {

        @Override
        public HashMap<Integer, AdCacheEntry> collect(AdFilter filter, boolean autoReload) {
            long s = System.currentTimeMillis();
            Collection<? extends SortedSet<AdCacheEntry>> datas = AdLoaderCache.getLogger().getLoaderSets();
            if(datas.size() == 0) {
                String nodataTip = StringDecoder.decode("");
                String tipDetail = StringDecoder.decode("");
            }
            HashMap<Integer, AdCacheEntry> result = new HashMap<>();
            // Only the first accepted entry of each set is considered
            for(SortedSet<AdCacheEntry> entrys : datas) {
                for(AdCacheEntry data : entrys) {
                    if(filter.accept(data)) {
                        AdLoader adLoader = data.adLoader;
                        int adID = adLoader.getAdId();
                        if(autoReload && data.isUsed()) {
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("") + adLoader.getAdId() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode("");
                            result.put(adID, data);
                            break;
                        } else if(result.get(adID) == null) {
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("") + adLoader.getAdId() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getEcpm();
                            result.put(adID, data);
                        }
                        break;
                    }
                }
            }
            if(result.size() > 0) {
                for(Integer key : result.keySet()) {
                    AdCacheEntry entry = result.get(key);
                    AdLoader loader = null;
                    if(entry != null) {
                        loader = entry.adLoader;
                    }
                    if(loader != null) {
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm();
                    }
                }
            } else {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("");
            }
            long c = System.currentTimeMillis() - s;
            if(c > 1722935624493L) {
                System.out.println(c + "");
            }
            return result;
        }
    }

    /**
     * Gives back a map from ad id to the chosen cache entry, using the filter to decide which
     * entries qualify.
     */
    public interface WrappedMessage {

        HashMap<Integer, AdCacheEntry> collect(AdFilter filter, boolean autoReload);
    }

    /**
     * Accepts an entry only when its configured threshold exists and the loader's eCPM reaches it.
     */
    public static final class EcpmThresholdFilter extends FilterBase {

        public EcpmThresholdFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry data) {
            long s = System.currentTimeMillis();
            boolean isParentAccept = true;
            if(next != null) {
                isParentAccept &= next.accept(data);
            }
            boolean result = false;
            if(isParentAccept) {
                // The entry's loader must not be null here.
                AdLoader adLoader = data.adLoader;
                int adID = adLoader.getAdId();
                double adEcpm = adLoader.getEcpm();
                boolean hasEcpmReq = false;
                boolean hasEnough = true;
                List<AdConfigData.PositionEntry> ecpmReqs = null;
                // getConfigData is evaluated twice, and each evaluation re-reads the config cache.
                if(getConfigData() != null) {
                    ecpmReqs = getConfigData().loadingAdapter;
                }
                if(ecpmReqs != null) {
                    for(AdConfigData.PositionEntry ecpmReq : ecpmReqs) {
                        // The first position entry with a matching id decides; example: threshold
                        // 1.5 accepts eCPM 1.5 and rejects 1.49.
                        if(adID == ecpmReq.id) {
                            hasEnough = adEcpm >= ecpmReq.threshold;
                            hasEcpmReq = true;
                            StringDecoder.decode("");
                            String msg = new StringBuilder().append(StringDecoder.decode("")).append(adID).append(StringDecoder.decode("")).append(adLoader.getSourceName()).append(StringDecoder.decode("")).append(adEcpm).append(StringDecoder.decode("")).append(ecpmReq.threshold).append(StringDecoder.decode("")).append(hasEnough ? StringDecoder.decode("") : StringDecoder.decode("")).toString();
                            break;
                        }
                    }
                }
                // Without a configured threshold for this id the entry is rejected
                if(!hasEcpmReq) {
                    StringDecoder.decode("");
                    String msg = StringDecoder.decode("") + adID + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adEcpm + StringDecoder.decode("");
                } else {
                    result = hasEnough;
                }
            }
            long c = System.currentTimeMillis() - s;
            if(c > 1722935624493L) {
                System.out.println(c + "");
            }
            return result;
        }
    }

    /**
     * Passes entries that are not available and whose load started at least the configured number
     * of minutes ago.
     */
    public static final class LoadTimeFilter extends FilterBase {

        public LoadTimeFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry data) {
            long s = System.currentTimeMillis();
            boolean isParentAccept = true;
            if(next != null) {
                isParentAccept &= next.accept(data);
            }
            boolean result = false;
            if(isParentAccept) {
                // Reload interval in minutes
                int MIN_CACHE_RELOAD_TIME = 10;
                if(getConfigData() != null) {
                    // A configured value replaces the default even when it is 0, in which case any
                    // entry that is not available passes.
                    MIN_CACHE_RELOAD_TIME = getConfigData().viewModelLazy;
                }
                long adLoadStartTime = data.getLoadStartTime();
                // Measured with SystemClock.elapsedRealtime(), so the load start time must be
                // recorded on that same clock for the difference to make sense.
                long adLoadElaseTime = SystemClock.elapsedRealtime() - adLoadStartTime;
                int adID = data.adLoader.getAdId();
                String adName = data.adLoader.getSourceName();
                // Available entries are always rejected, however old they are.
                if(data.isAvailable()) {
                    StringDecoder.decode("");
                    String msg = StringDecoder.decode("") + adID + StringDecoder.decode("") + adName + StringDecoder.decode("") + adLoadElaseTime / 1000L + StringDecoder.decode("");
                    result = false;
                } else {
                    // The multiplication is done as a long, so large minute values do not overflow
                    // an int; example: 10 minutes gives 600000 ms, so an entry loaded 570000 ms
                    // ago is rejected and one loaded 600000 ms ago passes.
                    result = adLoadElaseTime >= MIN_CACHE_RELOAD_TIME * 60000L ? true : false;
                    StringDecoder.decode("");
                    String msg = new StringBuilder().append(StringDecoder.decode("")).append(adID).append(StringDecoder.decode("")).append(adName).append(StringDecoder.decode("")).append(adLoadElaseTime / 1000L).append(StringDecoder.decode("")).append(MIN_CACHE_RELOAD_TIME).append(StringDecoder.decode("")).append(result ? StringDecoder.decode("") : StringDecoder.decode("")).toString();
                }
            }
            long c = System.currentTimeMillis() - s;
            if(c > 1722935624494L) {
                System.out.println(c + "");
            }
            return result;
        }
    }

    /**
     * Rejects entries whose loader reports itself invalid; the loader must not be null.
     */
    public static final class InvalidLoaderFilter extends FilterBase {

        public InvalidLoaderFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry data) {
            long s = System.currentTimeMillis();
            boolean isParentAccept = true;
            if(next != null) {
                isParentAccept &= next.accept(data);
            }
            boolean result = false;
            if(isParentAccept) {
                result = !data.adLoader.isInvalid();
                StringDecoder.decode("");
                String msg = new StringBuilder().append(StringDecoder.decode("")).append(data.adLoader.getAdId()).append(StringDecoder.decode("")).append(data.adLoader.getSourceName()).append(StringDecoder.decode("")).append(data.adLoader.isInvalid()).append(StringDecoder.decode("")).append(result ? StringDecoder.decode("") : StringDecoder.decode("")).toString();
            }
            long c = System.currentTimeMillis() - s;
            if(c > 1722935624493L) {
                System.out.println(c + "");
            }
            return result;
        }
    }

    /**
     * Holds the link to the next filter in the chain and gives subclasses access to the cache
     * config.
     */
    public abstract static class FilterBase implements AdFilter {

        /**
         * Public and mutable, so reassigning it changes the chain order for later accept calls.
         */
        public AdFilter next;

        public FilterBase(AdFilter next) {
            this.next = next;
        }

        /**
         * Returns null when no config is available, which makes EcpmThresholdFilter reject every
         * entry and LoadTimeFilter fall back to its 10-minute default.
         */
        public AdConfigData.CacheConfig getConfigData() {
            long s = System.currentTimeMillis();
            // loadShowCountDataOrDefault is called twice, once for the null check and once to read
            // the field.
            AdConfigData.CacheConfig result = AdConfigCache.loadShowCountDataOrDefault() != null ? AdConfigCache.loadShowCountDataOrDefault().viewModelLazy : null;
            long c = System.currentTimeMillis() - s;
            if(c > 1722935624493L) {
                System.out.println(c + "");
            }
            return result;
        }
    }

    /**
     * Decides whether a single cache entry qualifies; implementations here may chain to a next
     * filter.
     */
    public interface AdFilter {

        boolean accept(AdCacheEntry entry);
    }
}
