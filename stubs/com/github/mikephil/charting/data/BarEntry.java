// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (not served by the registry):
// the code only names the type.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
}
