/*
 * Holds a final lock object and a settable, possibly null, listener. The two static methods return
 * those fields for a given owner.
 */
package unnamed;

public class CallbackOwner {
    public final Object lock = new Object();
    public Result2<String> listener;

    public static Object access$getLock$p(CallbackOwner owner) {
        return owner.lock;
    }

    public static Result2<String> access$getListener$p(CallbackOwner owner) {
        return owner.listener;
    }
}
