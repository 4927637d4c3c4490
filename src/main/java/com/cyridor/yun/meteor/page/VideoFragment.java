package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.PlayerCallback;

/** The video of a full-screen ad page: plays the ad's video and tells the page how it goes. */
public class VideoFragment extends Fragment {

    /** What the video tells its page. */
    public interface PlayerListener {
        /** The video was tapped. */
        void onStart();

        /** The video is ready and plays. */
        void onReady();

        void onComplete();

        void onError(int errorCode, String errorMessage);

        /** Whether playing changed, whether the video ended, its played position and its length. */
        void onProgress(boolean isPlaying, boolean ended, long currentPosition, long duration);
    }

    private VideoPlayerView playerView;
    private String url;
    private PlayerListener listener;
    /** Whether a card of the page holds the video. */
    private boolean paused;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        playerView = new VideoPlayerView(inflater.getContext());
        return playerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            play();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (playerView != null) {
            playerView.release();
            playerView = null;
        }
    }

    /** Plays the video of this URL for this listener. */
    public void setupPlayer(String url, PlayerListener listener) {
        this.url = url;
        this.listener = listener;
        if (playerView != null) {
            play();
        }
    }

    private void play() {
        playerView.load(url, new PlayerCallback() {
            @Override
            public void onPrepared() {
                listener.onStart();
            }

            @Override
            public void onStart() {
                listener.onReady();
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(int what, String msg) {
                listener.onError(what, msg);
            }

            @Override
            public void onProgress(boolean playbackChanged, boolean ended, long elapsedRealtime, long positionMs) {
                listener.onProgress(playbackChanged, ended, positionMs, playerView != null ? playerView.getVideoDuration() : 0L);
            }
        });
    }

    public void setVolume(float volume) {
        if (playerView != null) {
            playerView.setVolume(volume);
        }
    }

    /** Ends the video early (the page shows its end card). */
    public void skip() {
        if (playerView != null) {
            playerView.stop();
        }
    }

    public long getPosition() {
        return playerView != null ? playerView.getVideoPlayedDuration() : 0L;
    }

    public int getRewardType() {
        return playerView != null ? playerView.getPlaybackState() : 0;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Holds or goes on with the video as the page's cards want it. */
    public void resume() {
        if (playerView != null) {
            if (paused) {
                playerView.pause();
            } else {
                playerView.start();
            }
        }
    }

    public void release() {
        resume();
    }
}
