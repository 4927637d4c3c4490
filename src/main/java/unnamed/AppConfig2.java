package unnamed;

import android.app.Application;

import java.util.List;

import org.json.JSONObject;

/** The app's start-up config, built by the Application (createMainConfig) and kept by AppConfigProvider. */
public class AppConfig2 implements AppContext {

    private boolean wrapEnabled;
    private Class<?> activityClass;
    private Class<?> handlerClass;
    private int retries;
    private String baseUrl;
    private String bookName;
    private int pageIndex;
    private String location;
    private String sourceTag;
    private boolean useHttps;
    private String appName;
    private String bookTitle;
    private String userAgent;
    private String timeZone;
    private String hostName;
    private String sourceUrl;
    private Provider<Object> client;
    private Provider<JSONObject> sessionInfo;
    private String sourceName;
    private String remark;
    private String signature;
    private String keyword;
    private String prefix;
    private boolean visible;
    private List<String> tags;
    private String description;
    private String region;
    private String fileName;
    private String city;
    private boolean pendingFlag;
    private int retryLimit;
    private boolean secretEnabled;
    private String filePattern;
    private String apiPath;
    /** Whether installs that ads asked for are recorded. */
    private boolean content;

    public boolean getContent() {
        return content;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public boolean isWrapEnabled() {
        return wrapEnabled;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public Class<?> getHandlerClass() {
        return handlerClass;
    }

    public int getRetries() {
        return retries;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getLocation() {
        return location;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public String getAppName() {
        return appName;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    /** The device-ID SDK's key (the config's title), or empty when none is set. */
    public String getTitleOrDefault() {
        return bookTitle == null ? "" : bookTitle;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getHostName() {
        return hostName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public Provider<Object> getClient() {
        return client;
    }

    public Provider<JSONObject> getSessionInfo() {
        return sessionInfo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignature() {
        return signature;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isVisible() {
        return visible;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getDescription() {
        return description;
    }

    public String getRegion() {
        return region;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCity() {
        return city;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    /** Whether the ad reports are switched off: the app's config has no such switch, so they are not. */
    public boolean isReportDisabled() {
        return false;
    }

    public boolean isSecretEnabled() {
        return secretEnabled;
    }

    @Override
    public boolean isEncryptEnabled() {
        return secretEnabled;
    }

    /** Whether the app shows ads: the app's config has no such switch, so it does. */
    public boolean isAdEnabled() {
        return true;
    }

    /** Whether the ad config's first request waits for a later start: on the channel with a retry limit. */
    public boolean hasRemainingAttempts() {
        return retryLimit > 0;
    }

    public String getFilePattern() {
        return filePattern;
    }

    public String getApiPath() {
        return apiPath;
    }

    /** Supplies a value when it is asked for. */
    public interface Provider<T> {
        T get();
    }

    private boolean debug;

    public static AppConfigBuilder createSettingsBundle() {
        return new AppConfigBuilder();
    }

    /** The activity that a push or a restart opens. */
    public Class<?> getLaunchActivity() {
        return activityClass;
    }

    /** Starts the config for the application: debug overrides (ProxyChecker) only in a debug start. */
    public void init(Application application, boolean debug) {
        this.debug = debug;
        ProxyChecker.setEnabled(debug);
    }

    /** The server environment: the hosts (the session's) that API requests go to; no web host is configured. */
    public EnvConfig getEnvConfig() {
        return new EnvConfig.Builder()
                .setBaseHost(hostName == null ? "" : hostName)
                .setPrimaryHost(sourceUrl == null ? "" : sourceUrl)
                .setSecondaryHost(sourceUrl == null ? "" : sourceUrl)
                .build();
    }

    /** Whether the scheduled reports are logged: in a debug start. */
    public boolean isReportEnabled() {
        return debug;
    }

    /** The report interval of this config: none is configured, so the reports use their default. */
    public IntervalConfig getIntervalConfig() {
        return null;
    }

    // The ad networks' app ids and keys (one getter per network, read by AdSourceManager): none is configured here.
    public String resolveFirstLabel() {
        return null;
    }

    public String getDetail() {
        return null;
    }

    public String getSubtext() {
        return null;
    }

    public String getSummary() {
        return null;
    }

    public String resolveBackupUrl() {
        return null;
    }

    public String resolveErrorMessage() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getHint() {
        return null;
    }

    public String getNoticeText() {
        return null;
    }

    public String getAppId() {
        return null;
    }

    public String getTempDir() {
        return null;
    }

    public String getLocale() {
        return null;
    }

    public String getDefaultText() {
        return null;
    }

    public String resolveHostName() {
        return null;
    }

    public String resolveTokenValue() {
        return null;
    }

    public String resolveReferrer() {
        return null;
    }

    public String getPageHeader() {
        return null;
    }

    public String getCarrierAppId() {
        return null;
    }

    public String getSeparator() {
        return null;
    }

    public String getFooter() {
        return null;
    }

    public String getCaption() {
        return null;
    }

    public String getFallbackAppId() {
        return null;
    }

    public static class AppConfigBuilder {

        private final AppConfig2 target = new AppConfig2();

        public AppConfigBuilder setWrapEnabled(boolean wrapEnabled) {
            target.wrapEnabled = wrapEnabled;
            return this;
        }

        public AppConfigBuilder setActivityClass(Class<?> activityClass) {
            target.activityClass = activityClass;
            return this;
        }

        public AppConfigBuilder setHandlerClass(Class<?> handlerClass) {
            target.handlerClass = handlerClass;
            return this;
        }

        public AppConfigBuilder setRetries(int retries) {
            target.retries = retries;
            return this;
        }

        public AppConfigBuilder setBaseUrl(String baseUrl) {
            target.baseUrl = baseUrl;
            return this;
        }

        public AppConfigBuilder setBookName(String bookName) {
            target.bookName = bookName;
            return this;
        }

        public AppConfigBuilder setPageIndex(int pageIndex) {
            target.pageIndex = pageIndex;
            return this;
        }

        public AppConfigBuilder setLocation(String location) {
            target.location = location;
            return this;
        }

        public AppConfigBuilder setSourceTag(String sourceTag) {
            target.sourceTag = sourceTag;
            return this;
        }

        public AppConfigBuilder setUseHttps(boolean useHttps) {
            target.useHttps = useHttps;
            return this;
        }

        public AppConfigBuilder setAppName(String appName) {
            target.appName = appName;
            return this;
        }

        public AppConfigBuilder setBookTitle(String bookTitle) {
            target.bookTitle = bookTitle;
            return this;
        }

        public AppConfigBuilder setUserAgent(String userAgent) {
            target.userAgent = userAgent;
            return this;
        }

        public AppConfigBuilder setTimeZone(String timeZone) {
            target.timeZone = timeZone;
            return this;
        }

        public AppConfigBuilder setHostName(String hostName) {
            target.hostName = hostName;
            return this;
        }

        public AppConfigBuilder setSourceUrl(String sourceUrl) {
            target.sourceUrl = sourceUrl;
            return this;
        }

        public AppConfigBuilder setClient(Provider<Object> client) {
            target.client = client;
            return this;
        }

        public AppConfigBuilder setSessionInfo(Provider<JSONObject> sessionInfo) {
            target.sessionInfo = sessionInfo;
            return this;
        }

        public AppConfigBuilder setSourceName(String sourceName) {
            target.sourceName = sourceName;
            return this;
        }

        public AppConfigBuilder setRemark(String remark) {
            target.remark = remark;
            return this;
        }

        public AppConfigBuilder setSignature(String signature) {
            target.signature = signature;
            return this;
        }

        public AppConfigBuilder setKeyword(String keyword) {
            target.keyword = keyword;
            return this;
        }

        public AppConfigBuilder setPrefix(String prefix) {
            target.prefix = prefix;
            return this;
        }

        public AppConfigBuilder setVisible(boolean visible) {
            target.visible = visible;
            return this;
        }

        public AppConfigBuilder setTags(List<String> tags) {
            target.tags = tags;
            return this;
        }

        public AppConfigBuilder setDescription(String description) {
            target.description = description;
            return this;
        }

        public AppConfigBuilder setRegion(String region) {
            target.region = region;
            return this;
        }

        public AppConfigBuilder setFileName(String fileName) {
            target.fileName = fileName;
            return this;
        }

        public AppConfigBuilder setCity(String city) {
            target.city = city;
            return this;
        }

        public AppConfigBuilder setPendingFlag(boolean pendingFlag) {
            target.pendingFlag = pendingFlag;
            return this;
        }

        public AppConfigBuilder setRetryLimit(int retryLimit) {
            target.retryLimit = retryLimit;
            return this;
        }

        public AppConfigBuilder setSecretEnabled(boolean secretEnabled) {
            target.secretEnabled = secretEnabled;
            return this;
        }

        public AppConfigBuilder setFilePattern(String filePattern) {
            target.filePattern = filePattern;
            return this;
        }

        public AppConfigBuilder setApiPath(String apiPath) {
            target.apiPath = apiPath;
            return this;
        }


        public AppConfig2 build() {
            return target;
        }
    }

    /** The own ad platform's server, and whether that platform is on. */
    private String url;
    private boolean enabled;

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // The settings the ad log helper prints
    public int index;
    public String pageName;
    public boolean selected;

    public int getIndex() {
        return index;
    }

    public String getPageName() {
        return pageName;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Seconds between a banner ad's slides (0: it does not slide); named so by its caller. */
    private int bannerSlideSeconds;

    public int isNotBlacklistedProcess() {
        return bannerSlideSeconds;
    }

    public void setBannerSlideSeconds(int bannerSlideSeconds) {
        this.bannerSlideSeconds = bannerSlideSeconds;
    }

    /** Whether the SDK shows its load errors as toasts (a debug aid): off. */
    public boolean isToastEnabled() {
        return false;
    }

    /** The banner ads' refresh interval in seconds (0: no refresh). */
    public int getRefreshInterval() {
        return 0;
    }

    /** Told once whether the device id could be had, with the id. */
    private Callback4 owner;
    /** Whether the device report may carry the location. */
    private boolean locationAllowed;
    private String userKey;
    /** Mixed into the purchase user's cache token. */
    private String salt;

    public Callback4 getOwner() {
        return owner;
    }

    public void setOwner(Callback4 owner) {
        this.owner = owner;
    }

    public boolean isLocationAllowed() {
        return locationAllowed;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getSalt() {
        return salt;
    }

    /** Whether this is a debug start. */
    public boolean isDebugBuild() {
        return debug;
    }

    /** Set once an ad request has been logged against this config. */
    private boolean ready;

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
