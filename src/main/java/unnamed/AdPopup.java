package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

import org.json.JSONObject;

/**
 * The ad SDK's config fetch, which the IP-change receiver runs again when the device's address changes: it asks the
 * API host ({@link #CONFIG_PATH}) for the ad config and hands the answer to the callback, when one is given.
 */
public class AdPopup {

    /** The config's path on the API host (the real one is not in this app). */
    public static final String CONFIG_PATH = "/ad/config";

    public final Context context;

    public AdPopup(Context context) {
        this.context = context;
    }

    /**
     * Asks for the ad config. Only the IP-change receiver calls it, with its flags and empty arguments; what the flags
     * and the other arguments select is not known from it, so they are not read.
     */
    public void fetchConfig(boolean flag1, Object arg2, boolean flag3, Object arg4, boolean flag5, boolean flag6,
                            Object arg7, IResponse<JSONObject> callback) {
        ApiClient.get(RequestParams2.getPathUrl(CONFIG_PATH)).execute(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject config) {
                if (callback != null) {
                    callback.onSuccess(config);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
