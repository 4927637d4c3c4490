package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The view of an own-platform ad (feed, splash): made once for its container, told of the page's life. */
public abstract class BaseAdView {
    public final AdData2 adData;

    public BaseAdView(AdData2 adData) {
        this.adData = adData;
    }

    public AdInfo4 getAdInfo() {
        return adData != null ? adData.adInfo : null;
    }

    /** The ad's id. */
    public String getSlot() {
        return adData != null ? adData.adId : null;
    }

    public String getContext() {
        return getSlot();
    }

    public AdController getAdCallback() {
        return adData != null ? adData.callback : null;
    }

    public AdController getAdListener() {
        return getAdCallback();
    }

    /** The ad's view for this container. */
    public View createView(Context context, ViewGroup parent) {
        return onCreateView(context, parent);
    }

    public View onCreateView(Context context, ViewGroup parent) {
        return null;
    }

    public void onShow() {
    }

    public void onAdClick() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
