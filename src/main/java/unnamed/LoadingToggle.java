package unnamed;

/** Whether a web page asked for the loading view. */
public final class LoadingToggle {

    static volatile boolean shown;

    public static void setShown(boolean value) {
        shown = value;
    }
}
