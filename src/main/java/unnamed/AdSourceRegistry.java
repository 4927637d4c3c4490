package unnamed;
import android.content.Context;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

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

    // called by unit 11
    /** The loader of an ad source for a position, made by the source. */
    public static AdLoader createLoader(Context context, AdSlot2 source, PositionConfigBean.PositionConfigItem item,
                                        AdListener4 listener, NativeAdInfo nativeAdInfo, String name) {
        return source != null ? source.createLoader(context, item, listener, nativeAdInfo, name) : null;
    }
}
