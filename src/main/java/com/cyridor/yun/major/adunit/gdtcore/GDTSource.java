/*
 * Ad source registered under "GDT". init marks it ready at once. The app id and bid type come from
 * the cached ad-source id config, read under that name on each call. createLoader picks a GDT
 * loader class by the position item's ad type, then stamps the loader with the position id and the
 * bid type. An unknown type gives null.
 */
package com.cyridor.yun.major.adunit.gdtcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import unnamed.AdConfig4;
import unnamed.AdConfigCache;
import unnamed.AdListener4;
import unnamed.AdSlot2;
import unnamed.AppConfig2;
import unnamed.BannerAdAdapter;
import unnamed.GdtInterstitialAdAdapter;
import unnamed.GdtRewardVideoAdapter;
import unnamed.InterstitialAdAdapter;
import unnamed.NativeAdInfo;
import unnamed.NativeExpressAdWrapper;
import unnamed.RewardVideoAdAgent;
import unnamed.SplashAdLoader;

/**
 * The GDT (Tencent YLH) ad source: its name, its app id and bid type from the ad-source id config, and its loaders by
 * the position's ad type.
 */
public class GDTSource extends AdSlot2 {

    public static final String NAME = "GDT";

    @Override
    public String getSourceType() {
        return NAME;
    }

    @Override
    public void init(Context context, AppConfig2 config) {
        initSucceed();
    }

    public AdSourceIDConfig getIdConfig() {
        // Reads the cache on each call, so a refreshed config shows on the next call; null when
        // the cache has no GDT entry.
        return AdConfigCache.loadAdSourceIdConfigs().get(NAME);
    }

    public String getAppId() {
        AdSourceIDConfig config = getIdConfig();
        return config != null ? config.appId : null;
    }

    /** The source's bid type (5: server-side bidding). */
    public int getBidType() {
        AdSourceIDConfig config = getIdConfig();
        // With no GDT entry the bid type is 0.
        return config != null ? config.bidType : 0;
    }

    /** The loader of the position's ad type (3, 5, 7 native express, 6 reward video, 8 splash, 9 interstitial, 10 banner, 11, 12 full-screen interstitial). */
    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, AdListener4 listener,
                                 AdConfig4 config, String name) {
        NativeAdInfo info = config instanceof NativeAdInfo ? (NativeAdInfo) config : null;
        // Each loader class below is assigned to this type, so the shared fields can be set once
        // after the switch.
        GdtRewardVideoAdapter loader;
        switch (item.getAdType()) {
            case 3:
            case 5:
            case 7:
                loader = new NativeExpressAdWrapper(context, this, item, listener, info, name);
                break;
            case 6:
                loader = new RewardVideoAdAgent(context, this, item, listener, info, name);
                break;
            case 8:
                loader = new SplashAdLoader(context, this, item, listener, info, name);
                break;
            case 9:
                loader = new InterstitialAdAdapter(context, this, item, listener, config, name);
                break;
            case 10:
                loader = new BannerAdAdapter(context, this, item, listener, config, name);
                break;
            case 11:
            case 12:
                loader = new GdtInterstitialAdAdapter(context, this, item, listener, config, name);
                break;
            default:
                // Returns before the stamping below, so an unknown type makes no loader.
                return null;
        }
        // positionId and viewModelLazy both get the item's position id.
        loader.positionId = item.getAdPositionID();
        loader.viewModelLazy = item.getAdPositionID();
        // loadState carries the bid type, for example 5 when the GDT entry's bidType is 5, or 0
        // when there is no entry.
        loader.loadState = getBidType();
        return loader;
    }
}
