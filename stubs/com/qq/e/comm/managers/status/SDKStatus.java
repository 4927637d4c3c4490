package com.qq.e.comm.managers.status;

/** Stand-in for the Tencent GDT (YLH) SDK's version info (not served). */
public final class SDKStatus {

    private SDKStatus() {
    }

    public static int getPluginVersion() {
        return 1;
    }
}
