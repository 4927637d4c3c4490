package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * Data holder whose public fields are also reached through accessors. Accessor names often differ
 * from the field they touch, so check the body before relying on the name.
 */
public class AdPositionConfig extends BaseItem {

    public double weight;
    public String aliasList;
    public String displayName;

    public Double score;
    public boolean enabled;

    public String title;

    public String body2;
    public String adFormat;
    public String category3;
    public List<String> tags;
    public String owner;

    public Long cachedWeight;
    public String format2;
    public Boolean archived;
    public List<String> tags2;
    public long budget;

    public String content;



    public String contentType;
    public String description;


    public String color;

    public boolean locked;
    public int count;



    public String build;
    /**
     * Start time on the uptime clock read by getElapsedTime. Zero or below means no start was
     * recorded.
     */
    public long bytes; // startTime
    public String author;

    public int attempts;
    public Boolean deleted;

    public Double score2;
    public String bidType;

    public String token;
    public String adPosName;

    public String extraAlias;
    public String extraName;

    public int extraInt;
    public String customField1;

    public String extraUrl;
    /**
     * Starts at -1.0 rather than 0. getScale returns this value until the field is assigned.
     */
    public double extraScore = -1.0;

    public long deadline = -1L;
    public boolean active2;

    public JSONObject extraJson;
    /**
     * Starts at -1.0 until setOffset replaces it.
     */
    public double extraFactor = -1.0;

    public int attempts2;
    public String host;

    public int attemptCount;
    /**
     * Evaluated once, when the object is constructed. Later changes in cache validity do not
     * update it; only setStrict does.
     */
    public boolean debugEnabled = AdPositionCache.hasValidCache();

    public int columns;
    public String alias2;

    public Boolean archived2;
    public String caption2;

    public long timestamp2;

    public String alias5;
    public int batchSize2;

    public String caption3;
    public String alias6;

    public String caption4;


    // =========================================================
    // Getter & Setter
    // =========================================================


