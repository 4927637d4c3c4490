/*
 * Adapts the SDK's RewardVideoAd to the AdAdapterBase contract so the ad core can load, price and
 * show a reward video from this source. loadAd builds a callback object, configures a new
 * RewardVideoAd with user id, extra info and request parameters, and starts loading. The SDK
 * callbacks are then forwarded to the shared AdListener4 held by the base class. A load or
 * video-download failure records a failure stat and moves to the next source through loadNext. A
 * successful download sets the eCPM price and signals loaded. showAd and createAdObject depend on
 * loadAd having assigned rewardVideoAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

public class BaiduRewardVideoAd extends AdAdapterBase {
    /**
     * Passes everything to the base class, which owns the listener, the log tag and the failure
     * and pricing helpers that this adapter reaches through the static accessors below.
     */
    public BaiduRewardVideoAd(Context context, AdSlot2 adRequestContext, PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener4 mAdCallback, NativeAdInfo adContainer, String label) {
        super(context, adRequestContext, positionConfigItem, mAdCallback, adContainer, label);
    }

    /**
     * The static accessors let the anonymous listener in loadAd reach inherited members. Every
     * AdListener4 getter returns the same adListener field, so each callback's null check and the
     * call that follows always use one object.
     */
    public static AdListener4 getClickListener(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getCloseAdapter(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getCloseListener(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    /**
     * Download failures and load failures both end in loadFailStat, so the stats do not tell the
     * two apart.
     */
    public static void reportDownloadFailed(BaiduRewardVideoAd ad, String message) {
        ad.loadFailStat(message);
    }

    public static AdListener4 getSkipHandler(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static String getShowTag(BaiduRewardVideoAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static String getFailedTag(BaiduRewardVideoAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static AdListener4 getShowTarget(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static String getDownloadFailedTag(BaiduRewardVideoAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static String getDownloadSuccessTag(BaiduRewardVideoAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static AdListener4 getCompleteTarget(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static String getClickTag(BaiduRewardVideoAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static AdListener4 getLoadListener(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static AdListener4 getLoadedListener(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    /**
     * Both failure paths use loadNext to hand the request on to the next configured source instead
     * of ending it.
     */
    public static void loadNextAfterFailure(BaiduRewardVideoAd ad) {
        ad.loadNext();
    }

    public static String getSkipTag(BaiduRewardVideoAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static AdListener4 getCompleteHandler(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static String getLoadedTag(BaiduRewardVideoAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoAd ad) {
        return ad.rewardVideoAd;
    }

    public static String getCompletionTag(BaiduRewardVideoAd ad) {
        return ad.AD_LOG_TAG;
    }

    /**
     * Stores the eCPM derived in onVideoDownloadSuccess as this source's current price.
     */
    public static void applyEcpmPrice(BaiduRewardVideoAd ad, Double ecpm) {
        ad.setCurADSourceEcpmPrice(ecpm);
    }

    public static AdListener4 getClickTarget(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static void reportLoadFailed(BaiduRewardVideoAd ad, String message) {
        ad.loadFailStat(message);
    }

    public static AdListener4 getShowListener(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static String getCloseTag(BaiduRewardVideoAd ad) {
        return ad.AD_LOG_TAG;
    }

    public static AdListener4 getSkipListener(BaiduRewardVideoAd ad) {
        return ad.adListener;
    }

    public static void loadNextAfterDownloadFailure(BaiduRewardVideoAd ad) {
        ad.loadNext();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The base class sees this adapter under the FULL_VIDEO source type.
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isSupported() {
        // Adds no SDK-specific check and defers entirely to the base class.
        return super.isSupported();
    }

    @Override
    public void loadAd() {
        final RewardVideoAd.RewardVideoAdListener rewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                BaiduRewardVideoAd.this.getShowTag(BaiduRewardVideoAd.this);
                StringDecoder.decode("");
                // The listener may be absent, so every forwarding callback checks for null before
                // calling into it.
                if (getShowListener(BaiduRewardVideoAd.this) != null) {
                    getShowTarget(BaiduRewardVideoAd.this).onAdShowed();
                }
            }

            @Override
            public void onAdClick() {
                BaiduRewardVideoAd.this.getClickTag(BaiduRewardVideoAd.this);
                StringDecoder.decode("");
                if (getClickListener(BaiduRewardVideoAd.this) != null) {
                    getClickTarget(BaiduRewardVideoAd.this).onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                BaiduRewardVideoAd.this.getCloseTag(BaiduRewardVideoAd.this);
                StringDecoder.decode("");
                if (BaiduRewardVideoAd.this.getCloseListener(BaiduRewardVideoAd.this) != null) {
                    getCloseAdapter(BaiduRewardVideoAd.this).onAdClosed();
                }
            }

            // Records the SDK's failure text as the stat message, then falls through to the next
            // source. No listener callback fires here.
            @Override
            public void onAdFailed(String s) {
                BaiduRewardVideoAd.this.getFailedTag(BaiduRewardVideoAd.this);
                String message = StringDecoder.decode("") + s;
                BaiduRewardVideoAd.this.reportLoadFailed(BaiduRewardVideoAd.this, s);
                BaiduRewardVideoAd.this.loadNextAfterFailure(BaiduRewardVideoAd.this);
            }

            // Callers are not told about the load at this point. They hear onAdLoaded only once
            // the video download succeeds, so a loaded but undownloaded ad is never reported as
            // ready.
            @Override
            public void onAdLoaded() {
                BaiduRewardVideoAd.this.getLoadedTag(BaiduRewardVideoAd.this);
                StringDecoder.decode("");
            }

            @Override
            public void playCompletion() {
                BaiduRewardVideoAd.this.getCompletionTag(BaiduRewardVideoAd.this);
                StringDecoder.decode("");
                if (getCompleteHandler(BaiduRewardVideoAd.this) != null) {
                    getCompleteTarget(BaiduRewardVideoAd.this).onVideoFinished();
                }
            }

            @Override
            public void onAdSkip(float v) {
                BaiduRewardVideoAd.this.getSkipTag(BaiduRewardVideoAd.this);
                StringDecoder.decode("");
                if (getSkipListener(BaiduRewardVideoAd.this) != null) {
                    getSkipHandler(BaiduRewardVideoAd.this).onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {

            }

            // A failed video download counts as a load failure: the stat is recorded and loading
            // moves on to the next source, just as in onAdFailed.
            @Override
            public void onVideoDownloadFailed() {
                BaiduRewardVideoAd.this.getDownloadFailedTag(BaiduRewardVideoAd.this);
                StringDecoder.decode("");
                BaiduRewardVideoAd.this.reportDownloadFailed(BaiduRewardVideoAd.this, StringDecoder.decode(""));
                BaiduRewardVideoAd.this.loadNextAfterDownloadFailure(BaiduRewardVideoAd.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                BaiduRewardVideoAd.this.getDownloadSuccessTag(BaiduRewardVideoAd.this);
                StringDecoder.decode("");
                // The price is set only when isValidStatus holds. getECPM turns the SDK's eCPM
                // level into a double first. The loaded callback below fires whether or not a
                // price was set.
                if (isValidStatus()) {
                    final double ecpm = getECPM(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                    BaiduRewardVideoAd.this.applyEcpmPrice(BaiduRewardVideoAd.this, ecpm);
                }

                if (BaiduRewardVideoAd.this.getLoadedListener(BaiduRewardVideoAd.this) != null) {
                    getLoadListener(BaiduRewardVideoAd.this).onAdLoaded();
                }

            }
        };
        // A new SDK ad replaces any previous one on each loadAd call. It is bound to the context,
        // viewModelLazy, this listener and the false flag.
        this.rewardVideoAd = new RewardVideoAd(context, viewModelLazy, rewardVideoAdListener, false);
        // Passes the download confirmation policy value to the SDK as is.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        // Request parameters come from the base class builder, so they are shared with the other
        // adapters that use it.
        RequestParameters.Builder builder = buildRequestParams();
        this.rewardVideoAd.setRequestParameters(builder.build());
        // Results arrive only through the listener callbacks above, never through a return value.
        this.rewardVideoAd.load();


    }

    /**
     * Reflection errors, and a null rewardVideoAd before loadAd, propagate to the caller because
     * the method declares throws Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        // Reads a nested object out of the SDK ad through two reflected fields
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                        .field(StringDecoder.decode(""))
                        .get())
                .field(StringDecoder.decode(""))
                .get();
    }

    /**
     * Null until loadAd runs. Each load replaces it, and the accessors and showAd read it.
     */
    public RewardVideoAd rewardVideoAd;

    @Override
    public Object getAdObject() {
        // Returns the SDK ad itself, unlike createAdObject, which reads an object nested inside
        // it.
        return rewardVideoAd;
    }

    @Override
    public void showAd(Activity activity) {
        // The Activity argument is not used. Calling this before loadAd has assigned rewardVideoAd
        // fails on the null field.
        rewardVideoAd.show();

    }

}
