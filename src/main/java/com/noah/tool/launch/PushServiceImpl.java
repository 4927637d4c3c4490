package com.noah.tool.launch;

/** The launch module's push service: started once the app has started. */
public final class PushServiceImpl {

    private static volatile boolean started;

    public static void start() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
