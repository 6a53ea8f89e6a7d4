// Stand-in for MPAndroidChart 3.0.x (not served): the x/y chart behind LineChart and CombinedChart.
// Draws the axes with their labels and grid lines, then the bars and lines of the data (on the left
// or right y axis each set depends on), value texts, a legend, and the marker at a tapped entry.
// When only part of the x range is visible (setVisibleXRangeMaximum, or a zoom set through the
// ViewPortHandler) a horizontal drag scrolls it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Unlike MPAndroidChart, where a pinch or double tap zooms and a drag keeps moving after the
 * finger lifts, this stub only scrolls by a horizontal drag. It does so only while the visible x
 * range is narrower than the whole.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground = true;
    private boolean scaleEnabled = true;
    private float visibleXRangeMaximum;
    /** Left edge of the visible x range. */
    private float viewStart = Float.NaN;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridBackgroundPaint = new Paint();
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // computed at each draw
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private float visibleRange;

    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        axisPaint.setColor(0xFF888888);
        axisPaint.setStrokeWidth(dp(1));
        gridPaint.setColor(0xFFE0E0E0);
        gridPaint.setStrokeWidth(dp(0.7f));
        labelPaint.setColor(0xFF555555);
        labelPaint.setTextSize(dp(10));
        gridBackgroundPaint.setColor(0xFFF0F0F0);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Kept as set; this stand-in zooms only through the ViewPortHandler. */
    public void setScaleEnabled(boolean enabled) {
        // The flag is stored and never read here, so it turns no pinch zoom on or off, unlike the
        // library, where it switches scaling by touch gestures.
        scaleEnabled = enabled;
    }

    /** At most this much of the x range is shown at once; drag to see the rest. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Bars then lines; CombinedChart follows its draw order. */
    protected CombinedChart.DrawOrder[] drawOrder() {
        return new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE};
    }

    private BarData barData() {
        if (data instanceof BarData) return (BarData) data;
        if (data instanceof CombinedData) return ((CombinedData) data).getBarData();
        return null;
    }

    private YAxis axisOf(DataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    // ------------------------------------------------------------------ ranges and mapping

    private void computeRanges() {
        BarData bars = barData();
        float half = bars != null && bars.getDataSetCount() > 0 ? bars.getBarWidth() / 2 : 0f;
        float min = data.getXMin() - half;
        float max = data.getXMax() + half;
        if (max <= min) {
            min -= 0.5f;
            max += 0.5f;
        }
        xAxis.calculate(min, max);
        xMin = xAxis.getAxisMinimum();
        xMax = xAxis.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1f;
        float total = xMax - xMin;
        visibleRange = total / viewPortHandler.getScaleX();
        if (visibleXRangeMaximum > 0) visibleRange = Math.min(visibleRange, visibleXRangeMaximum);
        if (Float.isNaN(viewStart)) viewStart = xMin;
        viewStart = Math.max(xMin, Math.min(xMax - visibleRange, viewStart));
        computeYRange(axisLeft, bars != null);
        computeYRange(axisRight, bars != null);
    }

    private void computeYRange(YAxis axis, boolean hasBars) {
        float min = data.getYMin(axis.getAxisDependency());
        float max = data.getYMax(axis.getAxisDependency());
        if (min == Float.MAX_VALUE) {
            // No set on this axis: share the other axis' data.
            YAxis.AxisDependency other = axis == axisLeft ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
            min = data.getYMin(other);
            max = data.getYMax(other);
        }
        if (min == Float.MAX_VALUE) {
            min = 0f;
            max = 1f;
        }
        if (hasBars) min = Math.min(min, 0f);
        float space = (max - min) * 0.1f;
        if (space == 0f) space = Math.max(1f, Math.abs(max) * 0.1f);
        float lowest = axis.isAxisMinCustom() ? axis.getAxisMinimum() : (min == 0f ? 0f : min - space);
        float highest = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : max + space;
        if (highest <= lowest) highest = lowest + 1f;
        axis.calculate(lowest, highest);
    }

    private float xToPixel(float x) {
        return content.left + (x - viewStart) / visibleRange * content.width();
    }

    private float yToPixel(YAxis axis, float y) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float labelHeight = fm.descent - fm.ascent;
        float leftSpace = axisLeft.isEnabled() ? widestLabel(axisLeft) + dp(6) : 0f;
        float rightSpace = axisRight.isEnabled() ? widestLabel(axisRight) + dp(6) : 0f;
        float top = dp(12);
        float bottom = getHeight() - dp(6);
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) top += labelHeight + dp(4);
            else bottom -= labelHeight + dp(4);
        }
        if (legend.isEnabled() && data.getDataSetCount() > 0) bottom -= labelHeight + dp(8);
        content.set(getPaddingLeft() + dp(6) + leftSpace, getPaddingTop() + top,
                getWidth() - getPaddingRight() - dp(10) - rightSpace, bottom - getPaddingBottom());
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) canvas.drawRect(content, gridBackgroundPaint);
        drawYAxis(canvas, axisLeft, true, labelHeight);
        drawYAxis(canvas, axisRight, false, labelHeight);
        drawXAxis(canvas, labelHeight);

        int count = canvas.save();
        canvas.clipRect(content.left, 0, content.right, content.bottom);
        BarData bars = barData();
        List<?> sets = data.getDataSets();
        for (CombinedChart.DrawOrder order : drawOrder()) {
            for (int i = 0; i < sets.size(); i++) {
                Object set = sets.get(i);
                if (order == CombinedChart.DrawOrder.BAR && set instanceof BarDataSet && bars != null) {
                    drawBars(canvas, (BarDataSet) set, bars.getBarWidth(), i);
                } else if (order == CombinedChart.DrawOrder.LINE && set instanceof LineDataSet) {
                    drawLine(canvas, (LineDataSet) set, i);
                }
            }
        }
        canvas.restoreToCount(count);

        if (legend.isEnabled()) drawLegend(canvas, labelHeight);
        drawHighlight(canvas);
    }

    private float widestLabel(YAxis axis) {
        float widest = 0f;
        for (float value : yLabelValues(axis)) {
            widest = Math.max(widest, labelPaint.measureText(axis.getFormattedLabel(value)));
        }
        return widest;
    }

    /**
     * Labels split the range into equal raw steps from the minimum, unlike the library, which
     * rounds the step to a significant figure and starts at a rounded value. Here 0 to 11 with six
     * labels gives 0, 2.2, 4.4 and so on.
     */
    private float[] yLabelValues(YAxis axis) {
        int n = axis.getLabelCount();
        float[] values = new float[n];
        float min = axis.getAxisMinimum();
        float step = (axis.getAxisMaximum() - min) / (n - 1);
        if (axis.getGranularity() > 0 && step < axis.getGranularity()) step = axis.getGranularity();
        for (int i = 0; i < n; i++) values[i] = min + step * i;
        return values;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left, float labelHeight) {
        if (!axis.isEnabled()) return;
        float x = left ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, axisPaint);
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float value : yLabelValues(axis)) {
            if (value > axis.getAxisMaximum() + 1e-4f) break;
            float y = yToPixel(axis, value);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, gridPaint);
            canvas.drawText(axis.getFormattedLabel(value), left ? x - dp(4) : x + dp(4), y + labelHeight / 3, labelPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float labelHeight) {
        if (!xAxis.isEnabled()) return;
        boolean atTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float y = atTop ? content.top : content.bottom;
        canvas.drawLine(content.left, y, content.right, y, axisPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float step = niceStep(visibleRange / xAxis.getLabelCount());
        if (xAxis.getGranularity() > 0 && step < xAxis.getGranularity()) step = xAxis.getGranularity();
        // Labels must not overlap: widen the step until the widest label fits.
        float widest = Math.max(labelPaint.measureText(xAxis.getFormattedLabel(viewStart)),
                labelPaint.measureText(xAxis.getFormattedLabel(viewStart + visibleRange)));
        while (step / visibleRange * content.width() < widest + dp(6)) step *= 2;
        float first = (float) Math.ceil(viewStart / step) * step;
        for (float value = first; value <= viewStart + visibleRange + 1e-4f; value += step) {
            float x = xToPixel(value);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
            float textY = atTop ? content.top - dp(4) : content.bottom + dp(3) + labelHeight * 0.8f;
            canvas.drawText(xAxis.getFormattedLabel(value), x, textY, labelPaint);
        }
    }

    private static float niceStep(float raw) {
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) return 1f;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        return (float) (nice * magnitude);
    }

    /** How many entries of a set are drawn at the current animation phase. */
    private int shownCount(DataSet<?> set) {
        return (int) Math.ceil(set.getEntryCount() * Math.max(0f, Math.min(1f, phaseX)));
    }

    private void drawBars(Canvas canvas, BarDataSet set, float barWidth, int dataSetIndex) {
        YAxis axis = axisOf(set);
        dataPaint.setStyle(Paint.Style.FILL);
        // Every bar takes the set's one colour, whereas the library can give each entry its own
        // colour from the set's colour list.
        dataPaint.setColor(set.getColor());
        float base = yToPixel(axis, Math.max(axis.getAxisMinimum(), 0f));
        int shown = shownCount(set);
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            float left = xToPixel(e.getX() - barWidth / 2);
            float right = xToPixel(e.getX() + barWidth / 2);
            float top = yToPixel(axis, e.getY());
            canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), dataPaint);
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, e, dataSetIndex, (left + right) / 2, Math.min(top, base) - dp(3));
            }
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, int dataSetIndex) {
        int shown = shownCount(set);
        if (shown == 0) return;
        YAxis axis = axisOf(set);
        List<Entry> values = set.getValues();
        Path path = new Path();
        float firstX = 0f;
        float lastX = 0f;
        float prevX = 0f;
        float prevY = 0f;
        for (int i = 0; i < shown; i++) {
            Entry e = values.get(i);
            float x = xToPixel(e.getX());
            float y = yToPixel(axis, e.getY());
            if (i == 0) {
                path.moveTo(x, y);
                firstX = x;
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = prevX + (x - prevX) / 2;
                // Both control points sit at the horizontal midpoint of two neighbours and use no
                // cubic intensity, unlike the library, which derives them from the surrounding
                // points and the set's intensity.
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
            lastX = x;
        }
        if (set.isDrawFilledEnabled() && shown > 1) {
            Path fill = new Path(path);
            // The fill reaches down to the bottom edge of the content area, unlike the library,
            // which fills to the level its fill formatter returns.
            fill.lineTo(lastX, content.bottom);
            fill.lineTo(firstX, content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int count = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(count);
            } else {
                dataPaint.setStyle(Paint.Style.FILL);
                dataPaint.setColor(set.getFillColor());
                dataPaint.setAlpha(85);
                canvas.drawPath(fill, dataPaint);
            }
        }
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setStrokeWidth(dp(set.getLineWidth()));
        dataPaint.setColor(set.getColor());
        canvas.drawPath(path, dataPaint);
        dataPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < shown; i++) {
            Entry e = values.get(i);
            float x = xToPixel(e.getX());
            float y = yToPixel(axis, e.getY());
            if (set.getCircleRadius() > 0) {
                dataPaint.setColor(set.getCircleColor());
                // Circles are drawn solid here, while the library by default leaves a hole in each
                // circle.
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), dataPaint);
            }
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, e, dataSetIndex, x, y - dp(set.getCircleRadius()) - dp(4));
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, Entry e, int dataSetIndex, float x, float y) {
        IValueFormatter formatter = set.getValueFormatter();
        String text;
        if (formatter != null) {
            text = formatter.getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler);
        } else if (Math.abs(e.getY() - Math.round(e.getY())) < 0.001f) {
            text = String.valueOf(Math.round(e.getY()));
        } else {
            text = String.format(java.util.Locale.US, "%.1f", e.getY());
        }
        if (text == null || text.isEmpty()) return;
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(dp(set.getValueTextSize()));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, valuePaint);
    }

    private void drawLegend(Canvas canvas, float labelHeight) {
        float x = content.left;
        float y = getHeight() - getPaddingBottom() - dp(6);
        float box = labelHeight * 0.7f;
        labelPaint.setTextAlign(Paint.Align.LEFT);
        for (Object object : data.getDataSets()) {
            DataSet<?> set = (DataSet<?>) object;
            if (set.getLabel() == null) continue;
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setColor(set.getColor());
            canvas.drawRect(x, y - box, x + box, y, dataPaint);
            x += box + dp(4);
            canvas.drawText(set.getLabel(), x, y - dp(1), labelPaint);
            x += labelPaint.measureText(set.getLabel()) + dp(12);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) return;
        List<?> sets = data.getDataSets();
        if (highlighted.getDataSetIndex() >= sets.size()) return;
        DataSet<?> set = (DataSet<?>) sets.get(highlighted.getDataSetIndex());
        Entry entry = null;
        for (Entry e : set.getValues()) {
            if (e.getX() == highlighted.getX() && e.getY() == highlighted.getY()) {
                entry = e;
                break;
            }
        }
        if (entry == null) return;
        float x = xToPixel(entry.getX());
        float y = yToPixel(axisOf(set), entry.getY());
        if (marker != null) {
            marker.refreshContent(entry, highlighted);
            marker.draw(canvas, x, y);
        } else {
            // Without a marker this stub draws a ring. The library instead draws highlight lines
            // across the chart for a line set and shades the bar for a bar set.
            axisPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, y, dp(8), axisPaint);
            axisPaint.setStyle(Paint.Style.FILL);
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getEntryCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop && visibleRange < xMax - xMin) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging && content.width() > 0) {
                    viewStart -= (event.getX() - lastX) / content.width() * visibleRange;
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    highlightAt(event.getX(), event.getY());
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Marks the entry nearest to a tap, or clears the mark when none is near. */
    private void highlightAt(float touchX, float touchY) {
        Highlight best = null;
        float bestDistance = dp(40);
        List<?> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<?> set = (DataSet<?>) sets.get(i);
            for (Entry e : set.getValues()) {
                float dx = xToPixel(e.getX()) - touchX;
                float dy = yToPixel(axisOf(set), e.getY()) - touchY;
                float distance = (float) Math.sqrt(dx * dx + dy * dy * 0.25f);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        // A second tap near the entry already marked keeps it marked, unlike the library, which
        // clears the mark when the same entry is tapped again.
        highlighted = best;
        invalidate();
    }
}
