package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) SDK's entry point (not served): its ad manager. Tests: {@link #nextError} makes the
 * next CSJ load fail.
 */
public final class TTAdSdk {

    /** Set by a test: the next CSJ load answers with this error message (code -1), then it clears. */
    public static String nextError;

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static String takeError() {
        String error = nextError;
        nextError = null;
        return error;
    }
}
