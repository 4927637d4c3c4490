package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * The base of the Kuaishou loaders that take the caller's native-ad settings (splash, interstitial, full-screen video):
 * a {@link KsBidAd} under the names those loaders use for its listener, settings and tag. (Their first-commit base was
 * named BaseAdLoader, the name the ad core's (AdSettings, PositionConfigBean) loaders also use.)
 */
public abstract class KsBaseAdLoader extends KsBidAd {
    /** The tag the loader logs under (the source name it was made with). */
    public String adKey;
    public String tag;
    public String label;
    public String logSuffix = "";
    /** The caller's listener. */
    public AdListener4 adCallback;
    public AdListener4 callback;
    public AdListener4 listener;
    /** The caller's native-ad settings: the container the ad is shown in. */
    public NativeAdInfo container;

    public KsBaseAdLoader(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener4 listener, NativeAdInfo nativeAdInfo, String sourceName) {
        super(context, adSlot, positionConfigItem, listener, nativeAdInfo, sourceName);
        adKey = sourceName;
        tag = sourceName;
        label = sourceName;
        adCallback = adListener;
        callback = adListener;
        this.listener = adListener;
        container = nativeAdInfo;
    }

    /** The load ended without an ad. */
    public void markFailed() {
        initSdk();
    }

    public void markLoadFailed() {
        initSdk();
    }

    public void onLoadFailure() {
        initSdk();
    }

    public void completeLoad() {
        initSdk();
    }

    /** Hands the load's failure to the caller. */
    public void recordError(String message) {
        handleError(message);
    }

    public void onAdLoadFailed(String message) {
        handleError(message);
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
