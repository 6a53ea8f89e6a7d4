package app.ui.widget;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one line of a LineChart that is filled point by point: clear(), addEntry(value, label)
 * for each point in order, then notifyDataChanged() to draw. Each point's label is shown under
 * it on the x axis; at most four x units are in view, the chart scrolls for the rest.
 */
public class DynamicLineChartManager {
    private static final float VISIBLE_X_RANGE = 4;

    private LineChart lineChart;
    private String name;
    private int color;
    private Drawable fillDrawable;
    private LineDataSet lineDataSet;
    private final List<Entry> entries = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    /**
     * @param name  the line's name in the legend; null shows no legend
     * @param color the line's colour
     */
    public DynamicLineChartManager(LineChart lineChart, String name, int color) {
        this.lineChart = lineChart;
        this.name = name;
        this.color = color;
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(name != null);
        lineChart.getAxisRight().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                return index >= 0 && index < labels.size() ? labels.get(index) : "";
            }
        });
    }

    /**
     * Fixes the y axis to min..max with labelCount labels.
     */
    public void setYAxis(float max, float min, int labelCount) {
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * Drops all points; the chart changes at the next notifyDataChanged().
     */
    public void clear() {
        entries.clear();
        labels.clear();
    }

    /**
     * Appends a point after the previous one.
     */
    public void addEntry(float number, String label) {
        entries.add(new Entry(entries.size(), number));
        labels.add(label);
    }

    /**
     * Draws the points added so far.
     */
    public void notifyDataChanged() {
        lineDataSet = new LineDataSet(new ArrayList<>(entries), name);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawValues(true);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        if (fillDrawable != null) {
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(fillDrawable);
        }
        lineChart.setData(new LineData(lineDataSet));
        // The visible range depends on the data, so it is set after the data.
        lineChart.setVisibleXRangeMaximum(VISIBLE_X_RANGE);
        lineChart.invalidate();
    }

    /**
     * Fills the area under the line with the drawable, now and after later redraws.
     */
    public void setChartFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
        if (lineDataSet != null) {
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }
}
