package unnamed;

/** Holds an ad configuration. */
public class AdConfigHolder {

    /** An ad configuration. */
    public static class AdConfig {
    }
}
