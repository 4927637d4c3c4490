package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Makes an ad source's loader for a position (null when the source or the ad type is not its own). */
public interface AdLoaderGenerator {
    AdLoader createLoader(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener4 adListener, NativeAdInfo nativeAdInfo, String adNamePrefix);
}
