/*
 * Wraps an inherited loader cache and adds two ranking steps: one drops ready loaders whose eCPM
 * meets a cached rate, and one picks the best loaders for a position and its helper bidding
 * positions. Most overrides pass straight to an inherited method, timing the call with
 * System.currentTimeMillis. pickBestLoader and pickBestLoaders build a position key from each
 * PositionConfigBean with XYAdHandler.getPositionKey and call selectLoader or selectLoaders on it.
 * Those two turn the key into an AdRequest and hand it to pollBestLoader or pollLoaders.
 * pruneLoaders reads a set from another LoaderSetSource, filters it, and passes both the remainder
 * and the removed entries to mergeLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * Adds the TaggedLogger contract to AdLoaderCache; the shown code reads its entries only through
 * inherited methods.
 */
public final class AdLoadManager2 extends AdLoaderCache implements TaggedLogger {
    /**
     * Only the two-argument constructor sets this; the no-argument constructor leaves it false.
     */
    public boolean useCache;

    public AdLoadManager2() {
        log = log + StringDecoder.decode("");
    }

    /**
     * Passes the namespace to the AdLoaderCache constructor before storing the flag.
     */
    public AdLoadManager2(String namespace, boolean useCache) {
        super(namespace);
        this.useCache = useCache;
    }

    @Override
    public void cacheLoader(String key, AdLoader value) {
        long t1 = System.currentTimeMillis();

        removeLoader(key, value);

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
    }

    @Override
    public boolean hasLoader(String key) {
        long t1 = System.currentTimeMillis();

        boolean available = hasAvailable(key);

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
        return available;
    }

    @Override
    public AdLoader obtainLoader(String key, String value, int index) {
        long t1 = System.currentTimeMillis();

        AdLoader loader = findLoader(key, value, index);

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
        return loader;
    }


    @Override
    public void pruneLoaders(String ns, LoaderSetSource source) {
        long t1 = System.currentTimeMillis();

        Set entries = source.getLoaders2(ns);
        // A null or empty set returns early, so mergeLoaders is not called for that namespace.
        if (entries == null || entries.isEmpty()) {
            String message = StringDecoder.decode("") + ns + StringDecoder.decode("");
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1722935624557L) {
                System.out.println((t2 - t1) + "");
            }
            return;
        }
        Set accepted = new HashSet();

        // Without a valid position cache or a rate value, accepted stays empty and the whole set
        // reaches mergeLoaders unchanged.
        if (AdPositionCache.hasValidCache()) {
            Double value = AdPositionCache.getRateValue();
            if (value != null) {
                double threshold = value.doubleValue();
                String message = StringDecoder.decode("") + threshold;
                Iterator it = entries.iterator();
                // Ready loaders at or above the threshold are handed over and taken out of the set.
                while (it.hasNext()) {
                    AdCacheEntry entry = (AdCacheEntry) it.next();
                    AdLoader loader = entry.adLoader;
                    String cacheKey = loader.getCacheKey();
                    // The negated >= test also rejects a NaN eCPM. With threshold 2.0, a ready
                    // loader at 3.0 is accepted, while a ready loader at 1.5 and an unready loader
                    // at 5.0 stay.
                    if (!loader.isReady() || !(loader.getEcpm() >= threshold)) {
                        if (!loader.isReady()) {
                            String logMsg = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("");
                        }
                    } else {

                        String logMsg2 = loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + threshold;
                        // A null cache key is passed on as the text "null", since String.valueOf
                        // turns null into that string.
                        AdLoaderCache.getStatsLogger().cacheLoader(String.valueOf(cacheKey), entry.adLoader);
                        accepted.add(entry);
                    }
                }
                if (!accepted.isEmpty()) {
                    // If removeAll reports that the set did not change, each accepted entry is
                    // removed again one at a time.
                    if (!entries.removeAll(accepted)) {
                        Iterator it2 = accepted.iterator();
                        while (it2.hasNext()) {
                            entries.remove(it2.next());
                        }
                    }
                }
                String logMsg3 = StringDecoder.decode("") + entries.size() + StringDecoder.decode("");
            } else {
                String logMsg4 = StringDecoder.decode("");
            }
        } else {
            String logMsg5 = StringDecoder.decode("");
        }

