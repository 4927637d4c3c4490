/*
 * Runnable that, under its owner's lock, hands the owner's listener a JSON form of the source's
 * guide-mode flag.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final CallbackOwner this$0;

    public final AdResponse2 source;

    @Override
    public final void run() {
        Object lock = CallbackOwner.access$getLock$p(this.this$0);
        synchronized(lock) {
            // Check and call share the lock, so nothing else synchronizing on it can change the
            // listener between them.
            if (CallbackOwner.access$getListener$p(this.this$0) != null) {
                CallbackOwner.access$getListener$p(this.this$0).onResult(JsonUtils.toJson(this.source.isGuideMode()));
            }

            return;
        }
    }

    public CallbackRunnable(CallbackOwner owner, AdResponse2 source) {
        this.this$0 = owner;
        this.source = source;
    }
}
