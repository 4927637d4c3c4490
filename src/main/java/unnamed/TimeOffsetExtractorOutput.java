/*
 * Wraps an ExtractorOutput and forwards tracks and endTracks unchanged. The seek map it hands on
 * is replaced by one that shifts each seek point's byte position by the stored offset. Each
 * point's time stays the same.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class TimeOffsetExtractorOutput implements ExtractorOutput {
    public final ExtractorOutput delegate;
    public final long timeOffsetUs;

    public TimeOffsetExtractorOutput(long timeOffsetUs, ExtractorOutput outputSink) {
        this.delegate = outputSink;
        this.timeOffsetUs = timeOffsetUs;
    }

    /**
     * Static accessor the anonymous seek map uses to read the enclosing instance's offset.
     */
    public static long getTimeOffsetUs(TimeOffsetExtractorOutput timeOffsetExtractorOutput) {
        return timeOffsetExtractorOutput.timeOffsetUs;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        // Seekability and duration pass straight through; only getSeekPoints is altered.
        this.delegate.seekMap(new SeekMap() {
            @Override
            public boolean isSeekable() {
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }

            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
                SeekPoint seekPoint = seekPoints.first;
                // Example: offset 1000 and position 500 give position 1500, while timeUs is kept
                // as is.
                SeekPoint seekPoint2 = new SeekPoint(seekPoint.timeUs, seekPoint.position + getTimeOffsetUs(TimeOffsetExtractorOutput.this));
                SeekPoint seekPoint3 = seekPoints.second;
                // The second point gets the same shift, so a pair holding one point twice stays
                // identical.
                return new SeekPoints(seekPoint2, new SeekPoint(seekPoint3.timeUs, seekPoint3.position + getTimeOffsetUs(TimeOffsetExtractorOutput.this)));
            }
        });
    }

    @Override
    public void endTracks() {
        this.delegate.endTracks();
    }

    @Override
    public TrackOutput track(int id, int type) {
        // Tracks are not wrapped, so sample data and timestamps reach the delegate unchanged.
        return this.delegate.track(id, type);
    }
}
