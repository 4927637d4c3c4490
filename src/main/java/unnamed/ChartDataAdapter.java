/*
 * Abstract ChartDataProvider narrowed to data sets holding Entry subtypes, adding no members of
 * its own.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public abstract class ChartDataAdapter<T extends ChartDataSet<? extends Entry>> extends ChartDataProvider<T> {

}
