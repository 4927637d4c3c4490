package unnamed;

/** Hears an ad's error: a code and a message. */
public interface AdErrorListener {
    void onAdError(AdError2 error);
}
