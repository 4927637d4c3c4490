/*
 * Passes every ad event to two listeners in turn, the wrapped one first and then the second,
 * skipping either that is null; a load failure's message goes to both unchanged. The two final
 * references are the only state, so the pairing is fixed once the wrapper is built.
 */
package unnamed;

/** Hands an ad's events on to the listener it wraps (and to a second one, if given). */
public class AdListenerWrapper implements AdListener4 {
    public final AdListener4 listener;
    public final AdListener4 other;

    /**
     * Either argument may be null, since each callback checks both when it is called; with two
     * nulls every event is dropped.
     */
    public AdListenerWrapper(AdListener4 listener, AdListener4 other) {
        this.listener = listener;
        this.other = other;
    }

    @Override
    public void onAdLoaded() {
        // If the first listener throws, the exception leaves the method and the second listener is
        // never told of the event.
        if (listener != null) listener.onAdLoaded();
        if (other != null) other.onAdLoaded();
    }

    @Override
    public void onAdFailed(String message) {
        if (listener != null) listener.onAdFailed(message);
        if (other != null) other.onAdFailed(message);
    }

    @Override
    public void onAdShowed() {
        if (listener != null) listener.onAdShowed();
        if (other != null) other.onAdShowed();
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) listener.onAdShowFailed();
        if (other != null) other.onAdShowFailed();
    }

    @Override
    public void onAdExposed() {
        if (listener != null) listener.onAdExposed();
        if (other != null) other.onAdExposed();
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
        if (other != null) other.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
        if (other != null) other.onAdClosed();
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) listener.onSkippedVideo();
        if (other != null) other.onSkippedVideo();
    }

    @Override
    public void onVideoFinished() {
        if (listener != null) listener.onVideoFinished();
        if (other != null) other.onVideoFinished();
    }

    @Override
    public void onAdFinished() {
        if (listener != null) listener.onAdFinished();
        if (other != null) other.onAdFinished();
    }

    @Override
    public void onAdEvent() {
        if (listener != null) listener.onAdEvent();
        if (other != null) other.onAdEvent();
    }
}
