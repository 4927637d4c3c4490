package unnamed;

/** Follows one ad of a launch: loaded, shown, clicked, closed, or failed to load (a message) or to show (an error). */
public abstract class AdLoadCallback2 implements AdLoadCallback4 {

    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(String message) {
    }

    public void onAdError(AdError2 error) {
    }
}
