package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/** The ad networks' ids for this app (AdSourceIDConfig by network), read from the ad config cache. */
public final class AdConfigProvider {

    private static final AdConfigProvider instance = new AdConfigProvider();
    private volatile Map<String, AdSourceIDConfig> configs = new HashMap<>();

    public static AdConfigProvider getInstance() {
        return instance;
    }

    /** Reads the cached ids, unless they are read already. */
    public static void load() {
        if (instance.configs.isEmpty()) {
            refresh();
        }
    }

    /** Reads the cached ids again (after the server sent new ones). */
    public static void refresh() {
        instance.configs = AdConfigCache.loadAdSourceIdConfigs();
    }

    public AdSourceIDConfig getConfig(String platform) {
        return configs.get(platform);
    }
}
