package com.cyridor.yun.major.adunit.baiducore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdConfig4;
import unnamed.AdListener4;
import unnamed.AdSlot2;
import unnamed.AppConfig2;
import unnamed.BaiduExpressFeedAd;
import unnamed.BaiduExpressInterstitialAd;
import unnamed.BaiduFeedAd2;
import unnamed.BaiduNativeAdapter;
import unnamed.BaiduRewardVideoAd;
import unnamed.NativeAdInfo;
import unnamed.ResultCallback;
import unnamed.RewardVideoAdapter;

/** The Baidu ad source: the framework finds it by its type name (AdSourceManager, AdSourceRegistry). */
public class baiduSource extends AdSlot2 {

    public static final String TYPE = "baidu";

    @Override
    public String getSourceType() {
        return TYPE;
    }

    @Override
    public void init(Context context, AppConfig2 appConfig) {
        init(context, appConfig, null);
    }

    /** The Baidu SDK needs no start-up call of its own here: the source is ready at once. */
    @Override
    public void init(Context context, AppConfig2 appConfig, ResultCallback callback) {
        if (isReady()) {
            if (callback != null) {
                callback.onComplete(true, null);
            }
            return;
        }
        initSucceed();
        if (callback != null) {
            callback.onComplete(true, null);
        }
    }

    /**
     * The loader of the position's ad type, by the ad kinds of AdSourceResolver's second table: 1 and 6 interstitial,
     * 2 reward video, 4 and 8 feed, 5 full-screen video.
     */
    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, AdListener4 listener,
                                 AdConfig4 config, String name) {
        NativeAdInfo info = config instanceof NativeAdInfo ? (NativeAdInfo) config : null;
        switch (item.getAdType()) {
            case 1:
                return new BaiduExpressInterstitialAd(context, this, item, listener, info, name);
            case 2:
                return new RewardVideoAdapter(context, this, item, listener, config, name);
            case 4:
                return new BaiduFeedAd2(context, this, item, listener, info, name);
            case 5:
                return new BaiduRewardVideoAd(context, this, item, listener, info, name);
            case 6:
                return new BaiduNativeAdapter(context, this, item, listener, config, name);
            case 8:
                return new BaiduExpressFeedAd(context, this, item, listener, info, name);
            default:
                return null;
        }
    }
}
