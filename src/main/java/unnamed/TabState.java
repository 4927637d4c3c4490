package unnamed;

/** Which kind of tab is selected on the main screen. */
public final class TabState {

    public static volatile boolean guideSelected;
    public static volatile boolean defaultSelected;
}
