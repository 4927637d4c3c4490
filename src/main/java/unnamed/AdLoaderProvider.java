/*
 * Declares a cache of loaders keyed by position type, position id and a secondary type: creating
 * loaders, fetching one by loader type, picking a best one for a position config, storing and
 * removing loaders per position id, and listing cached entries.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The cache of bidding loaders kept by position type (BiddingAdManager). */
public interface AdLoaderProvider {
    AdLoader createLoader(String posType, @Nullable String posId, @Nullable String vPosType, boolean checkEnabled);

    boolean hasPositionLoaded(PositionConfigBean config);

    /**
     * Returns several loaders at once; posId, vPosType and baseLoader may each be null.
     */
    AdLoader[] getLoaders(String posType, @Nullable String posId, @Nullable String vPosType, @Nullable AdLoader baseLoader, boolean isBidPos, boolean hasBidding);

    boolean isCached(String posId, String vPosType);

    AdLoader getLoaderByType(String posType, String vPosType, int loaderType);

    AdLoader createBiddingLoader(String posType, @Nullable String posId, @Nullable String vPosType, @Nullable AdLoader baseLoader, boolean openHelpBidding, boolean isBidPos, boolean checkEnabled);

    AdLoader getBestLoader(PositionConfigBean config, @Nullable AdLoader baseLoader, boolean openHelpBidding, boolean manualEnabled);

    String describeLoaders(String posId);

    AdLoader[] selectLoaders(PositionConfigBean config, @Nullable AdLoader baseLoader, boolean openHelpBidding);

    void cacheLoader(String posId, AdLoader loader);

    Set<AdCacheEntry> getCachedEntries(String posId);

    /**
     * Unlike getCachedEntries, it also takes a cleanUp flag with the position id.
     */
    Set<AdCacheEntry> getPosEntries(String posId, boolean cleanUp);

    boolean hasLoader(String posId, PositionConfigBean config);

    AdLoader getBestBiddingLoader(PositionConfigBean config, @Nullable AdLoader baseLoader, boolean isMulti, boolean openHelpBidding, boolean manualEnabled);

    /**
     * Returns the cached entries as a collection of sorted sets rather than as one flat set.
     */
    Collection<? extends SortedSet<AdCacheEntry>> getSortedCaches();

    void removePosLoader(String posId, AdLoader loader);
}
