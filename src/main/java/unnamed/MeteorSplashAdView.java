/*
 * Runs a full-screen image splash ad with a five-second countdown. When it finishes it swaps to a
 * landing panel with an app card, reporting each step to the ad callback from BaseAdView. The view
 * is inflated once in onCreateView and cached in adView. Attaching it to a window binds the image,
 * click handlers and countdown through bindAdView; detaching it closes the ad. The countdown task
 * reschedules itself every 100 ms. It shares the countdown and timerRunning fields with
 * startCountdown and stopCountdown, and when it runs out it calls showLand. showLand then animates
 * the card and fills its text after the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeteorSplashAdView extends BaseAdView {

    /**
     * Inflated root, created once and reused; the inner listeners, the countdown task and the
     * landing code all read it here.
     */
    public View adView;
    /**
     * Last code passed to showLand (1 when the countdown runs out, 4 when the image URL is empty
     * or loading fails), sent as extra data in events and click reports; 0 until showLand runs.
     */
    public int landState;
    public MeteorSplashAdView(AdData2 model) {
        super(model);
    }

    /**
     * Lambdas kept in fields so the same listener instance is set on the root, the download button
     * and the landing views.
     */
    public final View.OnClickListener mainClickListener = v -> onMainClick(v);
    public final View.OnClickListener closeClickListener = v -> onCloseClick(v);

    /**
     * Milliseconds left, starting at 5000 and lowered by 100 per tick; it ends at -100, because
     * the tick that reaches 0 still reschedules.
     */
    public int countdown = 5 * 1000;
    /**
     * True while a tick is posted, so startCountdown never queues a second task alongside a
     * pending one.
     */
    public final AtomicBoolean timerRunning = new AtomicBoolean(false);
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            AtomicBoolean timerRunning = getTimerRunning(MeteorSplashAdView.this);
            // Once the countdown has gone negative a tick does nothing, not even clearing the
            // flag.
            if (getCountdown(MeteorSplashAdView.this) < 0) {
                return;
            }
            // With a start of 5000, 50 ticks bring it to 0 and the 51st to -100, which triggers
            // completion after roughly 5.1 s.
            setCountdown(MeteorSplashAdView.this,getCountdown(MeteorSplashAdView.this) - 100);
            ProgressBar progressBar = (ProgressBar) getAdView(MeteorSplashAdView.this).findViewById(R.id.meteor_progress_ring);
            if (progressBar != null) {
                // The ring shows the remaining time against the full 5000 ms, so it empties as the
                // countdown falls.
                progressBar.setMax(5 * 1000);
                progressBar.setProgress(getCountdown(MeteorSplashAdView.this));
            }

            // The flag must be cleared before startCountdownStatic below, otherwise its guard
            // would see true and the timer would stop after one tick.
            timerRunning.set(false);
            // On completion the landing panel is shown with state 1 before onVideoComplete is
            // reported; showLand also stops the timer.
            if (getCountdown(MeteorSplashAdView.this) < 0) {
                showLandFrom(MeteorSplashAdView.this,getAdView(MeteorSplashAdView.this), 1);
                MeteorSplashAdView.this.getAdCallback().onVideoComplete();
            } else {
                startCountdownStatic(MeteorSplashAdView.this);
            }
        }
    };

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        // Inflates only on the first call; later calls return the same view, so its listeners are
        // added once.
        if (adView == null) {
            adView = LayoutInflater.from(context).inflate(getLayoutId(getAdInfo()), parent, false);
            // Binding happens on every attach and closing on every detach, so a view that is
            // attached again is bound again and restarts the countdown.
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    bindView(MeteorSplashAdView.this,getAdView(MeteorSplashAdView.this));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    dispatchClose(MeteorSplashAdView.this,getAdView(MeteorSplashAdView.this));
                }
            });
        }
        return adView;
    }

    @Override
    public void onDestroy() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        stopCountdown();
    }

    /**
     * Posts the next tick 100 ms later unless one is already pending.
     */
    public final void startCountdown() {
        if (getTimerRunning(MeteorSplashAdView.this).get()) {
            return;
        }
        getTimerRunning(MeteorSplashAdView.this).set(true);
        ThreadUtils2.postDelayed(countdownTask, 100L);
    }

    /**
     * Clears the flag and removes any queued tick, so a pending tick cannot run after a stop or
     * close.
     */
    public final void stopCountdown() {
        getTimerRunning(MeteorSplashAdView.this).set(false);
        ThreadUtils2.remove(countdownTask);
    }

    /**
     * Download ads (type 2) leave the root and landing panel without a click listener, so only the
     * download buttons report clicks.
     */
    public final boolean isDownloadAd() {
        return super.getAdInfo() != null && super.getAdInfo().getAdType() == 2;
    }

    /**
     * Reports error 2001 for a null view. It hides the view without any error when the model
     * exists but is invalid, and with an empty image URL it reports 2001 and moves straight to the
     * landing panel with state 4. Otherwise it loads the image, wires the click handlers and
     * starts the countdown.
     */
    public final void bindAdView(View view) {
        if (view == null) {
            stopCountdown();
            super.getAdCallback().onError(2001, StringDecoder.decode(""));
            return;
        }
        AdData2 model = adData;
        if (model != null && !model.isValid()) {
            stopCountdown();
            view.setVisibility(View.GONE);
            return;
        }
        String imgUrl = JsonResponseParser.getSlotName(super.getAdInfo());
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + imgUrl;

        if (TextUtils.isEmpty(imgUrl)) {
            stopCountdown();
            super.getAdCallback().onError(2001, StringDecoder.decode(""));
            showLand(adView, 4);
            return;
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.meteor_big_img);
        if (imageView != null) {
            // Impression callbacks are tied to the image load: onAdShow and event 1000 fire when
            // the drawable is ready, and error 2005 plus the landing panel fire on failure.
            Glide.with(CacheAppHelper.getAppContext()).load(imgUrl).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return handleResource((Drawable) resource, model, target, dataSource, isFirstResource);
                }

                public boolean handleResource(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    MeteorSplashAdView.this.getAdCallback().onAdShow();
                    notifyAdEvent(MeteorSplashAdView.this,1000);
                    // Returning false lets Glide go on and place the drawable into the ImageView
                    // itself.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + e;
                    MeteorSplashAdView.this.getAdCallback().onError(2005, StringDecoder.decode(""));
                    // Uses the cached adView rather than the view parameter; the two are the same
                    // when binding comes from the attach listener.
                    showLandFrom(MeteorSplashAdView.this,getAdView(MeteorSplashAdView.this), 4);
                    return false;
                }
            }).into(imageView);
        }

        if (!isDownloadAd()) {
            view.setOnClickListener(mainClickListener);
        }

        TextView close = (TextView) view.findViewById(R.id.meteor_skip);
        if (close != null) {
            close.setOnClickListener(closeClickListener);
        }
        TextView download = (TextView) view.findViewById(R.id.meteor_download);
        if (download != null) {
            download.setText(JsonResponseParser.getRandomDelay(super.getAdInfo()));
            download.setOnClickListener(mainClickListener);
        }
        // Starts the countdown even while the image is still loading, so a slow load eats into the
        // five seconds.
        startCountdown();
    }

    public final void reportClick(int eventCode) {
        AdLoader3.load(super.getAdCallback(), super.getAdInfo(),super.getSlot(), new AdLoader3.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                // The extras are built only when AdLoader3 asks for them, so they reflect the
                // timer at that moment; for example, after 20 ticks countdown is 3000 and
                // remaining is 5000 - 3000 = 2000.
                return AdLoader3.newBuilder().duration((long) 5 * 1000).remaining((long) 5 * 1000 - getCountdown(MeteorSplashAdView.this)).state(getLandState(MeteorSplashAdView.this)).action(eventCode).build();
            }
        });
    }

    @SensorsDataInstrumented
    private void onMainClick(View v) {
        // The clicked view's resource id is sent as the action code, which tells the root,
        // download button and landing views apart.
        reportClick(v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shared by the skip button, the landing close button, detaching and onAdClick; the view
     * argument is not read.
     */
    public final void close(View view) {
        stopCountdown();
        super.getAdCallback().onAdClosed();
    }

    /**
     * Sends the full duration (5000), 5000 minus the current countdown, two zeros and landState;
     * after one 100 ms tick the second value is 100.
     */
    public final void sendEvent(int eventCode) {
        Bundle extra = new Bundle();
        extra.putLong(StringDecoder.decode(""), (long) 5 * 1000);
        extra.putLong(StringDecoder.decode(""), (long) 5 * 1000 - getCountdown(MeteorSplashAdView.this));
        extra.putLong(StringDecoder.decode(""), 0L);
        extra.putInt(StringDecoder.decode(""), 0);
        extra.putInt(StringDecoder.decode(""), landState);
        super.getAdCallback().onEvent(eventCode, extra);
    }

    public final int getLayoutId(AdInfo4 model) {
        return R.layout.meteor_splash_pic1;
    }
    /**
     * Shows the landing panel once. It hides the group meant to disappear, stops the timer and
     * reloads the main image into the big landing image, then reports event 1001.
     */
    public final void showLand(View view, int eventCode) {
        if (view == null)
            return;
        // Stored before the checks, so a second call changes landState even though the panel is
        // already visible and nothing else happens.
        this.landState = eventCode;
        View land = view.findViewById(R.id.meteor_land);
        if (land == null) {
            return;
        }
        // This guard keeps the countdown end and a load failure from showing the panel, or sending
        // event 1001, twice.
        if (land.getVisibility() == View.VISIBLE) {
            return;
        }

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + eventCode;

        stopCountdown();
        Group group = (Group) view.findViewById(R.id.meteor_group_gone_when_land);
        if (group != null) {
            group.setVisibility(View.GONE);
        }

        land.setVisibility(View.VISIBLE);
        if (!isDownloadAd()) {
            land.setOnClickListener(mainClickListener);
        }
        View card = view.findViewById(R.id.meteor_land_card);
        if (card != null) {
            card.setVisibility(View.INVISIBLE);
        }

        // The card is kept invisible and its animation handed to ThreadUtils2.post instead of
        // running inline.
        ThreadUtils2.post(() -> showLandingAnimation(card,view));
        ImageView imageView = (ImageView) view.findViewById(R.id.meteor_land_img_big);
        if (imageView != null) {
            Glide.with(CacheAppHelper.getAppContext()).load(JsonResponseParser.getSlotName(super.getAdInfo())).into(imageView);
        }
        sendEvent(1001);
    }

    /**
     * Shows the card, mask and close button, then animates the card from a scale that fills the
     * parent down to its normal size before filling its text.
     */
    private void showLandingAnimation(View card,View view){
        if (card != null) {
            card.setVisibility(View.VISIBLE);
        }
        View mask = view.findViewById(R.id.meteor_mask);
        if (mask != null) {
            mask.setVisibility(View.VISIBLE);
        }
        View closeBtn = view.findViewById(R.id.meteor_land_close);
        if (closeBtn != null) {
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(v -> onLandCloseClick(v));
        }
        if (card != null) {
            float scaleX = 1.2f;
            float scaleY = 1.65f;
            // For example, a 1080 px wide root and a 900 px wide card give scaleX = 1.2; the
            // defaults 1.2 and 1.65 apply whenever either view has no measured size yet.
            if (view.getMeasuredWidth() > 0 && card.getMeasuredWidth() > 0) {
                scaleX = view.getMeasuredWidth() * 1f / card.getMeasuredWidth();
            }
            if (view.getMeasuredHeight() > 0 && card.getMeasuredHeight() > 0) {
                scaleY = view.getMeasuredHeight() * 1f / card.getMeasuredHeight();
            }

            StringDecoder.decode("");
            String message = StringDecoder.decode("") + scaleX + StringDecoder.decode("") + scaleY;
            ObjectAnimator scaleOAX = ObjectAnimator.ofFloat(card, StringDecoder.decode(""), scaleX, 1f);
            ObjectAnimator scaleOAY = ObjectAnimator.ofFloat(card, StringDecoder.decode(""), scaleY, 1f);

            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(scaleOAX, scaleOAY);
            animSet.setDuration(300);
            animSet.start();
            // The text is filled only after the 300 ms scale finishes, so the card appears empty
            // while it grows.
            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    fillLandStatic(MeteorSplashAdView.this,view);
                }
            });
        } else {
            // Without a card there is nothing to animate, so the text is filled at once.
            fillLandView(view);
        }
    }

    /**
     * Fills the title, summary, icon and action button from the ad info; the button text uses the
     * same getRandomDelay value as the download button on the splash.
     */
    public final void fillLandView(View view) {
        TextView title = (TextView) view.findViewById(R.id.meteor_land_app_name);
        if (title != null) {
            title.setText(JsonResponseParser.getPreviewUrl(super.getAdInfo()));
        }
        TextView summary = (TextView) view.findViewById(R.id.meteor_land_app_summary);
        if (summary != null) {
            summary.setText(JsonResponseParser.getAppName(super.getAdInfo()));
        }
        ImageView icon = (ImageView) view.findViewById(R.id.meteor_land_app_img);
        if (icon != null) {
            Glide.with(CacheAppHelper.getAppContext()).load(JsonResponseParser.getClickUrl(super.getAdInfo())).into(icon);
        }
        TextView btn = (TextView) view.findViewById(R.id.meteor_land_app_download);
        if (btn != null) {
            btn.setText(JsonResponseParser.getRandomDelay(super.getAdInfo()));
            btn.setOnClickListener(mainClickListener);
        }
    }

    @Override
    public void onAdClick() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        stopCountdown();
        close(adView);
    }

    @Override
    public void onShow() {
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + (adView != null && adView.isAttachedToWindow());
        // Starts the countdown only when the view is already attached; otherwise the attach
        // listener binds it and starts it then.
        if (adView != null && adView.isAttachedToWindow()) {
            startCountdown();
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        close(adView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLandCloseClick(View v) {
        close(adView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * These static helpers forward to instance members so the anonymous classes and lambdas above
     * can reach them through an explicit instance.
     */
    public static void dispatchClose(MeteorSplashAdView meteorSplashAdView,View view){
        meteorSplashAdView.close(view);
    }

    public static void startCountdownStatic(MeteorSplashAdView meteorSplashAdView){
        meteorSplashAdView.startCountdown();
    }

    public static void showLandFrom(MeteorSplashAdView meteorSplashAdView,View view,int eventCode){
        meteorSplashAdView.showLand(view,eventCode);
    }

    public static void fillLandStatic(MeteorSplashAdView meteorSplashAdView,View view){
        meteorSplashAdView.fillLandView(view);
    }

    public static void bindView(MeteorSplashAdView meteorSplashAdView,View view){
        meteorSplashAdView.bindAdView(view);
    }

    public static void notifyAdEvent(MeteorSplashAdView meteorSplashAdView,int eventCode){
        meteorSplashAdView.sendEvent(eventCode);
    }

    public static AtomicBoolean getTimerRunning(MeteorSplashAdView meteorSplashAdView){
        return meteorSplashAdView.timerRunning;
    }

    /**
     * Returns the value it stores, not the previous one.
     */
    public static int setCountdown(MeteorSplashAdView meteorSplashAdView,int countdown){
        meteorSplashAdView.countdown = countdown;
        return countdown;
    }

    public static int getCountdown(MeteorSplashAdView meteorSplashAdView){
        return meteorSplashAdView.countdown;
    }

    public static int getLandState(MeteorSplashAdView meteorSplashAdView){
        return meteorSplashAdView.landState;
    }

    public static View getAdView(MeteorSplashAdView meteorSplashAdView){
        return meteorSplashAdView.adView;
    }

}
