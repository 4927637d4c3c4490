/*
 * Wraps an ad loaded through the inherited load call as a native ad, exposing its text, URLs and a
 * display view to callers. loadAd stores the request's slot id, then on success builds either a
 * muted video view or an image view, depending on what the inherited adInfo holds, before
 * notifying the caller's listener. The image view fetches its picture with Glide each time it is
 * attached and reports show, error and close events through the inherited callback. registerViews
 * hooks the shared click listener onto caller views, which routes clicks to the video view or to
 * AdLoader3.handleClick. pause, resume and destroy act only on the video view.
 */
package com.cyridor.yun.meteor.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AbstractAdController;
import unnamed.AdBaseObject;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import unnamed.AdInteractionListener2;
import unnamed.TypedContinuation;
import unnamed.JsonResponseParser;
import unnamed.AdLoader3;
import unnamed.AdRequest2;
import unnamed.CacheAppHelper;
import com.bumptech.glide.request.target.Target;
import unnamed.StringDecoder;
import unnamed.NativeAdData;

/**
 * Native ad controller whose getters read mostly from the inherited adInfo through
 * JsonResponseParser, and whose view fields stay null until bindCreative runs.
 */
public class NativeAdImpl extends AbstractAdController<AdInteractionListener2, NativeAdData> implements NativeAdData {

    /**
     * Set only by bindCreative when adInfo has a payload; pause, resume, destroy and clicks all
     * branch on whether it is non-null.
     */
    public MeteorVideoView videoView;

    /**
     * Set only by bindCreative when adInfo has no payload but has a slot; clicks fall back to it
     * only when videoView is null.
     */
    public ImageView imageView;

    /**
     * The view handed out by getAdContainer; stays null if neither bindCreative branch matches or
     * load has not succeeded.
     */
    public View adContainer;
    /**
     * Holds the request's slot id, not text from the ad; it is passed to the video view and to
     * click handling.
     */
    public String buttonText;

