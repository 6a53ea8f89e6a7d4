// Stand-in for MPAndroidChart 3.0.x (not served): the row under the chart naming each data set next to its colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
