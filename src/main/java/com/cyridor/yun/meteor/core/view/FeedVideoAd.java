/*
 * Builds and runs a feed ad view that shows either a muted video player or a static image, picked
 * from the ad data. createView inflates one layout per instance and caches it. Binding waits until
 * the view is attached to a window: attaching calls bindAdView and detaching calls stopPlayback.
 * bindAdView hooks up video callbacks or a Glide image load, fills the text, icon and media slots,
 * and sets up the close button. bindEndCard reveals the end card with a status code, and the
 * lifecycle methods pass through to the video player when there is one.
 */
package com.cyridor.yun.meteor.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import com.bumptech.glide.request.RequestListener;
import unnamed.AdData2;
import unnamed.JsonResponseParser;
import unnamed.AdLoader3;
import unnamed.BaseAdView;
import unnamed.AdInfo4;
import unnamed.VideoCallbackHelper;
import com.bumptech.glide.Glide;
import unnamed.StallListener;
import unnamed.CacheAppHelper;
import com.bumptech.glide.request.target.Target;
import unnamed.StringDecoder;

/**
 * Each instance holds at most one media kind. createView sets videoView or imageView, never both,
 * and both stay null when the ad has neither a payload nor a slot.
 */
public class FeedVideoAd extends BaseAdView{


    /**
     * 信息流 - 视频
     */
    public MeteorVideoView videoView;
    /**
     * Root view inflated on the first createView call and cached here. It is returned on later
     * calls and passed to bindAdView and stopPlayback by the attach listener.
     */
    public View feedView;
    /**
     * Whichever of videoView or imageView was built; null when neither was. bindAdView adds it to
     * the media container only while it has no parent.
     */
    public View mediaView;
    /**
     * Set only in the non-video branch of createView. The Glide load in bindAdView fills it and
     * reports exposure.
     */
    public ImageView imageView;
    /**
     * One listener shared by the image, the root ad view, both download buttons and the end card.
     * The video player takes priority: a click goes to notifyEvent with the clicked view's id,
     * otherwise an image ad reports the click through AdLoader3, and with neither only the
     * tracking call runs.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            final long startTimeMillis = System.currentTimeMillis();
            long __startTime = startTimeMillis;
            // Reads through the static accessor, so a video ad never reaches the image branch even
            // if an image view was also somehow set.
            if (FeedVideoAd.getVideoView(FeedVideoAd.this) != null) {
                FeedVideoAd.getVideoView(FeedVideoAd.this).notifyEvent(view.getId());
            } else if (FeedVideoAd.getImageView(FeedVideoAd.this) != null) {
                AdLoader3.reportClick(FeedVideoAd.this.getAdListener(), FeedVideoAd.this.getAdInfo(), FeedVideoAd.this.getContext(), null);
            }
            // The click is tracked on every path, including when neither media view exists.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            final long endTimeMillis = System.currentTimeMillis();
            long __durationInMillis = endTimeMillis - __startTime;
            if (__durationInMillis > 1722935623752L) {
                System.out.println(__durationInMillis + "");
            }
        }
    };

    /**
     * Only stores the ad data through the base class; no views are created until createView.
     */
    public FeedVideoAd(AdData2 adData) {
        super(adData);
    }

