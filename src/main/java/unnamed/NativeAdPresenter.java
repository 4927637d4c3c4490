/*
 * Base for a native ad wrapper that holds the ad data, an optional listener and a renderer, while
 * subclasses supply the ad's view, texts, icon and images. bindAndTrack calls onBind, then after
 * 200 ms on the main thread hands the ad view to scheduleExposure. The attached flag lets
 * onAttachedViews run once. Exposure, click and event callbacks go through ThreadUtils2.execute
 * instead of calling the listener directly. toJson gathers the abstract text and image getters
 * into one JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.component.views.style.INativeAdRender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdPresenter<T> {
    public static final String EMPTY_STRING = StringDecoder.decode("");

    public T data;
    @Nullable
    public AdListener4 adListener;

    public INativeAdRender render;

    /**
     * Bound to the main looper so the delayed attach runs on the UI thread; scheduleExposure
     * clears every pending callback on it.
     */
    public Handler handler;
    /**
     * Becomes true on the first scheduleExposure; while true, onAttachedViews is skipped.
     */
    public boolean attached;

    public List<String> tags;


    public NativeAdPresenter(T data, @Nullable AdListener4 listener) {
        this.data = data;
        setListener(listener);
        handler = new Handler(Looper.getMainLooper());
        attached = false;
    }

    private void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    private void notifyAdExposed() {
        if (adListener != null) {
            adListener.onAdExposed();
        }
    }

    /**
     * The clickable list holds only the ad view itself, and it is passed to scheduleExposure with
     * the parent container.
     */
    private void attachViews(View adContainer, ViewGroup container) {
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adContainer);
        scheduleExposure(container, clickableViews);
        StringDecoder.decode("");
    }

    /**
     * An AdCallback listener gets the event object, any other listener gets the no-argument
     * onAdEvent, and with no listener the event is dropped.
     */
    private void handleEvent(AdError2 event) {
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                AdCallback csjListener = (AdCallback) adListener;
                csjListener.onAdEvent(event);
            } else {
                adListener.onAdEvent();
            }
        }
    }

    public void runExposeAsync() {
        ThreadUtils2.execute(this::notifyAdExposed, false);
    }

    public void runClickAsync() {
        ThreadUtils2.execute(this::notifyAdClicked, false);
    }

    @Nullable
    public AdListener4 getListener() {
        return adListener;
    }

    /**
     * Default returns null; subclasses override it to report a source.
     */
    public String getSource() {
        return null;
    }

    public void onAttachedViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
    }

    public void dispatchEvent(AdError2 event) {
        ThreadUtils2.execute(() -> handleEvent(event), false);
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is swallowed, so keys added before the failing put stay and the later
        // ones are missing; a null getter result leaves its key out.
        try {
            jsonObject.put(StringDecoder.decode(""), getCallToAction());
            jsonObject.put(StringDecoder.decode(""), getDescription());
            jsonObject.put(StringDecoder.decode(""), getIconUrl());
            jsonObject.put(StringDecoder.decode(""), getImageUrls());
            jsonObject.put(StringDecoder.decode(""), getTitle());
        } catch (JSONException e) {
            // ignored
        }
        return jsonObject;
    }

    public void setListener(AdListener4 listener) {
        adListener = listener;
    }


    public void setRender(INativeAdRender render) {
        this.render = render;
    }

    public void bindAndTrack(@NonNull ViewGroup parent, @NonNull View adView) {
        onBind(parent, adView);
        // If scheduleExposure is called directly before the 200 ms pass, it removes this pending
        // post, so the attach is not tried a second time.
        handler.postDelayed(() -> attachViews(adView, parent), 200L);
    }

    public void onBind(@NonNull ViewGroup parent, @NonNull View adView) {
    }

    public abstract View createAdView();

    public abstract boolean isClickable();

    @DrawableRes
    public abstract int getIconResId();

    public String getPlacementId() {
        return null;
    }

    public abstract String getIconUrl();

    public abstract String getDescription();

    public abstract String getTitle();

    public abstract String getCallToAction();

    public abstract List<String> getImageUrls();

    public abstract String getPlatformName();

    public abstract void release();

    // Attaches the views only once; later calls are ignored
    public void scheduleExposure(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        // Cancels any delayed attach still queued by bindAndTrack before the flag is checked.
        handler.removeCallbacksAndMessages(null);
        if (!attached) {
            attached = true;
            onAttachedViews(container, clickableViews);
        } else {
            StringDecoder.decode("");
        }
    }
}
