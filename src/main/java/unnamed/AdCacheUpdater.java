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
}
