package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) SDK's constants (not served): the one this app names. */
public final class TTAdConstant {

    private TTAdConstant() {
    }

    /** Where in the app a full-screen ad is shown. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
