package unnamed;

/** The server environment of the app config: product id, base URL and hosts, keys. Unset values are empty. */
public class EnvConfig {

    private String prdId = "";
    private String baseUrl = "";
    private int netMode;
    private String baseHost = "";
    private String primaryHost = "";
    private String secondaryHost = "";
    private String oaid = "";
    private String channel = "";
    private String appId = "";
    private String appKey = "";
    private String appSecret = "";
    private String secretKey = "";
    private String signKey = "";

    public String getPrdId() {
        return prdId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getNetMode() {
        return netMode;
    }

    public String getBaseHost() {
        return baseHost;
    }

    public String getPrimaryHost() {
        return primaryHost;
    }

    public String getSecondaryHost() {
        return secondaryHost;
    }

    public String getOaid() {
        return oaid;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSignKey() {
        return signKey;
    }


    public static class Builder {

        private final EnvConfig target = new EnvConfig();

        public Builder setBaseHost(String baseHost) {
            target.baseHost = baseHost;
            return this;
        }

        public Builder setPrimaryHost(String primaryHost) {
            target.primaryHost = primaryHost;
            return this;
        }

        public Builder setSecondaryHost(String secondaryHost) {
            target.secondaryHost = secondaryHost;
            return this;
        }


        public EnvConfig build() {
            return target;
        }
    }

    // called by unit 11
    /** The OAID ("" if unset). */
    public String requireConfigured() {
        return oaid;
    }
}
