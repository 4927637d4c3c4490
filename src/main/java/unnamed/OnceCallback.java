/*
 * Wraps a Result2 so only the first onResult call reaches the delegate; later calls, even
 * concurrent ones, are ignored, and a null delegate just consumes the first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements Result2<T> {
    public final AtomicBoolean fired;
    public final Result2<T> delegate;

    public OnceCallback(Result2<T> delegate) {
        this.delegate = delegate;
        this.fired = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        boolean claimed = this.fired.compareAndSet(false, true);
        if (claimed) {
            Result2<T> target = this.delegate;
            if (target != null) {
                target.onResult(result);
            }
        }
    }
}
