package unnamed;

import com.github.mikephil.charting.data.Entry;

/** The data set type of GifConfig. */
public interface AnimatedGif extends ChartDataSet<Entry> {
}
