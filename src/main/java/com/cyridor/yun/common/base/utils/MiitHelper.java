package com.cyridor.yun.common.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Asks the device's vendor identifier service (the MIIT/MSA OAID SDK) for the device's OAID. That SDK is not part of
 * this build, so no device here offers the id: each request fails with the SDK's "device not supported" code.
 */
public class MiitHelper {

    /** The SDK's error code for a device that offers no OAID. */
    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void requestIds(Context context) {
        callback.onIdFailed(DEVICE_NOT_SUPPORTED);
    }

    /** The answer of one id request. */
    public interface IdCallback {
        void onIdFailed(int errorCode);

        void onIdReceived(@NonNull String token);
    }
}
