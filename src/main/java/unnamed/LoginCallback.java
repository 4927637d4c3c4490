package unnamed;

/**
 * Told by the logout that a risk check started on a page; the splash hands one to the SDK when it attaches its page
 * (AppBootstrap.attachActivity): whether its ad is ready, the SDK's error, the ad callback, and that the start-up may go on.
 */
public interface LoginCallback {

    boolean isReady();

    /** An error of the SDK's start-up (2: the launch token is no longer valid). */
    void onError(int code);

    void onSuccess(AdCallback callback);

    /** The SDK has attached the page: the start-up goes on. */
    void onComplete();
}
