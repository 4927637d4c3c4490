package unnamed;

import java.util.UUID;

/** Ids of the ad requests. */
public final class AdStatistics {

    /** A new id for a request. */
    public static String getVersionName() {
        return UUID.randomUUID().toString();
    }
}
