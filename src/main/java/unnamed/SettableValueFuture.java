/*
 * Completes a Guava future from outside by exposing `set` and `setException` publicly; the first
 * successful call fixes the result for all waiters.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A future whose result or failure can be set directly.
 */
@GwtCompatible
public final class SettableValueFuture<V>
        extends AbstractFuture<V> {
    public static <V> SettableValueFuture<V> create() {
        return new SettableValueFuture<V>();
    }

    @CanIgnoreReturnValue
    @Override
    public boolean setException(Throwable throwable) {
        // Returns false when the future is already done or cancelled.
        return super.setException(throwable);
    }

    @CanIgnoreReturnValue
    @Override
    public boolean set(@NullableDecl V value) {
        // A null value is a valid result.
        return super.set(value);
    }
}
