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

    /** The ad's key and label (a loaded ad is kept by both), its retry count, and the host, name and path it reports. */
    private String key;
    private String label;
    private int retryCount;
    private String host;
    private String name;
    private String path;

    public AdRequest2(String key, String label) {
        this(null, null, 0, null);
        this.key = key;
        this.label = label;
    }

    public String getKey() { return key; }
    public String getLabel() { return label; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
