package unnamed;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/** Polls timestamps of an {@link android.media.AudioTrack} and tracks whether playback advances. */
public final class AudioPositionTracker {

  private static final int STATE_INITIALIZING = 0;
  private static final int STATE_TIMESTAMP = 1;
  private static final int STATE_TIMESTAMP_ADVANCING = 2;
  private static final int STATE_NO_TIMESTAMP = 3;
  private static final int STATE_NO_TIMESTAMP_ADVANCING = 4;

  public long stopTimestampUs;
  public long startTimeUs;
  public long intervalUs;
  public int state;

  @Nullable
  public final AudioTimestampPoller audioTimestampPoller;


  public long lastSampleTimeUs;

  /**
   * Creates a new audio position tracker.
   *
   * @param audioTrack The audio track to wrap.
   */
  public AudioPositionTracker(AudioTrack audioTrack) {
    if (ArraySearch.sdkInt >= 19) {
      audioTimestampPoller = new AudioTimestampPoller(audioTrack);
      reset();
    } else {
      audioTimestampPoller = null;
      setState(STATE_NO_TIMESTAMP);
    }
  }

  public final void setState(int state) {
    this.state = state;
    switch (state) {
      case STATE_INITIALIZING:
        lastSampleTimeUs = 0;
        stopTimestampUs = -1;
        startTimeUs = System.nanoTime() / 1000;
        // Force polling a timestamp immediately, and poll quickly.
        intervalUs = 10_000;
        break;
      case STATE_TIMESTAMP:
        intervalUs = 10_000;
        break;
      case STATE_TIMESTAMP_ADVANCING:
      case STATE_NO_TIMESTAMP:
        // Poll more slowly.
        intervalUs = 10_000_000;
        break;
      case STATE_NO_TIMESTAMP_ADVANCING:
        intervalUs = 500_000;
        break;
      default:
        throw new IllegalStateException();
    }
  }

  /** Returns whether the audio track is making progress (i.e. playing). */
  public boolean isPlaying() {
    return state == STATE_TIMESTAMP_ADVANCING;
  }

  /**
   * Restarts timestamp polling if timestamps are supported.
   */
  public void reset() {
    if (audioTimestampPoller != null) {
      setState(STATE_INITIALIZING);
    }
  }

  /**
   * Notifies the position tracker that the underlying audio track has been paused.
   */
  public void pause() {
    setState(STATE_NO_TIMESTAMP_ADVANCING);
  }

  /** Returns the frame position of the last polled timestamp, or -1 if timestamps are unsupported. */
  @TargetApi(19)
  public long getPlaybackHeadPosition() {
    return audioTimestampPoller != null
        ? audioTimestampPoller.getPositionFrames()
        : -1L;
  }

  /**
   * Restarts polling if the tracker was paused.
   */
  public void resume() {
    if (state == STATE_NO_TIMESTAMP_ADVANCING) {
      reset();
    }
  }

  /**
   * Returns the system time at which the last frame position was sampled, in microseconds,
   * or -9223372036854775807 if timestamps are unsupported.
   */
  @TargetApi(19)
  public long getTimestampSystemTimeUs() {
    return audioTimestampPoller != null
        ? audioTimestampPoller.getTimestampSystemTimeUs()
        : -9223372036854775807L;
  }

  /**
   * Updates the position tracker. This should be called whenever the audio track is expected to
   * have made progress, for example when the track has just started, is not paused, and the
   * playback head position has just been returned.
   *
   * @param systemTimeUs The system time at the time of the call, in microseconds.
   * @return Whether an updated timestamp was obtained.
   */
  @TargetApi(19)
  public boolean pollTimestamp(long systemTimeUs) {
    if (audioTimestampPoller != null
        && (systemTimeUs - lastSampleTimeUs) >= intervalUs) {
      lastSampleTimeUs = systemTimeUs;
      boolean hasTimestamp = audioTimestampPoller.updateTimestamp();
      switch (state) {
        case STATE_INITIALIZING:
          if (hasTimestamp) {
            // A timestamp has been obtained. Ignore it if it's stale.
            if (audioTimestampPoller.getTimestampSystemTimeUs() < startTimeUs) {
              return false;
            }
            // Have an up-to-date timestamp. Wait for playback to progress.
            stopTimestampUs = audioTimestampPoller.getPositionFrames();
            setState(STATE_TIMESTAMP);
          } else if ((systemTimeUs - startTimeUs) > 500_000) {
            setState(STATE_NO_TIMESTAMP);
          }
          return hasTimestamp;
        case STATE_TIMESTAMP:
          if (hasTimestamp) {
            long timestampPositionFrames = audioTimestampPoller.getPositionFrames();
            if (timestampPositionFrames > stopTimestampUs) {
              // Playback has progressed.
              setState(STATE_TIMESTAMP_ADVANCING);
            }
          } else {
            reset();
          }
          return hasTimestamp;
        case STATE_TIMESTAMP_ADVANCING:
          if (!hasTimestamp) {
            reset();
          }
          return hasTimestamp;
        case STATE_NO_TIMESTAMP:
          if (hasTimestamp) {
            reset();
          }
          return hasTimestamp;
        case STATE_NO_TIMESTAMP_ADVANCING:
          return hasTimestamp;
        default:
          throw new IllegalStateException();
      }
    }
    return false;
  }

  @RequiresApi(19)
  public static final class AudioTimestampPoller {

    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp;

    public long lastFramePosition;
    public long wrapCount;
    public long positionFrames;

    public AudioTimestampPoller(AudioTrack audioTrack) {
      this.audioTrack = audioTrack;
      audioTimestamp = new AudioTimestamp();
    }

    public long getTimestampSystemTimeUs() {
      return audioTimestamp.nanoTime / 1000L;
    }

    public long getPositionFrames() {
      return positionFrames;
    }

    public boolean updateTimestamp() {
      boolean updated = audioTrack.getTimestamp(audioTimestamp);
      if (updated) {
        long rawPositionFrames = audioTimestamp.framePosition;
        if (lastFramePosition > rawPositionFrames) {
          // The value must have wrapped around.
          wrapCount++;
        }
        lastFramePosition = rawPositionFrames;
        positionFrames = rawPositionFrames + (wrapCount << 32);
      }
      return updated;
    }

  }

}
