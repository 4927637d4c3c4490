/*
 * Six values are fixed by the constructor and read back through getters. With no setters, each
 * field keeps its constructor value.
 */
package unnamed;

/** The fields of a params request (ApiRequests.sendParamsRequest). */
public class RequestParams {
    private String userId;
    private String token;
    private String slotId;
    private String appVersion;
    private String pkgName;
    private long timestamp;

    /**
     * Arguments are stored exactly as passed, and null strings stay null.
     */
    public RequestParams(String userId, String token, String slotId, String appVersion, String pkgName, long timestamp) {
        this.userId = userId;
        this.token = token;
        this.slotId = slotId;
        this.appVersion = appVersion;
        this.pkgName = pkgName;
        this.timestamp = timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPkgName() {
        return pkgName;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
