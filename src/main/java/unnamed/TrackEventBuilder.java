package unnamed;

import android.os.Bundle;

/** The extras of an own-platform ad's report or click: how much of the video played, stalls, card and clicked view. */
public final class TrackEventBuilder {

    private final Bundle bundle = new Bundle();

    private TrackEventBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    private TrackEventBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public TrackEventBuilder setWatchedMillis(long value) { return putLong("watched_millis", value); }
    public TrackEventBuilder setIntervalCount(int value) { return putInt("stall_count", value); }
    public TrackEventBuilder setRewardType(int value) { return putInt("end_card_type", value); }
    public TrackEventBuilder setActionCode(int value) { return putInt("click_view_id", value); }
    public TrackEventBuilder setPosition(long value) { return putLong("played_duration", value); }
    public TrackEventBuilder setCardType(int value) { return putInt("playback_state", value); }
    public TrackEventBuilder setSegmentType(int value) { return putInt("segment_type", value); }
    public TrackEventBuilder setCode(int value) { return putInt("code", value); }

    public TrackEventBuilder videoDuration(long value) { return putLong("video_duration", value); }
    public TrackEventBuilder playedDuration(long value) { return putLong("played_duration", value); }
    public TrackEventBuilder lastCheckTime(long value) { return putLong("watched_millis", value); }
    public TrackEventBuilder stallCount(int value) { return putInt("stall_count", value); }
    public TrackEventBuilder playbackState(int value) { return putInt("playback_state", value); }
    public TrackEventBuilder eventType(int value) { return putInt("click_view_id", value); }

    public TrackEventBuilder totalDuration(long value) { return videoDuration(value); }
    public TrackEventBuilder remainingDuration(long value) { return putLong("remaining_duration", value); }
    public TrackEventBuilder endCardType(int value) { return setRewardType(value); }
    public TrackEventBuilder clickViewId(int value) { return setActionCode(value); }

    public TrackEventBuilder duration(long value) { return videoDuration(value); }
    public TrackEventBuilder remaining(long value) { return remainingDuration(value); }
    public TrackEventBuilder state(int value) { return setRewardType(value); }
    public TrackEventBuilder action(int value) { return setActionCode(value); }

    public Bundle build() {
        return bundle;
    }
}
