/*
 * Holds one ad bid in public mutable fields. The full constructor fills every field except
 * isShowed; the empty constructor leaves all fields at Java defaults.
 */
package com.cyridor.yun.component.beans;

/** A cached bid: whose session, the bidding source, position and slot, its price, and whether it was shown. */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceId;
    public String positionCode;
    public int slotId;
    /**
     * The bid's price, as a double.
     */
    public double ecpm;
    public String sourceType;
    public boolean isReal;
    public long requestTime;
    /**
     * The full constructor does not set this, so every new record starts as not shown.
     */
    public boolean isShowed;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceId, String positionCode, int slotId,
                         double ecpm, String sourceType, boolean isReal, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceId = sourceId;
        this.positionCode = positionCode;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isReal = isReal;
        this.requestTime = requestTime;
    }
}
