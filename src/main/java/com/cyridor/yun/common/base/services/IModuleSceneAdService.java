package com.cyridor.yun.common.base.services;

import android.app.Application;

import org.json.JSONObject;

import unnamed.ModuleService;

/** The ad-scene module: the product's ids, channels and device ids that requests carry. */
public interface IModuleSceneAdService extends ModuleService {

    int getNetMode();

    String getPrdId();

    String getCurChannel();

    String getActivityChannel();

    String getMidInfoDeviceId();

    boolean isDisableAndroidId();

    boolean isDebug();

    boolean isOnlyPreInit();

    String getSDKVersionName();

    String getSDKVersionCode();

    String getAppVersionCode();

    String getAppPversionCode();

    String getOaId();

    String getStartFrom();

    String getCdId();

    String getShumeiDeviceId();

    String getPolicyPageUrl();

    String getAgreementPageUrl();

    Application getApplication();

    /** The access key and secret key that requests are signed with. */
    String getAk();

    String getSk();

    /** Reports a failure (for example a text that could not be decrypted). */
    void trackError(JSONObject error);

    /** Tracks an event of the ad statistics through the module. */
    void trackEvent(String eventName, JSONObject properties);

    /** Whether the module has started ByteDance's UROI statistics. */
    boolean hasCsjUroiSdkInit();
}
