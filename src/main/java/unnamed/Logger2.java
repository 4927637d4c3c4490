package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** A cache of loaded ads by key (PlainLogger): AdLoaderCache's logger and sink caches. */
public interface Logger2 {
    Collection<? extends SortedSet<AdCacheEntry>> getLoaderSets();

    AdLoader queryLoaders(String key, @Nullable AdLoader preferred, boolean bidding, boolean needLoad);

    // The cache's own members (AdLoaderCache), as the selector and pool call them
    Set<AdCacheEntry> getEntries(String key, boolean cleanUp);

    boolean hasAvailable(String key);

    int countLoaders(String key, boolean includeFree);

    AdLoader[] pollLoaders(AdRequest request);

    /** The best cached loader of the key and the one after it. */
    default AdLoader[] fetchLoaderPair(String key, @Nullable AdLoader preferred, boolean bidding) {
        return pollLoaders(AdRequest.builder.position(key).useCache(true).loader(preferred).bidding(bidding).needLoad(true).build());
    }
}
