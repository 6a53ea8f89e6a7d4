// Stand-in for MPAndroidChart 3.0.x (not served): the line sets of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        if (dataSets != null) {
            for (LineDataSet set : dataSets) addDataSet(set);
        }
    }
}
