/*
 * Adapts a NativeAdData object to the NativeAdPresenter contract so callers can show a native ad
 * through one interface. Most getters read a field of the wrapped data, with empty-string
 * filtering and fallbacks where needed. onAttachedViews, or onBind when its reflective check
 * fails, registers the supplied views with the data object. The registered listener sends show and
 * click events to the presenter's async hooks, errors through dispatchEvent, and skip, completion
 * and close events to adListener when it is set.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdWrapper extends NativeAdPresenter<NativeAdData>{

    public final AdLoader adLoader;

    public NativeAdWrapper(NativeAdData adData, AdListener4 adListener, AdLoader adLoader) {
        super(adData, adListener);
        this.adLoader = adLoader;
    }

    /**
     * The six static accessors below all return the same adListener field. The null check and the
     * call that follows each resolve to one object.
     */
    public static AdListener4 getCloseListener(NativeAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdListener4 getCompleteCallback(NativeAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdListener4 getCloseCallback(NativeAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdListener4 getSkipCallback(NativeAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdListener4 getCompleteListener(NativeAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdListener4 getSkipListener(NativeAdWrapper wrapper) {
        return wrapper.adListener;
    }

    @Override
    public String getPlatformName() {
        return data.getSource();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in tags, so later calls return the same list even if the data
        // changes. Null or empty entries are dropped; for example ["a", "", null] becomes ["a"]. A
        // null source gives an empty list.
        if (tags == null) {
            tags = new ArrayList<>();
            final List<String> urls = data.getClickUrls();
            if (urls != null) {
                for (final String imageUrl : urls) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        tags.add(imageUrl);
                    }
                }
            }
        }
        return tags;
    }

    @Override
    public String getTitle() {
        final String title = data.getButtonText();
        // When the button text is null or empty, the decoded constant is returned instead.
        return TextUtils.isEmpty(title) ? StringDecoder.decode("") : title;
    }

    @Override
    public View createAdView() {
        return data.getAdContainer();
    }

    @Override
    public String getDescription() {
        return data.getDescription();
    }

    @Override
    public void onAttachedViews(@NonNull ViewGroup mediaLayout, @NonNull List<View> mediaViews) {
        // With null data or no views, nothing is registered and no interaction callbacks will ever
        // fire.
        if (data != null && mediaViews != null && mediaViews.size() > 0) {
            // Despite @NonNull, a null layout is handled. The first view is used if it is a
            // ViewGroup, otherwise its parent; if it has neither, null is passed on.
            if (mediaLayout == null) {
                final View view = mediaViews.get(0);
                if (view instanceof ViewGroup) {
                    mediaLayout = (ViewGroup) view;
                } else
                   if (view.getParent() != null) {
                    mediaLayout = (ViewGroup) view.getParent();
                }
            }
            // Each list is a separate copy, so the data object cannot change the caller's list or
            // the other list.
            final List<View> clickViews = new ArrayList<>(mediaViews);
            final List<View> creativeViews = new ArrayList<>(mediaViews);
             data.registerViews(mediaLayout, clickViews, creativeViews, null, new AdInteractionListener2() {
                @Override
                public void onAdShow() {
                    runExposeAsync();
                }

                @Override
                public void onAdClicked() {
                    runClickAsync();
                }

                @Override
                public void onVideoStart() {
                    AdInteractionListener2.super.onVideoStart();
                }

                @Override
                public void onSkippedVideo() {
                    AdInteractionListener2.super.onSkippedVideo();
                    // Skips reach the listener as onSkippedVideo only when adListener is non-null.
                    if (NativeAdWrapper.getSkipListener(NativeAdWrapper.this) != null) NativeAdWrapper.getSkipCallback(NativeAdWrapper.this).onSkippedVideo();
                }

                @Override
                public void onVideoComplete() {
                    AdInteractionListener2.super.onVideoComplete();
                    // Completion is reported to the listener as onVideoFinished.
                    if (NativeAdWrapper.getCompleteListener(NativeAdWrapper.this) != null) NativeAdWrapper.getCompleteCallback(NativeAdWrapper.this).onVideoFinished();
                }

                @Override
                public void onAdClosed() {
                    if (NativeAdWrapper.getCloseListener(NativeAdWrapper.this) != null) NativeAdWrapper.getCloseCallback(NativeAdWrapper.this).onAdClosed();
                }

                @Override
                public void onVideoError(int code, String message) {
                    AdInteractionListener2.super.onVideoError(code, message);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // Errors are wrapped in AdError2 and sent through dispatchEvent, not through
                    // adListener.
                    dispatchEvent(new AdError2(errorCode, errorMessage));
                }
            });
        }
    }

    @Override
    public void release() {
        // Exceptions from destroy are caught and dropped, so release returns normally after them.
        try {
            data.destroy();
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public boolean isClickable() {
        // Only interaction type 4 counts as clickable.
        return data.getInteractionType() == 4;
    }

    @Override
    public void onBind(@NonNull ViewGroup root, @NonNull View iconView) {
        // Checks by reflection whether NativeAdPresenter declares the decoded method taking
        // (ViewGroup, List). Only if that lookup fails is iconView wrapped in a one-element list
        // and attached under root.
        boolean canCall = false;
        try {
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            canCall = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!canCall) {
            StringDecoder.decode("");
            List<View> mediaViews = new ArrayList<>();
            mediaViews.add(iconView);
            onAttachedViews(root, mediaViews);
        }
    }

    @Override
    public String getPlacementId() {
        // Stays empty when the extra info is null, the entry is missing or not a JSONObject (the
        // cast exception is caught), or optString finds no key.
        String placement = "";
        final Map<String, Object> mediaExtraInfo = data.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                JSONObject mJSONObject = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(""));
                if (mJSONObject != null) {
                    placement = mJSONObject.optString(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return placement;
    }

    @Override
    public String getCallToAction() {
        // The call-to-action text is read from the data's title.
        return data.getTitle();
    }

    @Override
    public int getIconResId() {
        return data.getLogoResId();
    }
}
