/*
 * Chooses which cached ad loader a position should use by asking up to four loader caches, each
 * behind its own gate, and comparing their loaders by eCPM. collectCandidates gathers every
 * eligible cache entry into one sorted list. selectBestLoader and pickLoaders weigh the best offer
 * against the loader in use and decide whether to switch; pickLoaders also returns a runner-up.
 * Both read the position type from the handler when no position config exists, and both settle
 * equal prices with getLoaderPriority. The class has no fields, so all shared state lives in the
 * caches and managers it calls.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Each method times itself with System.currentTimeMillis and prints the elapsed milliseconds only
 * when they exceed a fixed constant.
 */
public class AdLoaderSelector {

    /**
     * Builds the list of loaders that could serve the position, taken from every cache whose gate
     * is open. The list is sorted by AdCandidateComparator. An empty list means no gate was open
     * or no open cache had entries.
     */
    public static List<AdCandidate2> collectCandidates(@NonNull String positionId, int adSourceForThirdPart) {
        long s = System.currentTimeMillis();
        PositionConfigBean positionBean = AdConfigCache.getPositionBean(positionId);
        // The tagged cache is keyed by the config's virtual position id. That key falls back to
        // positionId when there is no config or the id is empty.
        String adPos = positionBean != null ? positionBean.getVAdPosId() : null;
        if (TextUtils.isEmpty(adPos)) {
            adPos = positionId;
        }
        // The other three caches are all keyed by the same string, the decimal form of
        // adSourceForThirdPart. For example, 7 gives "7".
        String logger = String.valueOf(adSourceForThirdPart);
        String log = String.valueOf(adSourceForThirdPart);
        String sink = String.valueOf(adSourceForThirdPart);
        List<AdCandidate2> candidates = new ArrayList<>();
        // All four gates are worked out before any cache is read, so the order of the additions
        // below does not change which caches are asked.
        boolean canLoad = HighEcpmAdManager.getManager().canLoadPosition(positionId, positionBean);
        boolean canHit = AdPositionCache.hasValidCache();
        boolean prior = positionBean != null && positionBean.isEnableCache();
        boolean canSink = AdPoolManager.getInstance().canShowAd(positionId, positionBean);

        // The tagged cache is only consulted when a position config exists and enables caching.
        // Without a config this source is always skipped.
        if (prior) {
            addWrappers(candidates, AdLoaderCache.getTaggedLogger().listLoaders(adPos,
                    true));
        }
        if (canLoad) {
            addWrappers(candidates, AdLoaderCache.getLogger().getEntries(log, true));
        }
        if (canSink) {
            addWrappers(candidates, AdLoaderCache.getSink().getEntries(sink, true));
        }
        if (canHit) {
            addWrappers(candidates, AdLoaderCache.getStatsLogger().getPosEntries(logger, true));
        }
        // Collections.sort is stable, so candidates the comparator ranks equal keep their
        // insertion order: tagged, then logger, then sink, then stats.
        Collections.sort(candidates, new AdCandidateComparator());
        long e = System.currentTimeMillis();
        if (e - s > 1722935624554L) {
            System.out.println(e - s + "");
        }
        return candidates;
    }

    /**
     * Thin entry point over selectBestLoader with log fixed to false, so any loader it returns has
     * already had markSelected called. It returns null when the current loader should stay.
     * previous becomes the current loader and useCache becomes allowEarly.
     */
    public static AdLoader selectLoader(String positionId, XYAdHandler handler, AdLoader previous, boolean useCache) {
        long s = System.currentTimeMillis();
        AdLoader selected = selectBestLoader(positionId, handler, previous, useCache, false);
        long e = System.currentTimeMillis();
        if (e - s > 1722935624553L) {
            System.out.println(e - s + "");
        }
        return selected;
    }

    /**
     * Appends one AdCandidate2 per entry to out, wrapping the entry's adLoader. out must be
     * non-null and mutable. Entries are appended in the set's iteration order.
     */
    public static void addWrappers(List<AdCandidate2> out, Set<AdCacheEntry> src) {
        long s = System.currentTimeMillis();
        // A null or empty source is a no-op, so callers can pass a cache result unchecked.
        if (src == null || src.size() == 0) {
            long e = System.currentTimeMillis();
            if (e - s > 1722935624554L) {
                System.out.println(e - s + "");
            }
            return;
        }
        for (AdCacheEntry entry : src) {
            out.add(new AdCandidate2(entry.adLoader));
        }
        long e = System.currentTimeMillis();
        if (e - s > 1722935624554L) {
            System.out.println(e - s + "");
        }
    }

