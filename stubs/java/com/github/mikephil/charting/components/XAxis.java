// Stand-in for MPAndroidChart (v2 API): com.github.mikephil.charting.components.XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
