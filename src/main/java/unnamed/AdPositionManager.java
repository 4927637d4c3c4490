/*
 * Decides whether an ad position is shown and what result it yields, by mapping a position id to
 * an integer type and matching that type against the loaded AdConfig. init installs a freshly
 * constructed AdConfig at once, then replaces it on a background thread with whatever ConfigLoader
 * returns, so queries made before that load finishes see the placeholder. getPositionType prefers
 * AdConfigCache's PositionConfigBean and scans config.positions only on a cache miss, and every
 * type check reads the same volatile config field. Type 5 is special: resolveResult succeeds only
 * for it, and saveFlag records it in an MMKV store that shouldSkipAd reads back.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

public class AdPositionManager implements AdPositionService {

    /**
     * Created lazily by getInstance on its first call and returned unchanged afterwards.
     */
    public static AdPositionService instance;
    /**
     * Written by init and again by loadConfig on another thread; volatile so that query threads
     * see the loaded reference once it is assigned.
     */
    public volatile AdConfig config;
    public final ConfigLoader configLoader = new ConfigLoader();

    public static final String reservedKey = StringDecoder.decode("");
    /**
     * MMKV boolean key that saveFlag sets to true and shouldSkipAd reads with a default of false.
     */
    public static final String enabledKey = StringDecoder.decode("");

    public static AdPositionService getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPositionManager();
        }
        AdPositionService result = instance;
        // Elapsed-time check against a fixed threshold; only prints on an extreme delay.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void init(Context context) {
        long start = System.currentTimeMillis();
        // Captured before dispatch so that loadConfig's reported duration includes the time spent
        // waiting for the background thread.
        long loadStart = System.currentTimeMillis();
        // Assigned before the background load so that config is non-null as soon as init returns.
        config = new AdConfig();
        ThreadUtils.execute(() -> loadConfig(context, loadStart));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
    }

    private void loadConfig(Context context, long requestTime) {
        long start = System.currentTimeMillis();
        // Replaces the placeholder wholesale; nothing from it is merged into the loaded config.
        config = configLoader.load(context);
        String loadInfo = StringDecoder.decode("")
                + (System.currentTimeMillis() - requestTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isAdEnabled(String positionId) {
        long start = System.currentTimeMillis();
        // An unknown id maps to type 0, so the result is true only if some configured position has
        // type 0.
        int type = getPositionType(positionId);
        boolean enabled = isTypeEnabled(type);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    @Override
    @NonNull
    public AdResult2 getResult(String positionId, int fallbackType) {
        long start = System.currentTimeMillis();
        // A nonzero fallbackType is used as is and skips the id lookup; only 0 triggers
        // getPositionType.
        int resolvedType = fallbackType;
        if (resolvedType == 0) {
            resolvedType = getPositionType(positionId);
        }
        // hasPositionType also fails while the ConfigSwitch and launch-attribution gate is active,
        // so the dummy failure is returned then even for configured types.
        if (hasPositionType(resolvedType)) {
            // findPositionItem builds an empty PositionItem when nothing matches, so item is never
            // null here.
            AdConfig.PositionItem item = findPositionItem(resolvedType);
            AdResult2 result = item.toResult(true);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624506L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        AdResult2 dummy = new AdResult2();
        dummy.success = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
        return dummy;
    }

    @Override
    @NonNull
    public AdResult2 resolveResult(String positionId, boolean hasNetwork) {
        long start = System.currentTimeMillis();
        AdResult2 result = new AdResult2();
        // Starts as a failure, so the result stays unsuccessful without network or when any
        // condition fails.
        result.success = false;

        if (hasNetwork) {
            int typeFlag = getPositionType(positionId);

            boolean conditionA = typeFlag == 5;
            // All three conditions are evaluated before they are combined, so the MMKV read in
            // shouldSkipAd happens even when the type is not 5.
            boolean conditionB = shouldSkipAd(positionId);
            boolean conditionC = isTypeEnabled(typeFlag);

            // Example: type 5, FeatureFlags.enabled on, stored flag false and a type-5 item
            // configured give a result from that item; after saveFlag(id, 5) the stored flag is
            // true, so conditionB turns false and the call fails.
            boolean shouldProceed = conditionA && conditionB && conditionC;

            if (shouldProceed) {
                AdConfig.PositionItem item = findPositionItem(typeFlag);
                result = item.toResult(true);
            }

            StringDecoder.decode("");
            String info2 = StringDecoder.decode("")
                    + conditionA + StringDecoder.decode("")
                    + conditionB + StringDecoder.decode("")
                    + conditionC;

            StringDecoder.decode("");
            StringBuilder debugBuilder = new StringBuilder();
            debugBuilder.append(StringDecoder.decode(shouldProceed ? "" : "")).append(StringDecoder.decode(""));
            String finalDebug = debugBuilder.toString();
        } else {
            StringDecoder.decode("");
            String info = StringDecoder.decode("") + positionId + StringDecoder.decode("");
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void saveFlag(String positionId, int typeFlag) {
        long start = System.currentTimeMillis();
        // Only type 5 writes to the store, and positionId is not consulted; the only value this
        // class writes is true.
        if (typeFlag == 5) {
            MMKV mmkv = KvStore.getStore(StringDecoder.decode(""));
            mmkv.putBoolean(enabledKey, true);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true only when FeatureFlags.enabled is on and the stored flag is false or absent;
     * once saveFlag has stored true, it returns false.
     */
    public final boolean shouldSkipAd(String positionId) {
        long start = System.currentTimeMillis();
        MMKV mmkv = KvStore.getStore(StringDecoder.decode(""));
        boolean stored = mmkv.getBoolean(enabledKey, false);

        boolean featureOn = FeatureFlags.enabled;
        boolean result = false;

        if (featureOn && !stored) {
            result = true;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public final int getPositionType(String positionId) {
        long start = System.currentTimeMillis();
        // A cached bean wins even when config is null or disabled, so cached ids resolve before
        // the config has loaded.
        PositionConfigBean cached = AdConfigCache.loadPositionBean(positionId);
        if (cached != null) {
            int cachedType = cached.getAdPositionType();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624506L) {
                System.out.println(elapsed + "");
            }
            return cachedType;
        }

        // Without a loaded, enabled config, every uncached id maps to type 0.
        if (config == null || !config.enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624506L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }

        for (AdConfig.PositionItem item : config.positions) {
            // Items with no id list are skipped rather than throwing.
            if (item.ids == null) continue;
            for (String id : item.ids) {
                // equals is called on the list entry, so a null positionId never matches; the
                // first item listing the id supplies the type.
                if (id.equals(positionId)) {
                    int type = item.type;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722935624506L) {
                        System.out.println(elapsed + "");
                    }
                    return type;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    public final boolean isTypeEnabled(int type) {
        long start = System.currentTimeMillis();
        // hasPositionType repeats the config checks and adds the launch-attribution gate.
        boolean enabled = config != null && config.enabled && hasPositionType(type);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    public final boolean hasPositionType(int type) {
        long start = System.currentTimeMillis();
        // This gate overrides the config: while it holds, every type reports as absent.
        if (ConfigSwitch.isEnabled() && LaunchAttributionManager.getInstance().isActiveNow()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624506L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        if (config != null && config.enabled) {
            for (AdConfig.PositionItem item : config.positions) {
                // Example: positions with types 2 and 5 make hasPositionType(5) true and
                // hasPositionType(0) false.
                if (type == item.type) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722935624506L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Returns the first item whose type matches; unlike hasPositionType, it ignores the
     * launch-attribution gate.
     */
    public final AdConfig.PositionItem findPositionItem(int type) {
        long start = System.currentTimeMillis();
        AdConfig.PositionItem found = null;
        if (config != null && config.enabled) {
            for (AdConfig.PositionItem item : config.positions) {
                if (type == item.type) {
                    found = item;
                    break;
                }
            }
        }
        if (found == null) {
            // Missing types get a new empty item instead of null, so callers can call toResult
            // directly.
            found = new AdConfig.PositionItem();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624506L) {
            System.out.println(elapsed + "");
        }
        return found;
    }
}
