package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/** Starts the loads of a position's candidates in their order for its controller, and hands their results on. */
public interface AdDispatcher2 {

    void configure(String appKey, String logPrefix, String slotKey);

    void setAdSource(String adSource);

    void setPendingLoaders(List<AdCandidate> candidates);

    /** Starts (again) the loads of the candidates that may load now. */
    void reloadPending();

    /** A loader's load ended ({@code callback}: with an ad): its room is free and the next loads go on. */
    void loadAd(AdLoader loader, boolean callback);

    /** A loader answered: whether a candidate now wins the position. */
    void onAdLoaded(AdLoader adLoader, boolean success);

    boolean tryLoad(AdLoader loader);

    boolean isHigherPriority(AdLoader loaderA, AdLoader loaderB);

    String describeLoader(AdLoader loader);

    void stop();

    void release();

    void destroy();
}
