package com.xm.push.model;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The app's local pushes: payloads waiting to be opened, while local push is on and not paused. */
public final class LocalPushModel {

    private static volatile boolean enabled;
    private static volatile boolean paused = true;
    private static final ConcurrentLinkedQueue<String> pending = new ConcurrentLinkedQueue<>();

    public static void initialize(boolean value) {
        enabled = value;
        paused = false;
    }

    public static void resume() {
        paused = false;
    }

    public static void add(String payload) {
        pending.add(payload);
    }

    /** The next payload to open, or null when local push is off or paused, or nothing waits. */
    public static String next() {
        return enabled && !paused ? pending.poll() : null;
    }
}
