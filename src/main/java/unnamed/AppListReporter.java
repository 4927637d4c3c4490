package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

/** The installed-app list report: its config is fetched from the API server once the start-up has its config. */
public final class AppListReporter {

    public static volatile JSONObject config;

    public static void fetchConfig(Context context) {
        ApiClient.get(RequestParams2.getPathUrl("/app_list_config")).execute(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                config = data;
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }
}
