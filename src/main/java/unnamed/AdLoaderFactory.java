/*
 * Builds an ad loader for one request. A FeedAd is created only when the request's source type
 * equals one decoded constant and the position's ad type is 1. Any other combination returns null,
 * including a null position config, which gives ad type -1.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    public static AdLoader createLoader(Context context, AdSlot2 adRequestContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adCallback, NativeAdInfo adContainer, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceType = adRequestContext != null ? adRequestContext.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // This is 0 only when both the hash test and the string comparison match the decoded
        // constant. Otherwise it is -1, which makes the factory return null.
        int sourceIndex = (sourceType.hashCode() == -2123480495 && sourceType.equals(StringDecoder.decode(""))) ? 0 : -1;
        FeedAd nativeAdLoader2 = sourceIndex != 0 || adType != 1 ? null
                : new FeedAd(context, adRequestContext, positionConfigItem, adCallback, adContainer, str);
        // The elapsed time is printed only past the fixed threshold, and the returned loader never
        // depends on it.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935624604L) {
            System.out.println(l + "");
        }
        return nativeAdLoader2;
    }
}
