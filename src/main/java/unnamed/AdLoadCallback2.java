package unnamed;

/** Told how an ad handler's load ended. */
public interface AdLoadCallback2 {
    void onAdLoaded();

    void onAdFailed(String error);
}
