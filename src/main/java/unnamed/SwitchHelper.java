package unnamed;

/** The switch a web page turns on. */
public final class SwitchHelper {

    static volatile boolean checked;

    public static void setChecked(boolean value) {
        checked = value;
    }
}
