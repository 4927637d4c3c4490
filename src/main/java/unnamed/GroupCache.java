/*
 * Keeps a catalog of sections in a process-wide memory cache and persists it to an MMKV store, so
 * it survives restarts. On disk the store holds one index string under itemsKey, which lists the
 * section keys joined by a decoded separator, plus one JSON entry per section stored under that
 * section's own key. saveGroup writes only the index and a timestamp; the per-section JSON is
 * written separately by persistItem, and loadGroup rebuilds a catalog by reading both. Writes run
 * through ThreadUtils.execute, while reads run on the caller's thread.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GroupCache {

    public static final String cacheName = StringDecoder.decode("");

    public static final String indexKey = StringDecoder.decode("");
    public static final String groupKey = StringDecoder.decode("");
    public static final String lastUpdateKey = StringDecoder.decode("");
    public static final String itemsKey = StringDecoder.decode("");

    /**
     * Returns the cached catalog when the soft reference still holds one; otherwise it reads from
     * disk on the caller's thread. A null load result is not cached, so each later call reads the
     * store again until data exists.
     */
    public static Catalog getGroup() {
        long time = System.currentTimeMillis();
        Object object = memoryCache.get(groupKey) == null ? null : (memoryCache.get(groupKey)).get();
        if (object instanceof Catalog) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1722935624564L) {
                System.out.println(duration + "");
            }
            return (Catalog) object;
        }
        // Reached when there is no entry, when the garbage collector has cleared the referent, or
        // when the value is not a Catalog.
        Catalog catalog = loadGroup();
        if (catalog != null) {
            memoryCache.put(groupKey, new SoftReference<>(catalog));
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1722935624564L) {
            System.out.println(duration + "");
        }
        return catalog;
    }

    /**
     * 加载组
     */
    public static Catalog loadGroup() {
        // Returns null when the index is empty, so an empty store and a failed read look the same
        // to callers.
        long time = System.currentTimeMillis();
        Catalog catalog = null;
        MMKV mmkv = KvStore.getStore(cacheName);
        long load = System.currentTimeMillis();
        try {
            String group = mmkv.decodeString(itemsKey);
            String[] keyArray = null;
            if (!TextUtils.isEmpty(group)) {
                // A non-empty index always splits into at least one element, so the length check
                // below only guards against an index that holds nothing but separators.
                keyArray = group.split(StringDecoder.decode(""));
            }
            if (keyArray != null && keyArray.length != 0) {
                StringDecoder.decode("");
                String groupMessage = StringDecoder.decode("") + group;
                // The catalog is created before the loop, so an exception thrown partway returns
                // the sections parsed so far: for keys a, b, c where b's JSON fails to parse, the
                // result holds only a.
                catalog = new Catalog();
                ArrayList<Catalog.Section> items = new ArrayList<>();
                // Only items is filled, so keys that saveGroup took from getGroups come back here
                // as items.
                catalog.setItems(items);
                for (String key : keyArray) {
                    String content = mmkv.decodeString(key);
                    StringDecoder.decode("");
                    String keyMessage = StringDecoder.decode("") + key;
                    // Keys whose entry is missing or empty are skipped silently, which happens
                    // when the index names a section that persistItem has not written yet.
                    if (!TextUtils.isEmpty(content)) {
                        Catalog.Section section = JSON.parseObject(content, Catalog.Section.class);
                        items.add(section);
                        StringDecoder.decode("");
                        new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(section != null && section.getTables() != null
                                        ? section.getTables().size() : 0).toString();
                    }
                }
            }

        } catch (Exception e) {
            // Errors are reported through EventReporter and not rethrown; the caller still gets
            // the partial catalog, or null.
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.message = e.getMessage();
            cacheErrorInfo.type = StringDecoder.decode("");
            EventReporter.sendBean(cacheErrorInfo);
        } finally {
            StringDecoder.decode("");
            String loadMessage = StringDecoder.decode("") + (System.currentTimeMillis() - load);
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1722935624564L) {
            System.out.println(duration + "");
        }
        return catalog;
    }

    /**
     * 缓存组到内存并异步保存
     */
    public static void cacheGroup(final Catalog catalog) {
        long time = System.currentTimeMillis();
        // A catalog that has groups but no items is neither cached nor saved.
        if (catalog == null || catalog.getItems() == null || catalog.getItems().isEmpty()) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1722935624564L) {
                System.out.println(duration + "");
            }
            return;
        }
        // The memory cache is updated before the background save, so getGroup returns this catalog
        // at once, even while the disk index is still the old one.
        memoryCache.put(groupKey, new SoftReference<Object>(catalog));
        ThreadUtils.execute(
                () -> {
                    long time1 = System.currentTimeMillis();
                    saveGroup(catalog);
                    long duration = System.currentTimeMillis() - time1;
                    if (duration > 1722935624564L) {
                        System.out.println(duration + "");
                    }
                }
        );
        long duration = System.currentTimeMillis() - time;
        if (duration > 1722935624564L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 保存组到本地
     */
    @WorkerThread
    public static void saveGroup(Catalog catalog) {
        long time = System.currentTimeMillis();
        if (catalog == null) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1722935624564L) {
                System.out.println(duration + "");
            }
            return;
        }
        // Only the index and the timestamp are written here; the sections' JSON must come from
        // persistItem or saveItemAsync, or else loadGroup skips them.
        MMKV mmkv = KvStore.getStore(cacheName);
        mmkv.remove(indexKey);

        StringBuilder builder = new StringBuilder();
        // Keys are ordered with groups first and then items; a key present in both lists appears
        // twice in the index.
        List<Catalog.Section> sections = new ArrayList<>();
        if (catalog.getGroups() != null) {
            sections.addAll(catalog.getGroups());
        }

        if (catalog.getItems() != null) {
            sections.addAll(catalog.getItems());
        }

        try {
            for (int i = 0; i < sections.size(); i++) {
                // A null section in either list throws a NullPointerException here, before
                // anything is encoded, so the previous index stays in place.
                builder.append(sections.get(i).getKey());
                if (i != sections.size() - 1) {
                    builder.append(StringDecoder.decode(""));
                }
            }
            String index = builder.toString();
            // The old index is read before it is overwritten, because removeStaleKeys needs both
            // versions to work out which keys were dropped.
            String preIndex = mmkv.decodeString(itemsKey);

            mmkv.encode(itemsKey, index);
            mmkv.encode(lastUpdateKey, System.currentTimeMillis());
            removeStaleKeys(mmkv, preIndex, index);

            StringDecoder.decode("");
            String indexMessage = StringDecoder.decode("") + index;

        } catch (Exception e) {
            // Failures, including those from removeStaleKeys, are only printed, so a stale-key
            // cleanup that fails halfway leaves the new index already saved.
            e.printStackTrace();
            StringDecoder.decode("");
            String errorMessage = StringDecoder.decode("") + e;
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1722935624564L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 删除老目录下无用的分组
     */
    public static void removeStaleKeys(MMKV mmkv, String pre, String now) throws Exception {
        long time = System.currentTimeMillis();
        // With no previous index there is nothing to compare, so nothing is deleted.
        if (TextUtils.isEmpty(pre)) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1722935624564L) {
                System.out.println(duration + "");
            }
            return;
        }
        String[] preArray = pre.split(StringDecoder.decode(""));
        String[] nowArray = now.split(StringDecoder.decode(""));

        // Each old key is checked against every new key by exact string match: old keys a, b and
        // new keys b, c delete only a's MMKV entry and its strategy file.
        for (String preTitle : preArray) {
            //查找老目录在新目录中是否存在
            boolean exist = false;
            for (String nowTitle : nowArray) {
                if (preTitle.equals(nowTitle)) {
                    exist = true;
                    break;
                }
            }
            //不存在删除本地文件
            if (!exist) {

                // The MMKV entry is removed whether or not the file deletion that follows
                // succeeds; result only feeds the message string.
                mmkv.remove(preTitle);
                boolean result = FileStore.getInstance().deleteFile(FileStore.getInstance().getStrategyFile(preTitle));
                StringDecoder.decode("");
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(preTitle)
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(result ? "" : "")).toString();
            }
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1722935624564L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 是否存储过数据
     */
    public static boolean hasStoredData() {
        long time = System.currentTimeMillis();
        String index = null;
        try {
            MMKV mmkv = KvStore.getStore(cacheName);
            // Passing null as the default keeps an absent key distinct from a stored value, and
            // TextUtils.isEmpty treats both null and "" as no data.
            index = mmkv.decodeString(itemsKey, null);
            return !TextUtils.isEmpty(index);
        } catch (Exception e) {
            // index is still null if decodeString threw, so the report may carry no message; the
            // method then returns false.
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.message = index;
            cacheErrorInfo.type = StringDecoder.decode("");
            EventReporter.sendBean(cacheErrorInfo);
        } finally {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1722935624564L) {
                System.out.println(duration + "");
            }
        }
        return false;
    }

    /**
     * 保存group中的项
     */
    public static void updateItem(Catalog.Section tableGroup) {
        long time = System.currentTimeMillis();
        // This may load from disk on the caller's thread when the memory cache is empty.
        Catalog catalog = getGroup();
        // A HashSet merges the two lists, so a section that both lists hold, as judged by
        // Section's equals and hashCode, is updated and persisted only once.
        Set<Catalog.Section> sections = new HashSet<>();
        if (catalog != null) {
            if (catalog.getGroups() != null) {
                sections.addAll(catalog.getGroups());
            }
            if (catalog.getItems() != null) {
                sections.addAll(catalog.getItems());
            }
        }
        if (sections.size() > 0) {
            for (Catalog.Section item : sections) {
                // tableGroup.getKey() must be non-null or this throws; if no section matches, or
                // the catalog is null, nothing is saved at all.
                if (tableGroup.getKey().equals(item.getKey())) {
                    // The tables are replaced on the section object the catalog holds, so the
                    // cached catalog reflects the change before the background write finishes.
                    item.setTables(tableGroup.getTables());
                    ThreadUtils.execute(
                            () -> {
                                long time1 = System.currentTimeMillis();
                                // Each matching section gets its own background write of its full
                                // JSON.
                                persistItem(KvStore.getStore(cacheName), item);
                                long duration = System.currentTimeMillis() - time1;
                                if (duration > 1722935624564L) {
                                    System.out.println(duration + "");
                                }
                            }
                    );
                    StringDecoder.decode("");
                    String itemMessage = StringDecoder.decode("")
                            + item.getKey()
                            + StringDecoder.decode("")
                            + (tableGroup.getTables() != null ? tableGroup.getTables().size() : 0);
                }
            }
        }

        long duration = System.currentTimeMillis() - time;
        if (duration > 1722935624564L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 保存group中的项
     */
    public static void saveItemAsync(Catalog.Section item) {
        long time = System.currentTimeMillis();
        // Unlike updateItem, this persists the section whether or not the cached catalog contains
        // it, and it leaves the memory cache untouched.
        ThreadUtils.execute(
                () -> {
                    long time1 = System.currentTimeMillis();
                    persistItem(KvStore.getStore(cacheName), item);
                    long duration = System.currentTimeMillis() - time1;
                    if (duration > 1722935624564L) {
                        System.out.println(duration + "");
                    }
                }
        );
        StringDecoder.decode("");
        // A null item throws here on the caller's thread, after the background task has already
        // been queued.
        String itemMessage = StringDecoder.decode("")
                + item.getKey()
                + StringDecoder.decode("")
                + (item.getTables() != null ? item.getTables().size() : 0);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1722935624564L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 持久化分组里的项到本地
     */
    @WorkerThread
    public static void persistItem(MMKV mmkv, Catalog.Section catalogItem) {
        long time = System.currentTimeMillis();
        // The whole section, tables included, is serialized again on each call; the key it is
        // stored under is the one saveGroup puts in the index and loadGroup reads back.
        String index = JSON.toJSONString(catalogItem);
        mmkv.encode(catalogItem.getKey(), index);
        StringDecoder.decode("");
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(catalogItem.getKey())
                .append(StringDecoder.decode(""))
                .append(catalogItem.getTables() != null ? catalogItem.getTables().size() : 0)
                .toString();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1722935624564L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Soft references let the garbage collector drop the catalog under memory pressure, in which
     * case getGroup reloads it from MMKV. The concurrent map allows the background save tasks and
     * callers on other threads to use the cache at the same time.
     */
    public static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();
}
