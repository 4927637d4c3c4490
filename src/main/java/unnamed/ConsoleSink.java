package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.SortedSet;

/** One of AdLoaderCache's caches of loaded ads by key. */
public final class ConsoleSink extends AdLoaderCache implements LogSink {

    public ConsoleSink() {
    }

    public ConsoleSink(String name) {
        super(name);
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getLoaderSets() {
        return getAllSets();
    }

    @Override
    public AdLoader queryLoaders(String key, @Nullable AdLoader preferred, boolean bidding, boolean needLoad) {
        return pollBestLoader(AdRequest.builder.position(key).useCache(true).loader(preferred).bidding(bidding).needLoad(needLoad).build());
    }
}
