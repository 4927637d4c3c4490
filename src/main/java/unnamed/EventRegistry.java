/*
 * A single shared instance that registers and unregisters subscribers on EventBus's default bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Registers components on the app's event bus. */
public final class EventRegistry {

    private static final EventRegistry instance = new EventRegistry();

    public static EventRegistry getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        // Registering the same subscriber twice would make EventBus throw, so this check makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
