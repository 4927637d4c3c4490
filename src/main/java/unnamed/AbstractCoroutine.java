/*
 * Base class for a coroutine that is also its own context element, continuation and scope. The
 * constructor adds the instance to the parent context. startCoroutine links it to a parent and
 * launches a block. resumeWith passes each result through makeCompletion to onCompleted, and
 * onCompletionValue splits finished values into the onSuccess and onCompletionException hooks that
 * subclasses override.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public abstract class AbstractCoroutine<T> extends CoroutineBase implements ContextElement, Continuation2<T>, CoroutineScope {
    @JvmField
    @NotNull
    public final CoroutineContext callerContext;

    @NotNull
    public final CoroutineContext scopeContext;

    public AbstractCoroutine(@NotNull CoroutineContext parentContext, boolean active) {
        super(active);
        this.callerContext = parentContext;
        // Adding this to the parent context makes the coroutine an element of the context its own
        // block sees, replacing any element with the same key, so getContext and
        // getCoroutineContext both return a context that contains it.
        this.scopeContext = parentContext.plus(this);
    }

    @Override
    @NotNull
    public String cancellationMessage() {
        return ObjectInfo.describe(this) + " was cancelled";
    }

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        return this.scopeContext;
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    // Attaches this coroutine to the parent element of the caller context
    public final void checkStarted() {
        attachToParent(callerContext.get(ContextElement.Key));
    }

    @Override
    @NotNull
    public String nameString() {
        String coroutineName = CoroutineNameUtil.nameOf(this.scopeContext);
        if (coroutineName != null) {
            // With a name in the context, for example worker, the result is "worker": followed by
            // the base name string; without one only the base string is returned.
            return '"' + coroutineName + "\":" + super.nameString();
        } else {
            return super.nameString();
        }
    }

    public void onCompletionException(@NotNull Throwable throwable, boolean isHandled) {
    }

    public void onSuccess(T value) {
    }

    /**
     * By default this forwards to afterCompletion; overriding it without calling super skips that
     * step.
     */
    public void onCompleted(@Nullable Object result) {
        this.afterCompletion(result);
    }

    public void onCancellation() {
    }

    @Override
    public final void onCompletionValue(@Nullable Object result) {
        // Exceptional endings arrive wrapped in CompletedExceptionally, whose cause and boolean
        // result become the exception and isHandled; any other value is cast unchecked to T, so a
        // null result reaches onSuccess as null.
        if (result instanceof CompletedExceptionally) {
            CompletedExceptionally exceptionResult = (CompletedExceptionally) result;
            this.onCompletionException(exceptionResult.cause, exceptionResult.賮嫤蓱襟菌嗢砸鞶());
        } else {
            this.onSuccess((T) result);
        }
    }

    @Override
    public final void resumeWith(@NotNull Object result) {
        // The raw result is turned into a state and offered to makeCompletion, which returns the
        // state to report.
        Object state = makeCompletion(ResultUtil.toState(result, null, 1, null));
        // When makeCompletion returns this particular object, the method returns without calling
        // onCompleted.
        if (state == u91adu65b5u651eu5940u9474u541eu52a8u8cb0u9b97u6e54u5647.殒炧) {
            return;
        }
        this.onCompleted(state);
    }

    @Override
    public final void handleException(@NotNull Throwable exception) {
        ExceptionHandlerUtil.handleUncaught(this.scopeContext, exception);
    }

    @Override
    public final void onCancelled() {
        this.onCancellation();
    }

    public final <R> void startCoroutine(@NotNull CoroutineStart start, R receiver, @NotNull u9884u9235<? super R, ? super Continuation2<? super T>, ? extends Object> block) {
        // Attaching first means the block starts with the parent link already in place; start then
        // decides how the block runs with the receiver, using this coroutine as its continuation.
        this.checkStarted();
        start.invoke(block, receiver, this);
    }
}
