package unnamed;

import java.util.Set;

/** Something that holds cached loaders by key. */
public interface LoaderSetSource {
    Set<AdCacheEntry> getLoaders2(String key);
}
