package com.calvevan.major.business.utils;

/** Which SDK the app's log lines are tagged with. */
public final class SDKLogcatUtil {

    public enum SdkType {
        SCENE
    }

    private static SdkType sdkType;

    public static void setSdkType(SdkType type) {
        sdkType = type;
    }

    public static SdkType getSdkType() {
        return sdkType;
    }
}
