package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The Pangle (CSJ) ad source: registered with AdSourceManager under {@link #TYPE}; it makes the loader of an ad
 * type. Types 1, 3, 5, 7 and 8 are the kinds of ad the loaders name to the SDK (banner, splash, feed, reward video,
 * full-screen video); 9 to 11 are the other loaders of those kinds.
 */
public class CsjSource extends AdSlot2 {
    public static final String TYPE = "CSJ";

    public static final Map<Integer, Class<? extends AdLoader>> LOADERS = new HashMap<>();

    static {
        LOADERS.put(1, ExpressBannerAd.class);
        LOADERS.put(3, CsjSplashLoader.class);
        LOADERS.put(5, BiddingFeedAdLoader.class);
        LOADERS.put(7, RewardVideoAdLoader.class);
        LOADERS.put(8, PangleFullScreenVideoAd.class);
        // a full-screen video shown for a reward, a feed ad shown as a splash, the older full-screen video loader
        LOADERS.put(9, CsjRewardVideoAdapter.class);
        LOADERS.put(10, SplashAd2.class);
        LOADERS.put(11, FullScreenVideoAdLoader.class);
    }

    @Override
    public String getSourceType() {
        return TYPE;
    }

    /** The SDK stands ready once the app starts it (the stand-in needs no start-up). */
    @Override
    public void init(Context context, AppConfig2 config) {
        initSucceed();
    }

    /** The loader of the item's ad type, or null when this source has none. */
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, AdListener4 listener,
                                 NativeAdInfo adInfo, String name) {
        Class<? extends AdLoader> loaderClass = item != null ? LOADERS.get(item.getAdType()) : null;
        if (loaderClass == null) {
            return null;
        }
        try {
            return loaderClass.getConstructor(Context.class, AdSlot2.class, PositionConfigBean.PositionConfigItem.class,
                    AdListener4.class, NativeAdInfo.class, String.class)
                    .newInstance(context, this, item, listener, adInfo, name);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
