package com.cyridor.yun.common.base.common.ad;

/** A request for the ad of one ad position, with the channel and app it is made for. */
public class XYAdRequest {

    private final String adPositionId;
    private String channel;
    private String appId;
    private long requestInterval;
    private int requestCount;

    public XYAdRequest(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    /** The ad slot that reports name: the position the request was made for. */
    public String getSlotId() {
        return adPositionId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getRequestInterval() {
        return requestInterval;
    }

    public int getRequestCount() {
        return requestCount;
    }
}
