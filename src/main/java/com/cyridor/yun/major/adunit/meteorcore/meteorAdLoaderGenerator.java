/*
 * Builds an ad loader for one ad slot, but only when the slot's source type matches a decoded
 * constant. Otherwise it returns null. The slot and config item may be null: the source and ad
 * type then keep their defaults. Loader creation is handed to AdLoaderFactory with all of the
 * original arguments. The decoded messages built along the way are never passed anywhere.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdLoaderFactory;
import unnamed.AdLoaderGenerator;
import unnamed.AdListener4;
import unnamed.StringDecoder;
import unnamed.AdSlot2;
import unnamed.NativeAdInfo;

public class meteorAdLoaderGenerator implements AdLoaderGenerator {
    @Override
    public AdLoader createLoader(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem
            positionConfigItem,
                                 AdListener4 adListener, NativeAdInfo nativeAdInfo, String adNamePrefix) {

        // The source stays empty when no slot is given, and it is then compared like any other
        // value below.
        String source = "";
        if (adSlot != null) {
            source = adSlot.getSourceType();
        }
        // -1 marks that no config item was supplied; it is used only in text.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }

        String name = StringDecoder.decode("") + adNamePrefix + StringDecoder.decode("");
        String logName = StringDecoder.decode("") + source + StringDecoder.decode("") + adType;

        // The comparison ignores case, so a source differing only in letter case still passes.
        // Callers must handle the null return for any other source.
        if (!source.equalsIgnoreCase(StringDecoder.decode(""))) {
            String message = StringDecoder.decode("") + source + StringDecoder.decode("");
            return null;
        }

        // 加载广告
        AdLoader adLoader = AdLoaderFactory.createLoader(context, adSlot, positionConfigItem, adListener, nativeAdInfo,
                adNamePrefix);

        // A null from the factory is returned as is; each branch only builds a message.
        if (adLoader != null) {
            String message = StringDecoder.decode("") + adLoader.getClass().getSimpleName();
        } else {
            String message = StringDecoder.decode("") + adType + StringDecoder.decode("");
        }

        return adLoader;
    }

    /**
     * This constant is evaluated once, when the class is initialised.
     */
    public static final String EMPTY_TEXT = StringDecoder.decode("");
}
