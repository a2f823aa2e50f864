// Stand-in for MPAndroidChart: the data sets a chart draws.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T> {
    private final List<T> dataSets;

    /**
     * Only stores the list; MPAndroidChart's ChartData also computes min and max bounds.
     */
    ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    @SafeVarargs
    ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    protected abstract List<? extends Entry> entriesOf(T set);

    public List<Entry> getAllEntries() {
        List<Entry> all = new ArrayList<>();
        for (T set : dataSets) {
            if (set != null) all.addAll(entriesOf(set));
        }
        return all;
    }
}
