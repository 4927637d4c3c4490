/*
 * Holds the settings and runtime state of one ad load as public mutable fields with getter and
 * setter pairs, plus a nested AdRequestInfo that pairs an XYAdRequest with flags, a code and a
 * timestamp. Equality and hashing go field by field: AdSettings checks its six primitive fields
 * first and then its ten reference fields null-safely, and it reaches into AdRequestInfo through
 * that class's own equals and hashCode. So two settings match only when their request infos match
 * too. Both classes use a canEqual handshake so that a subclass can refuse equality, and getTag is
 * the one member without a timing check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * Settings of an ad load. The timing checks in every member only print when a call
 * takes longer than the fixed threshold.
 */
public class AdSettings {
    /**
     * Every field is public, so code can write it directly and skip the setters and their timing
     * checks. All sixteen fields take part in equals, hashCode and toString.
     */
    public String title;
    public String sessionId;
    /**
     * The setter stores any int, including zero or a negative one. The unit is not fixed by this
     * code.
     */
    public int timeout;
    public boolean enabled;
    public String slotId;
    /**
     * No setter is shown for priority, so it changes only by assigning the public field. It is
     * still compared and hashed like the other ints.
     */
    public int priority;
    public String url;
    /**
     * Both equals and hashCode tolerate null here. Two settings whose error is null on both sides
     * are equal on this field, and a null error adds 43 to the hash.
     */
    @Nullable
    public AdCallback error;
    public XYAdHandler adHandler;
    public String userAgent;
    public boolean loaded;
    public NativeAdInfo state;
    /**
     * Context takes part in equals and hashCode, so two settings with different Context objects
     * are never equal. Whatever equality Context itself defines decides this field.
     */
    public Context appContext;
    public int position;
    public int retries;
    /**
     * Compared and hashed through AdRequestInfo's own equals and hashCode, so the comparison looks
     * inside it rather than checking the reference.
     */
    public AdRequestInfo requestInfo;

    /**
     * Holds one XYAdRequest with its numeric flags, code and timestamp. Its equality covers all
     * four fields, with the request compared last.
     */
    public static class AdRequestInfo {
        public XYAdRequest request;
        /**
         * volatile makes each single read or write of the int visible across threads. A
         * read-modify-write such as flags |= x is still not atomic. No setter is shown, so writers
         * assign the field directly.
         */
        public volatile int flags = 0;
        public int code;
        public long timestamp;

        @Override
        public boolean equals(final Object o) {
            // jj is the wall-clock start in milliseconds. Each return path computes its own
            // elapsed ii before returning, because the timing check has to run on every exit. If
            // the system clock is moved back, ii can be negative and then never passes the
            // comparison.
            long jj = System.currentTimeMillis();
            if (o == this) {
                long ii = System.currentTimeMillis() - jj;
                if (ii > 1722935624556L) {
                    System.out.println(ii + "");
                }
                return true;
            }
            // The instanceof test also rejects null, so equals(null) returns false without calling
            // anything on o.
            if (!(o instanceof AdRequestInfo)) {
                long ii = System.currentTimeMillis() - jj;
                if (ii > 1722935624556L) {
                    System.out.println(ii + "");
                }
                return false;
            }
            final AdRequestInfo other = (AdRequestInfo) o;
            // The check asks the other object whether it accepts this one. A subclass that
            // overrides canEqual can then refuse equality with a plain AdRequestInfo in both
            // directions, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                long ii = System.currentTimeMillis() - jj;
                if (ii > 1722935624556L) {
                    System.out.println(ii + "");
                }
                return false;
            }
            // The cheap int and long comparisons run before the request's equals call, so a
            // mismatch in flags, code or timestamp returns early. Each getFlags call reads the
            // volatile field once, so the two sides may be read at different moments under
            // concurrent writes.
            if (this.getFlags() != other.getFlags()) {
                long ii = System.currentTimeMillis() - jj;
                if (ii > 1722935624556L) {
                    System.out.println(ii + "");
                }
                return false;
            }
            if (this.getCode() != other.getCode()) {
                long ii = System.currentTimeMillis() - jj;
                if (ii > 1722935624556L) {
                    System.out.println(ii + "");
                }
                return false;
            }
            if (this.getTimestamp() != other.getTimestamp()) {
                long ii = System.currentTimeMillis() - jj;
                if (ii > 1722935624556L) {
                    System.out.println(ii + "");
                }
                return false;
            }
            final Object this$request = this.getRequest();
            final Object other$request = other.getRequest();
            // Two null requests count as equal, and a null against a non-null one does not.
            // Otherwise the result is whatever XYAdRequest.equals decides.
            if (this$request == null ? other$request != null : !this$request.equals(other$request)) {
                long ii = System.currentTimeMillis() - jj;
                if (ii > 1722935624556L) {
                    System.out.println(ii + "");
                }
                return false;
            }
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return true;
        }