    /**
     * Idempotent: once feedView exists, later calls skip everything and return the same view, even
     * with a different context or parent.
     */
    @Override
    public View createView(Context context, @Nullable ViewGroup parent) {
        long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        if (feedView == null) {
            // The payload check runs before the slot check, so an ad that has both is shown as
            // video.
            if (JsonResponseParser.hasPayload(getAdInfo())) {
                // The player is given a context from CacheAppHelper.getValidContext, while the
                // image branch uses the context passed in unchanged.
                videoView = new MeteorVideoView(CacheAppHelper.getValidContext(context));
                videoView.setVideoData(getAdInfo(), getContext());
                videoView.setBackgroundColor(Color.BLACK);
                // Volume 0 means the video starts muted.
                videoView.setVolume(0);
                mediaView = videoView;
            } else if (JsonResponseParser.hasSlot(getAdInfo())) {
                imageView = new ImageView(context);
                // Only the click listener is attached here. The picture itself is loaded later in
                // bindAdView, after the layout is attached.
                imageView.setOnClickListener(clickListener);
                mediaView = imageView;
            }

            // attachToRoot is false, so parent only supplies layout params and the caller must add
            // feedView to the hierarchy. The layout resource depends on the ad type through
            // getLayoutId.
            feedView = LayoutInflater.from(context)
                    .inflate(getLayoutId(getAdInfo()), parent, false);
            // Binding is tied to window attachment. Every re-attach runs bindAdView again, which
            // replaces the video callbacks, starts another image load and hides the end card.
            // Every detach runs stopPlayback.
            feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    final long startTimeMillis = System.currentTimeMillis();
                    long __startTime = startTimeMillis;
                    String tag = StringDecoder.decode("");
                    String activityLine = StringDecoder.decode("");
                    // The view passed on is the cached feedView, not the listener's own argument;
                    // both are the same object here.
                    FeedVideoAd.onWindowAttached(FeedVideoAd.this, FeedVideoAd.getFeedView(FeedVideoAd.this));
                    final long endTimeMillis = System.currentTimeMillis();
                    long __durationInMillis = endTimeMillis - startTimeMillis;
                    if (__durationInMillis > 1722935623752L) {
                        System.out.println(__durationInMillis + "");
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    final long startTimeMillis = System.currentTimeMillis();
                    long __startTime = startTimeMillis;
                    String tag = StringDecoder.decode("");
                    String activityLine = StringDecoder.decode("");
                    // Detaching closes the video or reports the ad as closed, so a recycled or
                    // removed feed item ends its playback.
                    FeedVideoAd.onWindowDetached(FeedVideoAd.this, FeedVideoAd.getFeedView(FeedVideoAd.this));
                    final long endTimeMillis = System.currentTimeMillis();
                    long __durationInMillis = endTimeMillis - startTimeMillis;
                    if (__durationInMillis > 1722935623752L) {
                        System.out.println(__durationInMillis + "");
                    }
                }
            });
        }
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }

        return feedView;
    }

    /**
     * Forwards resume to the player. Image ads have nothing to resume.
     */
    @Override
    public void onResume() {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        String tag = StringDecoder.decode("");
        String activityLine = StringDecoder.decode("");
        // videoView is null until createView picks the video branch, so calling this before
        // createView is a no-op.
        if (videoView != null) {
            videoView.startVideo();
        }
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
    }

    /**
     * Pauses playback. For image ads and before createView it does nothing.
     */
    @Override
    public void onPause() {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        String tag = StringDecoder.decode("");
        String activityLine = StringDecoder.decode("");
        if (videoView != null) {
            videoView.pauseVideo();
        }
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
    }

    /**
     * Static bridge used by the detach callback in the anonymous listener.
     */
    public static void onWindowDetached(FeedVideoAd instance, View view) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        instance.stopPlayback(view);
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
    }

    /**
     * A video ad closes its player. An image ad tells the listener the ad closed, but only if a
     * listener is set. With neither media view nothing happens.
     */
    public final void stopPlayback(View view) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        if (videoView != null) {
            videoView.closeAd();
        } else {
            if (imageView != null && getAdListener() != null) {
                getAdListener().onAdClosed();
            }
        }
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
    }

    /**
     * Fills an inflated ad layout and wires its behavior. A null view returns at once, and every
     * lookup by id is null-checked, so layouts that lack a widget still bind.
     */
    public final void bindAdView(View adView) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        if (adView == null) {
            final long endTimeMillis = System.currentTimeMillis();
            long __durationInMillis = endTimeMillis - __startTime;
            if (__durationInMillis > 1722935623752L) {
                System.out.println(__durationInMillis + "");
            }
            return;
        }
        ImageView ivLogo;
        if (videoView != null) {
            // The interaction listener is set before the playback callbacks, so both exist by the
            // time the player reports events.
            videoView.setInteractionListener(getAdListener());

            // Each callback first forwards to VideoCallbackHelper with this listener. Start,
            // finished progress and error then also refresh the end card on the captured adView.
            videoView.setVideoViewCallback(new StallListener() {
                @Override
                public void onVideoStart() {
                    final long startTimeMillis = System.currentTimeMillis();
                    long __startTime = startTimeMillis;
                    VideoCallbackHelper.onVideoStart(this);

                    // Status 3 is sent when playback starts, which makes the end card visible and
                    // passes 3 to the player.
                    refreshEndCard(FeedVideoAd.this, adView, 3);
                    final long endTimeMillis = System.currentTimeMillis();
                    long __durationInMillis = endTimeMillis - __startTime;
                    if (__durationInMillis > 1722935623752L) {
                        System.out.println(__durationInMillis + "");
                    }
                }

                @Override
                public void onVideoPause() {
                    VideoCallbackHelper.onVideoPause(this);
                }

                @Override
                public void onVideoComplete() {
                    VideoCallbackHelper.onVideoComplete(this);
                }

                @Override
                public void onVideoClose() {
                    VideoCallbackHelper.onVideoClose(this);
                }

                @Override
                public void onProgress(boolean start, boolean done, long position, long duration) {
                    final long startTimeMillis = System.currentTimeMillis();
                    long __startTime = startTimeMillis;
                    VideoCallbackHelper.onProgress(this, start, done, position, duration);
                    // Only the progress report with done set triggers the end card, with status 1.
                    // Intermediate ticks are only forwarded.
                    if (done) {
                        refreshEndCard(FeedVideoAd.this, adView, 1);
                    }
                    final long endTimeMillis = System.currentTimeMillis();
                    long __durationInMillis = endTimeMillis - __startTime;
                    if (__durationInMillis > 1722935623752L) {
                        System.out.println(__durationInMillis + "");
                    }
                }

                @Override
                public void onError(int code, String message) {
                    final long startTimeMillis = System.currentTimeMillis();
                    long __startTime = startTimeMillis;
                    VideoCallbackHelper.onError(this, code, message);

                    // Playback errors show the end card with status 4.
                    refreshEndCard(FeedVideoAd.this, adView, 4);
                    final long endTimeMillis = System.currentTimeMillis();
                    long __durationInMillis = endTimeMillis - __startTime;
                    if (__durationInMillis > 1722935623752L) {
                        System.out.println(__durationInMillis + "");
                    }
                }
            });
        } else if (imageView != null) {
            // Loads with the application context, so the Glide request follows the application
            // lifecycle instead of an activity's. The URL comes from getClickUrl on the ad info.
            Glide.with(CacheAppHelper.getAppContext())
                    .load(JsonResponseParser.getClickUrl(getAdInfo()))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            final long startTimeMillis = System.currentTimeMillis();
                            long __startTime = startTimeMillis;
                            String tag = StringDecoder.decode("");
                            String activityLine = StringDecoder.decode("") + e;
                            // A failed image load reports error code 2005 to the ad listener and
                            // shows the end card with status 4. The listener is called without a
                            // null check.
                            getAdListener().onAdError(2005, StringDecoder.decode(""));

                            // This uses the cached feedView rather than the adView parameter. On
                            // the attach path both are the same view.
                            refreshEndCard(FeedVideoAd.this, getFeedView(FeedVideoAd.this), 4);
                            final long endTimeMillis = System.currentTimeMillis();
                            long __durationInMillis = endTimeMillis - __startTime;
                            if (__durationInMillis > 1722935623752L) {
                                System.out.println(__durationInMillis + "");
                            }
                            // Returning false lets Glide continue its own failure handling on the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            final long startTimeMillis = System.currentTimeMillis();
                            long __startTime = startTimeMillis;
                            boolean __flowReturnValue;
                            {
                                __flowReturnValue = handleResource((Drawable) resource, model, target, dataSource, isFirstResource);
                            }
                            final long endTimeMillis = System.currentTimeMillis();
                            long __durationInMillis = endTimeMillis - __startTime;
                            if (__durationInMillis > 1722935623752L) {
                                System.out.println(__durationInMillis + "");
                            }
                            return __flowReturnValue;
                        }

                        // Fires once the image is ready: reports exposure to the listener and
                        // event 1000 through AdLoader3. Returning false lets Glide still put the
                        // drawable into imageView.
                        public boolean handleResource(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            final long startTimeMillis = System.currentTimeMillis();
                            long __startTime = startTimeMillis;
                            String tag = StringDecoder.decode("");
                            String activityLine = StringDecoder.decode("");
                            getAdListener().onAdExposed();
                            {
                                // visible
                                AdLoader3.reportEvent(1000, getAdListener(), null);
                            }
                            final long endTimeMillis = System.currentTimeMillis();
                            long __durationInMillis = endTimeMillis - __startTime;
                            if (__durationInMillis > 1722935623752L) {
                                System.out.println(__durationInMillis + "");
                            }
                            return false;
                        }

                    }).into(imageView);
        }

        // The whole ad area becomes clickable through the shared listener.
        adView.setOnClickListener(clickListener);

        TextView tvSummary = adView.findViewById(R.id.feed_summary);
        if (tvSummary != null) {
            // The feed_summary widget receives the app name from the ad info.
            tvSummary.setText(JsonResponseParser.getAppName(getAdInfo()));
        }

        TextView tvDesc = adView.findViewById(R.id.feed_app_name);
        if (tvDesc != null) {
            // The feed_app_name widget receives the value from getPreviewUrl.
            tvDesc.setText(JsonResponseParser.getPreviewUrl(getAdInfo()));
        }

        TextView tvButton = adView.findViewById(R.id.feed_app_download);
        if (tvButton != null) {
            // The button text comes from resolveSlot, and the button shares the root click
            // listener.
            tvButton.setText(JsonResponseParser.resolveSlot(getAdInfo()));
            tvButton.setOnClickListener(clickListener);
        }

        // app icon
        ivLogo = adView.findViewById(R.id.feed_app_icon);
        if (ivLogo != null) {
            // The icon is loaded from getSlotName using the application context.
            Glide.with(CacheAppHelper.getAppContext())
                    .load(JsonResponseParser.getSlotName(getAdInfo()))
                    .into(ivLogo);
        }

        // media
        ViewGroup container = adView.findViewById(R.id.feed_advance_container);
        // The parent check keeps re-binds after a re-attach from adding mediaView twice; addView
        // on a child that already has a parent throws IllegalStateException. It fills the
        // container edge to edge.
        if (container != null && mediaView != null && mediaView.getParent() == null) {
            container.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // land card
        View land = adView.findViewById(R.id.feed_land);
        if (land != null) {
            // The end card is hidden on every bind, even if a previous session had shown it.
            land.setVisibility(View.GONE);
        }

        // close
        ImageView ivClose = adView.findViewById(R.id.feed_close);
        if (ivClose!=null) {
            // The lambda captures land and adView from this bind, so a later re-bind installs a
            // fresh handler for the current views.
            ivClose.setOnClickListener(v -> onCloseClicked(land, adView, v));
        }
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
    }

    /**
     * Maps the ad type to a layout: type 1 gives meteor_feed_1, 0 gives meteor_feed_2, 2 gives
     * meteor_feed_3. A null ad info or any other type, such as 5, falls back to meteor_feed_1.
     */
    public final int getLayoutId(AdInfo4 adInfo) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        if (adInfo == null) {
            int __flowReturnValue = R.layout.meteor_feed_1;
            {
                final long endTimeMillis = System.currentTimeMillis();
                long __durationInMillis = endTimeMillis - __startTime;
                if (__durationInMillis > 1722935623752L) {
                    System.out.println(__durationInMillis + "");
                }
                return __flowReturnValue;
            }
        }
        int __flowReturnValue;
        // getType is called again in each branch, so type 0 is read twice before meteor_feed_2 is
        // chosen.
        if (adInfo.getType() == 1) {
            __flowReturnValue = R.layout.meteor_feed_1;
            {
                final long endTimeMillis = System.currentTimeMillis();
                long __durationInMillis = endTimeMillis - __startTime;
                if (__durationInMillis > 1722935623752L) {
                    System.out.println(__durationInMillis + "");
                }
                return __flowReturnValue;
            }
        } else if (adInfo.getType() == 0) {
            __flowReturnValue = R.layout.meteor_feed_2;
            {
                final long endTimeMillis = System.currentTimeMillis();
                long __durationInMillis = endTimeMillis - __startTime;
                if (__durationInMillis > 1722935623752L) {
                    System.out.println(__durationInMillis + "");
                }
                return __flowReturnValue;
            }
        } else if (adInfo.getType() == 2) {
            __flowReturnValue = R.layout.meteor_feed_3;
            {
                final long endTimeMillis = System.currentTimeMillis();
                long __durationInMillis = endTimeMillis - __startTime;
                if (__durationInMillis > 1722935623752L) {
                    System.out.println(__durationInMillis + "");
                }
                return __flowReturnValue;
            }
        }
        __flowReturnValue = R.layout.meteor_feed_1;
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
        return __flowReturnValue;
    }

    /**
     * Releases the player for video ads. Image ads hold no resource here.
     */
    @Override
    public void onDestroy() {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        String tag = StringDecoder.decode("");
        String activityLine = StringDecoder.decode("");
        if (videoView != null) {
            videoView.releaseVideo();
        }
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
    }

    /**
     * Static accessor used from the anonymous listeners to read the cached root view.
     */
    public static View getFeedView(FeedVideoAd instance) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        View __flowReturnValue = instance.feedView;
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
        return __flowReturnValue;
    }

    /**
     * Static bridge from the attach callback into bindAdView.
     */
    public static void onWindowAttached(FeedVideoAd instance, View view) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        instance.bindAdView(view);
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
    }

    /**
     * Handles the close button in two steps for video ads. The first click, while the end card is
     * hidden, shows it with status 2. A later click, once it is visible, removes adView from its
     * parent. Image ads are removed on the first click.
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View land, View adView, View view) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        if (videoView != null) {
            // If the layout has no land view, the condition fails and a video ad is removed at
            // once instead of showing an end card.
            if (land != null && land.getVisibility() != View.VISIBLE) {
                bindEndCard(adView, 2);
            } else {
                // Removal only happens when the parent is a ViewGroup; otherwise the view stays in
                // place.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
            }
        } else if (imageView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        // Tracking runs for every close click, including when neither media view exists.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
    }

    /**
     * Static accessor the click listener uses to test for, and reach, the video player.
     */
    public static MeteorVideoView getVideoView(FeedVideoAd instance) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        MeteorVideoView __flowReturnValue = instance.videoView;
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
        return __flowReturnValue;
    }

    /**
     * Static accessor the click listener uses to decide whether to report an image click.
     */
    public static ImageView getImageView(FeedVideoAd instance) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        ImageView __flowReturnValue = instance.imageView;
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
        return __flowReturnValue;
    }

    /**
     * Shows the end card and fills its own set of widgets (app_summary, app_img, app_download),
     * then passes status to the player. The callers here use 1 for playback done, 2 for close
     * clicked, 3 for start and 4 for errors. A null adView returns without changes.
     */
    public final void bindEndCard(View adView, int status) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        {
            String tag = StringDecoder.decode("");
            String activityLine = StringDecoder.decode("") + status;
        }
        if (adView == null) {
            final long endTimeMillis = System.currentTimeMillis();
            long __durationInMillis = endTimeMillis - __startTime;
            if (__durationInMillis > 1722935623752L) {
                System.out.println(__durationInMillis + "");
            }
            return;
        }
        View land = adView.findViewById(R.id.feed_land);
        if (land != null) {
            // The end card becomes visible and takes the shared click listener, so a tap on it is
            // handled like a tap on the ad.
            land.setVisibility(View.VISIBLE);
            land.setOnClickListener(clickListener);
        }

        TextView tvSummary = adView.findViewById(R.id.app_summary);
        if (tvSummary != null) {
            tvSummary.setText(JsonResponseParser.getAppName(getAdInfo()));
        }

        // app image
        {
            ImageView ivSource = adView.findViewById(R.id.app_img);
            if (ivSource != null) {
                Glide.with(CacheAppHelper.getAppContext())
                        .load(JsonResponseParser.getSlotName(getAdInfo()))
                        .into(ivSource);
            }
        }

        // button
        TextView tvButton = adView.findViewById(R.id.app_download);
        if (tvButton != null) {
            tvButton.setText(JsonResponseParser.resolveSlot(getAdInfo()));
            // The end-card button uses the same text source and listener as the feed button.
            tvButton.setOnClickListener(clickListener);
        }
        // Only video ads hear about the status. For an image-load failure the card is shown and
        // nothing more happens.
        if (videoView!=null) {
            videoView.onPlaybackStateChanged(status);
        }
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
        return;
    }

    /**
     * Static bridge that lets the anonymous callbacks call bindEndCard with a status code.
     */
    public static void refreshEndCard(FeedVideoAd instance, View view, int status) {
        final long startTimeMillis = System.currentTimeMillis();
        long __startTime = startTimeMillis;
        instance.bindEndCard(view, status);
        final long endTimeMillis = System.currentTimeMillis();
        long __durationInMillis = endTimeMillis - __startTime;
        if (__durationInMillis > 1722935623752L) {
            System.out.println(__durationInMillis + "");
        }
    }
}
