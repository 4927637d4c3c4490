/*
 * Persists ad configuration and display counters in MMKV stores as fastjson strings, and keeps two
 * small in-memory collections beside them. Loaders read one key from a named store and parse it;
 * most of them send a CacheErrorInfo through EventReporter when parsing throws, and the counter
 * loaders replace a missing object or map with an empty ConcurrentHashMap so callers can update it
 * directly. The show-count savers write on a ThreadUtils task, while the config savers write on
 * the calling thread. Strategy catalog calls are handed to GroupCache. saveShowCountData writes
 * both the group and a DayPassedChecker snapshot, which isShowCountEmpty later reads to decide
 * whether counters still apply.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置及展示计数的 MMKV 本地缓存
 */
public class AdConfigCache {

    /**
     * Store name for per-position PositionConfigBean JSON; inside this store the key is the ad
     * position id itself, so each position has its own entry.
     */
    public static final transient String cacheStoreName = StringDecoder.decode("");
    /**
     * Store name shared by the counters, the show-count group and snapshot, the decrypted ad
     * source list and the high eCPM config; each is kept under its own key below.
     */
    public static final String storeName = StringDecoder.decode("");
    /**
     * Key under storeName for the PositionConfigGroup JSON written by saveShowCountData and read
     * by both loadShowCountData variants.
     */
    public static final String showCountDataKey = StringDecoder.decode("");
    /**
     * Key under storeName for the DayPassedChecker JSON that isShowCountEmpty consults.
     */
    public static final String showCountSnapshotKey = StringDecoder.decode("");
    /**
     * Used both as a store name and as the key inside that store, by loadStringMap and
     * saveAdSourceIdMap alike; changing it moves the data to a new store.
     */
    public static final String adSourceIdKey = StringDecoder.decode("");
    /**
     * Key for the ad source list after RSA decryption, stored as a JSON array and parsed by
     * loadAdSourceIdConfigs.
     */
    public static final String adSourceListKey = StringDecoder.decode("");
    /**
     * Key for the HighEcpmPositionConfigBean JSON.
     */
    public static final String highEcpmConfigKey = StringDecoder.decode("");
    /**
     * 广告当前展示次数
     */
    public static final String positionShowCountKey = StringDecoder.decode("");
    /**
     * Key for TypeShowCount JSON.
     */
    public static final String typeShowCountKey = StringDecoder.decode("");
    /**
     * Key for SourceShowCount JSON.
     */
    public static final String sourceShowCountKey = StringDecoder.decode("");
    public static final String tempKey = StringDecoder.decode("");
    /**
     * Strategy ids collected at runtime through addStgId and checked by containsStgId; held only
     * in memory, so it starts empty on each process start.
     */
    public static final Set<String> stgIdSet;
    /**
     * key: AdPosId, value: PositionConfigBean
     */
    public static final Map<String, PositionConfigBean> positionBeanCache;
    public static final String reservedKey = StringDecoder.decode("");
    /**
     * Filled once by initCachedConfig from EventReporter.getVersionName() and returned by
     * getCachedConfigJson; it stays null until initCache or initCachedConfig runs.
     */
    public static String cachedConfigJson;
    static {
        // Both collections are created during class initialisation, so add, put, get and contains
        // never see a null collection.
        stgIdSet = new HashSet<>();
        positionBeanCache = new HashMap<>();
    }

