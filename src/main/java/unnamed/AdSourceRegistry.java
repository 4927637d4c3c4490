package unnamed;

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

    // called by unit 8
    static {
        AdSourceManager.sourceClasses.put(baiduSource.TYPE, baiduSource.class);
    }
}
