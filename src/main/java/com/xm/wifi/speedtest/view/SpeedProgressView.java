package com.xm.wifi.speedtest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The speed test's gauge: the share (0 to 1) of the scale that the speed reaches. */
public class SpeedProgressView extends ProgressBar {

    public SpeedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setPercent(Float percent) {
        setProgress(Math.round(percent * 100));
    }

    /** Back to the gauge's rest, between two tests. */
    public void showFinishedState() {
        setProgress(0);
    }
}
