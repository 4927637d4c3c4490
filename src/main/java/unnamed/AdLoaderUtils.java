package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Checks on a loader's load state that the position chains use. */
public final class AdLoaderUtils {

    /** Whether the loader's load has answered (loaded or failed). */
    public static boolean isADLoadInfoReady(AdLoader loader) {
        return AdCacheUpdater.hasResponse(loader);
    }
}
