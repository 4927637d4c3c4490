/*
 * Callbacks for ad lifecycle events; dispatch delivers a typed payload with an integer code to a
 * callback of the matching type.
 */
package unnamed;

public interface EventHandler {
    void onEncrypted(AdListener2 adListener);

    void onMessage(String message);

    <T> void dispatch(int eventCode, T data, ResultCallback6<T> callback);

    void onStarted(AdListener2 adListener);

    void onFinished(AdListener2 adListener);

    void onFailed(AdListener2 adListener);
}
