/*
 * Routes ad-loader lookups for ad positions through the inherited AdLoaderCache, turning a
 * position type or id into a cache key by prefixing a decoded constant and then delegating to
 * pollBestLoader, pollLoaders, findLoader, addLoader, getEntries, removeLoader or the shared
 * loaderMap. For a position with a helper bidding group, selectLoaders and getBestBiddingLoader
 * ask the object from AdLoaderCache.getStatsLogger() for loaders per group member and keep
 * whichever outranks the main position's loader by priority. hasPositionLoaded and isCached answer
 * whether a matching loader is already stored. Each public method times itself and prints the
 * elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * Keeps no state of its own; cached loaders live in the inherited loaderMap under the prefixed
 * strings built here, so a lookup only finds what was stored under an identically built key.
 */
public final class BiddingAdManager extends AdLoaderCache implements AdLoaderProvider {

    public BiddingAdManager() {
        // Extends the inherited log text with a decoded suffix, once per instance.
        log = log + StringDecoder.decrypt("");
    }

    /**
     * Takes the single best cached loader for the prefixed posType key; the request is marked
     * cacheable, posId goes into the bid type, vPosType into the sub key, and checkEnabled passes
     * through to pollBestLoader.
     */
    @Override
    public AdLoader createLoader(String posType, @Nullable String posId, @Nullable String vPosType, boolean checkEnabled) {
        // The start timestamp feeds the elapsed-time check below, which prints only when the call
        // took longer than the fixed threshold; the same pattern wraps every method here.
        long start = System.currentTimeMillis();
        AdLoader adLoader = pollBestLoader(AdRequest.Builder.create(StringDecoder.decrypt("") + posType)
                .setCacheable(true).setBidType(posId).setSubKey(vPosType).setCheckEnabled(checkEnabled).build());
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return adLoader;
    }

