/*
 * Always 1 here, where the Baidu SDK gives each ad's own action type.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.AdStandIn;

/**
 * Stand-in for the Baidu Mobads SDK's feed ad object (not served): a plain image ad with empty material; registered
 * views report the exposure when on screen and a click when tapped.
 */
public class XAdNativeResponse implements NativeResponse {

    XAdNativeResponse(Context context) {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(BaiduNativeManager.ecpm);
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        View shown = container != null ? container : clickViews.get(0);
        AdStandIn.onShown(shown, listener::onADExposed);
    }

    @Override
    public void recordImpression(View view) {
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public void biddingSuccess(String price, HashMap<String, Object> params) {
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
