package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;

public final class TrackSampleTable {

    public final int sampleCount;

    public final long[] offsets;
    public final int[] sizes;
    public final int maxSampleSize;
    public final long[] timestampsUs;
    public final int[] flags;

    /**
     * The {@link Track} from which this sample table was derived.
     */
    public final Track track;

    /**
     * Duration of the track, in microseconds.
     */
    public final long durationUs;

    /**
     * @param track        The {@link Track} from which this sample table was derived.
     * @param offsets      Sample offsets.
     * @param sizes        Sample sizes.
     * @param maximumSize  The maximum sample size.
     * @param timestampsUs Sample timestamps.
     * @param flags        Sample flags.
     * @param durationUs   Duration of the track, in microseconds.
     */
    public TrackSampleTable(Track track, long[] offsets, int[] sizes, int maximumSize,
                            long[] timestampsUs, int[] flags, long durationUs) {
        Preconditions2.checkArgument(sizes.length == timestampsUs.length);
        Preconditions2.checkArgument(offsets.length == timestampsUs.length);
        Preconditions2.checkArgument(flags.length == timestampsUs.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSampleSize = maximumSize;
        this.timestampsUs = timestampsUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;

        if (flags.length > 0) {
            int last = flags.length - 1;
            // Mark the last sample's flags.
            flags[last] |= 0x20000000;
        }
    }

    /**
     * Returns the index of the first sync sample on or after the given timestamp.
     *
     * @param timeUs The specified timestamp in microseconds.
     * @return The index of the first sync sample on or after the given timestamp, or -1 if there is none.
     */
    public int indexOfNextSyncSample(long timeUs) {
        int startIndex = ArraySearch.binarySearchCeil(timestampsUs, timeUs, true,
                false);
        for (int i = startIndex; i < timestampsUs.length; i++) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the last sync sample on or before the given timestamp.
     *
     * @param timeUs The specified timestamp in microseconds.
     * @return The index of the last sync sample on or before the given timestamp, or -1 if there is none.
     */
    public int indexOfPreviousSyncSample(long timeUs) {
        int startIndex = ArraySearch.binarySearchFloor(timestampsUs, timeUs, true,
                false);
        for (int i = startIndex; i >= 0; i--) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

}
