/*
 * Delivers one AdResponse2 to an AdManager2's listener under that manager's lock, so the hand-off
 * can run on another thread.
 */
package unnamed;

public final class AdLoadRunnable implements Runnable {

    public final AdManager2 manager;
    public final AdResponse2 response;

    public AdLoadRunnable(AdManager2 manager, AdResponse2 response) {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public final void run() {
        // The null check and the call both read the listener inside the same lock; without a
        // listener the response is dropped.
        synchronized (AdManager2.getLock(manager)) {
            if (AdManager2.getListener(manager) != null) {
                AdManager2.getListener(manager).onResponse(response);
            }
        }
    }
}
