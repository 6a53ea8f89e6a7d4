// Stand-in for MPAndroidChart 3.0.x (not served): the box shown at the entry a user taps. A subclass passes its layout to the
// constructor, fills it in refreshContent and may move it with getOffset (by default it sits
// centred above the point); the chart then draws it there.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {

    private WeakReference<Chart> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The chart it is drawn on, used to keep it inside the chart's bounds. */
    public void setChartView(Chart chart) {
        this.chart = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return chart == null ? null : chart.get();
    }

    /** Fills the marker for entry e; a subclass sets its texts here and calls super. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Where the marker's top-left corner goes, relative to the point. */
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    /** Draws the marker for the point (posX, posY), kept inside the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        Chart owner = getChartView();
        if (owner != null) {
            x = Math.max(0, Math.min(owner.getWidth() - getWidth(), x));
            y = Math.max(0, Math.min(owner.getHeight() - getHeight(), y));
        }
        int count = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(count);
    }
}
