// Stand-in for MPAndroidChart (v2 API): com.github.mikephil.charting.data.LineData.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Only stores its arguments, while the library rejects a set with more entries than x-values.
 */
public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData(List<String> xVals, LineDataSet dataSet) {
        this.xVals = xVals;
        dataSets.add(dataSet);
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }
}
