package com.noah.tool.bean;

/** The heartbeat answer: the delay, in milliseconds, until the next heartbeat. */
public class HeartBeatBean {
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
