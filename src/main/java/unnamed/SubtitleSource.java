/*
 * Interface to a timed subtitle track: cues at a time, event times by index, and the event count.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface SubtitleSource {
    List<Cue> getCues(long timeUs);

    int getNextEventTime(long timeUs);

    long getEventTime(int index);

    int getEventCount();
}
