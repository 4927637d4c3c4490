package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) SDK's dislike dialog (not served): only its callback is named here. */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
