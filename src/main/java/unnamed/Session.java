/*
 * A plain value holder: all fields are private and only the nested Builder assigns them, through
 * setters that each write one field and return the builder for chaining. build hands back the very
 * object the builder wrote into, so the result is the builder's state, not a copy. Unset fields
 * keep Java defaults: null for strings and classes, false for flags, 0 for ints.
 */
package unnamed;

/** The SDK session of SdkBootstrap: the product's ids and keys for each vendor SDK, built once at start. */
public class Session {

    private String productId;
    private boolean logEnabled;
    private String defaultChannel;
    private String buglyAppId;
    private String umengAppKey;
    private String productPrefix;
    private String productKey;
    private String saServerUrl;
    private String saServerUrlTest;
    private String xmAppId;
    private String xmAppKey;
    /**
     * An int resource id; 0 when never set.
     */
    private int appIconId;
    private String wxAppId;
    private String wxAppSecret;
    private String oppoAppKey;
    private String oppoAppSecret;
    private String meizuAppId;
    private String meizuAppKey;
    /**
     * Two separate flags, both false by default.
     */
    private boolean verbose;
    private boolean secure;
    /**
     * An int, not a flag; 0 unless setDebug is called.
     */
    private int debug;
    private String hwAppId;
    /**
     * Null until set; nothing here fetches or refreshes it.
     */
    private String pushToken;
    private String cpId;
    /**
     * Two launch classes kept side by side; the session only stores them and does nothing with
     * them itself.
     */
    private Class<?> originalLaunchCls;
    private Class<?> newLaunchCls;
    /**
     * A flag stored as given; Session does no channel matching itself.
     */
    private boolean channelMatched;
    private int code;
    private String guideMode;
    /**
     * False unless setRetry(true) was called.
     */
    private boolean retry;
    /**
     * The callback type is nested in SdkBootstrap; the session only stores it.
     */
    private SdkBootstrap.SdkCallback sdkCallback;

