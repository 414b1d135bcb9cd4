// Stand-in for MPAndroidChart (v2 API): com.github.mikephil.charting.components.Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
