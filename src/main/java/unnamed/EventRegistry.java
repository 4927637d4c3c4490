package unnamed;

/** Registers components on the app's event bus. */
public final class EventRegistry {

    private static final EventRegistry instance = new EventRegistry();

    public static EventRegistry getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        if (!AppEventBus.getDefault().isRegistered(subscriber)) {
            AppEventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        AppEventBus.getDefault().unregister(subscriber);
    }
}
