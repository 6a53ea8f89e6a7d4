// Stand-in for MPAndroidChart 3.0.x (not served): one bar: x, height y and an optional object carried along.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
