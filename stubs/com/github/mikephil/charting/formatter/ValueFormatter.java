// Stand-in for MPAndroidChart: turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * Abstract here; MPAndroidChart's version returns String.valueOf(value) by default.
     */
    public abstract String getFormattedValue(float value);
}
