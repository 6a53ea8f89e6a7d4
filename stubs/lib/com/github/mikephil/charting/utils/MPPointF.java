// Stand-in for MPAndroidChart 3.0.x (not served): a point (x, y) in pixels, e.g. a marker's offset from the point it marks.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