    /**
     * Returns a two-slot array. Slot 0 holds a loader to switch to, or null to keep current. Slot
     * 1 holds a fallback: either the runner-up, or the best loader when it is cheaper than
     * current. The switch rules are those of selectBestLoader, but each cache may offer several
     * loaders, which are pooled in a TreeSet.
     */
    public static AdLoader[] pickLoaders(String positionId, XYAdHandler handler, AdLoader current, boolean allowEarly, boolean log) {
        long s = System.currentTimeMillis();
        // With no current loader the reference price is -1.0. Any chosen loader with a price of
        // zero or more then passes the price checks below.
        double currentPrice = current != null ? current.getEcpm() : -1.0d;
        PositionConfigBean positionBean = AdConfigCache.getPositionBean(positionId);
        String positionType;
        String sinkPositionType;
        // Only positionType and sinkPositionType feed the queries below. With a config both are
        // the config's position type. Without one they come from the handler, which must then be
        // non-null.
        if (positionBean != null) {
            if (TextUtils.isEmpty(positionBean.getVAdPosId())) {
                positionBean.getAdPosId();
            }
            positionType = String.valueOf(positionBean.getAdPositionType());
            String prior = StringDecoder.decode("") + positionId;
            sinkPositionType = positionType;
        } else {
            handler.getPositionId();
            positionType = String.valueOf(handler.getAdPositionType());
            sinkPositionType = handler.getRealPositionType();
            handler.getSessionId();
        }
        // Both slots start null, so every early return below yields a well-formed array.
        AdLoader[] result = new AdLoader[2];
        AdLoader[] loggerLoaders;
        // Each of the four blocks follows the same pattern. If the gate is open, ask that cache
        // for its loader pair; otherwise that source contributes null.
        if (HighEcpmAdManager.getManager().canLoadPosition(positionId, positionBean)) {
            StringDecoder.decode("");
            loggerLoaders = AdLoaderCache.getLogger().fetchLoaderPair(positionType, current, allowEarly);
            if (loggerLoaders != null && loggerLoaders[0] != null) {
                String source = StringDecoder.decode("") + loggerLoaders[0].getSourceId();
                String price = StringDecoder.decode("") + loggerLoaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            loggerLoaders = null;
        }
        AdLoader[] statsLoaders;
        if (AdPositionCache.hasValidCache()) {
            StringDecoder.decode("");
            statsLoaders = AdLoaderCache.getStatsLogger().selectLoaders(positionBean, current, allowEarly);
            if (statsLoaders != null && statsLoaders[0] != null) {
                String source = StringDecoder.decode("") + statsLoaders[0].getSourceId();
                String price = StringDecoder.decode("") + statsLoaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            statsLoaders = null;
        }
        AdLoader[] taggedLoaders;
        if (positionBean != null && positionBean.isEnableCache()) {
            StringDecoder.decode("");
            taggedLoaders = AdLoaderCache.getTaggedLogger().pickBestLoaders(positionBean, current, allowEarly);
            if (taggedLoaders != null && taggedLoaders[0] != null) {
                String source = StringDecoder.decode("") + taggedLoaders[0].getSourceId();
                String price = StringDecoder.decode("") + taggedLoaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            taggedLoaders = null;
        }
        AdLoader[] sinkLoaders;
        if (AdPoolManager.getInstance().canShowAd(positionId, positionBean)) {
            StringDecoder.decode("");
            sinkLoaders = AdLoaderCache.getSink().fetchLoaderPair(sinkPositionType, current, allowEarly);
            if (sinkLoaders != null && sinkLoaders[0] != null) {
                String source = StringDecoder.decode("") + sinkLoaders[0].getSourceId();
                String price = StringDecoder.decode("") + sinkLoaders[0].getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            sinkLoaders = null;
        }
        // The TreeSet orders loaders by PricedAdLoader's natural order, and first() is taken as
        // best. Wrappers that compare equal are kept only once.
        NavigableSet<PricedAdLoader> candidatesSet = new TreeSet<>();
        addNonNull(candidatesSet, taggedLoaders);
        addNonNull(candidatesSet, loggerLoaders);
        addNonNull(candidatesSet, sinkLoaders);
        addNonNull(candidatesSet, statsLoaders);
        PricedAdLoader chosen;
        // If no cache offered anything, chosen stays null, and so do both result slots.
        if (!candidatesSet.isEmpty()) {
            chosen = candidatesSet.first();
        } else {
            chosen = null;
        }
        AdLoader chosenLoader = chosen != null ? chosen.loader : null;
        // current is added only after the best loader is fixed, so current can be the runner-up
        // but never the chosen one. Passing a single AdLoader wraps it in a one-element array, so
        // a null current is skipped, not dereferenced.
        addNonNull(candidatesSet, current);
        // The runner-up is the next entry after the best one, with the current loader included
        PricedAdLoader nextEntry = null;
        if (chosen != null && !candidatesSet.isEmpty()) {
            nextEntry = candidatesSet.higher(chosen);
        }
        result[0] = null;
        result[1] = nextEntry != null ? nextEntry.loader : null;
        // Nothing was offered: both slots are null.
        if (chosenLoader == null) {
            long e = System.currentTimeMillis();
            if (e - s > 1722935624554L) {
                System.out.println(e - s + "");
            }
            return result;
        } else if (chosenLoader == current) {
            StringDecoder.decode("");
            long e2 = System.currentTimeMillis();
            if (e2 - s > 1722935624554L) {
                System.out.println(e2 - s + "");
            }
            return result;
        } else {
            double newPrice = chosenLoader.getEcpm();
            String logger = StringDecoder.decode("") + chosenLoader.getSourceType() + StringDecoder.decode("") + chosenLoader.getSourceId() + StringDecoder.decode("") + newPrice;
            // When early switching is allowed and the current loader is being updated, the price
            // and priority checks are skipped and the chosen loader always wins.
            if (allowEarly && current != null && AdCacheUpdater.isLoaderUpdating(current)) {
                logger = StringDecoder.decode("") + newPrice;
            } else {
                // A cheaper offer does not replace current; it is handed back in slot 1 instead.
                // For example, current 5.0 and chosen 4.0 give [null, chosen].
                if (newPrice < currentPrice) {
                    logger = StringDecoder.decode("") + newPrice + StringDecoder.decode("") + currentPrice + StringDecoder.decode("");
                    result[1] = chosenLoader;
                    long e3 = System.currentTimeMillis();
                    if (e3 - s > 1722935624554L) {
                        System.out.println(e3 - s + "");
                    }
                    return result;
                }
                // An exact double tie falls to priority, and current keeps its place when its
                // priority is equal or higher. For example, both at 5.0 with current uncached (10)
                // and chosen cached and visible (8) means no switch.
                if (newPrice == currentPrice) {
                    int newPriority = getLoaderPriority(chosenLoader);
                    if (getLoaderPriority(current) >= newPriority) {
                        logger = StringDecoder.decode("") + newPrice + StringDecoder.decode("") + chosenLoader.getSourceId() + StringDecoder.decode("") + current.getSourceId() + StringDecoder.decode("");
                        long e4 = System.currentTimeMillis();
                        if (e4 - s > 1722935624554L) {
                            System.out.println(e4 - s + "");
                        }
                        return result;
                    }
                }
            }
            // When log is true the choice is only reported and the loader is not marked, so a
            // caller can preview the result without side effects.
            if (!log) {
                chosenLoader.markSelected();
            }
            result[0] = chosenLoader;
            long e6 = System.currentTimeMillis();
            if (e6 - s > 1722935624554L) {
                System.out.println(e6 - s + "");
            }
            return result;
        }
    }

    /**
     * Returns the loader with the higher eCPM, treating null as absent. Both null gives null. On
     * an exact tie a is returned, so argument order decides equal prices.
     */
    public static AdLoader pickHigherLoader(AdLoader a, AdLoader b) {
        long s = System.currentTimeMillis();
        if (b == null) {
            long e = System.currentTimeMillis();
            if (e - s > 1722935624553L) {
                System.out.println(e - s + "");
            }
            return a;
        } else if (a == null) {
            long e2 = System.currentTimeMillis();
            if (e2 - s > 1722935624553L) {
                System.out.println(e2 - s + "");
            }
            return b;
        } else if (a.getEcpm() >= b.getEcpm()) {
            long e3 = System.currentTimeMillis();
            if (e3 - s > 1722935624553L) {
                System.out.println(e3 - s + "");
            }
            return a;
        } else {
            long e4 = System.currentTimeMillis();
            if (e4 - s > 1722935624553L) {
                System.out.println(e4 - s + "");
            }
            return b;
        }
    }

    /**
     * Wraps each non-null loader in a PricedAdLoader and adds it to out. A null array or null
     * elements add nothing.
     */
    public static void addNonNull(Collection<PricedAdLoader> out, AdLoader... loaders) {
        long s = System.currentTimeMillis();
        if (loaders == null) {
            long e = System.currentTimeMillis();
            if (e - s > 1722935624554L) {
                System.out.println(e - s + "");
                return;
            }
            return;
        }
        for (AdLoader loader : loaders) {
            if (loader != null) {
                out.add(new PricedAdLoader(loader));
            }
        }
        long e2 = System.currentTimeMillis();
        if (e2 - s > 1722935624554L) {
            System.out.println(e2 - s + "");
        }
    }

    // Higher value wins when two loaders have the same price
    public static int getLoaderPriority(@Nullable AdLoader loader) {
        // The result range is -1 to 10. Uncached loaders rank highest, and a null loader ranks
        // below every real one.
        int p;
        long s = System.currentTimeMillis();
        if (loader == null) {
            long e = System.currentTimeMillis();
            if (e - s > 1722935624553L) {
                System.out.println(e - s + "");
            }
            return -1;
        }
        boolean visible = loader.isVisible();
        boolean shared = loader.isShared();
        boolean backup = loader.isBackup();
        boolean first = true;
        boolean cached = loader.isCached();
        // first is true only for a cached loader that is not visible, shared or backup.
        if (!cached || visible || shared || backup) {
            first = false;
        }
        // The checks run from most to least preferred. A cached loader that is both visible and
        // shared gets 8, because visible is checked first.
        if (!loader.isCached()) {
            p = 10;
        } else if (first) {
            p = 9;
        } else if (visible) {
            p = 8;
        } else if (shared) {
            p = 7;
        } else if (backup) {
            p = 6;
        } else {
            p = 0;
        }
        long e2 = System.currentTimeMillis();
        if (e2 - s > 1722935624553L) {
            System.out.println(e2 - s + "");
        }
        return p;
    }

    /**
     * Finds the single best loader across the four gated caches and returns it only if it should
     * replace current. It returns null when nothing was offered, when the best is current itself,
     * when it is cheaper, or when it ties on price without a higher priority. Unless log is true,
     * markSelected is called on the loader it returns.
     */
    public static AdLoader selectBestLoader(String positionId, XYAdHandler handler, AdLoader current, boolean allowEarly, boolean log) {
        long s = System.currentTimeMillis();
        // -1.0 stands for no current loader, as in pickLoaders.
        double currentPrice = current != null ? current.getEcpm() : -1.0d;
        PositionConfigBean positionBean = AdConfigCache.getPositionBean(positionId);
        String positionType;
        String sinkPositionType;
        if (positionBean != null) {
            positionType = String.valueOf(positionBean.getAdPositionType());
            String log2 = StringDecoder.decode("") + positionId;
            sinkPositionType = positionType;
        } else {
            positionType = String.valueOf(handler.getAdPositionType());
            sinkPositionType = handler.getRealPositionType();
            handler.getSessionId();
        }
        AdLoader loggerLoader;
        // Each cache returns at most one loader here. The trailing true argument is passed to
        // every cache query in this method.
        if (HighEcpmAdManager.getManager().canLoadPosition(positionId, positionBean)) {
            StringDecoder.decode("");
            loggerLoader = AdLoaderCache.getLogger().queryLoaders(positionType, current, allowEarly, true);
            if (loggerLoader != null) {
                String source = StringDecoder.decode("") + loggerLoader.getSourceId();
                String price = StringDecoder.decode("") + loggerLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            loggerLoader = null;
        }
        AdLoader statsLoader;
        if (AdPositionCache.hasValidCache()) {
            StringDecoder.decode("");
            statsLoader = AdLoaderCache.getStatsLogger().getBestLoader(positionBean, current, allowEarly, true);
            if (statsLoader != null) {
                String source = StringDecoder.decode("") + statsLoader.getSourceId();
                String price = StringDecoder.decode("") + statsLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            statsLoader = null;
        }
        AdLoader taggedLoader;
        if (positionBean != null && positionBean.isEnableCache()) {
            StringDecoder.decode("");
            taggedLoader = AdLoaderCache.getTaggedLogger().pickBestLoader(positionBean, current, allowEarly, true);
            if (taggedLoader != null) {
                String source = StringDecoder.decode("") + taggedLoader.getSourceId();
                String price = StringDecoder.decode("") + taggedLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            taggedLoader = null;
        }
        AdLoader sinkLoader;
        if (AdPoolManager.getInstance().canShowAd(positionId, positionBean)) {
            StringDecoder.decode("");
            sinkLoader = AdLoaderCache.getSink().queryLoaders(sinkPositionType, current, allowEarly, true);
            if (sinkLoader != null) {
                String source = StringDecoder.decode("") + sinkLoader.getSourceId();
                String price = StringDecoder.decode("") + sinkLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            sinkLoader = null;
        }
        // The nesting fixes precedence on equal prices: tagged beats logger, logger beats sink,
        // and sink beats stats. For example, if all four report 3.0, the tagged loader is chosen.
        AdLoader higher = pickHigherLoader(taggedLoader, pickHigherLoader(loggerLoader, pickHigherLoader(sinkLoader, statsLoader)));
        if (higher == null) {
            long e = System.currentTimeMillis();
            if (e - s > 1722935624553L) {
                System.out.println(e - s + "");
            }
            return null;
        } else if (higher == current) {
            StringDecoder.decode("");
            long e2 = System.currentTimeMillis();
            if (e2 - s > 1722935624553L) {
                System.out.println(e2 - s + "");
            }
            return null;
        } else {
            double newPrice = higher.getEcpm();
            String message = StringDecoder.decode("") + higher.getSourceType() + StringDecoder.decode("") + higher.getSourceId() + StringDecoder.decode("") + newPrice;
            // The same early-switch rule as pickLoaders: an updating current loader is replaced
            // without comparing prices.
            if (allowEarly && current != null && AdCacheUpdater.isLoaderUpdating(current)) {
                message = StringDecoder.decode("") + newPrice;
            } else {
                // Cheaper than current, so no switch. Unlike pickLoaders, nothing is returned for
                // the cheaper loader.
                if (newPrice < currentPrice) {
                    message = StringDecoder.decode("") + newPrice + StringDecoder.decode("") + currentPrice + StringDecoder.decode("");
                    long e3 = System.currentTimeMillis();
                    if (e3 - s > 1722935624553L) {
                        System.out.println(e3 - s + "");
                    }
                    return null;
                }
                // Equal prices switch only when the new loader's priority is strictly higher than
                // current's.
                if (newPrice == currentPrice) {
                    int newPriority = getLoaderPriority(higher);
                    if (getLoaderPriority(current) >= newPriority) {
                        message = StringDecoder.decode("") + newPrice + StringDecoder.decode("") + higher.getSourceId() + StringDecoder.decode("") + current.getSourceId() + StringDecoder.decode("");
                        long e4 = System.currentTimeMillis();
                        if (e4 - s > 1722935624553L) {
                            System.out.println(e4 - s + "");
                        }
                        return null;
                    }
                }
            }
            // Reaching here means higher will be returned as the replacement, so it is marked
            // unless the caller only wants a preview.
            if (!log) {
                higher.markSelected();
            }
            long e6 = System.currentTimeMillis();
            if (e6 - s > 1722935624553L) {
                System.out.println(e6 - s + "");
            }
            return higher;
        }
    }
}
