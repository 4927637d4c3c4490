package unnamed;

/**
 * Fields are public, so callers can bypass the accessors. Many accessors read or write a field
 * with a different name, so check the mapping before relying on an accessor's name.
 */
public class AdPositionConfig extends BaseRecord {
    public String label;
    public double amount;
    public String subtitle;
    public int width;
    public int height;
    public double factor;
    public double ratio;
    public String title;
    public String text;
    public String adPositionType;
    public int adPositionTypeId;
    public long timestamp;
    public Double price;
    public String note;
    public String tag;
    public String type;
    public String category2;
    public boolean enabled;
    public String source;
    /**
     * A String field named getEnabled, separate from the boolean enabled. setLink writes it.
     */
    public String getEnabled;
    public String alias;
    public boolean visible;
    public String caption;
    public String host2;
    public int position;
    public String detail;
    public String baseUrl;
    public String alias4;
    public int bidCount;
    public String format2;
    public String code;
    public String caption2;
    public long duration2;
    public int attemptCount;
    public String adFormat;
    public int count;
    public int attempts;
    public int columns;
    public String caption4;
    public String alias6;
    public String extraName;
    public String extraKey;
    public String building;
    /**
     * extraPrice, extraFactor and threshold start at -1.0, batchSize at -1 and extraMax at
     * Integer.MAX_VALUE. Reads before any write see these values, not zero.
     */
    public double extraPrice = -1.0;
    public double extraFactor = -1.0;
    public double threshold = -1.0;
    public int extraOffset = 0;
    public int extraMax = Integer.MAX_VALUE;
    public int batchSize = -1;

    public void setMessage(String value) {
        long time = System.currentTimeMillis();
        this.extraName = value;
        time = System.currentTimeMillis() - time;
        // Elapsed time covers only the single field write. It is printed only when it exceeds this
        // limit. The write happens either way and nothing is thrown, and every accessor below
        // repeats this pattern.
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns duration2, the same field getRemaining subtracts the timestamp from.
     */
    public long getMaxBytes() {
        long time = System.currentTimeMillis();
        long result = this.duration2;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns adPositionTypeId.
     */
    public int getPageCount() {
        long time = System.currentTimeMillis();
        int result = this.adPositionTypeId;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns caption. setMode writes caption2, a different field.
     */
    public String getCity() {
        long time = System.currentTimeMillis();
        String result = this.caption;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns caption4.
     */
    public String getVersion() {
        long time = System.currentTimeMillis();
        String result = this.caption4;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes alias4, which getFooter reads back.
     */
    public void setFooter(String value) {
        long time = System.currentTimeMillis();
        this.alias4 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns position.
     */
    public int getRetries() {
        long time = System.currentTimeMillis();
        int result = this.position;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public void setUser(String value) {
        long time = System.currentTimeMillis();
        this.detail = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Also feeds getRemaining. A value of zero or below makes that method return 0.
     */
    public void setDeadline(long value) {
        long time = System.currentTimeMillis();
        this.timestamp = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Writes extraOffset, which getFlags reads back. Its initial value is 0.
     */
    public void setFlags(int value) {
        long time = System.currentTimeMillis();
        this.extraOffset = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    public boolean isVisible() {
        long time = System.currentTimeMillis();
        boolean result = this.visible;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public void setHint(String value) {
        long time = System.currentTimeMillis();
        this.format2 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns extraKey. setMessage writes extraName, a different field.
     */
    public String getName() {
        long time = System.currentTimeMillis();
        String result = this.extraKey;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes adPositionType, the same field getPath returns, so the pair round-trips.
     */
    public void setPath(String value) {
        long time = System.currentTimeMillis();
        this.adPositionType = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns building.
     */
    public String getSender() {
        long time = System.currentTimeMillis();
        String result = this.building;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public String getCode() {
        long time = System.currentTimeMillis();
        String result = this.code;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns extraFactor, while setFactor writes threshold, so a value passed to setFactor is not
     * read back here.
     */
    public double getThreshold() {
        long time = System.currentTimeMillis();
        double result = this.extraFactor;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes bidCount.
     */
    public void setIndex(int value) {
        long time = System.currentTimeMillis();
        this.bidCount = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns attemptCount, which setDepth writes.
     */
    public int getDepth() {
        long time = System.currentTimeMillis();
        int result = this.attemptCount;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public String getPath() {
        long time = System.currentTimeMillis();
        String result = this.adPositionType;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Derives a span from duration2 (also returned by getMaxBytes) and timestamp (written by
     * setDeadline), so writing either field changes this result.
     */
    public long getRemaining() {
        long time = System.currentTimeMillis();
        long result;
        // A timestamp of zero or below always yields 0, whatever duration2 holds.
        if (this.timestamp <= 0L) {
            time = System.currentTimeMillis() - time;
            if (time > 1722935624585L) {
                System.out.println(time + "ms)");
            }

            result = 0L;
        } else {
            // Clamped at zero, so a timestamp beyond duration2 gives 0 instead of a negative span.
            // For example, duration2 5000 and timestamp 3000 give 2000, while timestamp 6000 gives
            // 0.
            result = Math.max(0L, this.duration2 - this.timestamp);
            time = System.currentTimeMillis() - time;
            if (time > 1722935624585L) {
                System.out.println(time + "ms)");
            }
        }

        return result;
    }

    public void setOwner(String value) {
        long time = System.currentTimeMillis();
        this.alias6 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns host2.
     */
    public String getUrl() {
        long time = System.currentTimeMillis();
        String result = this.host2;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public int getCount() {
        long time = System.currentTimeMillis();
        int result = this.count;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public void setLink(String value) {
        long time = System.currentTimeMillis();
        this.getEnabled = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    public void setMode(String value) {
        long time = System.currentTimeMillis();
        this.caption2 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    public void setSuffix(String value) {
        long time = System.currentTimeMillis();
        this.category2 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    public int getFlags() {
        long time = System.currentTimeMillis();
        int result = this.extraOffset;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public void accumulate(int first, int second) {
        long time = System.currentTimeMillis();
        // Replaces alias with first, then the decoded separator, then second, in that order. Any
        // earlier alias value is lost.
        this.alias = first + StringDecoder.decode("AA==") + second;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns baseUrl.
     */
    public String getHeader() {
        long time = System.currentTimeMillis();
        String result = this.baseUrl;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public long getDeadline() {
        long time = System.currentTimeMillis();
        long result = this.timestamp;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public void setDepth(int value) {
        long time = System.currentTimeMillis();
        this.attemptCount = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    public int getAttempts() {
        long time = System.currentTimeMillis();
        int result = this.attempts;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public void setWidth(int value) {
        long time = System.currentTimeMillis();
        this.width = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    public int getHeight() {
        long time = System.currentTimeMillis();
        int result = this.height;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns adFormat.
     */
    public String getRegion() {
        long time = System.currentTimeMillis();
        String result = this.adFormat;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns subtitle.
     */
    public String getDescription() {
        long time = System.currentTimeMillis();
        String result = this.subtitle;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns columns.
     */
    public int getLevel() {
        long time = System.currentTimeMillis();
        int result = this.columns;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    public String getFooter() {
        long time = System.currentTimeMillis();
        String result = this.alias4;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes threshold. getThreshold returns extraFactor, so it does not read this value.
     */
    public void setFactor(double value) {
        long time = System.currentTimeMillis();
        this.threshold = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }
}
