package unnamed;

/** Told when a plug-in's work for an ad is done, with its result. */
public interface AdLoadCallback {

    void onComplete(String result);
}
