/*
 * Carries the inputs of one ad load in public fields: the platform callback, ad ID, XYAdRequest,
 * NativeAdInfo listener, source tag and title. Each static setter writes one field of the given
 * instance and returns the value it wrote, not the instance. AdLaunchParamsBuilder gathers the
 * same six values. Its build() creates a new instance on every call and copies each value in
 * through those static setters.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;

/**
 * 广告请求实体
 */
public class AdLaunchParams {
    //广告平台
    public AdLoadCallback4 platform;
    //广告ID
    public String adId;
    //广告请求对象
    public XYAdRequest request;
    public NativeAdInfo listener;
    public String sourceTag;

    public String title;


    /**
     * The return value is the argument itself, so these setters cannot be chained the way the
     * builder's setters can.
     */
    public static AdLoadCallback4 setPlatform(AdLaunchParams params, AdLoadCallback4 platform) {
        params.platform = platform;
        return platform;
    }

    public static String setSourceTag(AdLaunchParams params, String sourceTag) {
        params.sourceTag = sourceTag;
        return sourceTag;
    }

    public static NativeAdInfo setListener(AdLaunchParams params, NativeAdInfo listener) {
        params.listener = listener;
        return listener;
    }

    public static String setAdId(AdLaunchParams params, String adId) {
        params.adId = adId;
        return adId;
    }

    public static XYAdRequest setRequest(AdLaunchParams params, XYAdRequest request) {
        params.request = request;
        return request;
    }

    public static String setTitle(AdLaunchParams params, String title) {
        params.title = title;
        return title;
    }

    /**
     * sourceTag and title have no getters and are read directly from their public fields.
     */
    public NativeAdInfo getListener() {
        return listener;
    }

    public AdLoadCallback4 getPlatform() {
        return platform;
    }

    public String getAdId() {
        return adId;
    }

    public XYAdRequest getRequest() {
        return request;
    }

    /**
     * Only platform, adId and listener have setter methods here. build() copies request, sourceTag
     * and title from their public fields, which stay null unless assigned directly.
     */
    public static final class AdLaunchParamsBuilder {
        public AdLoadCallback4 platform;
        public String adId;
        public XYAdRequest request;
        public NativeAdInfo listener;
        public String sourceTag;
        public String title;

        public AdLaunchParamsBuilder() {
        }

        public AdLaunchParamsBuilder setPlatform(AdLoadCallback4 platform) {
            this.platform = platform;
            return this;
        }

        public AdLaunchParamsBuilder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public AdLaunchParamsBuilder setListener(NativeAdInfo onAdListener) {
            this.listener = onAdListener;
            return this;
        }

        /**
         * Writes the same platform field as setPlatform, so whichever of the two is called last
         * decides the platform.
         */
        public AdLaunchParamsBuilder setCallback(AdLoadCallback4 callback) {
            this.platform = callback;
            return this;
        }

        /**
         * Nothing is validated. Values never set are copied as null, so a built instance may lack
         * an ad ID or a platform.
         */
        public AdLaunchParams build() {
            AdLaunchParams adLaunchParams = new AdLaunchParams();
            AdLaunchParams.setAdId(adLaunchParams, adId);
            AdLaunchParams.setListener(adLaunchParams, listener);
            AdLaunchParams.setRequest(adLaunchParams, request);
            AdLaunchParams.setPlatform(adLaunchParams, platform);
            AdLaunchParams.setTitle(adLaunchParams, title);
            AdLaunchParams.setSourceTag(adLaunchParams, sourceTag);
            return adLaunchParams;
        }
    }
}
