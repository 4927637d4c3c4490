package unnamed;

/** The fields of an ad-detail request (ApiRequests.sendDetailRequest). */
public class AdRequest2 {
    private String adId;
    private String slotId;
    private int position;
    private String platform;

    public AdRequest2(String adId, String slotId, int position, String platform) {
        this.adId = adId;
        this.slotId = slotId;
        this.position = position;
        this.platform = platform;
    }

    public String getAdId() {
        return adId;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getPosition() {
        return position;
    }

    public String getPlatform() {
        return platform;
    }
}
