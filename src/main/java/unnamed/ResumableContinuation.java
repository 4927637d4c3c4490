/*
 * Holds a value together with a continuation that gets resumed with UnitValue when a result is
 * taken, or resumed with a failure carrying the close cause when closed. takeResult, markSuspended
 * and resumeWith all act on the same delegate.
 */
package unnamed;

import kotlin.Result;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ResumableContinuation<E> extends ContinuationBase {
    public final E value;
    @JvmField
    @NotNull
    public final Continuation2<UnitValue> delegate;

    public ResumableContinuation(E value, @NotNull Continuation2<? super UnitValue> continuation) {

        this.value = value;
        // Unchecked cast from the wildcard type, so the delegate can be resumed with UnitValue.
        delegate = (Continuation2<UnitValue>) continuation;
    }

    @Override
    public E getValue() {

        return value;
    }

    @Override
    @Nullable
    public RehashMarker takeResult(@Nullable BaseLoader.Token token) {

        // A non-null result means the delegate accepted the resume. The token, if any, is then
        // released and the suspended marker returned; otherwise null is returned.
        Object result = delegate.tryResume(UnitValue.INSTANCE, token != null ? token.state : null);
        if (result != null) {
            if (AssertionSwitch.isEnabled() && !(result == CoroutineSingletons2.SUSPENDED)) {
                throw new AssertionError();
            }
            if (token != null) {
                token.release();
            }

            return CoroutineSingletons2.SUSPENDED;
        }

        return null;
    }

    @Override
    public void markSuspended() {

        delegate.setState(CoroutineSingletons2.SUSPENDED);
    }

    @Override
    public void resumeWith(@NotNull ClosedSignal<?> result) {

        Resumable cont = delegate;
        Throwable resultValue = result.getCloseCause();
        Result.Companion companion = Result.Companion;
        cont.resumeWith(FailureFactory.createFailure(resultValue));
    }

    @Override
    @NotNull
    public String toString() {

        return ObjectInfo.className(this) + "@" + ObjectInfo.hexHash(this) + "(" + getValue() + ")";
    }
}
