// Stand-in for MPAndroidChart: the line series of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    @Override
    protected List<? extends Entry> entriesOf(ILineDataSet set) {
        return set.getEntries();
    }
}
