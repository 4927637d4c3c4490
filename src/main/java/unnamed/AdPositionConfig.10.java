package unnamed;

import android.os.SystemClock;

import org.json.JSONObject;

// Accessors and setters for the config fields, each timing its own work.
public class AdPositionConfig extends BaseRecord {
    /**
     * Fields are public and unvalidated, and many accessors use a field whose name differs from
     * their own. For example, setText writes token and getVersion4 reads width, so check the body
     * before relying on a name.
     */
    public String category;
    public String build;
    public String alias2;
    public int index;
    public String alias;
    public String aliasList;
    public String format;
    public String baseUrl;
    public String extraLabel;
    public int attempts2;
    /**
     * -1 is the default until setLastModified writes it. Readers should treat a negative value as
     * not set.
     */
    public long deadline = -1L;
    public String body;
    public int position;
    public String content;
    public String token;
    public JSONObject extraJson;
    public String extraAlias;
    public int bidFloor;
    public String extraUrl;
    public String appName;
    public int columns;
    public String extraNote;
    public String subtitle;
    public String detail;
    public int width;
    public String language;
    public String description;
    public String alias3;
    public long duration;
    public boolean active3;
    public double density;
    public double scale;
    public String label;
    public String description2;
    /**
     * -1.0 is the default until setScore is called, so a real score of -1.0 cannot be told apart
     * from the default.
     */
    public double extraScore = -1.0;
    public String extraKey;
    public int extraInt;
    public boolean dirty;
    /**
     * enabled2, archived and archived2 are boxed Booleans and may be null. Unboxing one into a
     * boolean throws NullPointerException.
     */
    public Boolean enabled2 = null;
    public double price;
    public String title;
    @Deprecated
    public String legacy;
    public String caption;
    public Boolean archived;
    public long budget;
    public long bytes;
    public long endOffset;
    public double weight;
    public String debugMode;
    /**
     * This is read once, when the instance is constructed. getReady returns that snapshot even if
     * the cache changes later.
     */
    public boolean debugEnabled = AdPositionCache.hasValidCache();
    public long timestamp2;
    public String code;
    public String author3;
    public String category2;
    public Boolean archived2;

