package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle (CSJ) SDK's self-rendered ad (not served): empty material and a plain placeholder as its ad
 * view; registered views report the show when on screen and a click when tapped.
 */
public class TTNativeAd {

    private final View adView;

    TTNativeAd(Context context) {
        adView = AdStandIn.placeholder(context, null, null);
    }

    /**
     * Every material getter here gives empty text, an empty list or a null icon, where the SDK
     * gives the loaded ad's material.
     */
    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public View getAdView() {
        return adView;
    }

    /** 4: a download ad. */
    public int getInteractionType() {
        return 3;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        AdStandIn.onShown(container != null ? container : clickViews.get(0), () -> listener.onAdShow(this));
    }

    /**
     * Releases nothing here, unlike the SDK's destroy.
     */
    public void destroy() {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
