package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class RewardVideoAdapter extends BiddingAd {

    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAdapter(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem item, AdLoadCallback4 adLoadCallback, RequestParameters requestParameters, String str) {
        super(context, adSlot, item, adLoadCallback, requestParameters, str);
    }

    // Static accessors used by the listener callbacks below.

    public static AdLoadCallback4 getCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getTagOnClick(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getPositionIdOnError(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdLoadCallback4 getCallbackForShow(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getCodeIdOnLoad(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getTagOnLoad(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdLoadCallback4 getCallbackOnLoaded(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static void cancelLoad(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.handleLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
    }

    public static String getTagOnClose(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getCodeIdOnShow(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static RequestParameters getReporterOnShow(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters parameters = adapter.requestParameters;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return parameters;
    }

    public static AdLoadCallback4 getLoadedCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static TTFullScreenVideoAd setFullScreenAd(RewardVideoAdapter adapter, TTFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.fullScreenAd = ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return ad;
    }

    public static AdLoadCallback4 getShowCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdLoadCallback4 getCallbackOnBarClick(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getPositionIdOnLoad(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static RequestParameters getReporter(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters parameters = adapter.requestParameters;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return parameters;
    }

    public static String getTagOnError(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getTagOnCached(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getTagOnSkip(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAdapter adapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.interactionListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = adapter.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static String getTagOnComplete(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdLoadCallback4 getCallbackOnClose(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static Application getApp(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = adapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return application;
    }

    public static TTFullScreenVideoAd getFullScreenAd(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd ad = adapter.fullScreenAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return ad;
    }

    public static AdLoadCallback4 getCallbackOnSkip(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static Application getAppContext(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = adapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return application;
    }

    public static AdLoadCallback4 getCallbackAfterClose(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdLoadCallback4 getCallbackOnVideoComplete(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static void notifyError(RewardVideoAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.reportLoadError(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
    }

    public static String getTagOnShow(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdLoadCallback4 getCallbackOnClicked(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getCodeIdOnError(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdLoadCallback4 getSkipCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getPositionIdOnShow(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdLoadCallback4 getCompleteCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadCallback4 callback = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public final AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd ad = this.fullScreenAd;
        if (ad != null && activity != null) {
            ad.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
    }

    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return biddingToken;
    }

    @Override
    public Object getBiddingExtra() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adExtraJson = getAdExtraJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return adExtraJson;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return true;
    }

    public JSONObject getAdExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject parseJsonObject = parseJsonObject(this.fullScreenAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return parseJsonObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
        return adSourceType;
    }

    @Override
    public void reportLossNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        getAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                getTagOnError(RewardVideoAdapter.this);
                String message = toString()
                        + StringDecoder.decode("")
                        + getPositionIdOnError(RewardVideoAdapter.this)
                        + StringDecoder.decode("")
                        + getCodeIdOnError(RewardVideoAdapter.this)
                        + StringDecoder.decode("")
                        + i
                        + StringDecoder.decode("")
                        + str;
                RewardVideoAdapter.cancelLoad(RewardVideoAdapter.this);
                notifyError(RewardVideoAdapter.this, i + StringDecoder.decode("") + str);
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1722935626519L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis2 = System.currentTimeMillis();
                getTagOnLoad(RewardVideoAdapter.this);
                String message = toString()
                        + StringDecoder.decode("")
                        + getPositionIdOnLoad(RewardVideoAdapter.this)
                        + StringDecoder.decode("")
                        + getCodeIdOnLoad(RewardVideoAdapter.this);
                RewardVideoAdapter.setFullScreenAd(RewardVideoAdapter.this, ad);
                RewardVideoAdapter adapter = RewardVideoAdapter.this;
                adapter.updateFromMap(getFullScreenAd(adapter).getMediaExtraInfo());
                getFullScreenAd(RewardVideoAdapter.this).setDownloadListener(new AdDownloadListener(RewardVideoAdapter.this));
                RewardVideoAdapter.setInteractionListener(RewardVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnClose(RewardVideoAdapter.this);
                        StringDecoder.decode("");
                        if (getCallback(RewardVideoAdapter.this) != null) {
                            getCallbackOnClose(RewardVideoAdapter.this).onAdClose();
                            getCallbackAfterClose(RewardVideoAdapter.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnShow(RewardVideoAdapter.this);
                        String message = StringDecoder.decode("")
                                + getPositionIdOnShow(RewardVideoAdapter.this)
                                + StringDecoder.decode("")
                                + getCodeIdOnShow(RewardVideoAdapter.this);
                        if (getCallbackForShow(RewardVideoAdapter.this) != null) {
                            getShowCallback(RewardVideoAdapter.this).onShow();
                        }
                        AdEventTracker.track(getAppContext(RewardVideoAdapter.this)).setReportExtra(getReporter(RewardVideoAdapter.this) != null ? getReporterOnShow(RewardVideoAdapter.this).getLabel() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnClick(RewardVideoAdapter.this);
                        StringDecoder.decode("");
                        if (getCallbackOnBarClick(RewardVideoAdapter.this) != null) {
                            getCallbackOnClicked(RewardVideoAdapter.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnSkip(RewardVideoAdapter.this);
                        StringDecoder.decode("");
                        if (getSkipCallback(RewardVideoAdapter.this) != null) {
                            getCallbackOnSkip(RewardVideoAdapter.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getTagOnComplete(RewardVideoAdapter.this);
                        StringDecoder.decode("");
                        if (getCallbackOnVideoComplete(RewardVideoAdapter.this) != null) {
                            getCompleteCallback(RewardVideoAdapter.this).onComplete();
                        }
                        AdEventTracker.track(getApp(RewardVideoAdapter.this)).reportVideoComplete();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626519L) {
                            System.out.println(l + "");
                        }
                    }
                });
                getFullScreenAd(RewardVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(RewardVideoAdapter.this));
                if (getLoadedCallback(RewardVideoAdapter.this) != null) {
                    getCallbackOnLoaded(RewardVideoAdapter.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1722935626519L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis2 = System.currentTimeMillis();
                getTagOnCached(RewardVideoAdapter.this);
                String message = toString() + StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1722935626519L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1722935626519L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626520L) {
            System.out.println(l + "");
        }
    }
}
