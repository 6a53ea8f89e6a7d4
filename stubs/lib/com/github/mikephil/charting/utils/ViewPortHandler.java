// Stand-in for MPAndroidChart 3.0.x (not served): the chart's zoom. refresh(matrix, chart, invalidate) takes the matrix's horizontal scale:
// a scale of 1.5 shows two thirds of the x range at a time, and the rest is reached by dragging.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (invalidate && chart != null) chart.invalidate();
        return matrix;
    }

    /** Horizontal zoom, at least 1. */
    public float getScaleX() {
        matrix.getValues(values);
        return Math.max(1f, values[Matrix.MSCALE_X]);
    }
}
