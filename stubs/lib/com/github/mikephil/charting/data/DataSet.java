// Stand-in for MPAndroidChart 3.0.x (not served): a labelled list of entries with the drawing settings shared by lines and bars
// (colour, value texts, which y axis it is measured on).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {

    protected final List<E> values;
    private final String label;
    private int color = 0xFF8CEAFF;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 9f;
    private boolean drawValues = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private IValueFormatter valueFormatter;

    public DataSet(List<E> values, String label) {
        this.values = values == null ? new ArrayList<E>() : values;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public List<E> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public E getEntryForIndex(int index) {
        return values.get(index);
    }

    public void addEntry(E entry) {
        values.add(entry);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        // Stored as given, so getValueTextSize returns the dp figure. MPAndroidChart instead
        // converts the size to pixels when it is set.
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        // Gives null until a formatter is set. MPAndroidChart then returns its default formatter
        // instead.
        return valueFormatter;
    }
}
