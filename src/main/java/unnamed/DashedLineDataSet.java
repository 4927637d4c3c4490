package unnamed;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * 虚线数据集
 *
 * @param <T> 数据实体
 */
public interface DashedLineDataSet<T extends Entry> extends ChartDataSet<T> {
    float getLineWidth();

    /**
     * 是否开启绘制圆形
     *
     * @return boolean
     */
    boolean isDrawCirclesEnabled();

    /**
     * 是否开启虚线
     *
     * @return boolean
     */
    boolean isDashedLineEnabled();

    DashPathEffect getDashPathEffect();

}
