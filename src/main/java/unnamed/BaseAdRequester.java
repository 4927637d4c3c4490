package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The base of the ad servers' request groups: a request's URL is the group's base URL and the path;
 * {@link #getAdService()} starts an encrypted JSON request.
 */
public abstract class BaseAdRequester {

    public final Context context;

    public BaseAdRequester(Context context) {
        this.context = context;
    }

    public String getTag() {
        return "";
    }

    public String getBaseUrl() {
        return NetModeConfig.getNetModeValue();
    }

    public String getPath() {
        return getBaseUrl();
    }

    public String buildUrl(String path) {
        return getPath() + path;
    }

    public String signUrl(String path) {
        return buildUrl(path);
    }

    public String isGuideMode(String path) {
        return signUrl(path);
    }

    public BaseClient<EncryptedJsonRequester, JSONObject> getAdService() {
        return EncryptedJsonRequester.createRequester(context);
    }

    /** The ad platform the requester bids for (null: not named). */
    public String getPlatformName() {
        return null;
    }
}