    /**
     * Getters only read; nothing in Session changes a field after build except the builder.
     */
    public String getProductId() {
        return productId;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public String getDefaultChannel() {
        return defaultChannel;
    }

    public String getBuglyAppId() {
        return buglyAppId;
    }

    public String getUmengAppKey() {
        return umengAppKey;
    }

    public String getProductPrefix() {
        return productPrefix;
    }

    public String getProductKey() {
        return productKey;
    }

    /**
     * May be null; getSessionHost is the null-safe form of this value.
     */
    public String getSaServerUrl() {
        return saServerUrl;
    }

    /**
     * Kept apart from saServerUrl; getSessionHost never reads it.
     */
    public String getSaServerUrlTest() {
        return saServerUrlTest;
    }

    public String getXmAppId() {
        return xmAppId;
    }

    public String getXmAppKey() {
        return xmAppKey;
    }

    public int getAppIconId() {
        return appIconId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public String getMeizuAppId() {
        return meizuAppId;
    }

    public String getMeizuAppKey() {
        return meizuAppKey;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isSecure() {
        return secure;
    }

    public int getDebug() {
        return debug;
    }

    public String getHwAppId() {
        return hwAppId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getCpId() {
        return cpId;
    }

    /**
     * Each launch-class getter may return null when the builder did not set it.
     */
    public Class<?> getOriginalLaunchCls() {
        return originalLaunchCls;
    }

    public Class<?> getNewLaunchCls() {
        return newLaunchCls;
    }

    public boolean isChannelMatched() {
        return channelMatched;
    }

    public int getCode() {
        return code;
    }

    public String getGuideMode() {
        return guideMode;
    }

    public boolean isRetry() {
        return retry;
    }

    /**
     * Returns null when no callback was set, so callers must check before calling it.
     */
    public SdkBootstrap.SdkCallback getSdkCallback() {
        return sdkCallback;
    }

    /** The host that the session reports to: its analytics server. */
    public String getSessionHost() {
        // Null becomes "", so callers get a string either way. SessionHolder's default session
        // already sets this from a system property read with "" as its default, so it is not null
        // there.
        return saServerUrl == null ? "" : saServerUrl;
    }

    /**
     * A builder serves one session: repeated build calls return the same instance, and setters
     * called after build change that already returned session.
     */
    public static class Builder {

        /**
         * Created with the builder, so all setters write into it directly.
         */
        private final Session target = new Session();

        /**
         * Setters store the value as given, with no null or empty check; calling one twice keeps
         * the last value.
         */
        public Builder setProductId(String productId) {
            target.productId = productId;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            target.logEnabled = logEnabled;
            return this;
        }

        public Builder setDefaultChannel(String defaultChannel) {
            target.defaultChannel = defaultChannel;
            return this;
        }

        public Builder setBuglyAppId(String buglyAppId) {
            target.buglyAppId = buglyAppId;
            return this;
        }

        public Builder setUmengAppKey(String umengAppKey) {
            target.umengAppKey = umengAppKey;
            return this;
        }

        public Builder setProductPrefix(String productPrefix) {
            target.productPrefix = productPrefix;
            return this;
        }

        public Builder setProductKey(String productKey) {
            target.productKey = productKey;
            return this;
        }

        /**
         * Example: setSaServerUrl(null) stores null, so getSaServerUrl returns null while
         * getSessionHost returns "".
         */
        public Builder setSaServerUrl(String saServerUrl) {
            target.saServerUrl = saServerUrl;
            return this;
        }

        public Builder setSaServerUrlTest(String saServerUrlTest) {
            target.saServerUrlTest = saServerUrlTest;
            return this;
        }

        public Builder setXmAppId(String xmAppId) {
            target.xmAppId = xmAppId;
            return this;
        }

        public Builder setXmAppKey(String xmAppKey) {
            target.xmAppKey = xmAppKey;
            return this;
        }

        /**
         * Any int is accepted; the builder does not check that it names a resource.
         */
        public Builder setAppIconId(int appIconId) {
            target.appIconId = appIconId;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            target.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            target.wxAppSecret = wxAppSecret;
            return this;
        }

        public Builder setOppoAppKey(String oppoAppKey) {
            target.oppoAppKey = oppoAppKey;
            return this;
        }

        public Builder setOppoAppSecret(String oppoAppSecret) {
            target.oppoAppSecret = oppoAppSecret;
            return this;
        }

        public Builder setMeizuAppId(String meizuAppId) {
            target.meizuAppId = meizuAppId;
            return this;
        }

        public Builder setMeizuAppKey(String meizuAppKey) {
            target.meizuAppKey = meizuAppKey;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            target.verbose = verbose;
            return this;
        }

        public Builder setSecure(boolean secure) {
            target.secure = secure;
            return this;
        }

        /**
         * Takes an int, so values other than 0 and 1 are stored as given.
         */
        public Builder setDebug(int debug) {
            target.debug = debug;
            return this;
        }

        public Builder setHwAppId(String hwAppId) {
            target.hwAppId = hwAppId;
            return this;
        }

        public Builder setPushToken(String pushToken) {
            target.pushToken = pushToken;
            return this;
        }

        public Builder setCpId(String cpId) {
            target.cpId = cpId;
            return this;
        }

        public Builder setOriginalLaunchCls(Class<?> originalLaunchCls) {
            target.originalLaunchCls = originalLaunchCls;
            return this;
        }

        public Builder setNewLaunchCls(Class<?> newLaunchCls) {
            target.newLaunchCls = newLaunchCls;
            return this;
        }

        public Builder setChannelMatched(boolean channelMatched) {
            target.channelMatched = channelMatched;
            return this;
        }

        public Builder setCode(int code) {
            target.code = code;
            return this;
        }

        public Builder setGuideMode(String guideMode) {
            target.guideMode = guideMode;
            return this;
        }

        public Builder setRetry(boolean retry) {
            target.retry = retry;
            return this;
        }

        /**
         * Null is accepted and stored.
         */
        public Builder setSdkCallback(SdkBootstrap.SdkCallback sdkCallback) {
            target.sdkCallback = sdkCallback;
            return this;
        }


        /**
         * No field is required; building with no setter calls gives a session of defaults.
         */
        public Session build() {
            return target;
        }
    }
}
