// Stand-in for MPAndroidChart (v2 API): com.github.mikephil.charting.utils.ValueFormatter.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {

    String getFormattedValue(float value);
}
