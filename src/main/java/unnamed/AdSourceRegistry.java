package unnamed;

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

    // called by unit 10
    /** The loader makers of the sources, by source type. */
    public static final java.util.Map<String, AdLoaderGenerator> generators = new java.util.HashMap<>();

    /** The source's loader for the position item, or null when the source has none. */
    public static com.cyridor.yun.major.adcore.ad.loader.AdLoader createLoader(android.content.Context context,
            AdSlot2 adSource, com.cyridor.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem item,
            AdListener4 listener, NativeAdInfo nativeAdInfo, String sourceName) {
        AdLoaderGenerator generator = adSource != null ? generators.get(adSource.getSourceType()) : null;
        return generator != null ? generator.createLoader(context, adSource, item, listener, nativeAdInfo, sourceName) : null;
    }
}
