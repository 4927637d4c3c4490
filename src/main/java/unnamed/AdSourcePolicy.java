package unnamed;

/** Which ad sources may show an ad that is not reported ready (the waterfall asks before showing it anyway). */
public final class AdSourcePolicy {

    /** No source is known here to show an unready ad: a loader must be ready or cached to show. */
    public static boolean isCacheAllowed(String sourceType, int adType, boolean noWeight) {
        return false;
    }
}
