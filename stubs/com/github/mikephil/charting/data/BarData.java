// Stand-in for MPAndroidChart: bar series plus the bar width in x-axis units.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    @Override
    protected List<? extends Entry> entriesOf(BarDataSet set) {
        return set.getEntries();
    }
}
