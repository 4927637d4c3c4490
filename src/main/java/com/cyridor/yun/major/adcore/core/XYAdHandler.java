package com.cyridor.yun.major.adcore.core;

/** The handle of one ad request of the app: its position, session and the trace of what was loaded. */
public class XYAdHandler {
    public String positionId;
    public String sessionId;
    public String cacheKey;
    public boolean destroyed;
    public final StringBuilder info = new StringBuilder();

    public String getPositionId() {
        return positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void appendInfo(String text) {
        info.append(text);
    }

    public void destroy() {
        destroyed = true;
    }

}