    public void setText(String text) {
        // Both readings come from the wall clock, so their difference can be negative if the clock
        // is adjusted between them.
        long startMs = System.currentTimeMillis();
        token = text;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public void setCode(String code) {
        long startMs = System.currentTimeMillis();
        // The this qualifier is required because the parameter shadows the field. Without it the
        // assignment would hit the parameter and leave the field unchanged.
        this.code = code;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public void setFileName(String fileName) {
        long startMs = System.currentTimeMillis();
        // The file name is stored in build.
        build = fileName;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public void setPosition2(int position2) {
        long startMs = System.currentTimeMillis();
        position = position2;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public void setMetadata(JSONObject metadata) {
        long startMs = System.currentTimeMillis();
        // Only the reference is stored. Later changes the caller makes to the same JSONObject are
        // visible through extraJson.
        extraJson = metadata;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setAuthor(String author) {
        long startMs = System.currentTimeMillis();
        // The author is stored in author3.
        author3 = author;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public String getKey2() {
        long startMs = System.currentTimeMillis();
        // This returns alias3, which no setter shown here writes.
        String result = alias3;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setVisible2(Boolean visible) {
        long startMs = System.currentTimeMillis();
        archived2 = visible;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setCategory2(String category) {
        long startMs = System.currentTimeMillis();
        category2 = category;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public String getLabel3() {
        long startMs = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setAttempts(int attempts) {
        long startMs = System.currentTimeMillis();
        attempts2 = attempts;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public int getVersion4() {
        long startMs = System.currentTimeMillis();
        // This returns width, although the method is named getVersion4.
        int result = width;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getLanguage() {
        long startMs = System.currentTimeMillis();
        String result = language;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setTag(String tag) {
        long startMs = System.currentTimeMillis();
        // The tag is stored in extraLabel.
        extraLabel = tag;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public boolean getExpanded() {
        long startMs = System.currentTimeMillis();
        // This returns the dirty flag, although the method is named getExpanded.
        boolean result = dirty;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    public long getRemaining3() {
        long t = System.currentTimeMillis();
        // A budget of zero or below returns 0 without reading duration at all.
        if (budget <= 0) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
            return 0;
        }
        // The result is duration minus budget, floored at 0. For example, duration 5000 and budget
        // 3000 give 2000, while budget 6000 gives 0.
        long result = Math.max(0, duration - budget);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setWeight(double weight) {
        long startMs = System.currentTimeMillis();
        // The this qualifier is needed because the parameter shadows the field of the same name.
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public boolean getReady() {
        long startMs = System.currentTimeMillis();
        boolean result = debugEnabled;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setActive(boolean active) {
        long startMs = System.currentTimeMillis();
        active3 = active;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public String getDescription6() {
        long startMs = System.currentTimeMillis();
        // This returns description, not description2, which setPath3 writes.
        String result = description;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getTitle3() {
        long startMs = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public int getIndex2() {
        long startMs = System.currentTimeMillis();
        int result = index;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * This writes debugMode, not token. setText is the setter that writes token.
     */
    public void setToken3(String token) {
        long startMs = System.currentTimeMillis();
        debugMode = token;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setCount3(int count) {
        long startMs = System.currentTimeMillis();
        // The count is stored in columns, and zero or negative values are not rejected.
        columns = count;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public String getHeading() {
        long startMs = System.currentTimeMillis();
        // This returns extraNote.
        String result = extraNote;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getOwner() {
        long startMs = System.currentTimeMillis();
        // This returns alias2.
        String result = alias2;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setScore(double score) {
        long startMs = System.currentTimeMillis();
        extraScore = score;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public void setSource(String source) {
        long startMs = System.currentTimeMillis();
        // The source is stored in body.
        body = source;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public void setSummary(String summary) {
        long startMs = System.currentTimeMillis();
        // This writes category, which getSummary3 reads back.
        category = summary;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setLevel2(int level) {
        long startMs = System.currentTimeMillis();
        // This writes bidFloor. Any int is accepted, including negative values.
        bidFloor = level;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public long getDuration() {
        long startMs = System.currentTimeMillis();
        long result = duration;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setPrice(double price) {
        long startMs = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public void setSelected(Boolean selected) {
        long startMs = System.currentTimeMillis();
        enabled2 = selected;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setTitle2(String title) {
        long startMs = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setSubtitle2(String subtitle) {
        long startMs = System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setLanguage(String language) {
        long startMs = System.currentTimeMillis();
        this.language = language;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public String getLink() {
        long startMs = System.currentTimeMillis();
        // This returns detail.
        String result = detail;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public double getProgress() {
        long startMs = System.currentTimeMillis();
        // This returns scale as stored, with no clamping to any range.
        double result = scale;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setPath3(String path2) {
        long startMs = System.currentTimeMillis();
        // The path2 argument is stored in description2.
        description2 = path2;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public void setUrl2(String url) {
        long startMs = System.currentTimeMillis();
        // The url argument is stored in format.
        format = url;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setType(String type) {
        long startMs = System.currentTimeMillis();
        // The type argument is stored in content.
        content = type;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * This reads archived. setSelected writes enabled2 and setVisible2 writes archived2, so
     * neither of them changes what this returns.
     */
    public Boolean getEnabled() {
        long startMs = System.currentTimeMillis();
        Boolean result = archived;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setHint3(String hint) {
        long startMs = System.currentTimeMillis();
        // The hint argument is stored in appName.
        appName = hint;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setLastModified(long lastModified) {
        long startMs = System.currentTimeMillis();
        // This overwrites the -1 default in deadline with the caller's value.
        deadline = lastModified;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public long getElapsed() {
        long t = System.currentTimeMillis();
        // A bytes value of zero or below counts as unset, and the result is 0 rather than the full
        // uptime.
        if (bytes <= 0) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
            return 0;
        }
        // bytes is measured against SystemClock.uptimeMillis, so it must come from that same
        // clock, which restarts at boot. For example, uptime 12000 and bytes 9500 give 2500. A
        // bytes value later than now is clamped to 0.
        long result = Math.max(0, SystemClock.uptimeMillis() - bytes);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setPageNumber(int pageNumber) {
        long startMs = System.currentTimeMillis();
        // The page number is stored in extraInt, with no lower bound.
        extraInt = pageNumber;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public String getSummary3() {
        long startMs = System.currentTimeMillis();
        String result = category;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setCaption2(String caption) {
        long startMs = System.currentTimeMillis();
        this.caption = caption;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    public String getName3() {
        long startMs = System.currentTimeMillis();
        // This returns alias. aliasList is a separate field and is not consulted.
        String result = alias;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }
}
