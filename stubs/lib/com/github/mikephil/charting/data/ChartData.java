// Stand-in for MPAndroidChart 3.0.x (not served): the data sets a chart shows, with their x and y extent.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected final List<T> dataSets = new ArrayList<>();

    public void addDataSet(T dataSet) {
        if (dataSet != null) dataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public T getDataSetByIndex(int index) {
        return getDataSets().get(index);
    }

    /** Adds entry to the data set at dataSetIndex. */
    @SuppressWarnings("unchecked")
    public void addEntry(Entry entry, int dataSetIndex) {
        List<T> sets = getDataSets();
        if (dataSetIndex >= 0 && dataSetIndex < sets.size()) {
            ((DataSet<Entry>) sets.get(dataSetIndex)).addEntry(entry);
        }
    }

    /** Removes every data set. */
    public void clearValues() {
        dataSets.clear();
    }

    /** Entries are read afresh at each draw; kept for callers that announce a change. */
    public void notifyDataChanged() {
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) count += set.getEntryCount();
        return count;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : getDataSets()) for (Entry e : set.getValues()) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : getDataSets()) for (Entry e : set.getValues()) max = Math.max(max, e.getX());
        return max;
    }

    /** Lowest y of the sets measured on axis, or MAX_VALUE when there is none. */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : getDataSets()) {
            if (set.getAxisDependency() != axis) continue;
            for (Entry e : set.getValues()) min = Math.min(min, e.getY());
        }
        return min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : getDataSets()) {
            if (set.getAxisDependency() != axis) continue;
            for (Entry e : set.getValues()) max = Math.max(max, e.getY());
        }
        return max;
    }
}