    /**
     * Hands the section to GroupCache.saveItemAsync; saveStrategyItemSafe uses
     * GroupCache.updateItem instead.
     */
    public static void saveStrategyItem(Catalog.Section section) {
        long start = System.currentTimeMillis();
        GroupCache.saveItemAsync(section);
        long elapsed = System.currentTimeMillis() - start;
        // Each method measures its wall time and prints it only when it exceeds this fixed
        // threshold; the check does not change any result.
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports whether GroupCache holds stored strategy data.
     */
    public static boolean hasStrategyCache() {
        long start = System.currentTimeMillis();
        boolean ret = GroupCache.hasStoredData();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /** 保存类型展示次数*/
    public static void saveTypeShowCount(TypeShowCount typeShowCount) {
        long start = System.currentTimeMillis();
        // The write runs on a ThreadUtils task, so this method returns before MMKV is touched and
        // the outer timing covers only the scheduling. The object is serialized on that task, so
        // changes made by the caller after this call may still appear in the stored JSON.
        ThreadUtils.execute(() -> {
            long start1 = System.currentTimeMillis();
            try {
                MMKV mmkv = KvStore.getStore(storeName);
                // Any serialization or write exception is dropped without a report, unlike the
                // loaders, and the previous stored value stays in place.
                mmkv.encode(typeShowCountKey, JSON.toJSONString(typeShowCount));
            } catch (Exception e) {
            }
            long elapsed1 = System.currentTimeMillis() - start1;
            if (elapsed1 > 1722935624562L) {
                System.out.println(elapsed1 + "");
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when the snapshot key is absent, when parsing yields null, or when any
     * exception is thrown; isShowCountEmpty treats all of these as no snapshot.
     */
    public static DayPassedChecker loadShowCountSnapshot() {
        long start = System.currentTimeMillis();
        DayPassedChecker ret = null;
        try {
            MMKV mmkv = KvStore.getStore(storeName);
            String jsonStr = mmkv.decodeString(showCountSnapshotKey);
            ret = JSON.parseObject(jsonStr, DayPassedChecker.class);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Reads the same key as loadShowCountDataOrDefault and differs only on failure: here a stack
     * trace is printed in debug builds and nothing is reported, and null is returned either way.
     */
    public static PositionConfigGroup loadShowCountData() {
        long start = System.currentTimeMillis();
        PositionConfigGroup ret = null;
        try {
            MMKV mmkv = KvStore.getStore(storeName);
            String jsonStr = mmkv.decodeString(showCountDataKey, null);
            ret = JSON.parseObject(jsonStr, PositionConfigGroup.class);
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
                StringDecoder.decode("");
                String errorMsg = StringDecoder.decode("") + e.getMessage();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Memory-only store; getPositionBean turns to it only when the persisted copy under
     * cacheStoreName is missing or unreadable.
     */
    public static void putPositionBean(String adPosId, PositionConfigBean positionBean) {
        long start = System.currentTimeMillis();
        positionBeanCache.put(adPosId, positionBean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only forwards to initCachedConfig.
     */
    public static void initCache() {
        long start = System.currentTimeMillis();
        initCachedConfig();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when nothing is stored; a parse failure is reported together with the raw
     * stored text.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean ret = null;
        String jsonStr = null;
        try {
            MMKV mmkv = KvStore.getStore(storeName);
            jsonStr = mmkv.decodeString(highEcpmConfigKey, null);
            ret = JSON.parseObject(jsonStr, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            // jsonStr is declared outside the try, so the report carries the text that failed to
            // parse, or null if the failure happened before the read finished.
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.rawValue = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode("");
            EventReporter.sendBean(cacheErrorInfo);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Synchronous write keyed by adPosId in cacheStoreName; this is the entry that
     * loadPositionBean and getStgId read back.
     */
    public static void savePositionBean(String adPosId, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = KvStore.getStore(cacheStoreName);
            mmkv.encode(adPosId, JSON.toJSONString(bean));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Never returns null: when stored data is missing or unreadable, a fresh object is built.
     */
    public static SourceShowCount loadSourceShowCount() {
        long start = System.currentTimeMillis();
        SourceShowCount ret = null;
        String jsonStr = null;
        try {
            MMKV mmkv = KvStore.getStore(storeName);
            jsonStr = mmkv.decodeString(sourceShowCountKey);
            ret = JSON.parseObject(jsonStr, SourceShowCount.class);
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.rawValue = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode("");
            EventReporter.sendBean(cacheErrorInfo);
        }
        // Example: on a first launch nothing is stored, so the result has creationTime set to now
        // and an empty map, ready for counting.
        if (ret == null) {
            ret = new SourceShowCount();
            ret.creationTime = System.currentTimeMillis();
            ret.sourceShowCountMap = new ConcurrentHashMap<>();
        }

        // Covers stored JSON that parses but lacks the map field, so callers can put counts
        // without a null check.
        if (ret.sourceShowCountMap == null) {
            ret.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Returns the catalog held by GroupCache; saveStrategyConfig writes it.
     */
    public static Catalog loadStrategyConfig() {
        long start = System.currentTimeMillis();
        Catalog group = GroupCache.getGroup();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return group;
    }

    public static String getCachedConfigJson() {
        long start = System.currentTimeMillis();
        String ret = cachedConfigJson;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Builds a map from upper-cased platform to its config, for example platforms "abc" and "ABC"
     * both map to key "ABC" and the later list entry wins. Entries with a null platform are
     * skipped, and an exception yields whatever entries were added before it, down to an empty
     * map.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> adSourceIDConfigMap = new HashMap<>();
        try {
            MMKV mmkv = KvStore.getStore(storeName);
            String jsonStr = mmkv.decodeString(adSourceListKey);
            List<AdSourceIDConfig> adSourceIDConfigList = JSON.parseArray(jsonStr, AdSourceIDConfig.class);
            if (adSourceIDConfigList != null) {
                for (AdSourceIDConfig adSourceIDConfig : adSourceIDConfigList) {
                    String platform = adSourceIDConfig.platform;
                    if (platform != null) {
                        adSourceIDConfigMap.put(platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return adSourceIDConfigMap;
    }

    /**
     * Looks first at the persisted bean, which loadPositionBean marks as coming from cache, and
     * only then at the in-memory map filled by putPositionBean.
     */
    public static PositionConfigBean getPositionBean(String adPosId) {
        long start = System.currentTimeMillis();
        PositionConfigBean recordBean = loadPositionBean(adPosId);
        if (null != recordBean) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624562L) {
                System.out.println(elapsed + "");
            }
            return recordBean;
        }

        // A bean taken from memory is returned as stored, without setConfigFromCache or setAdPosId
        // being applied.
        PositionConfigBean bean = positionBeanCache.get(adPosId);
        if (null != bean) {
            String message = StringDecoder.decode("") + adPosId;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return bean;
    }

    /**
     * Same background-write pattern as saveTypeShowCount, under positionShowCountKey;
     * loadStrategyItem reads it back.
     */
    public static void savePositionShowCount(PositionShowCount positionShowCount) {
        long start = System.currentTimeMillis();
        ThreadUtils.execute(() -> {
            long start1 = System.currentTimeMillis();
            try {
                MMKV mmkv = KvStore.getStore(storeName);
                mmkv.encode(positionShowCountKey, JSON.toJSONString(positionShowCount));
            } catch (Exception e) {
            }
            long elapsed1 = System.currentTimeMillis() - start1;
            if (elapsed1 > 1722935624562L) {
                System.out.println(elapsed1 + "");
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards the whole catalog to GroupCache.cacheGroup.
     */
    public static void saveStrategyConfig(Catalog group) {
        long start = System.currentTimeMillis();
        GroupCache.cacheGroup(group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when nothing is stored or parsing yields null, since no default object is built
     * here; a parse exception is reported with the raw text.
     */
    public static PositionConfigGroup loadShowCountDataOrDefault() {
        long start = System.currentTimeMillis();
        PositionConfigGroup ret = null;
        String jsonStr = null;
        try {
            MMKV mmkv = KvStore.getStore(storeName);
            jsonStr = mmkv.decodeString(showCountDataKey, null);
            ret = JSON.parseObject(jsonStr, PositionConfigGroup.class);
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.rawValue = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode("");
            EventReporter.sendBean(cacheErrorInfo);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Parses the stored JSON as a HashMap of string to string; returns null when absent or on a
     * parse error, which is reported.
     */
    public static Map<String, String> loadStringMap() {
        long start = System.currentTimeMillis();
        Map<String, String> ret = null;
        String jsonStr = null;
        try {
            MMKV mmkv = KvStore.getStore(adSourceIdKey);
            jsonStr = mmkv.decodeString(adSourceIdKey, null);
            ret = JSON.parseObject(jsonStr, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.rawValue = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode("");
            EventReporter.sendBean(cacheErrorInfo);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Adds to the in-memory set only; duplicates are ignored by the set.
     */
    public static void addStgId(String stgId) {
        long start = System.currentTimeMillis();
        stgIdSet.add(stgId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Skips the write when the group is null or has no positions, so an existing snapshot is kept.
     * Otherwise a DayPassedChecker built from the group is stored.
     */
    public static void saveShowCountSnapshot(PositionConfigGroup group) {
        long start = System.currentTimeMillis();
        if (group != null && group.adPositions != null && !group.adPositions.isEmpty()) {
            DayPassedChecker checker = new DayPassedChecker(group);
            try {
                MMKV mmkv = KvStore.getStore(storeName);
                mmkv.encode(showCountSnapshotKey, JSON.toJSONString(checker));
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Counterpart of loadStringMap, writing to the same store and key; write errors are dropped.
     */
    public static void saveAdSourceIdMap(Map<String, String> map) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = KvStore.getStore(adSourceIdKey);
            mmkv.encode(adSourceIdKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * True when no snapshot can be loaded or the snapshot says a day has elapsed, for example a
     * snapshot saved yesterday makes this true, so stored counts no longer apply.
     */
    public static boolean isShowCountEmpty() {
        long start = System.currentTimeMillis();
        DayPassedChecker checker = loadShowCountSnapshot();
        boolean ret = checker == null || checker.isDayElapsed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Forwards to GroupCache.updateItem rather than the saveItemAsync used by saveStrategyItem.
     */
    public static void saveStrategyItemSafe(Catalog.Section section) {
        long start = System.currentTimeMillis();
        GroupCache.updateItem(section);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Synchronous write read back by loadHighEcpmConfig; errors are dropped.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean enhanceConfig) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = KvStore.getStore(storeName);
            mmkv.encode(highEcpmConfigKey, JSON.toJSONString(enhanceConfig));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The NonNull promise holds because every failure path ends in the fallback object built
     * below.
     */
    @NonNull
    public static PositionShowCount loadStrategyItem() {
        long start = System.currentTimeMillis();
        PositionShowCount showCountMap = null;
        String jsonStr = null;
        try {
            jsonStr = KvStore.getStore(storeName).decodeString(positionShowCountKey);
            // Empty or absent text skips parsing and goes straight to the fallback without a
            // report; only a thrown parse error is reported.
            if (!TextUtils.isEmpty(jsonStr)) {
                showCountMap = JSON.parseObject(jsonStr, PositionShowCount.class);
            }
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.rawValue = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode("");
            EventReporter.sendBean(cacheErrorInfo);
        }
        // Example: a corrupt stored value is reported above, then replaced here by a fresh object
        // with creationTime now and an empty map.
        if (showCountMap == null) {
            showCountMap = new PositionShowCount();
            showCountMap.creationTime = System.currentTimeMillis();
            showCountMap.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        if (showCountMap.adPositionShowCountMap == null) {
            showCountMap.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return showCountMap;
    }

    /**
     * Returns null early, without a report, when the position has no stored entry; a parse failure
     * is reported with the key and raw text.
     */
    @Deprecated
    public static PositionConfigBean loadPositionBean(String adPosId) {
        long start = System.currentTimeMillis();
        PositionConfigBean configBean = null;
        String jsonStr = null;
        try {
            MMKV mmkv = KvStore.getStore(cacheStoreName);
            jsonStr = mmkv.decodeString(adPosId, null);
            if (null != jsonStr) {
                configBean = JSON.parseObject(jsonStr, PositionConfigBean.class);
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935624562L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.key = adPosId;
            cacheErrorInfo.rawValue = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode("");
            EventReporter.sendBean(cacheErrorInfo);
        }
        // The id comes from the lookup key, so the bean carries the right adPosId even if its JSON
        // lacks one, and it is flagged as loaded from cache.
        if (null != configBean) {
            configBean.setConfigFromCache(true);
            configBean.setAdPosId(adPosId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return configBean;
    }

    /**
     * Same background-write pattern as the other counters, under sourceShowCountKey;
     * loadSourceShowCount reads it.
     */
    public static void saveSourceShowCount(SourceShowCount sourceShowCount) {
        long start = System.currentTimeMillis();
        ThreadUtils.execute(() -> {
            long start1 = System.currentTimeMillis();
            try {
                MMKV mmkv = KvStore.getStore(storeName);
                mmkv.encode(sourceShowCountKey, JSON.toJSONString(sourceShowCount));
            } catch (Exception e) {
            }
            long elapsed1 = System.currentTimeMillis() - start1;
            if (elapsed1 > 1722935624562L) {
                System.out.println(elapsed1 + "");
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the bean's strategy id only when a persisted bean exists and its limit strategy is
     * empty; for example a bean with a non-empty getLimitStg() yields null, as does a missing
     * bean. The in-memory map is not consulted.
     */
    public static String getStgId(String adPosId) {
        long start = System.currentTimeMillis();
        PositionConfigBean bean = loadPositionBean(adPosId);
        if (bean != null && TextUtils.isEmpty(bean.getLimitStg())) {
            String ret = bean.getStgId();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624562L) {
                System.out.println(elapsed + "");
            }
            return ret;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Checks only ids added during this process through addStgId.
     */
    public static boolean containsStgId(String stgId) {
        long start = System.currentTimeMillis();
        boolean ret = stgIdSet.contains(stgId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /** 保存广告位配置组并更新其快照*/
    public static void saveShowCountData(PositionConfigGroup group) {
        long start = System.currentTimeMillis();
        // A null or empty group returns before any write, so both the stored group and its
        // snapshot keep their earlier values.
        if (group == null || group.adPositions == null || group.adPositions.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624562L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        try {
            MMKV mmkv = KvStore.getStore(storeName);
            mmkv.encode(showCountDataKey, JSON.toJSONString(group));
        } catch (Exception e) {
        }

        // The snapshot is written even when the group write threw, so the two can disagree after a
        // failed encode.
        saveShowCountSnapshot(group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Decrypts the input with RsaStrings and stores the plain text under adSourceListKey for
     * loadAdSourceIdConfigs. Empty input is ignored, and a decrypt or write error leaves the
     * earlier value.
     */
    public static void saveEncodedAdSourceList(String encodedAdSourceList) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encodedAdSourceList)) {
            try {
                MMKV mmkv = KvStore.getStore(storeName);
                String decodedString = RsaStrings.decrypt(encodedAdSourceList);
                mmkv.encode(adSourceListKey, decodedString);
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Fills the field only while it is empty, so repeated calls keep the first value returned by
     * EventReporter.getVersionName().
     */
    public static void initCachedConfig() {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(cachedConfigJson)) {
            cachedConfigJson = EventReporter.getVersionName();
            StringDecoder.decode("");
            String errorMsg = StringDecoder.decode("") + cachedConfigJson;
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Never returns null; each of the three maps is created when missing, whether the object is
     * new or parsed from JSON without that field.
     */
    public static TypeShowCount loadTypeShowCount() {
        long start = System.currentTimeMillis();
        TypeShowCount ret = null;
        String jsonStr = null;
        try {
            MMKV mmkv = KvStore.getStore(storeName);
            jsonStr = mmkv.decodeString(typeShowCountKey);
            ret = JSON.parseObject(jsonStr, TypeShowCount.class);
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.rawValue = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode("");
            EventReporter.sendBean(cacheErrorInfo);
        }
        if (ret == null) {
            ret = new TypeShowCount();
            ret.creationTime = System.currentTimeMillis();
            ret.todayTypeShowCountMap = new ConcurrentHashMap<>();
            ret.excludeBingomobiShowCountMap = new ConcurrentHashMap<>();
            ret.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // The per-map checks also cover stored JSON written before a field existed, giving an
        // empty map in its place.
        if (ret.todayTypeShowCountMap == null) {
            ret.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (ret.totalTypeShowCountMap == null) {
            ret.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (ret.excludeBingomobiShowCountMap == null) {
            ret.excludeBingomobiShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624562L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Holds per-position show counts keyed by position id, together with the time the object was
     * created.
     */
    public static class PositionShowCount {
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * The JSON name differs from the field name; renaming the Java field is harmless, but
         * changing this name would stop existing stored counts from being read.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCountMap;
    }

    /**
     * 广告类型展示量
     */
    public static class TypeShowCount {
        /**
         * 今日类型展示总数(排除bingomobi)
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> excludeBingomobiShowCountMap;
        /**
         * Set to the current time when a loader builds a fresh object, and kept from JSON
         * otherwise.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * 今日类型展示总数
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        /**
         * 类型展示总数
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    /**
     * Holds show counts keyed by source name; loadSourceShowCount guarantees the map is non-null.
     */
    public static class SourceShowCount {
        /**
         * Stored under this JSON name, which existing data depends on.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

}
