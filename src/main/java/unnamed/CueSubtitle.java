/*
 * Subtitle source with one fixed cue list and a single event at time zero. Any time at or after
 * zero shows every cue. Before zero it shows nothing, and the next event is index 0. For example,
 * timeUs -5 gives no cues and next index 0, while timeUs 10 gives all cues and C.INDEX_UNSET.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.util.Assertions;

public final class CueSubtitle implements SubtitleSource {

    public final List<Cue> cues;

    public CueSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 is valid because getEventCount reports exactly one event.
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getNextEventTime(long timeUs) {
        return timeUs < 0 ? 0 : C.INDEX_UNSET;
    }

    @Override
    public int getEventCount() {
        return 1;
    }
}
