/*
 * Adapts a Baidu express interstitial ad to the AdAdapterBase lifecycle. loadAd builds the SDK
 * object from the base context and placementId, attaches a listener, sets request parameters from
 * buildRequestParams and starts the load. The listener routes each SDK event through the static
 * helpers to base members: no-ad and failure events call handleLoadFailure and then loadNext;
 * cache success prices the ad and reports it loaded; exposure, click and close are forwarded to
 * adListener when it is non-null. The expressAd field is shared state: loadAd must run before
 * showAd, getAdObject or createAdObject can see an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 类用途： 百度插屏广告适配器
 */

public class BaiduExpressInterstitialAd extends AdAdapterBase {

    /**
     * Null until loadAd runs; each loadAd call replaces it with a new SDK instance, which showAd,
     * getAdObject and createAdObject then read.
     */
    public ExpressInterstitialAd expressAd;

    /**
     * Holds no state of its own beyond expressAd; every argument goes to the base class, which
     * keeps adUnitId and adListener for the accessors below.
     */
    public BaiduExpressInterstitialAd(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                                      AdListener4 adDelegate, NativeAdInfo adContainer, String label) {
        super(context, adSlot, positionConfigItem, adDelegate, adContainer, label);
    }

    /**
     * These static accessors are how the anonymous listener in loadAd reaches the base adUnitId
     * and adListener; several return the same field under different names.
     */
    public static String getCloseAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    public static String getFailedAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    public static ExpressInterstitialAd getExpressAd(BaiduExpressInterstitialAd ad) {
        return ad.expressAd;
    }

    public static AdListener4 getClickHandler(BaiduExpressInterstitialAd ad) {
        return ad.adListener;
    }

    public static String getCacheSuccessAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    public static String getLoadedAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    public static AdListener4 getExposureDelegate(BaiduExpressInterstitialAd ad) {
        return ad.adListener;
    }

