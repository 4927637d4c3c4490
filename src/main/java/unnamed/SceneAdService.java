/*
 * init must run before getApplication or getMidInfoDeviceId, which use the stored Application.
 * Until then, that field is null. Every other answer reads static app state when called, or is a
 * fixed value.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

/**
 * The ad-scene module: answers with what the app holds at start (its config, the SDK session, the package's version,
 * the channel and the device ids it keeps); empty where it holds nothing. Its events go to the event tracker.
 */
public class SceneAdService implements IModuleSceneAdService {

    private Application application;

    @Override
    public void init(Application application) {
        // Stores the Application passed in. The last call wins if init runs more than once.
        this.application = application;
    }

    @Override
    public int getNetMode() {
        return AppBootstrap.getConfig().getEnvConfig().getNetMode();
    }

    @Override
    public String getPrdId() {
        // A null product id is turned into an empty string.
        String productId = SdkBootstrap.createDefaultSession().getProductId();
        return productId == null ? "" : productId;
    }

    @Override
    public String getCurChannel() {
        return AppBootstrap.getChannelName();
    }

    @Override
    public String getActivityChannel() {
        // Returns the same channel name as getCurChannel.
        return AppBootstrap.getChannelName();
    }

    @Override
    public String getMidInfoDeviceId() {
        // Passes the stored Application, so before init the device id is resolved with null.
        return AppBootstrap.resolveDeviceId(application);
    }

    @Override
    public boolean isDisableAndroidId() {
        // Always false, so the answer does not depend on the device.
        return false;
    }

    @Override
    public boolean isDebug() {
        return AppBootstrap.isDebugBuild();
    }

    @Override
    public boolean isOnlyPreInit() {
        return false;
    }

    @Override
    public String getSDKVersionName() {
        // Answers with the app's own version name from AppUtils.
        return AppUtils.getAppVersionName();
    }

    @Override
    public String getSDKVersionCode() {
        // Returns the same string as getAppVersionCode, e.g. "42" for version code 42.
        return String.valueOf(AppUtils.getAppVersionCode());
    }

    @Override
    public String getAppVersionCode() {
        return String.valueOf(AppUtils.getAppVersionCode());
    }

    @Override
    public String getAppPversionCode() {
        return "";
    }

    @Override
    public String getOaId() {
        return AppBootstrap.getOaid();
    }

    @Override
    public String getStartFrom() {
        return "";
    }

    @Override
    public String getCdId() {
        return AppBootstrap.getUserToken();
    }

    @Override
    public String getShumeiDeviceId() {
        return "";
    }

    @Override
    public String getPolicyPageUrl() {
        return "";
    }

    @Override
    public String getAgreementPageUrl() {
        return "";
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public String getAk() {
        return "";
    }

    @Override
    public String getSk() {
        return "";
    }

    @Override
    public void trackError(JSONObject error) {
        // Errors are sent through submitData under the fixed event name "error".
        EventReporter.submitData("error", error);
    }

    @Override
    public void trackEvent(String eventName, JSONObject properties) {
        // Properties are passed to submitData unchanged under the caller's event name.
        EventReporter.submitData(eventName, properties);
    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        // Always false, whatever has been initialised.
        return false;
    }
}
