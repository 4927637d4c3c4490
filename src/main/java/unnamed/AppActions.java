package unnamed;

/** The app's pending action, which a web page may run. */
public final class AppActions {

    static volatile Runnable pending;

    public static void execute() {
        Runnable action = pending;
        pending = null;
        if (action != null) {
            action.run();
        }
    }
}
