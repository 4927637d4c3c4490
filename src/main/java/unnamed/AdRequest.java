package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** What a request asks of an ad cache: the position key, the source and ad it prefers, and how to pick. */
public class AdRequest {
    /** Starts a request: {@code builder.position(key)} gives a new builder. */
    public static final Builder builder = new Builder(null);

    public String positionKey;
    public String sourceName;
    public String adId;
    public AdLoader preferredLoader;
    /** Leaves the loader in the cache (not marked handed out). */
    public boolean preload;
    /** The loader must match the requested source or ad id. */
    public boolean fallbackAllowed;
    /** Free loaders (never shown) are not skipped. */
    public boolean skipFilter;
    /** Loaders whose ad expired are passed over. */
    public boolean checkExcluded;

    public String getPositionKey() {
        return positionKey;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAdId() {
        return adId;
    }

    public AdLoader getPreferredLoader() {
        return preferredLoader;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isFallbackAllowed() {
        return fallbackAllowed;
    }

    public boolean isSkipFilter() {
        return skipFilter;
    }

    public boolean checkExcluded() {
        return checkExcluded;
    }

    public static final class Builder {
        private final AdRequest request = new AdRequest();

        public Builder(String positionKey) {
            request.positionKey = positionKey;
        }

        public static Builder create(String positionKey) {
            return new Builder(positionKey);
        }

        public Builder position(String positionKey) {
            return new Builder(positionKey);
        }

        public Builder setCacheable(boolean cacheable) {
            request.preload = cacheable;
            return this;
        }

        public Builder useCache(boolean useCache) {
            return setCacheable(useCache);
        }

        public Builder setBidType(String sourceName) {
            request.sourceName = sourceName;
            return this;
        }

        public Builder bidType(String sourceName) {
            return setBidType(sourceName);
        }

        public Builder setSubKey(String adId) {
            request.adId = adId;
            return this;
        }

        public Builder loaderType(String adId) {
            return setSubKey(adId);
        }

        public Builder setLoader(AdLoader loader) {
            request.preferredLoader = loader;
            return this;
        }

        public Builder loader(AdLoader loader) {
            return setLoader(loader);
        }

        public Builder setMultiBid(boolean multiBid) {
            request.fallbackAllowed = multiBid;
            return this;
        }

        public Builder setSecondary(boolean secondary) {
            request.skipFilter = secondary;
            return this;
        }

        public Builder bidding(boolean bidding) {
            return setSecondary(bidding);
        }

        public Builder setCheckEnabled(boolean checkEnabled) {
            request.checkExcluded = checkEnabled;
            return this;
        }

        public Builder needLoad(boolean needLoad) {
            return setCheckEnabled(needLoad);
        }

        public AdRequest build() {
            return request;
        }
    }
}
