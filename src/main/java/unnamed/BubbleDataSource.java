/*
 * Bubble-entry chart data set exposing its maximum and minimum values and a highlight flag.
 */
package unnamed;

import com.github.mikephil.charting.data.BubbleEntry;

public interface BubbleDataSource extends ChartDataSet<BubbleEntry> {
   float getMaxValue();

   float getMinValue();

   boolean isHighlighted();
}
