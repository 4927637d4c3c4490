package unnamed;

/** The app's event bus under the name some callers use: EventBus's default bus, as {@link AppEventBus} gives it. */
public final class EventBus {

    public static org.greenrobot.eventbus.EventBus get() {
        return AppEventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return AppEventBus.getDefault();
    }
}
