/*
 * Holds a final lock object and a response listener; the static accessors read either one from the
 * instance passed in.
 */
package unnamed;

public class AdManager2 {
    public final Object lock = new Object();
    public Listener listener;

    public static Object getLock(AdManager2 manager) {
        return manager.lock;
    }

    public static Listener getListener(AdManager2 manager) {
        return manager.listener;
    }

    public interface Listener {
        void onResponse(AdResponse2 response);
    }
}
