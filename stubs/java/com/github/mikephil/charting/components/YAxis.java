// Stand-in for MPAndroidChart (v2 API): com.github.mikephil.charting.components.YAxis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Formats the value it is given, falling back to at most one decimal; the library's
 * getFormattedLabel takes an index into the axis's computed entries.
 */
public class YAxis extends AxisBase {
    private boolean startAtZero = true;
    private ValueFormatter valueFormatter;

    public void setStartAtZero(boolean enabled) {
        startAtZero = enabled;
    }

    public boolean isStartAtZeroEnabled() {
        return startAtZero;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : new DecimalFormat("#0.#").format(value);
    }
}
