// Stand-in for MPAndroidChart 3.0.x (not served): a set of bars, one per entry, rising from 0 to the entry's y.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
