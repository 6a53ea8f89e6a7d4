// Stand-in for MPAndroidChart 3.0.x (not served): the chart's description text; this stand-in has none to draw, so only its switch remains.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
