package unnamed;

/** The splash's ad: whether it is ready, its load, and the callback of its settings. */
public interface AdProvider {

    boolean isReady();

    void loadAd();

    void setCallback(AdCallback callback);
}
