/*
 * Keeps a coroutine context, a channel and an active flag, all fixed at construction. It offers
 * empty start and exception hooks that subclasses may override.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public abstract class ChannelCoroutineBase<E> {
    public final CoroutineContext context;
    public final CoroutineChannel<E> channel;
    /**
     * Final, so isActive reports the constructor's value for the object's whole life.
     */
    public final boolean active;

    public ChannelCoroutineBase(CoroutineContext context, CoroutineChannel<E> channel, boolean active) {
        this.context = context;
        this.channel = channel;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public CoroutineContext getContext() {
        return context;
    }

    public CoroutineChannel<E> getChannel() {
        return channel;
    }

    public void onStart(Unit value) {
    }

    /**
     * Does nothing here; both arguments are ignored unless a subclass overrides it.
     */
    public void handleException(Throwable cause, boolean handled) {
    }
}
