package unnamed;

/** The flag and level a web page sets for the app. */
public final class ConfigSetter {

    static volatile boolean flag;
    static volatile int level;

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static void setLevel(int value) {
        level = value;
    }
}
