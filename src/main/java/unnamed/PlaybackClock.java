package unnamed;

import com.google.android.exoplayer2.C;

public final class PlaybackClock implements MediaClock {

    public final Clock clock;
    public boolean started;
    public long baseUs;
    public long startRealtimeMs;
    public PlaybackSpeed playbackSpeed;

    public PlaybackClock(Clock clock) {
        this.clock = clock;
        playbackSpeed = PlaybackSpeed.DEFAULT;
    }

    /**
     * Starts the clock. Does nothing if the clock is already started.
     */
    public void start() {
        if (!started) {
            startRealtimeMs = clock.elapsedRealtime();
            started = true;
        }
    }

    /**
     * Stops the clock. Does nothing if the clock is already stopped.
     */
    public void stop() {
        if (started) {
            resetPosition(getPositionUs());
            started = false;
        }
    }

    /**
     * Resets the position.
     *
     * @param positionUs The position to reset to.
     */
    public void resetPosition(long positionUs) {
        this.baseUs = positionUs;
        if (started) {
            startRealtimeMs = clock.elapsedRealtime();
        }
    }

    // MediaClock implementation.

    @Override
    public long getPositionUs() {
        long positionUs = baseUs;
        if (started) {
            long elapsedSinceStartMs = clock.elapsedRealtime() - startRealtimeMs;
            positionUs += playbackSpeed.speed == 1.0f ? C.搆漵炦釢躓甀(elapsedSinceStartMs)
                    : playbackSpeed.getMediaDurationForPlayoutDuration(elapsedSinceStartMs);
        }
        return positionUs;
    }

    @Override
    public void setPlaybackParameters(PlaybackSpeed playbackSpeed) {
        // Store the current position as the new base, in case the playback speed has changed.
        if (started) {
            resetPosition(getPositionUs());
        }
        this.playbackSpeed = playbackSpeed;
    }

    @Override
    public PlaybackSpeed getPlaybackParameters() {
        return playbackSpeed;
    }
}
