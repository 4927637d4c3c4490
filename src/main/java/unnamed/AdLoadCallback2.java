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

    /** The ad was dismissed without a close (skipped or taken away). */
    public void onAdDismissed() {
    }

    /** The ad's guide (the step shown in its place) ended. */
    public void isGuideMode() {
    }

    /** The ad is loading again (refreshing its content). */
    public void onAdRefresh() {
    }
}
