package unnamed;

/**
 * The price filter's setting: which of its four modes is on and its two prices. A price-filter manager
 * (PriceFilterAdStrategy) reads it; nothing is on until the setting is given.
 */
public final class AdConfig5 {
    /** 1..4: the mode that is on; 0 none. */
    public static int mode;
    /** The price an ad may reach at most (mode 2); null when not set. */
    public static Double targetPrice;
    /** The price an ad must stay under (mode 4); null when not set. */
    public static Double maxLoadPrice;

    public static boolean hasNextLoader() {
        return mode == 1;
    }

    public static boolean bindSlot() {
        return mode == 2;
    }

    public static boolean scheduleReport() {
        return mode == 3;
    }

    public static boolean scheduleLoadTask() {
        return mode == 4;
    }

    public static Double getTargetPrice() {
        return targetPrice;
    }

    public static Double loaderStates() {
        return maxLoadPrice;
    }
}
