/*
 * Adapts the com.qq.e unified interstitial SDK to the ad adapter base class, reusing the
 * rewarded-video adapter's state. reportLossNotice creates a new UnifiedInterstitialAD with an
 * anonymous listener and starts a full-screen load. SDK events then flow through the static
 * accessors to the shared listener field, and a successful receive marks the adapter loaded.
 * Afterwards, show4 displays the ad, refreshAd sends a win notice, sendLoadResult sends a loss
 * notice, and destroy releases it. Those four methods and configureVideoOption check the
 * interstitialAD field for null, so they do nothing before the first load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialAdAdapter extends GdtRewardVideoAdapter {

    /**
     * 全屏插屏广告组件
     */
    public UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument unchanged to the parent adapter, which owns listener, adLoaded,
     * requestId and the other fields used here.
     */
    public GdtInterstitialAdAdapter(Context context, AdSlot2 mAdConfig, PositionConfigBean.PositionConfigItem platformInfo, AdListener4 callback, AdConfig4 appInfo, String customController) {
        super(context, mAdConfig, platformInfo, callback, appInfo, customController);
    }

    /**
     * Like the other listener accessors below, returns the same listener field; the check and
     * notify pairs read it twice, so a listener replaced between the two reads would be the one
     * notified.
     */
    public static AdListener4 exposureCheckListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener4 closeCheckListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Writes adLoaded and returns the flag it was given, so markAdLoaded(adapter, true) yields
     * true.
     */
    public static boolean markAdLoaded(GdtInterstitialAdAdapter adapter, boolean loaded) {
        adapter.adLoaded = loaded;
        return loaded;
    }

    public static UnifiedInterstitialAD interstitialAdOf(GdtInterstitialAdAdapter adapter) {
        return adapter.interstitialAD;
    }

    public static AdListener4 videoCompleteCheckListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener4 clickCheckListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener4 loadCheckListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener4 exposureNotifyListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener4 loadNotifyListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener4 clickNotifyListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Lets the anonymous listeners reach resetState on the outer adapter.
     */
    public static void resetStateOf(GdtInterstitialAdAdapter adapter) {
        adapter.resetState();
    }

    public static AdListener4 videoCompleteNotifyListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener4 closeReportListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener4 closeNotifyListener(GdtInterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Lets the anonymous listeners report an error through the outer adapter's notifyError.
     */
    public static void notifyErrorOf(GdtInterstitialAdAdapter adapter, String message) {
        adapter.notifyError(message);
    }

    @Override
    public void destroy() {
        // Runs the parent's cleanup first, then releases the SDK object if one was ever created.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    /**
     * 返回广告类型。
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isReady() {
        // Reports ready regardless of adLoaded or whether interstitialAD exists.
        return true;
    }


    @Override
    public boolean isCallbackSupported() {
        return true;
    }

    /**
     * 获取竞价的广告数据。
     *
     * @return 竞价的广告数据
     */
    @Override
    public Object getBidResult() {
        // Any Throwable raised while parsing the bid becomes null, so callers never see an
        // exception from this method.
        try { return getBidInfo(); } catch (Throwable e) { return null; }
    }

    /**
     * 加载全屏插屏广告。
     */
    @Override
    public void reportLossNotice() {

        // The SDK constructor below needs an Activity, so without one the request fails at once:
        // state is reset before the error goes out, and the toast appears only when the app config
        // is enabled.
        if (getActivity() == null) {
            String errorMessage = StringDecoder.decode("");
            resetState();
            notifyError(errorMessage);
            if (AppBootstrap.getConfig().isEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + adTag + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Each callback looks up the listener through the static accessors and skips notification
        // when it is null.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (clickCheckListener(GdtInterstitialAdAdapter.this) != null) {
                    clickNotifyListener(GdtInterstitialAdAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");

                // The close is reported before onAdClosed is delivered, in that order.
                if (closeCheckListener(GdtInterstitialAdAdapter.this) != null) {
                    closeReportListener(GdtInterstitialAdAdapter.this).reportClose();
                    closeNotifyListener(GdtInterstitialAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                if (exposureCheckListener(GdtInterstitialAdAdapter.this) != null) {
                    exposureNotifyListener(GdtInterstitialAdAdapter.this).reportExposure();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                StringDecoder.decode("");
            }

            @Override
            public void onADReceive() {
                StringDecoder.decode("");
                // The eCPM and its level are read from the loaded ad and reported before
                // onAdLoaded fires, so price data is already recorded when the listener reacts.
                reportEcpm(interstitialAD.getECPM(),interstitialAD.getECPMLevel());

                handleExtras(interstitialAD.getExtraInfo());
                // adLoaded becomes true before the load callback, so a listener that checks it
                // sees the loaded state.
                markAdLoaded(GdtInterstitialAdAdapter.this, true);
                if (loadCheckListener(GdtInterstitialAdAdapter.this) != null) {
                    loadNotifyListener(GdtInterstitialAdAdapter.this).onAdLoaded();
                }

                // The media listener is attached only after a successful receive. Of its
                // callbacks, only onVideoComplete forwards anything; the others just build
                // strings.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        String readyMessage = StringDecoder.decode("") + duration;
                    }

                    @Override
                    public void onVideoStart() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (videoCompleteCheckListener(GdtInterstitialAdAdapter.this) != null) {
                            videoCompleteNotifyListener(GdtInterstitialAdAdapter.this).reportVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        String errorMessage = StringDecoder.decode("") + ((error != null) ? StringDecoder.decode("") + error.getErrorMsg() + StringDecoder.decode("") + error.getErrorCode() : "");
                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecoder.decode("");
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError) {
                // Reports the no-fill notice, then resets and notifies in the same order as the
                // missing-activity path. The error text combines the SDK's error code and message.
                reportNotice("", 0, 3);
                String noAdMessage = StringDecoder.decode("") + adError.getErrorMsg();
                resetState();
                notifyError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                StringDecoder.decode("");
            }
        };


        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and an empty string. In either case the
        // three-argument constructor is used; otherwise requestId goes to the five-argument form
        // with null in the fourth slot.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, viewModelLazy, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, viewModelLazy, adListener, null, requestId);
        }

        // Must follow the assignment above, because configureVideoOption does nothing while
        // interstitialAD is null; it must also precede the load so the options apply to this
        // request.
        configureVideoOption();

        // The outcome arrives asynchronously through onADReceive or onNoAD.
        interstitialAD.loadFullScreenAD();
    }

    public JSONObject getBidInfo() throws Throwable {
        // Parses whatever ad object is current. Exceptions propagate here and are swallowed only
        // by getBidResult.
        return parseBidResponse(interstitialAD);
    }

    @Override
    public void refreshAd() {
        if (interstitialAD != null) {
            // Sends the win notice with reportedPrice; before any load it does nothing.
            interstitialAD.sendWinNotification(reportedPrice);
        }
    }

    @Override
    public void show4(Activity activity) {
        if (interstitialAD != null) {
            // Shows the ad with the caller's activity. Only the null check guards this call;
            // adLoaded is not consulted.
            interstitialAD.showFullScreenAD(activity);
        }
    }

    // muteMode 为 0 时不设置视频选项，为 1 时静音播放
    public final void configureVideoOption() {
        // Any other non-zero value also sets options, but unmuted: muteMode 2 gives state false,
        // so both autoplay and detail page play with sound. With 0, the SDK defaults are kept.
        if (interstitialAD != null && 0 != muteMode) {
            boolean state = 1 == muteMode;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(state)
                    .setDetailPageMuted(state)
                    .build();
            interstitialAD.setVideoOption(option);
        }
    }

    /**
     * 发送广告拉取竞价失败通知。
     *
     * @param winnerAdnName 获胜者名称
     * @param ecpm          广告价格
     */
    @Override
    public void sendLoadResult(String winnerAdnName, int ecpm) {

        if (interstitialAD != null) {
            String lossMessage = StringDecoder.decode("") + activityRef().getSourceType() + StringDecoder.decode("") + viewModelLazy + StringDecoder.decode("") + winnerAdnName + StringDecoder.decode("") + ecpm;
            // Sends the loss notice with the given ecpm, the fixed value 1 as the second argument,
            // and the winner's name. The message built above is not passed along.
            interstitialAD.sendLossNotification(ecpm, 1, winnerAdnName);
        }
    }
}
