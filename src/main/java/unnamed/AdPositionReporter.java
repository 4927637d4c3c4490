package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Remembers which ad position types and ad positions have had their config once, so that the config request can
 * tell the server whether it is the first for its type and for its position.
 */
public final class AdPositionReporter {

    private static MMKV store() {
        return KvStore.getStore("ad_position_reporter");
    }

    /** Records that a config of this position type was received. */
    public static void report(int type) {
        markTypeReported(type);
    }

    public static boolean isTypeReported(int type) {
        return store().getBoolean("type_" + type, false);
    }

    public static void markTypeReported(int type) {
        store().encode("type_" + type, true);
    }

    public static boolean isPositionReported(String position) {
        return store().getBoolean("position_" + position, false);
    }

    public static void markPositionReported(String position) {
        store().encode("position_" + position, true);
    }
}
