package unnamed;

import com.github.mikephil.charting.data.Entry;

/** Chart data made of data sets of type T. */
public abstract class ChartDataProvider<T extends ChartDataSet<? extends Entry>> {
}
