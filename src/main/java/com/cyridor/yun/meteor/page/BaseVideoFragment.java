/*
 * Runs a rewarded video ad screen. It reads an ad id, the ad JSON and a controller key from the
 * fragment arguments, plays the video in a child VideoFragment, and reports lifecycle events to
 * the cached AdController. Player progress callbacks drive the countdown, the progress bar, a
 * one-time completion result and a stall check that compares elapsed wall time with playback
 * advance. Skip, error, stall or the app-running flag switch the screen to an end card with an
 * animation and a close button. View clicks, player start and card actions all go through
 * handleRewardClick, which sends a tracking Bundle built from the current counters.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdControllerCache;
import unnamed.TrackEventBuilder;
import unnamed.ActionHandler;
import unnamed.ApiUrls;
import unnamed.JsonResponseParser;
import unnamed.AdLoader3;
import unnamed.SequencePlayer;
import unnamed.ListenerDispatcher;
import unnamed.AdInfo4;
import com.bumptech.glide.Glide;
import unnamed.AnimationController;
import unnamed.RewardEvent;
import unnamed.CacheAppHelper;
import unnamed.StringDecoder;
import unnamed.AdController;
import unnamed.ClickDispatcher;

public class BaseVideoFragment extends Fragment implements View.OnClickListener {
    /**
     * Starts false, so the video is muted once updateVoiceIcon first runs; the voice button flips
     * it.
     */
    public final AtomicBoolean voiceEnabled = new AtomicBoolean(false);
    public TextView durationText, skipButton;
    /**
     * Pairs of (elapsedRealtime ms, playback position ms). Created lazily by recordProgress,
     * replaced when isPlaying is true, and set to null when the app-running flag arrives.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;
    /**
     * Grows by one each time the stall check finds a lag of at least INTERVAL_THRESHOLD; it is
     * sent in every tracking Bundle.
     */
    public int intervalCount;
    /**
     * Created only for ads with multiple items, so it stays null otherwise and every use checks
     * for null.
     */
    public SequencePlayer cardController;
    /**
     * Set in onReady only when adController is non-null. It decides whether a player error raises
     * onError, and whether the close button is moved for reason 4.
     */
    public final AtomicBoolean playbackStarted = new AtomicBoolean(false);
    /**
     * Makes sure sendResult is called at most once per fragment instance.
     */
    public final AtomicBoolean completionReported = new AtomicBoolean(false);
    /**
     * Grows by 1000 each time intervalCount grows.
     */
    public long watchedMillis;
    /**
     * elapsedRealtime of the last stall evaluation, used to run that evaluation at most once per
     * second. It starts at 0, so the first evaluation is never held back.
     */
    public long lastSampleTime;
    public View rewardCard, durationContainer, durationDivider, tipDownloadView, rewardMask;
    public ImageView cardImage, closeButton, voiceButton;
    public TextView rewardSubmitButton, titleText, summaryText;
    public ConstraintLayout rewardLayout;
    public ImageView logoView;
    public FrameLayout animContainer;
    public View rootView;
    public AnimationController animationController;
    public AdController adController;
    public VideoFragment videoFragment;
    public String adId;
    public AdInfo4 adInfo;
    public ProgressBar rewardProgress;
    /**
     * Reason code of the latest showRewardCard call: 1 app running, 2 skip, 3 stall, 4 player
     * error.
     */
    public int rewardType;
    public final void showRewardCard(final int type) {
        if (animationController==null){
            animationController=new AnimationController();
        }
        // A second trigger while the animation plays is ignored, so rewardType keeps the first
        // reason.
        if (animationController.isPlaying()){
            return;
        }
        // The sequence player and the animation share animContainer, so the sequence is cleared
        // before the animation takes it over.
        if (cardController!=null){
            cardController.clearAll();
        }
        animContainer.setVisibility(View.VISIBLE);
        animationController.start(animContainer, adInfo, new AnimationController.ClickListener() {
            @Override
            public void onItemClick(int code) {
                // Clicks on animation items are dispatched first, then reported with the item's
                // code as the action code.
                ClickDispatcher.dispatchClick(this,code);

                BaseVideoFragment.this.handleRewardClick(code);
            }
        });

        rewardMask.setVisibility(View.VISIBLE);
        this.rewardType = type;

        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + type;

        updateTitle();
        // Hides the card, countdown and voice controls and shows the close button, so only the
        // animation and the mask stay up.
        rewardCard.setVisibility(View.GONE);
        durationContainer.setVisibility(View.GONE);
        voiceButton.setVisibility(View.GONE);
        this.closeButton.setVisibility(View.VISIBLE);

        // Schedules event 1001; the provider builds its Bundle with action code 0.
        AdLoader3.schedule(1001, adController, new AdLoader3.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return buildTrackBundle(0);
            }
        });

        // Only for a player error (reason 4) before onReady has marked playback as started, the
        // close button's top margin is set to 120 px. ConstraintSet edits a copy, so clone must
        // come before setMargin and applyTo.
        if (!playbackStarted.get() && type == 4) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.rewardLayout);
            constraintSet.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
            constraintSet.applyTo(this.rewardLayout);
        }
    }

    /**
     * id is a view id, an animation item code or a card action code. It becomes the action code,
     * so the values -96 and -98 also override the code field in buildTrackBundle.
     */
    public final void handleRewardClick(final int id) {
        AdLoader3.showAd(adController, adInfo, adId, new AdLoader3.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return buildTrackBundle(id);
            }
        });

    }

    public final void updateVoiceIcon() {
        // Sets volume 0.8 when voice is on and 0 when it is off. With no player only the icon
        // changes.
        if (voiceEnabled.get()) {
            this.voiceButton.setImageResource(R.mipmap.meteor_voice);
            if (videoFragment != null) {
                videoFragment.setVolume(0.8f);
            }
        } else {
            this.voiceButton.setImageResource(R.mipmap.meteor_voice_mute);
            if (videoFragment != null) {
                videoFragment.setVolume(0f);
            }
        }
    }

    /**
     * Stall check. lag = wall time elapsed minus playback advanced across the sample window.
     * Example: first sample (10000, 0) and last (15000, 2000) give timeDiff 5000, positionDiff
     * 2000 and lag 3000. That value is then compared against INTERVAL_THRESHOLD and
     * REWARD_THRESHOLD.
     */
    public final void recordProgress(boolean isPlaying, long currentPosition, long totalProgress) {
        if (this.progressSamples == null) {
            this.progressSamples = new CopyOnWriteArrayList();
        }

        // When isPlaying is true the list is replaced, so it holds a single sample, timeDiff is 0
        // and no evaluation runs. The window builds up only across calls where isPlaying is false.
        if (isPlaying) {
            this.progressSamples.clear();
            this.progressSamples = new CopyOnWriteArrayList();
        }


        long timestamp = SystemClock.elapsedRealtime();
        this.progressSamples.add(new Pair(timestamp, currentPosition));
        // The list cannot be empty here because a sample was just added.
        Pair<Long, Long> firstSample = this.progressSamples.get(0);
        Pair<Long, Long> lastSample = this.progressSamples.get(this.progressSamples.size() - 1);
        long timeDiff = (((Long) lastSample.first) - ((Long) firstSample.first));
        long positionDiff = (((Long) lastSample.second).longValue() - ((Long) firstSample.second).longValue());
        // Evaluates only once the window spans at least MIN_SPAN ms of wall time, and then at most
        // once per 1000 ms.
        if (timeDiff >= ApiUrls.MIN_SPAN) {
            if (timestamp - this.lastSampleTime >= 1000) {
                this.lastSampleTime = timestamp;
                long timeDiffMinusPosDiff = timeDiff - positionDiff;

                if (timeDiffMinusPosDiff >= ApiUrls.INTERVAL_THRESHOLD) {
                    this.intervalCount++;

                    this.watchedMillis += 1000;
                }
                // A large enough lag skips the video and shows the end card with reason 3. Because
                // showRewardCard ignores repeat calls while its animation plays, later stalls add
                // nothing.
                if (timeDiffMinusPosDiff >= ApiUrls.REWARD_THRESHOLD) {
                    if (videoFragment != null) {
                        videoFragment.skip();
                    }

                    // 播放进度长时间未随时间推进，展示卡片
                    showRewardCard(3);
                }
                // Dropping only the oldest sample slides the window forward by one entry after
                // each evaluation.
                this.progressSamples.remove(0);
            }
        }
    }

    /**
     * Collects the counters and reason code. Player and sequence fields are added only when those
     * objects exist, so they are absent from the Bundle otherwise.
     */
    public final Bundle buildTrackBundle(int actionCode) {
        TrackEventBuilder trackEvent = AdLoader3.getTrackBuilder()
                .setWatchedMillis(this.watchedMillis)
                .setIntervalCount(this.intervalCount)
                .setRewardType(this.rewardType)
                .setActionCode(actionCode);

        if (this.videoFragment != null) {
            trackEvent.setPosition(this.videoFragment.getPosition())
                    .setCardType(this.videoFragment.getRewardType());
        }

        if (this.cardController != null) {
            trackEvent.setSegmentType(this.cardController.getCurrentType())
                    .setCode(this.cardController.queryType());
        }

        // Action codes -96 and -98 replace any code taken from the sequence player with 7 and 3.
        if (actionCode == -96) {
            trackEvent.setCode(7);
        } else if (actionCode == -98) {
            trackEvent.setCode(3);
        }

        return trackEvent.build();
    }

    public void updateCountdown(long currentPosition, long totalProgress) {
        // Shows the remaining time rounded up to whole seconds: total 30000 and current 12500 give
        // 17500 / 1000 = 17.5, shown as 18. The format pattern comes from StringDecoder.
        this.durationText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), (int) Math.ceil(((double) (totalProgress - currentPosition)) / 1000.0)));
        // Once the skip button is shown, nothing here hides it again.
        if (isWatchLongEnough(currentPosition, totalProgress)) {
            this.durationDivider.setVisibility(View.VISIBLE);
            this.skipButton.setVisibility(View.VISIBLE);
        }
    }

    public boolean isWatchLongEnough(long currentPosition, long totalProgress) {
        // Both values are in ms. A video shorter than 30 s never makes the skip button appear.
        return totalProgress >= 30000 && currentPosition >= 30000;
    }

    public boolean isPlayCompleted(long currentPosition, long totalProgress) {
        // A total below 1 ms returns false before the division below, which avoids dividing by
        // zero.
        if (totalProgress < 1) {
            return false;
        }
        // 长视频播放满 27 秒，短视频播放超过 90% 即视为完成
        if ((totalProgress >= 30000 && currentPosition >= 27000) ||
                (totalProgress < 30000 && ((((double) currentPosition) * 1.0d) / totalProgress) > 0.9d)) {
            return true;
        }
        return false;
    }

    public final void setupRewardCard() {
        if (adInfo == null) {
            return;
        }
        if (adInfo.getCreative() != null) {
            // Glide loads into cardImage with the application context.
            Glide.with(CacheAppHelper.getAppContext()).load(adInfo.getCreative().getImageUrl()).into(cardImage);
            this.titleText.setText(adInfo.getCreative().getTitle());
        }
        if (adInfo.getDescription() != null) {
            this.summaryText.setText(adInfo.getDescription().getText());
        }
        this.logoView.setImageResource(R.mipmap.meteor_logo);
        updateTitle();
        // Ads with multiple items get a SequencePlayer in animContainer. Its post-event callback
        // schedules event 1000, which onReady schedules only for single-item ads.
        if (JsonResponseParser.hasMultipleItems(adInfo)) {
            this.animContainer.setVisibility(View.VISIBLE);

            this.cardController = new SequencePlayer(this.animContainer, adInfo, new ActionHandler() {
                @Override
                public void onPreEvent(final int actionCode) {
                    ListenerDispatcher.dispatchAction(this,actionCode);

                    // For actions 5 and 6 the player is unpaused and released before the action
                    // and paused and resumed after it, as the two callbacks show.
                    if (actionCode == 5
                            || actionCode == 6) {
                        if (videoFragment != null) {
                            videoFragment.setPaused(false);
                            videoFragment.release();
                        }
                    }
                }

                @Override
                public void onPostEvent(final int actionCode) {
                    ListenerDispatcher.dispatchStart(this,actionCode);

                    if (actionCode == 5
                            || actionCode == 6) {
                        if (videoFragment != null) {
                            videoFragment.setPaused(true);
                            videoFragment.resume();
                        }
                    }

                    AdLoader3.schedule(1000, BaseVideoFragment.this.adController, new AdLoader3.ExtraInfoProvider() {
                        @Override
                        public Bundle getExtraInfo() {
                            return buildTrackBundle(0);
                        }
                    });
                }

                @Override
                public void onEvent(final int actionCode) {
                    ListenerDispatcher.dispatchEnd(this,actionCode);

                    // Each sequence event is reported as a click with its action code.
                    BaseVideoFragment.this.handleRewardClick(actionCode);
                }

                @Override
                public void onSegmentEnd(final RewardEvent event) {
                    ListenerDispatcher.dispatchReward(this,event);
                }
            });
        }
    }

    public final void updateTitle() {
        // Used both when the card is first filled and when the end card opens.
        String str = JsonResponseParser.resolveSlot(adInfo);
        this.rewardSubmitButton.setText(str);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StringDecoder.decode("");
        StringDecoder.decode("");
        Bundle bundle = getArguments();
        if (bundle != null) {

            // Argument keys come from StringDecoder; a missing key yields the empty string.
            this.adId = bundle.getString(StringDecoder.decode(""), "");

            String adInfoJson = bundle.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(adInfoJson)) {
                try {
                    this.adInfo = JsonResponseParser.parseSettings(new JSONObject(adInfoJson), false);
                } catch (Exception e) {
                    // 解析失败时 adInfo 保持为 null，下面会关闭页面
                }
            }

            String controllerId=bundle.getString(StringDecoder.decode(""), "");

            // The controller is looked up in the shared cache by the key passed in the arguments,
            // so the caller must register it there before opening this screen.
            this.adController = (AdController) AdControllerCache.getInstance().findController(controllerId);
        }

        // Without parsed ad data the screen cannot be built. Error 2002 is reported only if a
        // controller was found, and the host activity is finished either way.
        if (this.adInfo == null) {
            if (this.adController != null) {
                this.adController.onError(2002, StringDecoder.decode(""));
            }
            finishHost();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from getLayoutId. Whatever layout is used must contain every id that
        // initViews dereferences, since those lookups are not null-checked.
        this.rootView = inflater.inflate(getLayoutId(), container, false);
        return this.rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first because setupRewardCard writes into the views it assigns.
        initViews();
        setupRewardCard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onAdClosed is reported whenever the view is destroyed, including after the close button
        // finishes the activity.
        notifyAdClosed();
    }

    public final void notifyAdClosed() {
        if (this.adController != null) {
            this.adController.onAdClosed();
        }
    }

    public final void finishHost() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public final void reportCompletion(long currentPosition, long totalProgress) {
        // The flag is set even when adController is null, so the result is never retried later.
        if (this.completionReported.get()) {
            return;
        }

        if (isPlayCompleted(currentPosition, totalProgress)) {
            if (this.adController != null) {
                Bundle bundle = new Bundle();
                // The result Bundle carries adId under a key from StringDecoder.
                bundle.putString(StringDecoder.decode(""), this.adId);
                this.adController.sendResult(true, bundle);
            }
            this.completionReported.set(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        int viewId = view.getId();
        // Card views and the download view report their own view id as the action code.
        if (viewId == R.id.reward_card || viewId == R.id.reward_card_submit || viewId == R.id.reward_land || viewId == R.id.app_download) {

            StringDecoder.decode("");
            StringDecoder.decode("");

            handleRewardClick(viewId);
        } else if (viewId == R.id.meteor_duration_skip) {

            StringDecoder.decode("");
            StringDecoder.decode("");
            if (this.videoFragment != null) {
                // Skipping stops the video, opens the end card with reason 2 and then notifies
                // onSkip.
                this.videoFragment.skip();
            }
            showRewardCard(2);
            if (this.adController != null) {
                this.adController.onSkip();
            }
        } else if (viewId == R.id.reward_voice) {

            StringDecoder.decode("");
            StringDecoder.decode("");
            // Toggles voice, then applies the new state to the icon and volume.
            this.voiceEnabled.set(!this.voiceEnabled.get());
            updateVoiceIcon();
        } else if (viewId == R.id.meteor_close) {
            finishHost();
        } else {

            StringDecoder.decode("");
            StringDecoder.decode("");
            // Any other clicked view is also reported with its view id.
            handleRewardClick(viewId);
        }
        // Click tracking runs after every branch, including after the close button has finished
        // the activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Subclasses may override this to supply another layout with the same view ids.
     */
    public int getLayoutId() {
        return R.layout.meteor_reward;
    }

    public final void initViews() {
        this.rewardLayout = (ConstraintLayout) this.rootView.findViewById(R.id.reward_constraint);
        this.rewardProgress = (ProgressBar) this.rootView.findViewById(R.id.reward_progress);
        // The player is a child fragment declared in the layout. If it is absent, no listener is
        // attached and no progress, countdown or completion updates happen.
        this.videoFragment = (VideoFragment) getChildFragmentManager().findFragmentById(R.id.reward_video);

        if (this.videoFragment != null) {
            // slotId stays empty when the ad or its slot is missing.
            String slotId = "";
            if (this.adInfo != null && this.adInfo.getSlot() != null) {
                slotId = this.adInfo.getSlot().getId();
            }

            this.videoFragment.setupPlayer(slotId, new VideoFragment.PlayerListener() {
                @Override
                public void onStart() {

                    StringDecoder.decode("");
                    StringDecoder.decode("");


                    // Player start is reported as a click whose action code is the video view id.
                    BaseVideoFragment.this.handleRewardClick(R.id.reward_video);
                }

                // 视频播放准备完毕
                @Override
                public void onReady() {
                    // Reveals the voice, download tip and card views that initViews hid, and
                    // applies the current mute state to the new player.
                    BaseVideoFragment.this.voiceButton.setVisibility(View.VISIBLE);
                    BaseVideoFragment.this.updateVoiceIcon();
                    BaseVideoFragment.this.tipDownloadView.setVisibility(View.VISIBLE);
                    BaseVideoFragment.this.rewardCard.setVisibility(View.VISIBLE);
                    if (BaseVideoFragment.this.adController != null) {
                        // 标记视频已经开始正常播放
                        BaseVideoFragment.this.playbackStarted.set(true);

                        // 上报视频准备完成与开始事件
                        BaseVideoFragment.this.adController.onVideoPrepared();
                        BaseVideoFragment.this.adController.onVideoStart();


                        // Single-item ads schedule event 1000 here; multi-item ads schedule it
                        // from the sequence player's post-event callback instead.
                        if (!JsonResponseParser.hasMultipleItems(BaseVideoFragment.this.adInfo)) {
                            AdLoader3.schedule(1000, BaseVideoFragment.this.adController, new AdLoader3.ExtraInfoProvider() {
                                @Override
                                public Bundle getExtraInfo() {
                                    return buildTrackBundle(0);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onComplete() {

                    if (BaseVideoFragment.this.adController != null) {
                        BaseVideoFragment.this.adController.onVideoComplete();
                    }
                }

                @Override
                public void onError(final int errorCode, final String errorMessage) {

                    StringDecoder.decode("");
                    String errorMsg = StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage;

                    if (BaseVideoFragment.this.adController != null) {
                        // onError(2004) fires only if playback never became ready; reportError
                        // fires on every player error while a controller exists.
                        if (!BaseVideoFragment.this.playbackStarted.get()) {
                            BaseVideoFragment.this.adController.onError(2004, StringDecoder.decode(""));
                        }


                        // 上报广告播放错误事件
                        BaseVideoFragment.this.adController.reportError(2004, StringDecoder.decode(""));
                    }

                    // Every player error opens the end card with reason 4, whether or not a
                    // controller exists.
                    BaseVideoFragment.this.showRewardCard(4);
                }

                @Override
                public void onProgress(final boolean isPlaying, final boolean isAppRunning, final long currentPosition, final long totalProgress) {

                    // When the app-running flag is set, the stall samples are discarded and the
                    // end card opens with reason 1. Completion, countdown and the progress bar are
                    // not updated on that tick.
                    if (isAppRunning) {
                        if (BaseVideoFragment.this.progressSamples != null) {
                            BaseVideoFragment.this.progressSamples.clear();
                            BaseVideoFragment.this.progressSamples = null;
                        }
                        BaseVideoFragment.this.showRewardCard(1);
                    } else {

                        // Completion is checked before the stall check, so a result can be sent on
                        // the same tick that a stall skips the video.
                        BaseVideoFragment.this.reportCompletion(currentPosition, totalProgress);
                        BaseVideoFragment.this.updateCountdown(currentPosition, totalProgress);

                        BaseVideoFragment.this.recordProgress(isPlaying, currentPosition, totalProgress);

                        // Millisecond values are cast to int. That holds for any video shorter
                        // than about 24 days.
                        BaseVideoFragment.this.rewardProgress.setMax((int) totalProgress);
                        // The animated setProgress overload exists only from API 24 on; older
                        // devices jump to the value.
                        if (Build.VERSION.SDK_INT >= 24) {
                            BaseVideoFragment.this.rewardProgress.setProgress((int) currentPosition, true);
                        } else {
                            BaseVideoFragment.this.rewardProgress.setProgress((int) currentPosition);
                        }
                    }

                    // The sequence timer is started on each progress tick once playback has begun,
                    // with false; onResume starts it with true.
                    if (BaseVideoFragment.this.cardController != null && BaseVideoFragment.this.playbackStarted.get()) {

                        BaseVideoFragment.this.cardController.startTimer(false);
                    }
                }
            });
        }

        this.durationContainer = this.rootView.findViewById(R.id.meteor_duration_view);
        this.durationText = (TextView) this.rootView.findViewById(R.id.meteor_duration);
        this.durationDivider = this.rootView.findViewById(R.id.meteor_duration_divider);
        this.skipButton = (TextView) this.rootView.findViewById(R.id.meteor_duration_skip);
        this.skipButton.setOnClickListener(this);
        // Skip and divider stay hidden until updateCountdown finds the watch long enough.
        this.durationDivider.setVisibility(View.GONE);
        this.skipButton.setVisibility(View.GONE);
        this.rewardCard = this.rootView.findViewById(R.id.reward_card);
        this.cardImage = (ImageView) this.rootView.findViewById(R.id.reward_card_img);
        this.rewardSubmitButton = (TextView) this.rootView.findViewById(R.id.reward_card_submit);
        this.titleText = (TextView) this.rootView.findViewById(R.id.reward_card_title);
        this.logoView = (ImageView) this.rootView.findViewById(R.id.reward_card_logo);
        this.summaryText = (TextView) this.rootView.findViewById(R.id.reward_card_summary);
        this.rewardCard.setOnClickListener(this);
        this.rewardSubmitButton.setOnClickListener(this);
        this.rewardCard.setVisibility(View.GONE);
        this.voiceButton = (ImageView) this.rootView.findViewById(R.id.reward_voice);
        this.voiceButton.setOnClickListener(this);
        this.voiceButton.setVisibility(View.GONE);
        // Applies the initial muted icon, and the volume if the player is already set.
        updateVoiceIcon();
        this.tipDownloadView = this.rootView.findViewById(R.id.meteor_tip_download);
        this.tipDownloadView.setVisibility(View.GONE);
        this.rewardMask = this.rootView.findViewById(R.id.reward_mask);
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.meteor_close);
        this.closeButton.setOnClickListener(this);
        this.animContainer = (FrameLayout) this.rootView.findViewById(R.id.meteor_anim_container);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards hidden-state changes to the Sensors Data fragment tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports view creation to the Sensors Data fragment tracker.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports visibility hints to the Sensors Data fragment tracker.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        if (this.cardController != null) {
            // Restarts the card sequence timer when the screen returns, matching the stop in
            // onPause.
            this.cardController.startTimer(true);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        if (this.cardController != null) {
            // Stops the card sequence timer while the screen is paused.
            this.cardController.stopTimer();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
