package unnamed;

/** The show statistics a preloaded ad hands to the handler that shows it: its price, source, unit and tracking. */
public class AdReportBean {
    public double ecpm;
    public String sourceType;
    public String spotId;
    public String trackInfo;
    public String sourcePosId;

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public void setTrackInfo(String trackInfo) {
        this.trackInfo = trackInfo;
    }

    public void setSourcePosId(String sourcePosId) {
        this.sourcePosId = sourcePosId;
    }
}
