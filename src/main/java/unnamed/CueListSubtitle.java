/*
 * Holds a fixed list of cues and returns that same list for any time, reporting a single event at
 * time 0.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class CueListSubtitle implements SubtitleSource {
  public final List<Cue> cues;

  public CueListSubtitle(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return cues;
  }

  @Override
  public long getEventTime(int index) {
    return 0;
  }

  @Override
  public int getEventCount() {
    return 1;
  }

  @Override
  public int getNextEventTime(long timeUs) {
    // Returns -1 for every timeUs, whatever the single event's time is.
    return -1;
  }
}
