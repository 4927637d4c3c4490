package unnamed;

import com.github.mikephil.charting.data.Entry;

/** A chart's data set of entries of type T. */
public interface ChartDataSet<T extends Entry> {
}