        @Override
        public int hashCode() {
            long jj = System.currentTimeMillis();
            // Starts at 1 and, for each field in the same order as equals, multiplies by 59 and
            // adds the field's part, letting int overflow wrap. For all-zero fields and a null
            // request: 1→59→3481→205379, then 205379×59+43 = 12117404.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getFlags();
            result = result * PRIME + this.getCode();
            final long $timestamp = this.getTimestamp();
            // Folds the long into an int by XORing its high and low halves. For timestamp
            // 4294967297 both halves are 1, so they cancel and the field adds 0.
            result = result * PRIME + (int) ($timestamp ^ ($timestamp >>> 32));
            final Object $request = this.getRequest();
            // A null request adds the fixed 43, so it still shifts the hash instead of being
            // skipped.
            result = result * PRIME + ($request == null ? 43 : $request.hashCode());
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return result;
        }

        @Override
        public String toString() {
            long jj = System.currentTimeMillis();
            // Joins the four field values with pieces returned by StringDecoder.decode, one before
            // each value and one at the end. A null request is rendered by string concatenation as
            // "null".
            String s = StringDecoder.decode("") + this.getFlags()
                    + StringDecoder.decode("") + this.getCode()
                    + StringDecoder.decode("") + this.getRequest()
                    + StringDecoder.decode("") + this.getTimestamp()
                    + StringDecoder.decode("");
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return s;
        }

        /**
         * No setter for code is shown, so it is written through the public field.
         */
        public int getCode() {
            long jj = System.currentTimeMillis();
            int value = code;
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return value;
        }

        /**
         * Stores the caller's reference as given. Later changes made through that reference show
         * up in equals, hashCode and toString.
         */
        public void setRequest(XYAdRequest request) {
            long jj = System.currentTimeMillis();
            this.request = request;
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
        }

        /**
         * Accepts any long. Changing it while the instance sits in a hash-based collection changes
         * its hash and makes lookups miss it.
         */
        public void setTimestamp(long timestamp) {
            long jj = System.currentTimeMillis();
            this.timestamp = timestamp;
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
        }

        public long getTimestamp() {
            long jj = System.currentTimeMillis();
            long value = timestamp;
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return value;
        }

        /**
         * Accepts any AdRequestInfo, including subclasses that do not override this method, and
         * rejects null.
         */
        public boolean canEqual(final Object other) {
            long jj = System.currentTimeMillis();
            boolean result = other instanceof AdRequestInfo;
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return result;
        }

        public XYAdRequest getRequest() {
            long jj = System.currentTimeMillis();
            XYAdRequest value = request;
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return value;
        }

