/*
 * A plain mutable record of string, numeric, time and listener fields. Every field is public, so
 * callers can read and write it directly or through the accessors. Each get/set accessor reads or
 * writes one field between two wall-clock readings. It prints the elapsed milliseconds only when
 * they exceed a fixed large constant. No accessor validates input or keeps any relation between
 * fields, so each holds whatever was last assigned. A few extra methods expose existing fields
 * under other names without the timing wrapper, and one narrows the listener to AdInfo5.
 */
package unnamed;

public class PageCacheConfig {
    /**
     * Defaults to null, like every reference field here, until set through an accessor or assigned
     * directly.
     */
    public String name;

    /**
     * No accessor checks sign or bounds. The field defaults to 0 until setPageSize or a direct
     * write changes it.
     */
    public int pageSize;

    public int pageCount;

    /**
     * Nothing in the code ties capacity to pageSize or pageCount, so it can be smaller than their
     * product or negative.
     */
    public int capacity;

    /**
     * Stored exactly as given. Nothing recomputes it from hits, so the two values can disagree.
     */
    public double hitRate;

    public int hits;

    public double ratio;

    public String label;

    /**
     * timestamp, lastAccess and expireTime are plain longs defaulting to 0. No unit or ordering
     * among them is enforced.
     */
    public long timestamp;

    public long lastAccess;

    public String host;

    public String key;

    public int flags;

    public String path;

    public long expireTime;

    /**
     * Declared as AdInfo4. getInfo returns it only when the runtime object is an AdInfo5.
     */
    public AdInfo4 listener;

    /**
     * Changes only through setRetryCount or a direct write. The class has no increment method.
     */
    public int retryCount;

    /**
     * Reads the field between two currentTimeMillis calls, and elapsed is their difference. For
     * example, start 5000 and end 5001 give elapsed 1, which is below the constant, so the value
     * is returned with no output.
     */
    public long getLastAccess() {
        long start = System.currentTimeMillis();
        long result = lastAccess;
        long elapsed = System.currentTimeMillis() - start;
        // The print needs elapsed strictly greater than the constant. A backward clock step makes
        // elapsed negative, which also skips it.
        if (elapsed > 1722935623741L) {
            // Writes to standard output as the number followed directly by "ms)", with no field
            // name.
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Assigns without validation, inside the same timing wrapper the getters use. The wrapper
     * never alters the stored value.
     */
    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getHits() {
        long start = System.currentTimeMillis();
        int result = hits;
        long elapsed = System.currentTimeMillis() - start;
        // Compares against a constant one higher than getLastAccess uses. Every accessor here uses
        // one of these two constants.
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setExpireTime(long expireTime) {
        long start = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Accepts null or any AdInfo4. Only an AdInfo5 later becomes visible through getInfo.
     */
    public void setListener(AdInfo4 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getCapacity() {
        long start = System.currentTimeMillis();
        int result = capacity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * A zero or negative page size is stored as is. Nothing here divides by it or checks it.
     */
    public void setPageSize(int pageSize) {
        long start = System.currentTimeMillis();
        this.pageSize = pageSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int result = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public long getExpireTime() {
        long start = System.currentTimeMillis();
        long result = expireTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public double getHitRate() {
        long start = System.currentTimeMillis();
        double result = hitRate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getPageSize() {
        long start = System.currentTimeMillis();
        int result = pageSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String result = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Independent of setPageSize. Setting one leaves the other unchanged.
     */
    public void setPageCount(int pageCount) {
        long start = System.currentTimeMillis();
        this.pageCount = pageCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setPath(String path) {
        long start = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setCapacity(int capacity) {
        long start = System.currentTimeMillis();
        this.capacity = capacity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double result = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getPath() {
        long start = System.currentTimeMillis();
        String result = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setFlags(int flags) {
        long start = System.currentTimeMillis();
        this.flags = flags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setKey(String key) {
        long start = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setHits(int hits) {
        long start = System.currentTimeMillis();
        this.hits = hits;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setHost(String host) {
        long start = System.currentTimeMillis();
        this.host = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Any double is stored, including NaN or values outside 0 to 1.
     */
    public void setHitRate(double hitRate) {
        long start = System.currentTimeMillis();
        this.hitRate = hitRate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns the listener as declared, with no narrowing, unlike getInfo.
     */
    public AdInfo4 getListener() {
        long start = System.currentTimeMillis();
        AdInfo4 result = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getHost() {
        long start = System.currentTimeMillis();
        String result = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * lastAccess is never updated by the getters themselves. Only this setter or a direct write
     * moves it.
     */
    public void setLastAccess(long lastAccess) {
        long start = System.currentTimeMillis();
        this.lastAccess = lastAccess;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getKey() {
        long start = System.currentTimeMillis();
        String result = key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Negative counts are stored as given.
     */
    public void setRetryCount(int retryCount) {
        long start = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long result = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623741L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Like hitRate, any double is accepted, with no range check.
     */
    public void setRatio(double ratio) {
        long start = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getFlags() {
        long start = System.currentTimeMillis();
        int result = flags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623742L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /** The ad's detail with its report fields, when the server answered one. */
    public AdInfo5 getInfo() {
        // instanceof is false for null, so a null listener also yields null instead of throwing.
        return listener instanceof AdInfo5 ? (AdInfo5) listener : null;
    }

    /** The request's key, label and host as the reports name them. */
    public String getStartTime() {
        // Returns the same value as getKey but skips the timing wrapper, so it never prints.
        return key;
    }

    /**
     * Returns the label field, the same value getLabel gives, with no timing check.
     */
    public String getEndTime() {
        return label;
    }

    /**
     * Returns the host field, the same value getHost gives, without the timing wrapper.
     */
    public String getOwner() {
        return host;
    }
}
