package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Makes an ad source's loader for a position item; null when the source has none for its ad type. */
public interface AdLoaderGenerator {
    AdLoader createLoader(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener4 adListener, NativeAdInfo nativeAdInfo, String sourceName);
}