        // Runs on every path that got past the empty check, with entries and accepted left as the
        // branches above produced them.
        mergeLoaders(ns, entries, accepted);

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
    }

    @Override
    public void storeLoader(String key, AdLoader value) {
        long t1 = System.currentTimeMillis();

        addLoader(key, value);

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
    }

    @Override
    public AdLoader selectLoader(String key, @Nullable AdLoader value, boolean bidding, boolean needLoad) {
        long t1 = System.currentTimeMillis();

        // The request always sets cache use to true and leaves loader and bid types at the
        // builder's defaults. The result may be null when nothing matches.
        AdLoader best = pollBestLoader(AdRequest.builder.position(key).useCache(true).loader(value).bidding(bidding).needLoad(needLoad).build());

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
        return best;
    }

    @Override
    public void addLoader3(String key, AdLoader value) {
        long t1 = System.currentTimeMillis();

        storeLoader(key, value);

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
    }

    @Override
    public AdLoader pickBestLoader(PositionConfigBean value, @Nullable AdLoader current, boolean bidding, boolean needLoad) {
        long t1 = System.currentTimeMillis();

        String pos = XYAdHandler.getPositionKey(value);
        AdLoader best = selectLoader(pos, current, bidding, needLoad);

        if (best != null) {
            String logMsg = StringDecoder.decode("") + value.getAdPosId() + StringDecoder.decode("") + best.getSourceName() + StringDecoder.decode("") + best.getEcpm();
        } else {
            String logMsg2 = StringDecoder.decode("") + value.getAdPosId() + StringDecoder.decode("");
        }

        // Also consult the helper bidding positions and keep the highest eCPM.
        if (value.hasHelperBiddingGroup()) {
            String logMsg3 = StringDecoder.decode("");
            AdLoader helperBest = null;
            List configs = value.getMultiBidPositionConfigList();
            Iterator it = configs.iterator();
            while (it.hasNext()) {
                PositionConfigBean config = (PositionConfigBean) it.next();
                String pos2 = XYAdHandler.getPositionKey(config);
                // Each helper position is queried with the same current loader, bidding and
                // needLoad flags as the main position.
                AdLoader candidate = selectLoader(pos2, current, bidding, needLoad);
                if (candidate != null) {
                    if (helperBest == null || helperBest.getEcpm() < candidate.getEcpm()) {
                        helperBest = candidate;
                    }
                }
            }
            if (helperBest != null) {
                // A helper wins only with a strictly higher eCPM, so a tie keeps the main loader.
                // With main 4.0 and helpers 3.0 and 5.0, the 5.0 loader is returned.
                if (best == null || best.getEcpm() < helperBest.getEcpm()) {
                    best = helperBest;
                    String logMsg4 = StringDecoder.decode("") + helperBest.getPositionId() + StringDecoder.decode("") + helperBest.getSourceName() + StringDecoder.decode("") + helperBest.getEcpm() + StringDecoder.decode("");
                } else {
                    String logMsg5 = StringDecoder.decode("") + helperBest.getSourceName() + StringDecoder.decode("") + helperBest.getEcpm() + StringDecoder.decode("") + helperBest.getSourceName() + StringDecoder.decode("") + helperBest.getEcpm() + StringDecoder.decode("");
                }
            } else {
                String logMsg6 = StringDecoder.decode("") + value.getAdPosId() + StringDecoder.decode("");
            }
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
        return best;
    }

    @Override
    public Set<AdCacheEntry> getLoaders2(String key) {
        long t1 = System.currentTimeMillis();

        Set entries = getLoaders(key);

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
        return entries;
    }

    @Override
    public AdLoader[] pickBestLoaders(PositionConfigBean config, @Nullable AdLoader ref, boolean bidding) {
        long t1 = System.currentTimeMillis();

        String pos = XYAdHandler.getPositionKey(config);
        AdLoader[] loaders = selectLoaders(pos, ref, bidding);
        // Reads slots 0 and 1 without a length check, so selectLoaders must return at least two
        // elements, either of which may be null.
        if (loaders[0] != null) {
            String logMsg = StringDecoder.decode("") + config.getAdPosId() + StringDecoder.decode("") + loaders[0].getSourceName() + StringDecoder.decode("") + loaders[0].getEcpm();
        } else {
            String logMsg2 = StringDecoder.decode("") + config.getAdPosId() + StringDecoder.decode("");
        }

        if (config.hasHelperBiddingGroup()) {
            String logMsg3 = StringDecoder.decode("");
            AdLoader helperBest = null;
            // The second slot starts from the main position's second loader, while the first-slot
            // candidate starts empty. That is why slot 1 is then replaced without a further null
            // check on helperSecond's origin.
            AdLoader helperSecond = loaders[1];
            List configs = config.getMultiBidPositionConfigList();
            Iterator it = configs.iterator();
            while (it.hasNext()) {
                PositionConfigBean child = (PositionConfigBean) it.next();
                String pos2 = XYAdHandler.getPositionKey(child);
                AdLoader[] childLoaders = selectLoaders(pos2, ref, bidding);
                if (childLoaders[0] != null) {
                    if (helperBest == null || helperBest.getEcpm() < childLoaders[0].getEcpm()) {
                        helperBest = childLoaders[0];
                    }
                }
                if (childLoaders[1] != null) {
                    if (helperSecond == null || helperSecond.getEcpm() < childLoaders[1].getEcpm()) {
                        helperSecond = childLoaders[1];
                    }
                }
            }
            if (helperBest != null) {
                // As in pickBestLoader, only a strictly higher helper eCPM takes slot 0.
                if (loaders[0] == null || loaders[0].getEcpm() < helperBest.getEcpm()) {
                    loaders[0] = helperBest;
                    String logMsg4 = StringDecoder.decode("") + helperBest.getPositionId() + StringDecoder.decode("") + helperBest.getSourceName() + StringDecoder.decode("") + helperBest.getEcpm() + StringDecoder.decode("");
                } else {
                    String logMsg5 = StringDecoder.decode("") + helperBest.getSourceName() + StringDecoder.decode("") + helperBest.getEcpm() + StringDecoder.decode("") + loaders[0].getSourceName() + StringDecoder.decode("") + loaders[0].getEcpm() + StringDecoder.decode("");
                }
            } else {
                String logMsg6 = StringDecoder.decode("") + config.getAdPosId() + StringDecoder.decode("");
            }
            if (helperSecond != null) {
                // Slot 1 is compared separately from slot 0. With main [4.0, 2.0] and one helper
                // [3.0, 2.5], the result is [4.0, 2.5].
                if (loaders[1] == null || loaders[1].getEcpm() < helperSecond.getEcpm()) {
                    loaders[1] = helperSecond;
                }
            }
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
        return loaders;
    }

    public final AdLoader[] selectLoaders(String pos, @Nullable AdLoader ref, boolean bidding) {
        long t1 = System.currentTimeMillis();

        // Unlike selectLoader, this clears loader and bid types explicitly and always asks for
        // loading, whatever the caller wanted.
        AdLoader[] loaders = pollLoaders(AdRequest.builder.position(pos).useCache(true).loaderType(null).bidType(null).loader(ref).bidding(bidding).needLoad(true).build());

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
        return loaders;
    }

    @Override
    public Set<AdCacheEntry> listLoaders(String key, boolean flag) {
        long t1 = System.currentTimeMillis();

        Set entries = getEntries(key, flag);

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
        return entries;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets() {
        long t1 = System.currentTimeMillis();

        Collection sets = getAllSets();

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1722935624557L) {
            System.out.println((t2 - t1) + "");
        }
        return sets;
    }
}
