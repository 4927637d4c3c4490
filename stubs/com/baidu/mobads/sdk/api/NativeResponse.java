package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.List;

/** Stand-in for the Baidu Mobads SDK's feed ad (not served): the members this app calls. */
public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getBrandName();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    int getDuration();

    String getBaiduLogoUrl();

    /** 2: a download ad. */
    int getAdActionType();

    int getStyleType();

    /** The price (eCPM) in cents, as text. */
    String getECPMLevel();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void recordImpression(View view);

    void biddingSuccess(String price, HashMap<String, Object> params);

    void biddingFail(String reason, HashMap<String, Object> params);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
