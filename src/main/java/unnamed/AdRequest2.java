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

    /** The server-bidding details of a request (price, position, source...), as the builder set them. */
    public final org.json.JSONObject params = new org.json.JSONObject();

    /** Builds a request of the own platform: its key (the load's key), its label (the ad unit) and bid details. */
    public static class Builder {
        private final AdRequest2 request = new AdRequest2(null, null);

        private Builder put(String name, Object value) {
            try {
                request.params.put(name, value);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder forPositionKey(String positionKey) {
            request.key = positionKey;
            return this;
        }

        public Builder forSource(String source) {
            request.adId = source;
            return this;
        }

        public Builder forSourceType(String sourceType) {
            request.platform = sourceType;
            return this;
        }

        /** The source type of the given loader (none when there is none). */
        public Builder forSourceType(com.cyridor.yun.major.adcore.ad.loader.AdLoader loader) {
            return forSourceType(loader != null && loader.getSourceConfig() != null
                    ? loader.getSourceConfig().getSourceType() : null);
        }

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            request.label = slotId;
            return this;
        }

        public Builder withIndex(int index) {
            request.position = index;
            return this;
        }

        public Builder withLevel(int level) {
            return put("level", level);
        }

        public Builder withPositionId(String positionId) {
            return put("position_id", positionId);
        }

        public Builder withPositionType(int positionType) {
            return put("position_type", positionType);
        }

        public Builder forPosition(int position) {
            return put("position", position);
        }

        public Builder withPrice(int price) {
            return put("price", price);
        }

        public AdRequest2 build() {
            return request;
        }
    }
}
