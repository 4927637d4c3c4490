package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * Stand-in for the Kuaishou ad SDK's template feed ad (not served): its feed view is a plain placeholder, which
 * reports the show when on screen and a click when tapped.
 */
public class KsFeedAd {

    private View feedView;
    private AdInteractionListener listener;

    KsFeedAd() {
    }

    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = AdStandIn.placeholder(context,
                    () -> {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    },
                    () -> {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    });
        }
        return feedView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
