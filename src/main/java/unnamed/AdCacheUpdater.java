package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/** Keeps the ad positions' shared settings that the ad caches follow, as last applied. */
public final class AdCacheUpdater {

    static volatile PositionConfigGroup config;

    /** Whether the loader's own ad expired (its cache time is over), whatever the cache config allows. */
    public static boolean isExpired(AdLoader loader) {
        return loader.getCacheTime() > 0
                && SystemClock.elapsedRealtime() - loader.getCacheTime() >= TimeUnit.MINUTES.toMillis(loader.getCacheExpireMinutes());
    }

    public static void update(PositionConfigGroup group) {
        config = group;
    }

    /** A loader whose ad is being reloaded (went into a cache, now past half its time). */
    public static boolean isLoaderUpdating(AdLoader loader) {
        return loader.getCacheTime() > 0 && !isExpired(loader)
                && SystemClock.elapsedRealtime() - loader.getCacheTime() >= TimeUnit.MINUTES.toMillis(loader.getCacheExpireMinutes()) / 2;
    }

    /** A loader that can't be shown: expired, or shown, destroyed or failed. */
    public static boolean isInvalid(AdLoader loader) {
        return isExpired(loader) || loader.isInvalid();
    }

    /** A loader whose load has answered. */
    public static boolean hasResponse(AdLoader loader) {
        return loader.loadFinished || loader.isLoadSucceed();
    }
}
