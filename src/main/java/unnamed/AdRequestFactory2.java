package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Asks the ad server (the app's API host) for the ad positions' shared settings, a PositionConfigGroup. */
public class AdRequestFactory2 extends BaseAdRequester {

    public AdRequestFactory2(Context context) {
        super(context);
    }

    public static AdRequestFactory2 create(Context context) {
        return new AdRequestFactory2(context);
    }

    public void request(ResultCallback7<PositionConfigGroup> callback) {
        getAdService()
                .setUrl(buildUrl(""))
                .setParams(new JSONObject())
                .setListener(response -> {
                    PositionConfigGroup group = null;
                    try {
                        group = JSON.parseObject(response.toString(), PositionConfigGroup.class);
                    } catch (Exception e) {
                        // an answer of another shape fails the request below
                    }
                    if (group != null) {
                        callback.onSuccess(group);
                    } else {
                        callback.onFail(response.toString());
                    }
                })
                .setErrorListener(error -> callback.onFail(error.getMessage()))
                .build()
                .execute();
    }
}