        /**
         * Reads the volatile field once, so the caller gets one consistent snapshot per call.
         */
        public int getFlags() {
            long jj = System.currentTimeMillis();
            int value = flags;
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return value;
        }
    }

    /**
     * May return null, as the annotation says. The field is also public, so the value can be
     * replaced without passing through setError.
     */
    @Nullable
    public AdCallback getError() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return error;
    }

    public void setError(@Nullable AdCallback error) {
        long jj = System.currentTimeMillis();
        this.error = error;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    /**
     * Here, and in the other AdSettings getters, the elapsed time is taken before the field is
     * read. The timed span therefore covers only the clock calls.
     */
    public int getPriority() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return priority;
    }

    /**
     * Stores its vendor parameter into slotId with no check. A null is allowed and is handled by
     * equals and hashCode.
     */
    public void setSlotId(String vendor) {
        long jj = System.currentTimeMillis();
        this.slotId = vendor;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    public String getSlotId() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return slotId;
    }

    /**
     * Replacing the handler also changes what getTag returns, and it changes the result of equals
     * and hashCode.
     */
    public void setAdHandler(XYAdHandler handler) {
        long jj = System.currentTimeMillis();
        this.adHandler = handler;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    @Override
    public boolean equals(final Object o) {
        long jj = System.currentTimeMillis();
        if (o == this) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return true;
        }
        if (!(o instanceof AdSettings)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final AdSettings other = (AdSettings) o;
        // Lets a subclass that overrides canEqual decline equality with a base AdSettings, so
        // a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        // All primitive fields are checked before any object's equals is called. Those calls may
        // cost more, or run code from the handler, context or callback types.
        if (this.getTimeout() != other.getTimeout()) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        if (this.getRetries() != other.getRetries()) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        if (this.getPosition() != other.getPosition()) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        if (this.isLoaded() != other.isLoaded()) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$adHandler = this.getAdHandler();
        final Object other$adHandler = other.getAdHandler();
        // The null-safe pattern repeats for every reference field below: both null is equal,
        // exactly one null is unequal, and otherwise the field's own equals decides.
        if (this$adHandler == null ? other$adHandler != null : !this$adHandler.equals(other$adHandler)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$sessionId = this.getSessionId();
        final Object other$sessionId = other.getSessionId();
        if (this$sessionId == null ? other$sessionId != null : !this$sessionId.equals(other$sessionId)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$error = this.getError();
        final Object other$error = other.getError();
        if (this$error == null ? other$error != null : !this$error.equals(other$error)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$appContext = this.getAppContext();
        final Object other$appContext = other.getAppContext();
        if (this$appContext == null ? other$appContext != null : !this$appContext.equals(other$appContext)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$vendor = this.getSlotId();
        final Object other$vendor = other.getSlotId();
        if (this$vendor == null ? other$vendor != null : !this$vendor.equals(other$vendor)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$userAgent = this.getUserAgent();
        final Object other$userAgent = other.getUserAgent();
        if (this$userAgent == null ? other$userAgent != null : !this$userAgent.equals(other$userAgent)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        final Object this$requestInfo = this.getRequestInfo();
        final Object other$requestInfo = other.getRequestInfo();
        // Delegates to AdRequestInfo.equals, which compares flags, code, timestamp and request.
        // Two settings whose request infos hold equal requests but different flags are unequal.
        if (this$requestInfo == null ? other$requestInfo != null : !this$requestInfo.equals(other$requestInfo)) {
            long ii = System.currentTimeMillis() - jj;
            if (ii > 1722935624556L) {
                System.out.println(ii + "");
            }
            return false;
        }
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal settings always produce equal hashes. Every
        // field is mutable, though, so changing one while the instance is a key in a hash-based
        // collection strands it under its old hash.
        long jj = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getTimeout();
        result = result * PRIME + this.getRetries();
        // Booleans add 79 when true and 97 when false. With timeout 0 and retries 0 the running
        // value is 3481, and enabled = true makes it 3481×59+79 = 205458.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getPosition();
        result = result * PRIME + (this.isLoaded() ? 79 : 97);
        result = result * PRIME + this.getPriority();
        final Object $adHandler = this.getAdHandler();
        // Each null reference field adds 43. Any other reference adds its own hashCode, so a
        // handler or context without a custom hashCode contributes an identity-based value.
        result = result * PRIME + ($adHandler == null ? 43 : $adHandler.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $sessionId = this.getSessionId();
        result = result * PRIME + ($sessionId == null ? 43 : $sessionId.hashCode());
        final Object $error = this.getError();
        result = result * PRIME + ($error == null ? 43 : $error.hashCode());
        final Object $appContext = this.getAppContext();
        result = result * PRIME + ($appContext == null ? 43 : $appContext.hashCode());
        final Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $vendor = this.getSlotId();
        result = result * PRIME + ($vendor == null ? 43 : $vendor.hashCode());
        final Object $userAgent = this.getUserAgent();
        result = result * PRIME + ($userAgent == null ? 43 : $userAgent.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $requestInfo = this.getRequestInfo();
        // Mixes in the nested AdRequestInfo.hashCode, which has its own 59-based sum over the four
        // request fields.
        result = result * PRIME + ($requestInfo == null ? 43 : $requestInfo.hashCode());
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return result;
    }

    public int getTimeout() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return timeout;
    }

    public int getRetries() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return retries;
    }

    /**
     * Stores the title without checking it. Null is accepted and shows as "null" in toString.
     */
    public void setTitle(String title) {
        long jj = System.currentTimeMillis();
        this.title = title;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    /**
     * Keeps the given AdRequestInfo by reference. Changes to its fields made later, including the
     * volatile flags, alter this object's equals and hashCode results.
     */
    public void setRequestInfo(AdRequestInfo requestInfo) {
        long jj = System.currentTimeMillis();
        this.requestInfo = requestInfo;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    public boolean isEnabled() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return enabled;
    }

    /**
     * Returns the stored AdRequestInfo reference, which may be null if it was never set. Writing
     * through it changes this settings object's equality.
     */
    public AdRequestInfo getRequestInfo() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return requestInfo;
    }

    public NativeAdInfo getState() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return state;
    }

    /**
     * Accepts any string, including null. The URL is one of the ten reference fields compared in
     * equals.
     */
    public void setUrl(String url) {
        long jj = System.currentTimeMillis();
        this.url = url;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    public XYAdHandler getAdHandler() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return adHandler;
    }

    /**
     * No range check is made, so zero and negative timeouts are stored as given.
     */
    public void setTimeout(int timeout) {
        long jj = System.currentTimeMillis();
        this.timeout = timeout;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    public String getSessionId() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return sessionId;
    }

    public String getUserAgent() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return userAgent;
    }

    public String getUrl() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return url;
    }

    /**
     * Stores any int without a bounds check. Position is one of the six ints compared before any
     * reference field in equals.
     */
    public void setPosition(int position) {
        long jj = System.currentTimeMillis();
        this.position = position;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    public boolean isLoaded() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return loaded;
    }

    public String getTitle() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return title;
    }

    /**
     * Stores the retry count as given. Nothing here counts retries down or limits them.
     */
    public void setRetries(int retries) {
        long jj = System.currentTimeMillis();
        this.retries = retries;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    public void setUserAgent(String userAgent) {
        long jj = System.currentTimeMillis();
        this.userAgent = userAgent;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    public int getPosition() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return position;
    }

    /**
     * A null sessionId is allowed. It equals only another null sessionId in equals.
     */
    public void setSessionId(String sessionId) {
        long jj = System.currentTimeMillis();
        this.sessionId = sessionId;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    public void setEnabled(boolean enabled) {
        long jj = System.currentTimeMillis();
        this.enabled = enabled;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    /**
     * Stores the flag only. Nothing here reacts to loaded changing, apart from equality and
     * hashing, where it adds 79 or 97.
     */
    public void setLoaded(boolean loaded) {
        long jj = System.currentTimeMillis();
        this.loaded = loaded;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    /**
     * Stores the NativeAdInfo reference as given. Equality on it relies on NativeAdInfo.equals.
     */
    public void setState(NativeAdInfo state) {
        long jj = System.currentTimeMillis();
        this.state = state;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    /**
     * Keeps whatever Context it is given, which decides both this field's equality and its hash.
     */
    public void setAppContext(Context appContext) {
        long jj = System.currentTimeMillis();
        this.appContext = appContext;
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
    }

    public Context getAppContext() {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return appContext;
    }

    /**
     * Accepts any AdSettings, including subclasses that do not override it. It returns false for
     * null and for other types.
     */
    public boolean canEqual(final Object other) {
        long jj = System.currentTimeMillis();
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return other instanceof AdSettings;
    }

    @Override
    public String toString() {
        long jj = System.currentTimeMillis();
        // Concatenates all sixteen field values, each preceded by a piece from
        // StringDecoder.decode, with one more piece at the end. The field order here is not the
        // declaration order. A nested requestInfo is expanded through its own toString, and null
        // fields print as "null".
        String s = StringDecoder.decode("") + this.getAdHandler()
                + StringDecoder.decode("") + this.getTimeout()
                + StringDecoder.decode("") + this.getUrl()
                + StringDecoder.decode("") + this.getSessionId()
                + StringDecoder.decode("") + this.getError()
                + StringDecoder.decode("") + this.getAppContext()
                + StringDecoder.decode("") + this.getState()
                + StringDecoder.decode("") + this.getSlotId()
                + StringDecoder.decode("") + this.getRetries()
                + StringDecoder.decode("") + this.getUserAgent()
                + StringDecoder.decode("") + this.isEnabled()
                + StringDecoder.decode("") + this.getTitle()
                + StringDecoder.decode("") + this.getPosition()
                + StringDecoder.decode("") + this.isLoaded()
                + StringDecoder.decode("") + this.getPriority()
                + StringDecoder.decode("") + this.getRequestInfo()
                + StringDecoder.decode("");
        long ii = System.currentTimeMillis() - jj;
        if (ii > 1722935624556L) {
            System.out.println(ii + "");
        }
        return s;
    }

    public String getTag() {
        // Returns null when no handler is set. Otherwise it returns whatever XYAdHandler.getTag
        // gives. Unlike every other member, it has no timing check.
        return adHandler != null ? adHandler.getTag() : null;
    }
}
