/*
 * SdkApplication implements this and supplies initSdks, buildAppConfig and onBaseAttach itself, so
 * a concrete subclass must provide the other methods. SdkApplication calls onBaseAttach from
 * attachBaseContext, then runs the set-up steps in a fixed order from onCreate.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

/** What the app hands to the SDK host: its start-up steps and the SDK services it offers. */
public interface SdkApi {

    void initSdk(Application application, boolean isDebug);

    /**
     * SdkApplication's own version ignores skipSetup and calls initSdk with isDebug false.
     */
    void initSdks(Application application, boolean skipSetup);

    void initModules(Application application);

    AppConfig2 createMainConfig(Application application);

    /**
     * In SdkApplication this just returns createMainConfig's result.
     */
    AppConfig2 buildAppConfig(Application application);

    void onBaseAttach(Application application);

    void preload(Context context);

    void checkState(Context context, IResponse<Boolean> response);

    void reportEvent(Context context, boolean enabled, String eventData, boolean eventValue, IResponse<Object> response);

    void warmUp();

    void initPush(Application application, boolean enabled);

    void initNotice(Application application);

    void fetchInfo(IResponse<JSONObject> response);

    void queryStatus(IResponse<Boolean> response);

    void release();

    void onAppCreate(Application application);

    void onAppStart(Application application);
}
