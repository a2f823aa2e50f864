// Stand-in for MPAndroidChart: a list of entries with its colours and value-text switch (the label is not drawn).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private boolean drawValues = true;

    /**
     * The label is dropped here; MPAndroidChart keeps it for the legend and getLabel.
     */
    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor() {
        return colors[0];
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
