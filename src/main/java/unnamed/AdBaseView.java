package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * The base of an ad that renders itself into the caller's native-ad settings (a position's rendered view): a loader
 * with the tags it is reported under.
 */
public abstract class AdBaseView extends AdLoader {
    /** The tag the ad is reported under, and the one used when that is empty. */
    public String primaryTag;
    public String fallbackTag;

    public AdBaseView(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                      AdListener4 listener, NativeAdInfo nativeAdInfo, String sourceName) {
        super(context, adSlot, positionConfigItem, listener, nativeAdInfo, sourceName);
    }

    /** Lays the loaded ad into the native-ad settings' container. */
    public void onRender() {
    }

    /** Reports the ad's event for the given scene. */
    public void reportEvent(String scene) {
    }
}
