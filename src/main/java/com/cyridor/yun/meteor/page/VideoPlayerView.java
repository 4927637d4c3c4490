/*
 * Each load releases any earlier player, builds a new ExoPlayer, binds it to the view and starts
 * it with play-when-ready. The first READY state calls onStart and starts a task that reports
 * progress every 500 ms while the video plays, reposting itself until it is removed. The ENDED
 * state and errors cancel that task before they report. onPrepared is called by a tap on the
 * player view, not by preparation. stop and release also cancel the task, and release drops the
 * player so that later calls do nothing.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import unnamed.PlayerCallback;
import unnamed.ThreadUtils2;

/**
 * The ad video player (ExoPlayer in the rounded player view): plays one URL, tells its callback when the video is
 * ready, its progress twice a second while it plays, its end, its errors, and taps on it.
 */
public class VideoPlayerView extends RoundedStyledPlayerView {

    private static final long PROGRESS_INTERVAL = 500L;

    private ExoPlayer player;
    private PlayerCallback callback;
    /**
     * Makes onStart fire once per load, even when READY comes back after buffering.
     */
    private boolean started;
    /**
     * True for the first progress report and after each play or pause change, so the callback can
     * tell a change from a steady tick.
     */
    private boolean playingChanged = true;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // After release the task returns without reposting, which ends the chain.
            if (player == null || callback == null) {
                return;
            }
            // While paused or buffering nothing is reported, but the task keeps reposting, so
            // reports start again by themselves.
            if (player.isPlaying()) {
                callback.onProgress(playingChanged, false, SystemClock.elapsedRealtime(), player.getCurrentPosition());
                playingChanged = false;
            }
            ThreadUtils2.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url, PlayerCallback callback) {
        // Cancels the earlier task and player so only one ExoPlayer is bound to the view.
        release();
        this.callback = callback;
        started = false;
        player = new ExoPlayer.Builder(getContext()).build();
        getPlayerView().setPlayer(player);
        // A tap on the video calls onPrepared.
        getPlayerView().setOnClickListener(v -> callback.onPrepared());
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !started) {
                    started = true;
                    callback.onStart();
                    ThreadUtils2.postDelayed(progressTask, PROGRESS_INTERVAL);
                } else if (state == Player.STATE_ENDED) {
                    ThreadUtils2.removeCallbacks(progressTask);
                    // Sends a last report with ended true and the end position before onComplete.
                    callback.onProgress(false, true, SystemClock.elapsedRealtime(), getVideoPlayedDuration());
                    callback.onComplete();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                playingChanged = true;
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                ThreadUtils2.removeCallbacks(progressTask);
                callback.onError(error.errorCode, error.getMessage());
            }
        });
        // A null URL becomes an empty URI rather than a null one.
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    public void start() {
        if (player != null) {
            player.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stop() {
        ThreadUtils2.removeCallbacks(progressTask);
        if (player != null) {
            player.stop();
        }
    }

    public void release() {
        ThreadUtils2.removeCallbacks(progressTask);
        if (player != null) {
            getPlayerView().setPlayer(null);
            player.release();
            player = null;
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public int getPlaybackState() {
        return player != null ? player.getPlaybackState() : Player.STATE_IDLE;
    }

    public long getVideoDuration() {
        long duration = player != null ? player.getDuration() : C.TIME_UNSET;
        // ExoPlayer reports C.TIME_UNSET while the length is unknown; that comes back as 0.
        return duration == C.TIME_UNSET ? 0L : duration;
    }

    public long getVideoPlayedDuration() {
        return player != null ? player.getCurrentPosition() : 0L;
    }
}
