package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdPositionConfig extends BaseItem {
    public double scale;
    public double offset;
    public long timestamp;
    public String author;
    public String author2;
    public String author3;
    public String getEnabled;
    public int priority;
    public long budget;
    public String host;
    public long duration;
    public int priority2;
    public String description2;
    public String body;
    public String primary;
    public String keyword;
    public String secondary;
    public String code;
    public int positionId;
    public int bidCount;
    /**
     * Nullable wrapper types here and below let "not set" (null) stay distinct from false or 0.
     */
    public Long cachedWeight = null;
    public String tagName;
    public String content;
    public String adspotJson;
    public double price;
    public Boolean archived;
    public boolean active;
    public String caption;
    public String headline;
    public String format;
    public String bidType;
    public long minVer;
    public String language;
    public String customField1;
    public String displayName;
    public String owner;
    public List<String> tags2;
    public String caption3;
    public Boolean deleted;
    public Boolean archived2;
    public JSONObject extraJson;
    public boolean active2;
    public String building;
    public String extraNote;
    public double density;
    public boolean active3;
    public long timestamp2;
    public long bytes;
    @Deprecated
    public String legacy;
    public long endOffset;
    /**
     * These start at -1 rather than 0. getThreshold2 and getBatchSize return -1 until a value is
     * assigned.
     */
    public double extraPrice = -1;
    public double extraScore = -1;
    public double threshold = -1;
    /**
     * Defaults to Integer.MAX_VALUE. getLimit2 returns it until setLimit replaces it.
     */
    public int extraMax = Integer.MAX_VALUE;
    public int extraMin = -1;
    public int batchSize = -1;
    public Boolean enabled2 = null;
    /**
     * Evaluated once, when each instance is built. A later change in ConfigFlags does not update
     * an existing instance.
     */
    public boolean debugEnabled = ConfigFlags.hasValidCache();

    /**
     * Writes duration, not timestamp2, so a value passed here never reaches getRemaining2.
     */
    public void setTimestamp2(long timestamp2) {
        // Every accessor follows this pattern. It reads the wall clock around a single field
        // access and prints only when the difference exceeds the fixed constant. The field work
        // happens whatever the result.
        long time = System.currentTimeMillis();
        this.duration = timestamp2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns threshold, which is -1 unless it has been assigned elsewhere.
     */
    public double getThreshold2() {
        long time = System.currentTimeMillis();
        double threshold2 = this.threshold;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return threshold2;

    }

    /**
     * Returns customField1.
     */
    public String getSummary2() {
        long time = System.currentTimeMillis();
        String customField1 = this.customField1;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return customField1;
    }

    public JSONObject getPayload() {
        long time = System.currentTimeMillis();
        JSONObject extraJson = this.extraJson;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return extraJson;
    }


    /**
     * Returns host.
     */
    public String getKey() {
        long time = System.currentTimeMillis();
        String host = this.host;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return host;
    }

    /**
     * Writes density.
     */
    public void setRate(double rate) {
        long time = System.currentTimeMillis();
        this.density = rate;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes extraPrice, not scale; setRatio2 writes scale.
     */
    public void setScale(double scale) {
        long time = System.currentTimeMillis();
        this.extraPrice = scale;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns caption3.
     */
    public String getUrl2() {
        long time = System.currentTimeMillis();
        String caption3 = this.caption3;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return caption3;
    }

    public List<String> getTags() {
        long time = System.currentTimeMillis();
        List<String> tags2 = this.tags2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return tags2;
    }

    /**
     * Returns bidCount.
     */
    public int getCount2() {
        long time = System.currentTimeMillis();
        int bidCount = this.bidCount;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return bidCount;
    }

    @Deprecated
    public void setLegacyNote(String legacyNote) {
        long time = System.currentTimeMillis();
        this.legacy = legacyNote;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    @Deprecated
    public String getLegacyNote() {
        long time = System.currentTimeMillis();
        String legacy = this.legacy;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return legacy;
    }


    /**
     * Returns price.
     */
    public double getFactor() {
        long time = System.currentTimeMillis();
        double price2 = this.price;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return price2;
    }


    /**
     * Returns offset.
     */
    public double getWeight() {
        long time = System.currentTimeMillis();
        double offset = this.offset;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return offset;
    }


    /**
     * Writes endOffset.
     */
    public void setExpiry(long expiry) {
        long time = System.currentTimeMillis();
        this.endOffset = expiry;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }


    /**
     * Always overwrites displayName. A null map leaves it empty. Each entry is written as key,
     * separator, value, separator, so the text ends with a separator and follows the map's
     * iteration order. A null key or value is appended as "null".
     */
    public void serializeParams(Map<String, Double> params) {
        long time = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Double> entry : params.entrySet()) {
                // A Double argument selects StringBuilder.append(Object), so a null value prints
                // "null" instead of throwing on unboxing.
                sb.append(entry.getKey()).append(StringDecoder.decode("AA==")).append(entry.getValue()).append(StringDecoder.decode("Fg=="));
            }
        }
        this.displayName = sb.toString();
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes scale.
     */
    public void setRatio2(double ratio2) {
        long time = System.currentTimeMillis();
        this.scale = ratio2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    public int getLimit2() {
        long time = System.currentTimeMillis();
        int extraMax = this.extraMax;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return extraMax;

    }

    /**
     * Writes owner, the same field getMessage reads.
     */
    public void setMessage2(String message2) {
        long time = System.currentTimeMillis();
        this.owner = message2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns budget.
     */
    public long getTimeout() {
        long time = System.currentTimeMillis();
        long budget = this.budget;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return budget;
    }

    public String getMessage() {
        long time = System.currentTimeMillis();
        String owner = this.owner;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return owner;
    }

    /**
     * Writes bidType.
     */
    public void setDetail(String bidType) {
        long time = System.currentTimeMillis();
        this.bidType = bidType;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes active2, not the nullable enabled2 field.
     */
    public void setEnabled2(boolean enabled2) {
        long time = System.currentTimeMillis();
        this.active2 = enabled2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns author3.
     */
    public String getCode2() {
        long time = System.currentTimeMillis();
        String author3 = this.author3;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return author3;
    }

    /**
     * Writes extraMin, which starts at -1.
     */
    public void setLevel(int level) {
        long time = System.currentTimeMillis();
        this.extraMin = level;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns 0 whenever timestamp is zero or negative; otherwise timestamp2 minus timestamp,
     * clamped so it never goes negative. For example, timestamp 1000 and timestamp2 1500 give 500,
     * while timestamp2 800 gives 0. No method in this class writes either field.
     */
    public long getRemaining2() {
        long time = System.currentTimeMillis();
        if (this.timestamp <= 0) {
            long time2 = System.currentTimeMillis();
            long elapsed = time2 - time;
            if (elapsed > 1722935624585L)
                System.out.println(elapsed + "ms)");
            return 0;
        }
        long max = Math.max(0, this.timestamp2 - this.timestamp);
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return max;

    }

    /**
     * Returns the String field named getEnabled.
     */
    public String getType() {
        long time = System.currentTimeMillis();
        String getEnabled = this.getEnabled;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return getEnabled;

    }

    /**
     * Returns author.
     */
    public String getName2() {
        long time = System.currentTimeMillis();
        String author = this.author;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return author;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen through getTags.
     */
    public void setTags2(List<String> tags2) {
        long time = System.currentTimeMillis();
        this.tags2 = tags2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes the nullable deleted field; null is stored as given.
     */
    public void setFlag(Boolean deleted) {
        long time = System.currentTimeMillis();
        this.deleted = deleted;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    public boolean isActive() {
        long time = System.currentTimeMillis();
        boolean active = this.active;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return active;
    }

    /**
     * Writes extraNote.
     */
    public void setHeader2(String header2) {
        long time = System.currentTimeMillis();
        this.extraNote = header2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns body.
     */
    public String getTitle2() {
        long time = System.currentTimeMillis();
        String body = this.body;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return body;
    }

    /**
     * Returns author2.
     */
    public String getLabel() {
        long time = System.currentTimeMillis();
        String author2 = this.author2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return author2;
    }

    public String getToken() {
        long time = System.currentTimeMillis();
        String keyword = this.keyword;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return keyword;
    }

    /**
     * Returns archived2, which may be null. Unboxing the result into a boolean throws in that
     * case.
     */
    public Boolean getVerified() {
        long time = System.currentTimeMillis();
        Boolean archived2 = this.archived2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return archived2;
    }

    /**
     * Writes building.
     */
    public void setSignature(String signature) {
        long time = System.currentTimeMillis();
        this.building = signature;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    public void setLimit(int limit) {
        long time = System.currentTimeMillis();
        this.extraMax = limit;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns 0 when bytes is zero or negative; otherwise the time since bytes on
     * SystemClock.uptimeMillis, clamped at 0. Example: bytes 5000 at uptime 12000 gives 7000.
     * bytes must come from the same clock. uptimeMillis restarts at boot, so a value kept across a
     * reboot can exceed it and yields 0.
     */
    public long getUptime() {
        long time = System.currentTimeMillis();
        if (this.bytes <= 0) {
            long time2 = System.currentTimeMillis();
            long elapsed = time2 - time;
            if (elapsed > 1722935624585L)
                System.out.println(elapsed + "ms)");
            return 0;
        }
        long max = Math.max(0, SystemClock.uptimeMillis() - this.bytes);
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return max;
    }

    /**
     * Returns active3.
     */
    public boolean isDirty() {
        long time = System.currentTimeMillis();
        boolean active3 = this.active3;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return active3;
    }

    /**
     * Writes priority; setRetryCount2 writes priority2.
     */
    public void setPriority2(int priority) {
        long time = System.currentTimeMillis();
        this.priority = priority;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    public void setRetryCount2(int retryCount2) {
        long time = System.currentTimeMillis();
        this.priority2 = retryCount2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes keyword, the field getToken reads.
     */
    public void setToken2(String token2) {
        long time = System.currentTimeMillis();
        this.keyword = token2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    public int getBatchSize() {
        long time = System.currentTimeMillis();
        int batchSize = this.batchSize;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return batchSize;
    }

    /**
     * Returns description2.
     */
    public String getDescription4() {
        long time = System.currentTimeMillis();
        String description2 = this.description2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return description2;
    }
}
