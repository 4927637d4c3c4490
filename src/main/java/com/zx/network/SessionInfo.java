/*
 * A single mutable session record reached through Holder.INSTANCE. StatusReporter copies its id,
 * count and start time into each report.
 */
package com.zx.network;

/**
 * The current session of the library.
 */
public class SessionInfo {
    public long startTime;
    public String sessionId;
    public int sessionCount;
    public String token;
    public long expireTime;

    public static class Holder {
        public static final SessionInfo INSTANCE = new SessionInfo();
    }
}
