/*
 * Hosts a video player for an ad, loads the ad's video when attached, and forwards the player's
 * lifecycle callbacks to an AdController and an optional StallListener. Progress callbacks feed a
 * sliding window of clock-versus-position samples that counts stalls, and those counts go into the
 * stats bundles sent on start, on state change and with ad event reports. Player commands are
 * handed to ThreadUtils2.execute rather than called directly. setVideoData and a listener should
 * be set before the view is attached, since attaching is what loads the URL and wires the
 * callbacks.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdControllerCache;
import unnamed.ApiUrls;
import unnamed.AdLoader3;
import unnamed.AdInfo4;
import unnamed.StallListener;
import unnamed.ThreadUtils2;
import unnamed.StringDecoder;
import unnamed.AdController;
import unnamed.PlayerCallback;

public class MeteorVideoView extends FrameLayout {

    /**
     * Found in the inflated layout by initViews during construction; the public player commands
     * skip their work when it is null.
     */
    public VideoPlayerView player;

    public String videoId;

    public AdInfo4 adInfo;

    /**
     * Set once the player reports start with a listener present; onError reads it to decide
     * whether onAdError is sent as well as onAdFailed.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Guards onAdClosed so it fires at most once, even though closeAd runs both on explicit calls
     * and on every detach.
     */
    public final AtomicBoolean adClosed = new AtomicBoolean(false);
    public AdController interactionListener;

    public long playedTime;
    public int stallCount;
    public long lastCheckTime;

    /**
     * Pairs of (SystemClock.elapsedRealtime at record time, playback position in ms), oldest
     * first.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> samples;

    public int playbackState;

    public StallListener videoViewCallback;

    public MeteorVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");

        StringDecoder.decode("");
        initPlayer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");

        StringDecoder.decode("");
        closeAd();
    }

    public void setInteractionListener(AdController listener) {
        interactionListener = listener;
    }

    public void setInteractionListenerKey(String adKey) {
        // The cast throws ClassCastException if the cache holds some other type under this key.
        this.interactionListener = (AdController) AdControllerCache.getInstance().getController(adKey);
    }

    public void setVideoViewCallback(StallListener videoViewCallback) {
        this.videoViewCallback = videoViewCallback;
    }

    public void setVolume(float volume) {
        if (player != null) {
            ThreadUtils2.execute(() -> setPlayerVolume(volume));
        }
    }

    public void closeAd() {
        if (player != null) {
            // The stop is dispatched on every call; only the listener notification is limited to
            // once.
            ThreadUtils2.execute(() -> stopPlayer());
        }
        if (adClosed.compareAndSet(false, true)) {
            if (interactionListener != null) {
                interactionListener.onAdClosed();
            }
        }
    }

    public void startVideo() {
        if (player != null) {
            ThreadUtils2.execute(() -> startPlayer());
        }
    }

    public void initPlayer() {
        // Stays empty when adInfo or its video info is missing, so a view attached before
        // setVideoData loads no real URL.
        String videoUrl = "";
        if (adInfo != null && adInfo.getVideoInfo() != null) {
            videoUrl = adInfo.getVideoInfo().getUrl();
        }

        player.load(videoUrl, new PlayerCallback() {
            @Override
            public void onPrepared() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                reportAdEvent(R.id.video_view);
            }

            @Override
            public void onStart() {
                if (interactionListener != null) {
                    started.set(true);
                    interactionListener.onVideoReady();
                    interactionListener.onVideoStart();

                    // Stats event 1000 is sent only when a listener exists, after ready and start
                    // are reported.
                    dispatchEvent(1000);
                }
            }

            @Override
            public void onComplete() {
                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }
            }

            @Override
            public void onError(int what, String msg) {
                StringDecoder.decode("");
                String info = StringDecoder.decode("") + what + StringDecoder.decode("") + msg;

                if (interactionListener != null) {
                    // Errors before playback started get an extra onAdError; both paths use code
                    // 2004.
                    if (!started.get()) {
                        interactionListener.onAdError(2004,
                                StringDecoder.decode(""));
                    }
                    interactionListener.onAdFailed(2004,
                            StringDecoder.decode(""));
                }

                if (videoViewCallback != null) {
                    videoViewCallback.onError(what, msg);
                }
            }

            @Override
            public void onProgress(boolean playbackChanged, boolean seekToStartOfLive, long elapsedRealtime,
                                   long positionMs) {
                // Drops the whole window so samples from before the jump are never compared with
                // later ones; the next recordSample recreates the list.
                if (seekToStartOfLive) {
                    if (samples != null) {
                        samples.clear();
                        samples = null;
                    }
                } else {
                    recordSample(playbackChanged, elapsedRealtime, positionMs);
                }
                if (videoViewCallback != null) {
                    videoViewCallback.onProgress(playbackChanged, seekToStartOfLive, elapsedRealtime, positionMs);
                }
            }
        });
    }

    // Compares elapsed wall-clock time with playback progress over a sliding window to detect stalls.
    public final void recordSample(boolean playbackChanged, long elapsedRealtime, long positionMs) {
        if (samples == null) {
            samples = new CopyOnWriteArrayList<>();
        }
        // A playback change restarts the window so position deltas never span the change.
        if (playbackChanged) {
            samples.clear();
            samples = new CopyOnWriteArrayList<>();
        }

        long nowElapsedRealtime = SystemClock.elapsedRealtime();
        samples.add(new Pair<>(nowElapsedRealtime, positionMs));
        // add a sample
        Pair<Long, Long> oldest = samples.get(0);
        Pair<Long, Long> latest = samples.get(samples.size() - 1);
        long recordTime = latest.first - oldest.first;
        long playTime = latest.second - oldest.second;
        // No check until the window covers MIN_SAMPLE_SPAN and at least 1000 ms of clock have
        // passed since the last check; until then samples keep accumulating.
        if (recordTime < ApiUrls.MIN_SAMPLE_SPAN ||
                (nowElapsedRealtime - lastCheckTime) < 1000) {
            return;
        }

        lastCheckTime = nowElapsedRealtime;
        long stallTime = recordTime - playTime;

        if (stallTime >= ApiUrls.STALL_THRESHOLD) {
            stallCount++;//卡顿记数
            // Each stalled check adds a fixed 1000 regardless of the measured stallTime.
            playedTime += 1000;//添加播放的时间
        }
        // Checked separately from STALL_THRESHOLD, so a heavy stall also counts as a normal stall
        // if it meets both thresholds.
        if (stallTime >= ApiUrls.HEAVY_STALL_THRESHOLD) {
            if (videoViewCallback != null) {
                videoViewCallback.onStall();
            }
        }

        //移除最老的样本
        samples.remove(0);
    }

    public void setVideoData(AdInfo4 adInfo, String adInfoPb) {
        this.videoId = adInfoPb;
        this.adInfo = adInfo;
    }

    public void releaseVideo() {
        if (player != null) {
            ThreadUtils2.execute(() -> releasePlayer());
        }
    }

    public void pauseVideo() {
        if (player != null) {
            ThreadUtils2.execute(() -> pausePlayer());
        }
    }

    public void notifyEvent(int event) {
        reportAdEvent(event);
    }

    /**
     * Sends stats only when a listener is set; the two duration entries are added only when a
     * player exists, while playedTime, stallCount and playbackState are always included.
     */
    public final void dispatchEvent(int eventType) {
        if (interactionListener != null) {
            Bundle bundle = new Bundle();
            if (player != null) {
                bundle.putLong(StringDecoder.decode(""), player.getVideoDuration());
                bundle.putLong(StringDecoder.decode(""), player.getVideoPlayedDuration());
            }
            bundle.putLong(StringDecoder.decode(""), playedTime);
            bundle.putInt(StringDecoder.decode(""), stallCount);
            bundle.putInt(StringDecoder.decode(""), playbackState);
            interactionListener.reportStats(eventType, bundle);
        }
    }

    /**
     * Runs from the constructor, so player is resolved before any attach or public call.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.meteor_video_view, this, true);
        player = findViewById(R.id.video_view);
    }

    private void pausePlayer() {
        player.pause();
    }

    private void startPlayer() {
        player.start();
    }

    private void stopPlayer() {
        player.stop();
    }

    private void releasePlayer() {
        player.release();
    }

    private void setPlayerVolume(float volume) {
        player.setVolume(volume);
    }

    public void onPlaybackStateChanged(int playbackState) {
        this.playbackState = playbackState;
        // Every state change also requests a start, then reports stats event 1001 with the newly
        // stored state.
        startVideo();
        dispatchEvent(1001);
    }

    /**
     * The extra-info bundle is built inside the provider, so player durations and counters are
     * read when getExtraInfo runs, not when reportAdEvent is called.
     */
    public final void reportAdEvent(int reportType) {
        AdLoader3.reportEvent(interactionListener, adInfo,
                videoId, new AdLoader3.ExtraInfoProvider() {
                    @Override
                    public Bundle getExtraInfo() {
                        return AdLoader3.builder().videoDuration(player != null ? player.getVideoDuration() : 0L).playedDuration(player != null ? player.getVideoPlayedDuration() : 0L).lastCheckTime(playedTime).stallCount(stallCount).playbackState(playbackState).eventType(reportType).build();
                    }
                });
    }
}