    public static String getNoAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    public static AdListener4 getVideoListener(BaiduExpressInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getClickDelegate(BaiduExpressInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getExposureListener(BaiduExpressInterstitialAd ad) {
        return ad.adListener;
    }

    public static String getExposedAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    /**
     * Both reloadAd and reloadAfterNoAd call loadNext, which the failure callbacks invoke right
     * after reporting the failure.
     */
    public static void reloadAd(BaiduExpressInterstitialAd ad) {
        ad.loadNext();
    }

    public static String getLpClosedAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    public static String getVideoSuccessAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    public static String getVideoFailedAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    /**
     * notifyNoAd and notifyAdFailed both pass the SDK's code and message unchanged to
     * handleLoadFailure, so the base class treats a no-fill and a load error alike.
     */
    public static void notifyNoAd(BaiduExpressInterstitialAd ad, int code, String message) {
        ad.handleLoadFailure(code, message);
    }

    public static AdListener4 getVideoDelegate(BaiduExpressInterstitialAd ad) {
        return ad.adListener;
    }

    public static void reloadAfterNoAd(BaiduExpressInterstitialAd ad) {
        ad.loadNext();
    }

    public static AdListener4 getCloseListener(BaiduExpressInterstitialAd ad) {
        return ad.adListener;
    }

    public static void notifyAdFailed(BaiduExpressInterstitialAd ad, int code, String message) {
        ad.handleLoadFailure(code, message);
    }

    public static String getCacheFailedAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    public static AdListener4 notifyCloseListener(BaiduExpressInterstitialAd ad) {
        return ad.adListener;
    }

    public static String getClickAdUnitId(BaiduExpressInterstitialAd ad) {
        return ad.adUnitId;
    }

    /**
     * Stores the parsed price on the base class through setEcpm; called from
     * onVideoDownloadSuccess only when isValidStatus holds.
     */
    public static void reportEcpm(BaiduExpressInterstitialAd ad, Double price) {
        ad.setEcpm(price);
    }

    @Override
    public AdSourceType getAdSourceType() {
        
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupported() {
        
        // Adds no condition of its own; support is decided entirely by the base class.
        return super.isSupported();
    }

    @Override
    public void loadAd() {
        
        // Uses the base context and placementId, so both must be set before loadAd runs.
        expressAd = new ExpressInterstitialAd(context, placementId);
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int i, String s) {
                
                getNoAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
                // The failure is reported before loadNext is called, so the base class has
                // recorded this failure before the next load starts.
                notifyNoAd(BaiduExpressInterstitialAd.this, i, s);
                reloadAfterNoAd(BaiduExpressInterstitialAd.this);
            }

            @Override
            public void onADLoaded() {
                
                getLoadedAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
            }

            @Override
            public void onAdCacheSuccess() {
                
                getCacheSuccessAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
                // Cache success runs the same path as onVideoDownloadSuccess, so the price and the
                // loaded notification come when the ad is cached, not when onADLoaded fires.
                onVideoDownloadSuccess();
            }

            @Override
            public void onAdCacheFailed() {
                
                getCacheFailedAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
            }

            @Override
            public void onAdFailed(int reason, String message) {
                
                getFailedAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
                notifyAdFailed(BaiduExpressInterstitialAd.this, reason, message);
                reloadAd(BaiduExpressInterstitialAd.this);
            }

            @Override
            public void onADExposed() {
                
                getExposedAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
                // The listener may be null, so the exposure callback is skipped rather than called
                // on a missing delegate.
                if (getExposureListener(BaiduExpressInterstitialAd.this) != null) {
                    getExposureDelegate(BaiduExpressInterstitialAd.this).onAdExposed();
                }
            }

            @Override
            public void onADExposureFailed() {
                
                // A failed exposure is reported as a bidding result with code -100, the same code
                // showAd sends when no ready ad exists.
                sendBiddingResult(-100, StringDecoder.decode(""));
            }

            @Override
            public void onAdClick() {
                
                getClickAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
                if (getClickHandler(BaiduExpressInterstitialAd.this) != null) {
                    getClickDelegate(BaiduExpressInterstitialAd.this).onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                
                getCloseAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
                if (getCloseListener(BaiduExpressInterstitialAd.this) != null) {
                    notifyCloseListener(BaiduExpressInterstitialAd.this).onAdClosed();
                }
            }

            @Override
            public void onLpClosed() {
                
                getLpClosedAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                
                // Price is read only in a valid status; parsePrice turns the SDK's ECPM level into
                // a double before it is stored.
                if (isValidStatus()) {
                    
                    double price = parsePrice(getExpressAd(BaiduExpressInterstitialAd.this).getECPMLevel());
                    reportEcpm(BaiduExpressInterstitialAd.this, price);
                }
                // The loaded notification does not depend on the status check above, so onAdLoaded
                // still fires when no price was recorded.
                if (getVideoDelegate(BaiduExpressInterstitialAd.this) != null) {
                    getVideoSuccessAdUnitId(BaiduExpressInterstitialAd.this);
                    StringDecoder.decode("");
                    getVideoListener(BaiduExpressInterstitialAd.this).onAdLoaded();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                
                getVideoFailedAdUnitId(BaiduExpressInterstitialAd.this);
                StringDecoder.decode("");
            }
        });
        // Request parameters are set after the listener is attached and before load, so every load
        // callback reaches the listener above.
        expressAd.setRequestParameters(buildRequestParams().build());
        expressAd.load();
    }

    /**
     * Walks two fields inside the SDK object by reflection; if a field is missing or expressAd is
     * unset the lookup throws, which callers must handle since the method declares Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        
        // reads a field nested two levels inside the SDK ad object
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
    }

    @Override
    public Object getAdObject() {
        
        // Returns the raw SDK object, or null if loadAd has not run yet.
        return expressAd;
    }

    @Override
    public void showAd(Activity activity) {

        // The null check covers showAd before any load, and isReady covers an ad that is loaded
        // but not yet ready to show; either case sends bidding result -100 instead of showing.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            sendBiddingResult(-100, StringDecoder.decode(""));
        }
    }
}
