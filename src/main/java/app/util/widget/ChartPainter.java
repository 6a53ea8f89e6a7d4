/*
 * Builds hellocharts line chart data through chained calls. instance() starts a fresh builder, and
 * createLine, createX and createY hand out sub-painters bound to it. Each sub-painter's paint
 * method writes its result into the shared LineChartData or line list and returns the parent.
 * Lines reach the chart data only when paint() runs, so call it after the last paintLine().
 * initView then sets up a LineChartView for horizontal zoom and scrolling and shows it with the
 * given data.
 */
package app.util.widget;

import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class ChartPainter {
    /**
     * Lines collected by LinePainter.paintLine() in call order; paint() hands them to chartData.
     */
    private List<Line> lines = new ArrayList<>();
    /**
     * Shared target: the axis painters write into it directly, and paint() fills it with lines.
     */
    private LineChartData  chartData = new LineChartData();
    
    private ChartPainter() {

    }

    public static ChartPainter instance(){
        return new ChartPainter();
    }

    public LineChartData getChartData() {
        return chartData;
    }

    /**
     * Passes the accumulated list to chartData. Calling it again after more paintLine() calls
     * passes the same list again.
     */
    public ChartPainter paint(){
        chartData.setLines(lines);
        return this;
    }

    /**
     * Each label's index becomes its axis position. For example ["Mon", "Tue"] gives value 0
     * labelled Mon and value 1 labelled Tue, matching points at x 0 and 1. An empty list gives no
     * values.
     */
    public static List<AxisValue> buildValue(List<String> data) {
        List<AxisValue> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            values.add(new AxisValue(i).setLabel(data.get(i)));
        }
        return values;
    }

    /**
     * Array form of the list overload, with the same index-to-position mapping.
     */
    public static List<AxisValue> buildValue(String[] data) {
        List<AxisValue> values = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            values.add(new AxisValue(i).setLabel(data[i]));
        }
        return values;
    }

    /**
     * Applies whatever data is passed, which need not be this builder's getChartData().
     */
    public void initView(LineChartView lineChart,LineChartData data) {
        lineChart.setInteractive(true);
        lineChart.setZoomType(ZoomType.HORIZONTAL);
        lineChart.setMaxZoom((float) 2);//缩放比例
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);

        // Copying the maximum viewport after the data is set keeps its top and bottom. Only the
        // horizontal window is narrowed, to x 0 through 8, about nine index-based labels, and the
        // rest is reached by horizontal scrolling.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.left = 0;
        v.right = 8;
        lineChart.setCurrentViewport(v);
    }

    /**
     * Each call builds a new line, which is added only when paintLine() is called on the returned
     * painter.
     */
    public LinePainter createLine(List<PointValue> pointValues) {
        LinePainter lineFactory = new LinePainter(this);
        return lineFactory.create(pointValues);
    }

    public AxisXPainter createX(List<AxisValue> values) {
        AxisXPainter axisXFactory = new AxisXPainter(this);
        return axisXFactory.create(values);
    }

    public AxisYPainter createY(List<AxisValue> values) {
        AxisYPainter axisYFactory = new AxisYPainter(this);
        return axisYFactory.create(values);
    }

    /**
     * X轴绘图类
     */
    public static class AxisXPainter {
        private Axis axisX;
        private boolean bottom = true;
        private boolean top = false;
        private ChartPainter painter;

        /**
         * Private, so an instance only comes from createX(), which runs create() before returning
         * it.
         */
        private AxisXPainter(ChartPainter painter) {
            this.painter = painter;
        }

        /**
         * Starts a new Axis with black size-10 text and grid lines. Every setter below changes
         * this axis.
         */
        public AxisXPainter create(List<AxisValue> mAxisXValues){
            axisX = new Axis();
            axisX.setHasTiltedLabels(false);
            axisX.setTextColor(Color.BLACK);
            axisX.setTextSize(10);
            axisX.setValues(mAxisXValues);
            axisX.setHasLines(true);

            return this;
        }

        public AxisXPainter setHasLines(boolean flag) {
            axisX.setHasLines(flag);//是否绘制分割线
            return this;
        }

        public AxisXPainter setMaxLabelChars(int maxLabelChars) {
            axisX.setMaxLabelChars(maxLabelChars);
            return this;
        }

        public AxisXPainter setTextSize(int textSize) {
            axisX.setTextSize(textSize);
            return this;
        }

        public AxisXPainter setName(String name) {
            axisX.setName(name);
            return this;
        }

        /**
         * Parses strings such as "#FF0000" with Color.parseColor, which throws
         * IllegalArgumentException on an unknown format.
         */
        public AxisXPainter setTextColor(String color) {
            axisX.setTextColor(Color.parseColor(color));
            return this;
        }

        public AxisXPainter setLineColor(String color) {
            axisX.setLineColor(Color.parseColor(color));
            return this;
        }

        public AxisXPainter setHasTiltedLabels() {
            axisX.setHasTiltedLabels(true);
            return this;
        }

        public AxisXPainter bottom(boolean flag) {
            this.bottom = flag;
            return this;
        }

        public AxisXPainter top() {
            this.top = true;
            return this;
        }

        /**
         * Bottom placement defaults on and top off. bottom(false).top() moves the axis to the top,
         * while top() alone sets the same Axis object on both sides.
         */
        public ChartPainter paintX() {
            if (bottom) {
                painter.chartData.setAxisXBottom(axisX);
            }
            if (top) {
                painter.chartData.setAxisXTop(axisX);
            }
            return painter;
        }
    }

    /**
     * Y轴绘图类
     */
    public static class AxisYPainter {
        private Axis axisY;
        private ChartPainter painter;

        /**
         * Same pattern as the X painter: left is on by default, and right is set only after
         * right().
         */
        private boolean left = true;
        private boolean right = false;

        private AxisYPainter(ChartPainter painter) {
            this.painter = painter;
        }

        /**
         * Private, but createY() can still call it because nested classes share access with
         * ChartPainter.
         */
        private AxisYPainter create(List<AxisValue> values){
            axisY = new Axis();
            axisY.setHasLines(true);//是否绘制分割线
            axisY.setTextSize(10);
            axisY.setTextColor(Color.BLACK);
            axisY.setValues(values);
            return this;
        }

        public AxisYPainter setHasLines(boolean flag) {
            axisY.setHasLines(flag);//是否绘制分割线
            return this;
        }

        public AxisYPainter setMaxLabelChars(int maxLabelChars) {
            axisY.setMaxLabelChars(maxLabelChars);
            return this;
        }

        public AxisYPainter setTextSize(int textSize) {
            axisY.setTextSize(textSize);
            return this;
        }

        public AxisYPainter setName(String name) {
            axisY.setName(name);
            return this;
        }

        public AxisYPainter setTextColor(String color) {
            axisY.setTextColor(Color.parseColor(color));
            return this;
        }

        public AxisYPainter setLineColor(String color) {
            axisY.setLineColor(Color.parseColor(color));
            return this;
        }

        public AxisYPainter setHasTiltedLabels() {
            axisY.setHasTiltedLabels(true);
            return this;
        }

        public AxisYPainter left(boolean flag) {
            this.left = flag;
            return this;
        }

        public AxisYPainter right() {
            this.right = true;
            return this;
        }

        public ChartPainter paintY() {
            if (left) {
                painter.chartData.setAxisYLeft(axisY);
            }
            if (right) {
                painter.chartData.setAxisYRight(axisY);
            }
            return painter;
        }
    }

    /**
     * 线绘图类
     */
    public static class LinePainter {
        private Line line;
        private ChartPainter painter;

        /**
         * Unlike the axis painters, this constructor is public. An instance made here must call
         * create() before any setter, since the setters change the line that create() builds.
         */
        public LinePainter(ChartPainter factory) {
            this.painter = factory;
        }

        /**
         * The defaults give a black, straight, unfilled line with no visible points and labels
         * only for a selected value.
         */
        public LinePainter create(List<PointValue> mPointValues) {
            line = new Line(mPointValues).setColor(Color.BLACK);
            line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状 这里是圆形 （有三种 ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
            line.setCubic(false);//曲线是否平滑，即是曲线还是折线
            line.setFilled(false);//是否填充曲线的面积
            line.setHasLabels(false);//曲线的数据坐标是否加上备注
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
            line.setHasPoints(false);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
            return this;
        }

        public LinePainter color(String color) {
            line.setColor(Color.parseColor(color));
            return this;
        }

        public LinePainter shape(ValueShape shape) {
            line.setShape(shape);
            return this;
        }

        public LinePainter cubic() {
            line.setCubic(true);
            return this;
        }

        public LinePainter filled() {
            line.setFilled(true);
            return this;
        }

        public LinePainter hasLabels() {
            line.setHasLabels(true);
            return this;
        }

        public LinePainter hasLabelsOnlyForSelected() {
            line.setHasLabelsOnlyForSelected(true);
            return this;
        }

        public LinePainter setHasLines(boolean hasLines) {
            line.setHasLines(hasLines);
            return this;
        }

        public LinePainter hasPoints() {
            line.setHasPoints(true);
            return this;
        }

        /**
         * Appends to the parent's list, so calling it twice adds the same Line twice.
         */
        public ChartPainter paintLine() {
            painter.lines.add(line);
            return painter;
        }
    }

}
