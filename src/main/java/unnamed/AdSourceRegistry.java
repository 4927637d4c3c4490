package unnamed;
import android.content.Context;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adunit.baiducore.baiduSource;

/** Finds an ad source by its type among the source classes registered with AdSourceManager. */
public final class AdSourceRegistry {

    public static AdSlot2 findSource(String sourceType) {
        Class<? extends AdSlot2> sourceClass = AdSourceManager.sourceClasses.get(sourceType);
        if (sourceClass == null) {
            return null;
        }
        try {
            return sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The loader makers of the sources, by source type. */
    public static final java.util.Map<String, AdLoaderGenerator> generators = new java.util.HashMap<>();

    /** The loader that the source makes for the item's ad type, or null (a source that makes none). */
    public static AdLoader createLoader(Context context, AdSlot2 adSource, PositionConfigBean.PositionConfigItem item,
                                        AdListener4 listener, NativeAdInfo adInfo, String name) {
        if (adSource instanceof CsjSource) {
            return ((CsjSource) adSource).createLoader(context, item, listener, adInfo, name);
        }
        AdLoaderGenerator generator = adSource != null ? generators.get(adSource.getSourceType()) : null;
        if (generator != null) {
            return generator.createLoader(context, adSource, item, listener, adInfo, name);
        }
        // A source that makes its own loaders
        return adSource != null ? adSource.createLoader(context, item, listener, adInfo, name) : null;
    }

    static {
        AdSourceManager.sourceClasses.put(baiduSource.TYPE, baiduSource.class);
    }
}
