/*
 * Declares a keyed cache of ad loaders. It stores loaders under a position key, checks for and
 * fetches them, prunes them against another LoaderSetSource, and picks the best loader or loaders
 * for a position config from bidding and load flags. The AdCacheEntry sets can be listed for one
 * key or all together.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The cache of loaded ads kept by position key (AdLoadManager2). */
public interface TaggedLogger extends LoaderSetSource {
    void cacheLoader(String key, AdLoader loader);

    boolean hasLoader(String key);

    AdLoader obtainLoader(String key, String requestKey, int type);

    void pruneLoaders(String key, LoaderSetSource source);

    void storeLoader(String key, AdLoader loader);

    AdLoader selectLoader(String key, @Nullable AdLoader preferred, boolean bidding, boolean needLoad);

    void addLoader3(String key, AdLoader loader);

    AdLoader pickBestLoader(PositionConfigBean config, @Nullable AdLoader current, boolean bidding, boolean needLoad);

    /**
     * Returns several candidates as an array; ref may be null.
     */
    AdLoader[] pickBestLoaders(PositionConfigBean config, @Nullable AdLoader ref, boolean bidding);

    Set<AdCacheEntry> listLoaders(String key, boolean cleanUp);

    Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets();
}
