/*
 * Passes each onResult call through to a wrapped Callback4, and drops the call silently when the
 * delegate is null.
 */
package unnamed;

public class CallbackForwarder implements Callback4 {
    public final Callback4 delegate;

    public CallbackForwarder(Callback4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(boolean success, String message) {
        Callback4 target = delegate;
        if (target != null) {
            target.onResult(success, message);
        }
    }
}