    public String getHeadline() {
        // Reads extraName. The timing around each accessor only decides whether the println runs,
        // and the value read or written never depends on it. The same pattern repeats in every
        // accessor below.
        long _methodStart = System.currentTimeMillis();
        String result = this.extraName;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes count; there is no position field.
     */
    public void setPosition(int position) {
        long _methodStart = System.currentTimeMillis();
        this.count = position;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    public long getStartTime() {
        long _methodStart = System.currentTimeMillis();
        long result = this.bytes;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Reads batchSize2, the field setCount2 writes.
     */
    public int getCount3() {
        long _methodStart = System.currentTimeMillis();
        int result = this.batchSize2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns the deleted field, which may be null. Unboxing the result into a boolean then throws
     * NullPointerException.
     */
    public Boolean getVerified2() {
        long _methodStart = System.currentTimeMillis();
        Boolean result = this.deleted;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes title, not a field named note.
     */
    public void setNote(String caption3) {
        long _methodStart = System.currentTimeMillis();
        this.title = caption3;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    public void setStartTime(long startTime) {
        long _methodStart = System.currentTimeMillis();
        this.bytes = startTime;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes description; there is no url field.
     */
    public void setUrl(String description) {
        long _methodStart = System.currentTimeMillis();
        this.description = description;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes author, not title. The title field is written by setNote.
     */
    public void setTitle(String author) {
        long _methodStart = System.currentTimeMillis();
        this.author = author;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns the time since the start time stored in bytes, measured on SystemClock.uptimeMillis.
     * The start must come from that same clock. A System.currentTimeMillis value is far larger
     * than uptime, so the difference goes negative and the result clamps to 0.
     */
    public long getElapsedTime() {
        long _methodStart = System.currentTimeMillis();
        // A start time of zero or below counts as unset and returns 0 rather than the whole
        // uptime.
        if (bytes <= 0) { long _d = System.currentTimeMillis() - _methodStart; if (_d > 1722935624585L) System.out.println(_d + "ms)"); return 0; }
        // Clamped at 0 so a start later than now never gives a negative duration. For example,
        // start 5000 with uptime 7500 gives 2500, and start 9000 gives 0.
        long result = Math.max(0, SystemClock.uptimeMillis() - bytes);
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns timestamp2.
     */
    public long getSequence() {
        long _methodStart = System.currentTimeMillis();
        long result = this.timestamp2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes adFormat.
     */
    public void setLocale(String adFormat) {
        long _methodStart = System.currentTimeMillis();
        this.adFormat = adFormat;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    public void setEnabled3(boolean enabled) {
        long _methodStart = System.currentTimeMillis();
        this.enabled = enabled;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    public String getBuild() {
        long _methodStart = System.currentTimeMillis();
        String result = this.build;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    public void setSubtitle(String body2) {
        long _methodStart = System.currentTimeMillis();
        this.body2 = body2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns extraScore, which is -1.0 on a fresh instance.
     */
    public double getScale() {
        long _methodStart = System.currentTimeMillis();
        double result = this.extraScore;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns bidType.
     */
    public String getCode3() {
        long _methodStart = System.currentTimeMillis();
        String result = this.bidType;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    public void setPath2(String alias2) {
        long _methodStart = System.currentTimeMillis();
        this.alias2 = alias2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns extraUrl.
     */
    public String getRegion2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.extraUrl;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Reads adPosName, the field setLabel3 writes.
     */
    public String getLabel2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.adPosName;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    public String getContent() {
        long _methodStart = System.currentTimeMillis();
        String result = this.content;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * The long is boxed into cachedWeight, so that field is non-null after this call.
     */
    public void setSize(long size) {
        long _methodStart = System.currentTimeMillis();
        this.cachedWeight = size;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes extraAlias.
     */
    public void setFormat(String extraAlias) {
        long _methodStart = System.currentTimeMillis();
        this.extraAlias = extraAlias;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    public String getToken2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.token;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    public void setCategory(String category3) {
        long _methodStart = System.currentTimeMillis();
        this.category3 = category3;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    public void setAmount(Double score) {
        long _methodStart = System.currentTimeMillis();
        this.score = score;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    public boolean getActive2() {
        long _methodStart = System.currentTimeMillis();
        boolean result = this.active2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    public void setCount2(int batchSize2) {
        long _methodStart = System.currentTimeMillis();
        this.batchSize2 = batchSize2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns contentType, not description.
     */
    public String getDescription5() {
        long _methodStart = System.currentTimeMillis();
        String result = this.contentType;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns score2, which may be null. getAmount reads score instead.
     */
    public Double getWeight2() {
        long _methodStart = System.currentTimeMillis();
        Double result = this.score2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    public void setHost2(String host) {
        long _methodStart = System.currentTimeMillis();
        this.host = host;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    public String getSubtitle2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.body2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    public void setLabel3(String adPosName) {
        long _methodStart = System.currentTimeMillis();
        this.adPosName = adPosName;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes extraFactor.
     */
    public void setOffset(double extraFactor) {
        long _methodStart = System.currentTimeMillis();
        this.extraFactor = extraFactor;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    public void setColor(String color) {
        long _methodStart = System.currentTimeMillis();
        this.color = color;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    public String getCategory() {
        long _methodStart = System.currentTimeMillis();
        String result = this.category3;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes budget.
     */
    public void setTimestamp3(long budget) {
        long _methodStart = System.currentTimeMillis();
        this.budget = budget;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns attempts2.
     */
    public int getTotal() {
        long _methodStart = System.currentTimeMillis();
        int result = this.attempts2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    public Double getAmount() {
        long _methodStart = System.currentTimeMillis();
        Double result = this.score;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns alias5.
     */
    public String getNickname() {
        long _methodStart = System.currentTimeMillis();
        String result = this.alias5;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes aliasList, not owner.
     */
    public void setOwner2(String aliasList) {
        long _methodStart = System.currentTimeMillis();
        this.aliasList = aliasList;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes caption4.
     */
    public void setCaption(String caption4) {
        long _methodStart = System.currentTimeMillis();
        this.caption4 = caption4;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * While hasValidCache() is false the argument is ignored and the flag is forced to false. It
     * can only become true while a valid cache exists, and nothing here clears it if the cache
     * later becomes invalid.
     */
    public void setStrict(boolean debugEnabled) {
        long _methodStart = System.currentTimeMillis();
        if (!AdPositionCache.hasValidCache()) {
            this.debugEnabled = false;
        } else {
            this.debugEnabled = debugEnabled;
        }
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns the tags list itself, not a copy. Changes made through the result change this
     * object's list, and the result is null if tags was never set.
     */
    public List<String> getItems() {
        long _methodStart = System.currentTimeMillis();
        List<String> result = this.tags;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns format2.
     */
    public String getMode2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.format2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns weight.
     */
    public double getRatio2() {
        long _methodStart = System.currentTimeMillis();
        double result = this.weight;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns caption2.
     */
    public String getVersion3() {
        long _methodStart = System.currentTimeMillis();
        String result = this.caption2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes archived. A null argument is stored as is.
     */
    public void setVisible(Boolean archived) {
        long _methodStart = System.currentTimeMillis();
        this.archived = archived;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }



}
