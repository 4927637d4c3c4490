package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's entry point (not served): its load manager. Tests: {@link #nextError} makes the
 * next Kuaishou load fail, {@link #ecpm} is the ads' price.
 */
public final class KsAdSDK {

    /** Set by a test: the next Kuaishou load answers with this error message (code -1), then it clears. */
    public static String nextError;
    /** The price (eCPM, in cents) of the ads that the Kuaishou stand-in answers with. */
    public static int ecpm = 1000;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static String takeError() {
        String error = nextError;
        nextError = null;
        return error;
    }
}