    /**
     * Starts a load and wraps the caller's listener, so success first builds the display view and
     * only then reports onSuccess, while result and failure are passed straight through. A null
     * listener is allowed, because each forward checks it.
     */
    public void loadAd(Context context, AdRequest2 adUnit, TypedContinuation listener) {
        long start = System.currentTimeMillis();
            // The slot id is cached before load so bindCreative and the click listener can read it
            // through getCachedButtonText; with a null adUnit the field keeps its earlier value.
            if (adUnit != null) {
                buttonText = adUnit.getSlotId();
            }
        this.load(context, adUnit, new TypedContinuation() {
            @Override
            public void onSuccess(AdBaseObject data) {
                long start = System.currentTimeMillis();
                // The cast assumes the inherited load delivers NativeAdData objects on success.
                bindCreative((NativeAdData) data);
                long elapsed = System.currentTimeMillis() - start;
                // The print runs only when the measured duration exceeds this constant, and it
                // never changes the result or the callbacks; the same pattern repeats in every
                // method.
                if (elapsed > 1722935623748L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onResult(AdBaseObject data) {
                long start = System.currentTimeMillis();
                forwardResult((NativeAdData) data);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935623748L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(int i, String s) {
                long start = System.currentTimeMillis();
                if (listener != null) {
                    listener.onFail(i, s);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935623748L) {
                    System.out.println(elapsed + "");
                }
            }

            public void forwardResult(NativeAdData nativeAdData) {
                long start = System.currentTimeMillis();
                if (listener != null) {
                    listener.onResult(nativeAdData);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935623748L) {
                    System.out.println(elapsed + "");
                }
            }

            // Chooses the creative type from the inherited adInfo rather than from the passed
            // object, which is only forwarded to the listener. Payload wins over slot, so an ad
            // with both becomes a video.
            public void bindCreative(NativeAdData nativeAdData) {
                long start = System.currentTimeMillis();
                if (JsonResponseParser.hasPayload(adInfo)) {
                    // getValidContext is used for the view, while Glide below uses the application
                    // context.
                    videoView = new MeteorVideoView(CacheAppHelper.getValidContext(context));
                    videoView.setVideoData(adInfo, NativeAdImpl.getCachedButtonText(NativeAdImpl.this));
                    videoView.setBackgroundColor(Color.BLACK);
                    // Volume 0 means the video starts muted.
                    videoView.setVolume(0);
                    adContainer = videoView;
                } else if (JsonResponseParser.hasSlot(adInfo)) {
                    imageView = new ImageView(CacheAppHelper.getValidContext(context));
                    // The image loads only when the view is attached to a window, not when the ad
                    // is built, so an unattached container never triggers a fetch or a show
                    // report.
                    imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            long start = System.currentTimeMillis();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Each attach starts a new Glide request into the same view, so a view
                            // that is detached and reattached reports onAdShow again. The image
                            // source is the slot name, the same value getClickUrls returns.
                            Glide.with(CacheAppHelper.getAppContext()).load(JsonResponseParser.getSlotName(NativeAdImpl.this.adInfo)).addListener(new RequestListener() {
                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    long start = System.currentTimeMillis();
                                    boolean handled = handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1722935623747L) {
                                        System.out.println(elapsed + "");
                                    }
                                    return handled;
                                }

                                // Reports the show through callback.onAdShow and then
                                // AdLoader3.reportEvent with code 1000. Returning false lets Glide
                                // go on and place the drawable into the image view itself.
                                public boolean handleResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    long start = System.currentTimeMillis();
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");
                                    NativeAdImpl.this.callback.onAdShow();
                                    AdLoader3.reportEvent(1000, NativeAdImpl.this.callback, null);
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1722935623747L) {
                                        System.out.println(elapsed + "");
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    long start = System.currentTimeMillis();
                                    StringDecoder.decode("");
                                    // The built message is not used; onError below gets its own
                                    // decoded string.
                                    String message = StringDecoder.decode("") + e;
                                    // Load failures reach the callback as error code 2005.
                                    // Returning false keeps Glide's default failure handling on
                                    // the target.
                                    NativeAdImpl.this.callback.onError(2005, StringDecoder.decode(""));
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1722935623747L) {
                                        System.out.println(elapsed + "");
                                    }
                                    return false;
                                }
                            }).into(NativeAdImpl.this.imageView);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1722935623747L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            long start = System.currentTimeMillis();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Detaching the image view counts as closing the ad, once per detach.
                            NativeAdImpl.this.callback.onAdClosed();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1722935623747L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
                    adContainer = imageView;
                }
                // onSuccess fires even if neither branch matched, in which case getAdContainer
                // returns null.
                if (listener != null) {
                    listener.onSuccess(nativeAdData);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935623748L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static accessor for the slot id cached by loadAd; used from the anonymous classes.
     */
    public static String getCachedButtonText(NativeAdImpl nativeAdImpl) {
        long start = System.currentTimeMillis();
        String text = nativeAdImpl.buttonText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return text;
    }

    @Override
    public void setLocation(double latitude, double longitude) {
        long start = System.currentTimeMillis();
        setPrice(latitude);
        setEcpm(longitude);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    @Override
    public void registerViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> closeViews, AdInteractionListener2 listener) {
        long start = System.currentTimeMillis();
        if (clickViews != null) {
            Iterator<View> it = clickViews.iterator();
            while (it.hasNext()) {
                View next = it.next();
                if (next != null) {
                    next.setOnClickListener(this.clickListener);
                }
            }
        }
        bindInteractionListener(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public int getInteractionType() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    @Override
    public String getSource() {
        long start = System.currentTimeMillis();
        if (this.adInfo == null || this.adInfo.getAppInfo() == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935623748L) {
                System.out.println(elapsed + "");
            }
            return "";
        }
        String name = this.adInfo.getAppInfo().getName();
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1722935623748L) {
            System.out.println(elapsed2 + "");
        }
        return name;
    }

    /**
     * The video view receives the inherited callback only if it already exists, so binding before
     * bindCreative creates it leaves the video view without that callback.
     */
    public void bindInteractionListener(AdInteractionListener2 listener) {
        long start = System.currentTimeMillis();
        setListener(listener);
        if (this.videoView != null) {
            this.videoView.setInteractionListener(this.callback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String titleText = getTitleText();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return titleText;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String descriptionText = getDescriptionText();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return descriptionText;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String text = JsonResponseParser.resolveSlot(this.adInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return text;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String clickUrl = JsonResponseParser.getClickUrl(this.adInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return clickUrl;
    }

    @Override
    public List<String> getClickUrls() {
        long start = System.currentTimeMillis();
        String slotName = JsonResponseParser.getSlotName(this.adInfo);
        if (TextUtils.isEmpty(slotName)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935623748L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        List<String> urls = new ArrayList<>();
        urls.add(slotName);
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1722935623748L) {
            System.out.println(elapsed2 + "");
        }
        return urls;
    }

    @Override
    public View getAdContainer() {
        long start = System.currentTimeMillis();
        View view = this.adContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    public String getTitleText() {
        // The title is the parser's preview URL for adInfo.
        long start = System.currentTimeMillis();
        String previewUrl = JsonResponseParser.getPreviewUrl(this.adInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return previewUrl;
    }

    public String getDescriptionText() {
        // The description is the parser's app name for adInfo.
        long start = System.currentTimeMillis();
        String appName = JsonResponseParser.getAppName(this.adInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return appName;
    }

    @Override
    public JSONObject getExtraInfo() {
        long start = System.currentTimeMillis();
        JSONObject json = toJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    @Override
    public int getLogoResId() {
        long start = System.currentTimeMillis();
        int logoResId = R.mipmap.meteor_logo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return logoResId;
    }

    @Override
    public Class<?> getActivityClass() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    @Override
    public void pause() {
        long start = System.currentTimeMillis();
        if (this.videoView != null) {
            this.videoView.pauseVideo();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void resume() {
        long start = System.currentTimeMillis();
        if (this.videoView != null) {
            this.videoView.startVideo();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        if (this.videoView != null) {
            this.videoView.closeAd();
            this.videoView.releaseVideo();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935623748L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * One listener instance, created with the object, shared by every view passed to
     * registerViews.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            long start = System.currentTimeMillis();
            // A video ad hands the clicked view's id to the video view, so which view was clicked
            // decides the event. Otherwise an image ad goes to AdLoader3.handleClick with the
            // callback, adInfo and the cached slot id.
            if (NativeAdImpl.this.videoView != null) {
                NativeAdImpl.this.videoView.notifyEvent(view.getId());
            } else if (NativeAdImpl.this.imageView != null) {
                AdLoader3.handleClick(NativeAdImpl.this.callback, NativeAdImpl.this.adInfo, NativeAdImpl.getCachedButtonText(NativeAdImpl.this), null);
            }
            // The analytics click tracking runs for every click, even when neither view exists and
            // nothing else happens.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935623747L) {
                System.out.println(elapsed + "");
            }
        }
    };

}
