package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** One request of a shared load (AbstractAdRequest), as its manager (EventHandler) and its chain handle it. */
public interface SharedAdRequest extends AdListener2 {
    String getKey();

    void destroy();

    AdLoadState getState();

    /** Told of a loader of the load: the best one is kept by the request's chains. */
    void handleResult(AdLoader loader);

    void loadAd(AdCallback loadCallback);

    void reportEcpm(int code, double ecpm);

    void setReady(boolean ready);

    boolean isSingleLoad();

    void dispatchLoaded(AdLoader loader);

    boolean isChainValid();
}
