/*
 * Keeps at most one bid record per slot id in an in-memory concurrent map, filled from a key-value
 * store when the single instance is built and written back as one JSON string after each change.
 * cacheBidRecord replaces a slot's record only when the new bid should win, markShowed flags a
 * record whose session id matches, and getBidInfo turns a live record into a string map while
 * dropping an expired one. Every change goes through persistAsync, which hands persist to
 * ThreadUtils2.execute. The instance is reached through getInstance, which delegates to Holder.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.component.beans.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

public class BidCache {
    public static final String LOG_PREFIX = StringDecoder.decode("");
    public static final String STORE_NAME = StringDecoder.decode("");
    public static final String CACHE_KEY = StringDecoder.decode("");
    // 缓存竞价记录
    public final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    // 持久化广告加载缓存数据管理
    public final MMKV storage = KvStore.getStore(StringDecoder.decode(""));

    /**
     * Holder idiom: INSTANCE is created when Holder is first initialized, on the first getInstance
     * call, and JVM class initialization runs that constructor once.
     */
    public static final class Holder {
        public static final BidCache INSTANCE = new BidCache();

        public static BidCache get() {
            // Elapsed wall-clock time is printed only above a fixed threshold; the same check
            // appears in each method and never changes its result.
            long averageUsedTime = System.currentTimeMillis();
            BidCache instance = INSTANCE;
            long useTime = System.currentTimeMillis() - averageUsedTime;
            if (useTime > 1722935624614L) {
                System.out.println(useTime + "");
            }

            return instance;
        }
    }

    /**
     * Serializes the whole map and overwrites the single CACHE_KEY entry, so the stored value
     * always reflects every record, including removals, at the moment it runs.
     */
    private void persist() {
        long averageUsedTime = System.currentTimeMillis();
        String json = JSON.toJSONString(this.bidRecords);
        String logMsg = StringDecoder.decode("") + json;
        this.storage.encode(CACHE_KEY, json);
        long useTime = System.currentTimeMillis() - averageUsedTime;
        if (useTime > 1722935624614L) {
            System.out.println(useTime + "");
        }

    }

    /**
     * Loading runs before the instance is handed out, so the first caller already sees the stored
     * records.
     */
    public BidCache() {
        this.load();
    }

    public static BidCache getInstance() {
        long averageUsedTime = System.currentTimeMillis();
        BidCache instance = Holder.get();
        long useTime = System.currentTimeMillis() - averageUsedTime;
        if (useTime > 1722935624614L) {
            System.out.println(useTime + "");
        }

        return instance;
    }

    /**
     * A missing or empty stored string is skipped. Parsed entries are merged with putAll, so a
     * stored slot id overwrites any record already held for that id, and a null or empty parse
     * result leaves the map unchanged.
     */
    public final void load() {
        long averageUsedTime = System.currentTimeMillis();
        String json = this.storage.decodeString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            String logMsg = StringDecoder.decode("") + json;
            Map<Integer, BidRecordBean> map = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (map != null && !map.isEmpty()) {
                this.bidRecords.putAll(map);
            }
        }

        long useTime = System.currentTimeMillis() - averageUsedTime;
        if (useTime > 1722935624614L) {
            System.out.println(useTime + "");
        }

    }

    /**
     * The record is changed in place, so the object held in the map sees the update without a put.
     * Nothing happens if the slot has no record, bidSessionId is null, or it differs from
     * sourceSessionId; for example, a record with sourceSessionId "a" is flagged by "a" but not by
     * "b".
     */
    public void markShowed(String ownerKey, String bidSessionId, int slotId) {
        long averageUsedTime = System.currentTimeMillis();
        String logMsg = StringDecoder.decode("") + bidSessionId + StringDecoder.decode("") + slotId + StringDecoder.decode("") + ownerKey;
        BidRecordBean record = this.bidRecords.get(slotId);
        if (record != null && bidSessionId != null && bidSessionId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            this.persistAsync();
        }

        long useTime = System.currentTimeMillis() - averageUsedTime;
        if (useTime > 1722935624614L) {
            System.out.println(useTime + "");
        }

    }

    /**
     * Returns right after handing persist to ThreadUtils2.execute rather than writing the store
     * itself.
     */
    public final void persistAsync() {
        long averageUsedTime = System.currentTimeMillis();
        ThreadUtils2.execute(this::persist);
        long useTime = System.currentTimeMillis() - averageUsedTime;
        if (useTime > 1722935624614L) {
            System.out.println(useTime + "");
        }

    }

    public void cacheBidRecord(boolean isBackupInfo, String ownerKey, String bidSessionId, String bidSourceId, String positionCode, int slotId, double ecpm, String sourceType, boolean isReal, long ts) {
        long averageUsedTime = System.currentTimeMillis();
        String logMsg = StringDecoder.decode("") + bidSessionId + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + slotId + StringDecoder.decode("") + bidSourceId + StringDecoder.decode("") + positionCode + StringDecoder.decode("") + sourceType + StringDecoder.decode("") + isBackupInfo + StringDecoder.decode("") + ownerKey + StringDecoder.decode("") + isReal + StringDecoder.decode("") + ts;
        // Without both a session id and a position code nothing is cached or persisted.
        if (bidSessionId != null && positionCode != null) {
            BidRecordBean existing = this.bidRecords.get(slotId);
            if (existing != null && DebugConfig.isDebug()) {
                String debugMsg = StringDecoder.decode("") + JSON.toJSONString(existing);
            }

            // Conditions short-circuit left to right, so ownerKey is compared with
            // existing.sessionId only when a live record exists. Same owner, live record at ecpm
            // 1.5: a new bid of 2.0 replaces it, while 1.5 or 1.0 keeps the old one.
            boolean shouldOverride = existing == null || this.isExpired(existing) || !ownerKey.equals(existing.sessionId) || existing.ecpm < ecpm;
            if (shouldOverride) {
                // The whole record is replaced, not merged; isBackupInfo is not stored and only
                // affects getBidInfo output.
                this.bidRecords.put(slotId, new BidRecordBean(ownerKey, bidSessionId, bidSourceId, positionCode, slotId, ecpm, sourceType, isReal, ts));
                this.persistAsync();
            }

            long useTime = System.currentTimeMillis() - averageUsedTime;
            if (useTime > 1722935624614L) {
                System.out.println(useTime + "");
            }

        } else {
            long useTime = System.currentTimeMillis() - averageUsedTime;
            if (useTime > 1722935624614L) {
                System.out.println(useTime + "");
            }

        }
    }

    /**
     * Returns null when the slot has no record or its record has expired; an expired record is
     * also removed and the removal persisted. Otherwise it builds a map with one entry chosen by
     * sourceType, then price, backup and shown entries.
     */
    public ArrayMap<String, String> getBidInfo(int slotId, boolean isBackupInfo) {
        long averageUsedTime = System.currentTimeMillis();
        BidRecordBean record = this.bidRecords.get(slotId);
        if (record == null) {
            long useTime = System.currentTimeMillis() - averageUsedTime;
            if (useTime > 1722935624614L) {
                System.out.println(useTime + "");
            }

            return null;
        } else if (this.isExpired(record)) {
            this.bidRecords.remove(slotId);
            this.persistAsync();
            long useTime = System.currentTimeMillis() - averageUsedTime;
            if (useTime > 1722935624614L) {
                System.out.println(useTime + "");
            }

            return null;
        } else {
            ArrayMap<String, String> info = new ArrayMap<>();
            // Each decoded constant is the receiver of equals, so a null sourceType matches none
            // of the four and falls to the else branch.
            if (StringDecoder.decode("").equals(record.sourceType)) {
                info.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(record.sourceType)) {
                info.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(record.sourceType)) {
                info.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(record.sourceType)) {
                info.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                info.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // Price is (ecpm + secondary rate) times 100, truncated toward zero by the int cast:
            // ecpm 1.234 with rate 0.5 gives 173.4, stored as "173".
            info.put(StringDecoder.decode(""), "" + (int) ((record.ecpm + AdPositionCache.getInstance().getSecondaryRate().doubleValue()) * 100.0));
            info.put(StringDecoder.decode(""), isBackupInfo ? StringDecoder.decode("") : StringDecoder.decode(""));
            info.put(StringDecoder.decode(""), record.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));
            long useTime = System.currentTimeMillis() - averageUsedTime;
            if (useTime > 1722935624614L) {
                System.out.println(useTime + "");
            }

            return info;
        }
    }

    /**
     * Expiry is strictly more than one day (86,400,000 ms) after requestTime: a record exactly
     * 86,400,000 ms old is still live, one a millisecond older is expired.
     */
    public final boolean isExpired(BidRecordBean record) {
        long averageUsedTime = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - record.requestTime > TimeUnit.DAYS.toMillis(1L);
        long useTime = System.currentTimeMillis() - averageUsedTime;
        if (useTime > 1722935624614L) {
            System.out.println(useTime + "");
        }

        return expired;
    }
}
