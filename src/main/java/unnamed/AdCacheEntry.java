/*
 * Wraps an ad loader with the moment it was cached, so cached loaders can be aged out and ordered.
 * create stamps the entry with SystemClock.elapsedRealtime and writes the same stamp back into the
 * loader, which lets isLoaderValid later rebuild an entry from the loader alone. isAvailable and
 * getRemainingTime measure age against that stamp. compareTo orders entries by pricing kind, eCPM,
 * status and priority, so a sorted collection puts the preferred loader first. The used flag is
 * plain state that callers set and read.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.TimeUnit;

public class AdCacheEntry implements Comparable {
    public final AdLoader adLoader;
    public final String cacheKey;
    /**
     * Stamp on the elapsedRealtime clock when built through create; isAvailable and
     * getRemainingTime subtract it from that same clock.
     */
    public final long loadStartTime;
    /**
     * Flag managed by callers, false on creation; inside this class only isUsed reads it.
     */
    public boolean used;

    public AdCacheEntry(AdLoader adLoader, long loadStartTime) {
        this.adLoader = adLoader;
        this.loadStartTime = loadStartTime;
        // Stores the stamp on the loader too; isLoaderValid reads it back through getCacheTime, so
        // an entry can be recreated without keeping this object.
        adLoader.setCacheTime(loadStartTime);
        this.used = false;
        // The key is the decoded prefix followed by the loader's position id.
        this.cacheKey = StringDecoder.decode("") + adLoader.getPositionId();
    }

    public static AdCacheEntry create(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // elapsedRealtime counts from boot and keeps running in deep sleep, unaffected by
        // wall-clock changes; every age check here subtracts from that clock, so stamps must come
        // from it.
        AdCacheEntry adCacheEntryCreateAt = createAt(adLoader, SystemClock.elapsedRealtime());
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return adCacheEntryCreateAt;
    }

    /**
     * A caller passing its own stamp must use the elapsedRealtime base, or isAvailable and
     * getRemainingTime compute meaningless ages.
     */
    public static AdCacheEntry createAt(AdLoader adLoader, long loadStartTime) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheEntry adCacheEntry = new AdCacheEntry(adLoader, loadStartTime);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return adCacheEntry;
    }

    public static boolean isLoaderValid(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader, or a cache time of 0, means the loader was never stamped through this
        // class, so false is returned without building an entry.
        if (adLoader == null || adLoader.getCacheTime() == 0) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1722935624563L) {
                System.out.println(duration + "");
            }
            return false;
        }
        // Rebuilds an entry with the loader's stored stamp, so age is measured from the original
        // cache time rather than from now; the constructor writes that same stamp back onto the
        // loader.
        boolean zIsAvailable = createAt(adLoader, adLoader.getCacheTime()).isAvailable();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return zIsAvailable;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        int iCompareLoaders = compareLoaders((AdCacheEntry) obj);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return iCompareLoaders;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null ad handler contributes an empty string instead of its ad info.
        String str = StringDecoder.decode("") + this.adLoader.getAdType() + StringDecoder.decode("") + this.adLoader.getStatus() + StringDecoder.decode("") + this.adLoader.getPriority() + StringDecoder.decode("") + this.adLoader.getPlacementId() + StringDecoder.decode("") + this.adLoader.getSource().getSourceType() + StringDecoder.decode("") + this.adLoader.getEcpm() + '}' + StringDecoder.decode("") + (this.adLoader.getAdHandler() == null ? "" : this.adLoader.getAdHandler().getAdInfo()) + StringDecoder.decode("");
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return str;
    }

    public void setUsed(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.used = z;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
    }

    public boolean isUsed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.used;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return z;
    }

    /**
     * Returns true once the age since loadStartTime has reached the limit in minutes, and false
     * while the entry is younger.
     */
    public boolean isAvailable() {
        int showCount;
        String strDecode;
        long currentTimeMillis = System.currentTimeMillis();
        boolean zIsIdle = isIdle(this.adLoader);
        // Idle loaders use the configured limit when position caching is enabled and config data
        // loads; in every other case the loader's own cacheExpireMinutes applies.
        if (zIsIdle && AdPositionCache.getInstance().checkEnabled()) {
            showCount = AdConfigCache.loadShowCountDataOrDefault() != null ? AdConfigCache.loadShowCountDataOrDefault().cachedConfigJson : this.adLoader.getCacheExpireMinutes();
        } else {
            showCount = this.adLoader.getCacheExpireMinutes();
        }
        // Example: stamp 1,000,000 and now 2,800,000 gives 1,800,000 ms, exactly 30 minutes, which
        // counts as reached for a limit of 30 because the test is >=.
        long jElapsedRealtime = SystemClock.elapsedRealtime() - this.loadStartTime;
        boolean z = jElapsedRealtime >= TimeUnit.MINUTES.toMillis((long) showCount);
        strDecode = StringDecoder.decode("") + this.adLoader.getPositionId() + StringDecoder.decode("") + this.adLoader.getPlacementId() + StringDecoder.decode("") + Integer.toHexString(hashCode()) + StringDecoder.decode("") + zIsIdle + StringDecoder.decode("") + (jElapsedRealtime / 1000) + StringDecoder.decode("") + showCount + StringDecoder.decode("");
        XYAdHandler adHandler = this.adLoader.getAdHandler();
        // Only an idle entry that has already reached its limit gets a second check, namely
        // whether some handler still holds the loader.
        if (z && zIsIdle) {
            // A missing handler, or one that was shown, clicked, closed, rewarded, failed to show
            // or destroyed, counts as consumed; then only the cached handler is asked.
            boolean handlerConsumed = adHandler == null || adHandler.isShown() || adHandler.isClicked() || adHandler.isClosed() || adHandler.isRewarded() || adHandler.isShowFailed() || adHandler.isDestroyed();
            // Whether a handler still holds this loader
            boolean z2;
            if (handlerConsumed) {
                z2 = this.adLoader.getCachedAdHandler() != null && this.adLoader.getCachedAdHandler().containsLoader(this.adLoader);
            } else {
                // A live handler is consulted through the cached handler first, falling back to
                // the current one.
                XYAdHandler holderHandler = this.adLoader.getCachedAdHandler() != null ? this.adLoader.getCachedAdHandler() : this.adLoader.getAdHandler();
                z2 = holderHandler != null && holderHandler.containsLoader(this.adLoader);
            }
            strDecode = strDecode + StringDecoder.decode("") + z2;
            if (!z2) {
                strDecode = strDecode + StringDecoder.decode("") + this.adLoader.getPositionId() + StringDecoder.decode("") + this.adLoader.getPlacementId() + StringDecoder.decode("") + showCount + StringDecoder.decode("");
            } else {
                // A held loader expires after its own cache time
                int loaderExpireMinutes = this.adLoader.getCacheExpireMinutes();
                // Example: configured limit 30, loader limit 60, age 45 minutes; the first test
                // gave true, but a held loader is rechecked against 60 and becomes false, while an
                // unheld loader stays true.
                z = jElapsedRealtime >= TimeUnit.MINUTES.toMillis((long) loaderExpireMinutes);
                strDecode = strDecode + StringDecoder.decode("") + this.adLoader.getPositionId() + StringDecoder.decode("") + this.adLoader.getPlacementId() + StringDecoder.decode("") + loaderExpireMinutes + StringDecoder.decode("") + z;
            }
        } else if (z) {
            strDecode = strDecode + StringDecoder.decode("") + this.adLoader.getPositionId() + StringDecoder.decode("") + this.adLoader.getPlacementId() + StringDecoder.decode("") + showCount + StringDecoder.decode("");
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return z;
    }

    public final boolean isIdle(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Status 0 counts as idle; any other status, or a null loader, does not.
        boolean z = adLoader != null && adLoader.getStatus() == 0;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return z;
    }

    /**
     * A negative result means this entry sorts before the other.
     */
    public int compareLoaders(AdCacheEntry adCacheEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.adLoader;
        AdLoader adLoader2 = adCacheEntry.adLoader;
        if (adLoader == adLoader2) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1722935624563L) {
                System.out.println(duration + "");
            }
            return 0;
        }
        int iCompare = -1;
        // When both loaders share a pricing kind (bidding, price or eCPM), the higher eCPM comes
        // first; eCPM 5 against 3 returns -1.
        if ((adLoader.isBiddingType() && adLoader2.isBiddingType()) || ((adLoader.isPriceType() && adLoader2.isPriceType()) || (adLoader.isEcpmType() && adLoader2.isEcpmType()))) {
            if (adLoader.getEcpm() > adLoader2.getEcpm()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1722935624563L) {
                    System.out.println(duration + "");
                }
                return -1;
            }
            if (adLoader.getEcpm() < adLoader2.getEcpm()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1722935624563L) {
                    System.out.println(duration + "");
                }
                return 1;
            }
            // Equal eCPM falls back to cache time with the earlier stamp first; an equal stamp
            // also yields -1.
            int i = this.loadStartTime <= adCacheEntry.getLoadStartTime() ? -1 : 1;
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1722935624563L) {
                System.out.println(duration + "");
            }
            return i;
        }
        // Across kinds, two non-idle loaders order by lower status, then lower priority, then
        // identity hash as the last tiebreak.
        if (!isIdle(adLoader) && !isIdle(adLoader2)) {
            if (adLoader.getStatus() < adLoader2.getStatus()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1722935624563L) {
                    System.out.println(duration + "");
                }
                return -1;
            }
            if (adLoader.getStatus() > adLoader2.getStatus()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1722935624563L) {
                    System.out.println(duration + "");
                }
                return 1;
            }
            if (adLoader.getPriority() < adLoader2.getPriority()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1722935624563L) {
                    System.out.println(duration + "");
                }
                return -1;
            }
            if (adLoader.getPriority() > adLoader2.getPriority()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1722935624563L) {
                    System.out.println(duration + "");
                }
                return 1;
            }
            int iCompare2 = Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1722935624563L) {
                System.out.println(duration + "");
            }
            return iCompare2;
        }
        // If at least one loader is idle, only eCPM decides: lower eCPM returns 1, equal eCPM
        // compares hashes, and higher eCPM keeps -1.
        if (adLoader.getEcpm() < adLoader2.getEcpm()) {
            iCompare = 1;
        } else if (adLoader.getEcpm() == adLoader2.getEcpm()) {
            iCompare = Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return iCompare;
    }

    public long getLoadStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.loadStartTime;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return j;
    }

    public long getRemainingTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - this.loadStartTime;
        // Uses the loader's own limit, not the configured limit that isAvailable may apply, and
        // clamps at 0; a 30-minute limit at age 10 minutes leaves 1,200,000 ms.
        long jMax = Math.max(0L, (((long) this.adLoader.getCacheExpireMinutes()) * 60 * 1000) - elapsed);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1722935624563L) {
            System.out.println(duration + "");
        }
        return jMax;
    }
}
