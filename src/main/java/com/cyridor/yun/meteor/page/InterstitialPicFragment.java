/*
 * Shows a full-screen image ad with a five-second countdown, then an end card with app details and
 * a call-to-action button. onCreate reads the placement, the ad material parsed from JSON and a
 * cached controller from the arguments; if no material is parsed, the controller gets error 2002
 * and the host activity is finished. onActivityCreated finds the views and loads the images, and
 * while the fragment is resumed a Runnable posted through ThreadUtils2 ticks the countdown once
 * per second. The end card appears when the countdown ends (style 1), on skip (style 2) or when
 * the main image fails to load (style 4), and clicks on ad views go to AdLoader3 with the current
 * timing state.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdControllerCache;
import com.bumptech.glide.request.RequestListener;
import unnamed.JsonResponseParser;
import unnamed.AdLoader3;
import unnamed.AdInfo4;
import com.bumptech.glide.Glide;
import unnamed.CacheAppHelper;
import unnamed.ThreadUtils2;
import com.bumptech.glide.request.target.Target;
import unnamed.StringDecoder;
import unnamed.AdController;

public class InterstitialPicFragment extends Fragment implements View.OnClickListener {
    public TextView appName;
    /**
     * Milliseconds left on the countdown, lowered by 1000 per tick; a negative value marks the
     * countdown as finished and stops further ticks, and the value is also sent in event and click
     * extras.
     */
    public int remainingMillis = 5000;
    public ImageView closeButton;
    public ConstraintLayout rewardLayout;
    public TextView appSummary;
    public View rootView;
    public View durationDivider;
    public ImageView appImage;
    public ImageView bigImage;
    public TextView skipButton;
    public TextView appScore;
    public TextView durationText;
    public View rewardLand;
    public TextView downloadButton;
    public AdController adController;
    public RatingBar appRating;
    public View rewardCard;
    public TextView rewardCardSummary;
    /**
     * Stays 0 until showEndCard stores 1, 2 or 4; reported as the end card type in event and click
     * extras.
     */
    public int adStyle;
    public View rewardMask;
    public TextView rewardCardTitle;
    public ImageView rewardCardImage;
    public final AtomicBoolean marginAdjusted = new AtomicBoolean(false);
    public TextView appScoreCount;
    public TextView rewardSubmitButton;
    public ImageView rewardCardLogo;
    /**
     * True while a countdown tick is pending; cleared by the tick itself and by cancelCountdown so
     * scheduleCountdown can post again.
     */
    public final AtomicBoolean timerRunning = new AtomicBoolean(false);
    public View durationView;
    public String placementId;
    public AdInfo4 adMaterial;

    public InterstitialPicFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before bindAdData, which writes into the views it finds; rootView was
        // already set in onCreateView.
        initViews();
        bindAdData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        // The reward card, its submit button, the end card area, the download button and the big
        // image all route to startAdAction with their own id; skip and close are handled
        // separately, and the click is tracked in every case.
        if (viewId != R.id.reward_card && viewId != R.id.reward_card_submit && viewId != R.id.reward_land) {
            if (viewId != R.id.app_download && viewId != R.id.meteor_big_img) {
                if (viewId == R.id.meteor_duration_skip) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    cancelCountdown();
                    if (adController != null) {
                        adController.onSkip();
                    }
                    // Skip stops the ticks first so the countdown cannot later show the end card
                    // again with style 1.
                    showEndCard(2);
                } else if (viewId == R.id.meteor_close) {
                    closeAd();
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                startAdAction(viewId);
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            startAdAction(viewId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringDecoder.decode("");
        StringDecoder.decode("");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to an empty string rather than null.
            placementId = bundle.getString(StringDecoder.decode(""), "");
            String adJson = bundle.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(adJson)) {
                try {
                    // A parse failure is swallowed and leaves adMaterial null, which sends control
                    // into the error branch below.
                    adMaterial = JsonResponseParser.parseSettings(new JSONObject(adJson), false);
                } catch (Exception ignored) {}
            }
            // The cached object is looked up by a key from the arguments and cast to AdController.
            adController = (AdController) AdControllerCache.getInstance()
                    .get(bundle.getString(StringDecoder.decode(""), ""));
        }
        // Without ad material nothing can render, so error 2002 is reported and the activity is
        // finished; bindAdData also returns early for a null material.
        if (adMaterial == null) {
            if (adController != null) {
                adController.onAdError(2002, StringDecoder.decode(""));
            }
            closeAd();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the overridable getLayoutId.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports closure and stops ticks so the Runnable no longer writes into views that are
        // being torn down.
        notifyAdClosed();
        cancelCountdown();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // remainingMillis is kept across pause, so the countdown continues where it stopped rather
        // than restarting at five seconds.
        cancelCountdown();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // No delay here, so the current remaining time is shown at once on resume; for example,
        // paused with 3000 left, resuming shows 3 immediately.
        scheduleCountdown(false);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    public final void showEndCard(int style) {
        // The first trigger wins: once the end card is visible, later calls change neither adStyle
        // nor send event 1001 again.
        if (rewardLand.getVisibility() == View.VISIBLE) {
            return;
        }
        rewardMask.setVisibility(View.VISIBLE);
        adStyle = style;
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + style;
        updateButtonText();
        rewardCard.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        rewardLand.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        reportEvent(1001);
        // The close button is moved down only for style 4, where the big image failed to load.
        if (!marginAdjusted.get() && style == 4) {
            // Push the close button down when the image failed to load
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rewardLayout);
            // ConstraintSet margins are in pixels, so 120 is not scaled for screen density.
            constraintSet.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
            constraintSet.applyTo(rewardLayout);
        }
    }

    public int getLayoutId() {
        return R.layout.meteor_interstitial_pic;
    }

    /**
     * Needs rootView from onCreateView; the fragment itself is the click listener for every
     * interactive view.
     */
    public final void initViews() {
        rewardLayout = rootView.findViewById(R.id.reward_constraint);
        bigImage = rootView.findViewById(R.id.meteor_big_img);
        bigImage.setOnClickListener(this);
        durationView = rootView.findViewById(R.id.meteor_duration_view);
        durationText = rootView.findViewById(R.id.meteor_duration);
        durationDivider = rootView.findViewById(R.id.meteor_duration_divider);
        skipButton = rootView.findViewById(R.id.meteor_duration_skip);
        skipButton.setOnClickListener(this);
        rewardCard = rootView.findViewById(R.id.reward_card);
        rewardCardImage = rootView.findViewById(R.id.reward_card_img);
        rewardSubmitButton = rootView.findViewById(R.id.reward_card_submit);
        rewardCardTitle = rootView.findViewById(R.id.reward_card_title);
        rewardCardLogo = rootView.findViewById(R.id.reward_card_logo);
        rewardCardSummary = rootView.findViewById(R.id.reward_card_summary);
        rewardCard.setOnClickListener(this);
        rewardSubmitButton.setOnClickListener(this);
        rewardMask = rootView.findViewById(R.id.reward_mask);
        rewardLand = rootView.findViewById(R.id.reward_land);
        appImage = rootView.findViewById(R.id.app_img);
        appName = rootView.findViewById(R.id.app_name);
        appSummary = rootView.findViewById(R.id.app_summary);
        appScore = rootView.findViewById(R.id.app_score);
        appRating = rootView.findViewById(R.id.app_star);
        appScoreCount = rootView.findViewById(R.id.app_score_count);
        downloadButton = rootView.findViewById(R.id.app_download);
        rewardLand.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        // The end card starts hidden because showEndCard uses its visibility to detect that it is
        // already shown.
        rewardLand.setVisibility(View.GONE);
        closeButton = rootView.findViewById(R.id.meteor_close);
        closeButton.setOnClickListener(this);
    }

    public final void bindAdData() {
        if (adMaterial == null) {
            return;
        }
        Glide.with(CacheAppHelper.getContext())
                .load(JsonResponseParser.getImageUrl(adMaterial))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstImage) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        if (adController != null) {
                            adController.onAdShowed();
                        }
                        reportEvent(1000);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        StringDecoder.decode("");
                        String logMessage = StringDecoder.decode("") + e;

                        if (adController != null) {
                            adController.onAdError(2005, StringDecoder.decode(""));
                        }
                        showEndCard(4);
                        return false;
                    }
                })
                .into(bigImage);
        // The app icon is loaded twice, once into the small reward card and once into the end
        // card.
        if (adMaterial.getAppInfo() != null) {
            Glide.with(CacheAppHelper.getContext())
                    .load(adMaterial.getAppInfo().getIconUrl())
                    .into(rewardCardImage);
            rewardCardTitle.setText(adMaterial.getAppInfo().getName());
        }
        if (adMaterial.getDescription() != null) {
            rewardCardSummary.setText(adMaterial.getDescription().getText());
        }
        rewardCardLogo.setImageResource(R.mipmap.meteor_logo);
        if (adMaterial.getAppInfo() != null) {
            Glide.with(CacheAppHelper.getContext())
                    .load(adMaterial.getAppInfo().getIconUrl())
                    .into(appImage);
            appName.setText(adMaterial.getAppInfo().getName());
            appScore.setText(adMaterial.getAppInfo().getScore());
            int count = JsonResponseParser.getScoreCount(adMaterial);
            // The format pattern receives the score count as its integer argument.
            appScoreCount.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), count));
            try {
                // The score string is parsed as a float for the star bar; a non-numeric score
                // leaves the rating at its default.
                appRating.setRating(Float.parseFloat(adMaterial.getAppInfo().getScore()));
            } catch (Exception ignored) {}
        }
        if (adMaterial.getDescription() != null) {
            appSummary.setText(adMaterial.getDescription().getText());
        }
        updateButtonText();
    }

    /**
     * delayed is true only for follow-up ticks, giving a one-second spacing; a call while a tick
     * is pending is ignored.
     */
    public final void scheduleCountdown(boolean delayed) {
        if (timerRunning.get()) {
            return;
        }
        timerRunning.set(true);
        ThreadUtils2.postDelayed(countdownTask, delayed ? 1000L : 0L);
    }

    public final void cancelCountdown() {
        timerRunning.set(false);
        ThreadUtils2.removeCallbacks(countdownTask);
    }

    // Ticks once per second; shows the end card when the countdown runs out
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick after completion, for example when onResume schedules again
            // once the countdown has already ended.
            if (remainingMillis < 0) {
                return;
            }
            durationText.setText(String.format(
                    Locale.getDefault(),
                    StringDecoder.decode(""),
                    remainingMillis / 1000
            ));
            // Cleared before rescheduling so the guard in scheduleCountdown lets the next tick
            // through.
            timerRunning.set(false);
            remainingMillis -= 1000;
            if (remainingMillis < 0) {
                showEndCard(1);
                if (adController != null) {
                    adController.onVideoComplete();
                }
                return;
            }
            scheduleCountdown(true);
        }
    };

    public final void closeAd() {
        // getActivity is null once the fragment is detached, in which case nothing is finished.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public final void notifyAdClosed() {
        if (adController != null) {
            adController.onAdClosed();
        }
    }

    /**
     * With no controller, no event is built; remainingMillis can be negative here after
     * completion, for example -1000.
     */
    public final void reportEvent(int eventType) {
        if (adController == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putLong(StringDecoder.decode(""), 0L);
        extras.putInt(StringDecoder.decode(""), 0);
        extras.putInt(StringDecoder.decode(""), adStyle);
        extras.putLong(StringDecoder.decode(""), 5000L);
        extras.putLong(StringDecoder.decode(""), remainingMillis);
        adController.onAdEvent(eventType, extras);
    }

    public final void updateButtonText() {
        // The same call-to-action text goes on both buttons; it is set when binding and again when
        // the end card appears.
        String buttonText = JsonResponseParser.getButtonText(adMaterial);
        rewardSubmitButton.setText(buttonText);
        downloadButton.setText(buttonText);
    }

    public final void startAdAction(int viewId) {
        // The extras are built only when getExtraInfo is called, so remainingMillis and adStyle
        // are read at that moment, not when the view was clicked.
        AdLoader3.handleClick(adController, adMaterial, placementId, new AdLoader3.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return AdLoader3.extraBuilder()
                        .totalDuration(5000L)
                        .remainingDuration(remainingMillis)
                        .endCardType(adStyle)
                        .clickViewId(viewId)
                        .build();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This hook and the two below only forward the lifecycle change to the analytics
        // auto-track helper after the normal fragment handling.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
