/*
 * Declares what a bar chart data set exposes: stack size, labels, bar width, value text colour,
 * and highlight and selection state.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

public interface BarChartSource extends ChartDataSet<BarEntry> {

    int getStackSize();

    String[] getLabels();

    boolean isHighlightEnabled();

    float getBarWidth();

    int getValueTextColor();


    int getHighlightIndex();

    int getSelectedIndex();
}