    /**
     * Returns true when the position or any member of its bidding group already has a cached
     * loader, checking the main position first; a null config yields false without any lookup.
     */
    @Override
    public boolean hasPositionLoaded(PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        boolean hasLoaded = false;
        if (positionConfigBean == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1722935624558L) {
                System.out.println(spend + "");
            }
            return false;
        }
        // The main position first, then every position of its bidding group
        List<Pair<String, String>> posKeys = new ArrayList<>();
        // The virtual id wins when non-empty: with vAdPosId "" and adPosId "A" at type 3 the pair
        // is ("A", "3"), while vAdPosId "V" gives ("V", "3").
        String posId = !TextUtils.isEmpty(positionConfigBean.getVAdPosId()) ? positionConfigBean.getVAdPosId() : positionConfigBean.getAdPosId();
        String posType = String.valueOf(positionConfigBean.getAdPositionType());
        posKeys.add(new Pair<>(posId, posType));
        // The bid list is iterated directly, so the config must return a non-null list; when it is
        // empty only the main pair is checked.
        List<PositionConfigBean> biddingPositionList = positionConfigBean.getMultiBidPositionConfigList();
        for (PositionConfigBean bidPositionConfigBean : biddingPositionList) {
            String bidPosId = !TextUtils.isEmpty(bidPositionConfigBean.getVAdPosId()) ? bidPositionConfigBean.getVAdPosId() : bidPositionConfigBean.getAdPosId();
            String bidPosType = String.valueOf(bidPositionConfigBean.getAdPositionType());
            posKeys.add(new Pair<>(bidPosId, bidPosType));
        }
        for (Pair<String, String> posKey : posKeys) {
            // The position type is passed as isCached's vPosType argument, so the cache set is
            // chosen by type and the id is matched against each entry's handler.
            hasLoaded |= isCached(posKey.first, posKey.second);
            StringDecoder.decrypt("");
            String msg = StringDecoder.decrypt("") + posKey.first + StringDecoder.decrypt("") + StringDecoder.decrypt(hasLoaded ? "" : "") + StringDecoder.decrypt("");
            // OR-accumulation plus this break ends the loop on the first cached position, so later
            // group members are never queried.
            if (hasLoaded) {
                break;
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return hasLoaded;
    }

    /**
     * Like createLoader but returns several loaders from pollLoaders, also passing the base
     * loader, the bid-position flag as multi-bid and hasBidding as secondary, with
     * enabled-checking always on.
     */
    @Override
    public AdLoader[] getLoaders(String posType, @Nullable String posId, @Nullable String vPosType, @Nullable AdLoader baseLoader, boolean isBidPos, boolean hasBidding) {
        long start = System.currentTimeMillis();
        AdLoader[] adLoader = pollLoaders(AdRequest.Builder.create(StringDecoder.decrypt("") + posType)
                .setCacheable(true).setBidType(posId).setSubKey(vPosType).setLoader(baseLoader).setMultiBid(isBidPos).setSecondary(hasBidding).setCheckEnabled(true).build());
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return adLoader;
    }

    @Override
    public boolean isCached(String posId, String vPosType) {
        long start = System.currentTimeMillis();
        // A null vPosType short-circuits to false before any key is built.
        if (vPosType == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1722935624558L) {
                System.out.println(spend + "");
            }
            return false;
        }
        String posKey = StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + vPosType + StringDecoder.decrypt("");
        // The set is chosen by a key built from vPosType alone; posId only matters later, when
        // each entry's handler id is compared.
        String key = StringDecoder.decrypt("") + vPosType;
        if (loaderMap.containsKey(key)) {
            NavigableSet<AdCacheEntry> loaders = loaderMap.get(key);
            if (loaders != null && !loaders.isEmpty()) {
                // removeExpired runs on the stored set before it is searched; an empty or null set
                // skips it.
                removeExpired(loaders);
            }
            if (AppBootstrap.isDebugBuild()) {
                String msg2 = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + loaders.toString();
            }

            Set<AdCacheEntry> adCacheEntries = null;
            // When checking is enabled, matching entries are copied into a new HashSet so the
            // stored set itself is not filtered; otherwise the stored set is searched as is.
            boolean helpBidding = AdPositionCache.getInstance().checkEnabled();
            if (helpBidding) {
                // Free loaders are left out of the lookup
                adCacheEntries = new HashSet<>();
                for (AdCacheEntry entry : loaders) {
                    if (isFreeLoader(entry.adLoader)) {
                        continue;
                    }
                    adCacheEntries.add(entry);
                }
            } else {
                adCacheEntries = loaders;
            }

            // Matches on the handler's ad position id rather than the loader; entries without a
            // handler are skipped and the first match returns true.
            for (AdCacheEntry entry : adCacheEntries) {
                XYAdHandler ph = entry.adLoader.getAdHandler();
                if (ph != null && ph.getAdPosId().equals(posId)) {
                    long spend = System.currentTimeMillis() - start;
                    if (spend > 1722935624558L) {
                        System.out.println(spend + "");
                    }
                    return true;
                }
            }
        } else {
            if (AppBootstrap.isDebugBuild()) {
                String msg2 = StringDecoder.decrypt("") + key + StringDecoder.decrypt("");
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return false;
    }

    /**
     * Looks up a loader of the given loader type through findLoader under the prefixed posType
     * key; vPosType is passed unprefixed.
     */
    @Override
    public AdLoader getLoaderByType(String posType, String vPosType, int lorderType) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = findLoader(StringDecoder.decrypt("") + posType, vPosType, lorderType);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return adLoader;
    }

    /**
     * Full-parameter form of createLoader: openHelpBidding becomes the request's secondary flag
     * and isBidPos its multi-bid flag, alongside the base loader.
     */
    @Override
    public AdLoader createBiddingLoader(String posType, @Nullable String posId, @Nullable String vPosType, @Nullable AdLoader baseLoader, boolean openHelpBidding, boolean isBidPos, boolean checkEnabled) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = pollBestLoader(AdRequest.Builder.create(StringDecoder.decrypt("") + posType)
                .setCacheable(true).setBidType(posId).setSubKey(vPosType).setLoader(baseLoader).setMultiBid(isBidPos).setSecondary(openHelpBidding).setCheckEnabled(checkEnabled).build());
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return adLoader;
    }

    /**
     * Best loader as seen from the main slot: delegates with isMulti false, so only group members
     * are queried as multi-bid positions.
     */
    @Override
    public AdLoader getBestLoader(PositionConfigBean positionConfigBean, @Nullable AdLoader baseLoader, boolean openHelpBidding, boolean manualEnabled) {
        long start = System.currentTimeMillis();

        AdLoader adLoader = getBestBiddingLoader(positionConfigBean, baseLoader, false, openHelpBidding, manualEnabled);

        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return adLoader;
    }

