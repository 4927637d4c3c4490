package unnamed;

/** The callback of an ad that a page builds itself; closing runs the base's close handling first. */
public abstract class NativeAdLoadCallback extends AdLoadCallback2 {

    public void handleAdClosed() {
    }
}
