package unnamed;

import android.content.Context;

/** The advertising ids (OAID first, then the fallback id) that the device id falls back on; empty until known. */
public final class AdIdProvider {

    private static volatile String primaryAdId = "";
    private static volatile String fallbackAdId = "";

    public static void setAdIds(String primary, String fallback) {
        primaryAdId = primary == null ? "" : primary;
        fallbackAdId = fallback == null ? "" : fallback;
    }

    public static String getPrimaryAdId(Context context, String prdId) {
        return primaryAdId;
    }

    public static String getFallbackAdId(Context context, String prdId) {
        return fallbackAdId;
    }

    public static String getAdId(Context context, String prdId) {
        return primaryAdId.isEmpty() ? fallbackAdId : primaryAdId;
    }
}
