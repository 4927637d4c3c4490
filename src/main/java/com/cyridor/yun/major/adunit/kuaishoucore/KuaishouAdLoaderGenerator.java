/*
 * Turns a position item's ad type into a Kuaishou loader. The slot, listener, native info and
 * source name pass straight into the loader's constructor. The loader's viewModelLazy is then set
 * to the item's position id. A null item, or a type outside 1 to 7, returns null.
 */
package com.cyridor.yun.major.adunit.kuaishoucore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdListener4;
import unnamed.AdLoaderGenerator;
import unnamed.AdSlot2;
import unnamed.FullScreenAd;
import unnamed.FullScreenVideoAdProxy;
import unnamed.KsFeedAdProvider;
import unnamed.KsInterstitialAdAdapter;
import unnamed.KsSplashAdAdapter;
import unnamed.NativeAdInfo;
import unnamed.NativeAdLoader;
import unnamed.RewardVideoAdHolder;

/** Makes the Kuaishou loader of a position item's ad type. */
public class KuaishouAdLoaderGenerator implements AdLoaderGenerator {
    public static final int TYPE_NATIVE = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_SPLASH = 3;
    public static final int TYPE_FULL_VIDEO = 4;
    public static final int TYPE_REWARD_VIDEO = 5;
    public static final int TYPE_FEED = 6;
    /** A full-screen video ad on a reward-video position. */
    public static final int TYPE_FULL_VIDEO_REWARD = 7;

    @Override
    public AdLoader createLoader(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem item,
                                 AdListener4 listener, NativeAdInfo nativeAdInfo, String sourceName) {
        AdLoader loader;
        // A null item maps to -1 and falls to default, so the item is only dereferenced below when
        // it is not null.
        switch (item != null ? item.getAdType() : -1) {
            case TYPE_NATIVE:
                loader = new NativeAdLoader(context, adSlot, item, listener, nativeAdInfo, sourceName);
                break;
            case TYPE_INTERSTITIAL:
                loader = new KsInterstitialAdAdapter(context, adSlot, item, listener, nativeAdInfo, sourceName);
                break;
            case TYPE_SPLASH:
                loader = new KsSplashAdAdapter(context, adSlot, item, listener, nativeAdInfo, sourceName);
                break;
            case TYPE_FULL_VIDEO:
                loader = new FullScreenAd(context, adSlot, item, listener, nativeAdInfo, sourceName);
                break;
            // Type 7 gets the proxy class, while type 4 gets the plain full-screen loader.
            case TYPE_FULL_VIDEO_REWARD:
                loader = new FullScreenVideoAdProxy(context, adSlot, item, listener, nativeAdInfo, sourceName);
                break;
            case TYPE_REWARD_VIDEO:
                loader = new RewardVideoAdHolder(context, adSlot, item, listener, nativeAdInfo, sourceName);
                break;
            case TYPE_FEED:
                loader = new KsFeedAdProvider(context, adSlot, item, listener, nativeAdInfo, sourceName);
                break;
            default:
                return null;
        }
        // Only viewModelLazy is stamped here; the GDT source also sets positionId and loadState.
        loader.viewModelLazy = item.getAdPositionID();
        return loader;
    }
}
