package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** One ad request taking part in a shared load: told of the load's events, and asked where it stands. */
public interface AdListener2 {
    String getId();

    AdLoadState getSpec();

    /** The request that takes the best loader of the others when all are done. */
    boolean isFallback();

    void start();

    void fail();

    void isGuideMode();

    void onProgress(int sizeSum, double averageTimeCost);

    void bindLoader(AdLoader loader);

    void onSelected(AdLoader loader);

    void onReady();

    void onNoFill();

    // The listener a chain's handler gives it
    /** Told when a loader of the chain starts loading. */
    default void onLoaderStart(AdLoader loader) {
    }

    default boolean isClosed() {
        return false;
    }
}