    /**
     * Builds a readable listing of loader names cached under the prefixed posId key, each followed
     * by a decoded separator; when nothing is stored the result is just the leading decoded text.
     */
    @Override
    public String describeLoaders(String posId) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decrypt(""));
        String key = StringDecoder.decrypt("") + posId;
        Set<AdCacheEntry> loaders = loaderMap.get(key);
        if (loaders != null) {
            sb.append(StringDecoder.decrypt(""));
            sb.append(key);
            sb.append(StringDecoder.decrypt(""));
            for (AdCacheEntry loader : loaders) {
                sb.append(loader.adLoader.getLoaderName());
                sb.append(StringDecoder.decrypt(""));
            }
        }
        String log = sb.toString();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return log;
    }

    /**
     * Returns two candidates, index 0 from the main lookup and index 1 the helper candidate, so
     * the array from getLoaders must have at least two slots.
     */
    @Override
    public AdLoader[] selectLoaders(PositionConfigBean positionConfigBean, @Nullable AdLoader baseLoader, boolean openHelpBidding) {
        long start = System.currentTimeMillis();
        AdLoader[] adLoaders = AdLoaderCache.getStatsLogger().getLoaders(String.valueOf(positionConfigBean.getAdPositionType()), positionConfigBean.getAdPosId(),
                positionConfigBean.getVAdPosId(), baseLoader, false, openHelpBidding);
        if (adLoaders[0] != null) {
            String msg = StringDecoder.decrypt("") + positionConfigBean.getAdPosId() + StringDecoder.decrypt("") +
                    adLoaders[0].getLoaderName() + StringDecoder.decrypt("") + adLoaders[0].getPriority();
        } else {
            String msg = StringDecoder.decrypt("") + positionConfigBean.getAdPosId() + StringDecoder.decrypt("");

        }
        // Only positions with a helper bidding group look further; otherwise the main position's
        // array is returned as fetched.
        if (positionConfigBean.hasHelperBiddingGroup()) {
            String tag = StringDecoder.decrypt("");
            AdLoader afterBiddingAdLoader = null;
            // helpAdLoader starts from the main position's index-1 loader, so a group member must
            // beat it on priority to replace it.
            AdLoader helpAdLoader = adLoaders[1];
            List<PositionConfigBean> list = positionConfigBean.getMultiBidPositionConfigList();
            AdLoader[] temp;
            for (PositionConfigBean bean : list) {
                // Group members are queried with isBidPos true, and the best of each index across
                // members is kept by strictly greater priority, so on ties the earlier member
                // wins.
                temp = AdLoaderCache.getStatsLogger().getLoaders(String.valueOf(bean.getAdPositionType()), bean.getAdPosId(),
                        bean.getVAdPosId(), baseLoader, true, openHelpBidding);
                if (temp[0] != null && (afterBiddingAdLoader == null || afterBiddingAdLoader.getPriority() < temp[0].getPriority())) {
                    afterBiddingAdLoader = temp[0];
                }
                if (temp[1] != null && (helpAdLoader == null || helpAdLoader.getPriority() < temp[1].getPriority())) {
                    helpAdLoader = temp[1];
                }
            }

            if (afterBiddingAdLoader != null) {
                // The group winner replaces index 0 when the main slot is empty or its priority is
                // strictly lower: main 5 against group 7 switches to the group loader, while 5
                // against 5 keeps the main one.
                if (!(adLoaders[0] != null && !(adLoaders[0].getPriority() < afterBiddingAdLoader.getPriority()))) {
                    adLoaders[0] = afterBiddingAdLoader;
                    String msg = StringDecoder.decrypt("") + afterBiddingAdLoader.getSourceId() + StringDecoder.decrypt("") +
                            afterBiddingAdLoader.getLoaderName() + StringDecoder.decrypt("") + afterBiddingAdLoader.getPriority() + StringDecoder.decrypt("");
                } else {
                    String msg = StringDecoder.decrypt("") + afterBiddingAdLoader.getLoaderName() + StringDecoder.decrypt("") +
                            afterBiddingAdLoader.getPriority() + StringDecoder.decrypt("") + adLoaders[0].getLoaderName() + StringDecoder.decrypt("") +
                            adLoaders[0].getPriority() + StringDecoder.decrypt("");
                }
            } else {
                String msg = StringDecoder.decrypt("") + positionConfigBean.getAdPosId() + StringDecoder.decrypt("");
            }
            // Since helpAdLoader began as adLoaders[1], this only changes the slot when a group
            // member strictly outranked it or the slot was empty.
            if (helpAdLoader != null && (adLoaders[1] == null || adLoaders[1].getPriority() < helpAdLoader.getPriority())) {
                adLoaders[1] = helpAdLoader;
            }
        }

        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return adLoaders;
    }

    /**
     * Stores a loader by handing it to replaceLoader.
     */
    @Override
    public void cacheLoader(String posId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        replaceLoader(posId, adLoader);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
    }

    /**
     * Returns the entry set that getLoaders holds for the prefixed posId key.
     */
    @Override
    public Set<AdCacheEntry> getCachedEntries(String posId) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> adApi2CacheEntries = getLoaders(StringDecoder.decrypt("") + posId);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return adApi2CacheEntries;
    }

    /**
     * Calls release on the loader first and then adds it under the prefixed posId key, so the
     * stored instance has already been released.
     */
    public void replaceLoader(String posId, AdLoader temp) {
        long start = System.currentTimeMillis();
        temp.release();
        addLoader(StringDecoder.decrypt("") + posId, temp);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
    }

    /**
     * Fetches entries for the prefixed posId key, passing the locked flag to getEntries unchanged.
     */
    @Override
    public Set<AdCacheEntry> getPosEntries(String posId, boolean locked) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> entries = getEntries(StringDecoder.decrypt("") + posId, locked);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return entries;
    }

    /**
     * Asks hasLoaderForConfig whether the prefixed posId key holds a loader suited to the given
     * config.
     */
    @Override
    public boolean hasLoader(String posId, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        boolean hasLoader = hasLoaderForConfig(StringDecoder.decrypt("") + posId, positionConfigBean);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return hasLoader;
    }

    /**
     * Single-loader counterpart of selectLoaders: the main position is asked with the caller's
     * isMulti, each group member with multi-bid forced to true, and the highest-priority member
     * replaces the main loader only when the main one is null or strictly lower, e.g. 4 against 6
     * picks the member, 6 against 6 keeps the main.
     */
    @Override
    public AdLoader getBestBiddingLoader(PositionConfigBean positionConfigBean, @Nullable AdLoader baseLoader, boolean isMulti, boolean openHelpBidding, boolean manualEnabled) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = AdLoaderCache.getStatsLogger().createBiddingLoader(String.valueOf(positionConfigBean.getAdPositionType()), positionConfigBean.getAdPosId(),
                positionConfigBean.getVAdPosId(), baseLoader, openHelpBidding, isMulti, manualEnabled);
        if (adLoader != null) {
            String msg = StringDecoder.decrypt("") + positionConfigBean.getAdPosId() + StringDecoder.decrypt("") +
                    adLoader.getLoaderName() + StringDecoder.decrypt("") + adLoader.getPriority();
        } else {
            String msg = StringDecoder.decrypt("") + positionConfigBean.getAdPosId() + StringDecoder.decrypt("");
        }
        if (positionConfigBean.hasHelperBiddingGroup()) {
            String tag = StringDecoder.decrypt("");
            AdLoader afterBiddingAdLoader = null;
            List<PositionConfigBean> list = positionConfigBean.getMultiBidPositionConfigList();
            for (PositionConfigBean bean : list) {
                AdLoader temp = AdLoaderCache.getStatsLogger().createBiddingLoader(String.valueOf(bean.getAdPositionType()), bean.getAdPosId(),
                        bean.getVAdPosId(), baseLoader, openHelpBidding, true, manualEnabled);
                if (temp != null && (afterBiddingAdLoader == null || afterBiddingAdLoader.getPriority() < temp.getPriority())) {
                    afterBiddingAdLoader = temp;
                }
            }
            if (afterBiddingAdLoader != null) {
                if (adLoader == null || adLoader.getPriority() < afterBiddingAdLoader.getPriority()) {
                    adLoader = afterBiddingAdLoader;
                    String msg = StringDecoder.decrypt("") + afterBiddingAdLoader.getSourceId() + StringDecoder.decrypt("") +
                            afterBiddingAdLoader.getLoaderName() + StringDecoder.decrypt("") + afterBiddingAdLoader.getPriority() + StringDecoder.decrypt("");
                } else {
                    String msg = StringDecoder.decrypt("") + afterBiddingAdLoader.getLoaderName() + StringDecoder.decrypt("") +
                            afterBiddingAdLoader.getPriority() + StringDecoder.decrypt("") + adLoader.getLoaderName() + StringDecoder.decrypt("") +
                            adLoader.getPriority() + StringDecoder.decrypt("");
                }
            } else {
                String msg = StringDecoder.decrypt("") + positionConfigBean.getAdPosId() + StringDecoder.decrypt("");
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return adLoader;
    }

    /**
     * Exposes every sorted entry set from getAllSets as returned.
     */
    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getSortedCaches() {
        long start = System.currentTimeMillis();
        Collection<? extends SortedSet<AdCacheEntry>> allSets = getAllSets();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
        return allSets;
    }

    /**
     * Removes one loader from the set under the prefixed posId key via removeLoader.
     */
    @Override
    public void removePosLoader(String posId, AdLoader loader) {
        long start = System.currentTimeMillis();
        removeLoader(StringDecoder.decrypt("") + posId, loader);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1722935624558L) {
            System.out.println(spend + "");
        }
    }
}
