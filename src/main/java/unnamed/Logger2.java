package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.SortedSet;

/** A cache of loaded ads by key (PlainLogger). */
public interface Logger2 {
    Collection<? extends SortedSet<AdCacheEntry>> getLoaderSets();

    AdLoader queryLoaders(String key, @Nullable AdLoader preferred, boolean bidding, boolean needLoad);
}
