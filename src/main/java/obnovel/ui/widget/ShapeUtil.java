/*
 * Makes GradientDrawable backgrounds from colour strings: an oval, and a rectangle with a separate
 * radius for each corner. Both colours go through Color.parseColor, which throws
 * IllegalArgumentException on a string it cannot parse.
 */
package obnovel.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtil {
    public static GradientDrawable getCircle(String strokeColors, String solidColors, int stroke ){
        int strokeColor = Color.parseColor(strokeColors);
        int fillColor = Color.parseColor(solidColors);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setStroke(stroke,strokeColor);
        gd.setShape(GradientDrawable.OVAL);
        return gd;
    }
    public static GradientDrawable getRound(String strokeColors,String solidColors,int stroke,int left,int top,int right,int bottom){
        int strokeColor = Color.parseColor(strokeColors);
        int fillColor = Color.parseColor(solidColors);
        GradientDrawable gd = new GradientDrawable();
        gd.setBounds(left, top, right, bottom);
        gd.setColor(fillColor);
        gd.setStroke(stroke,strokeColor);
        gd.setShape(GradientDrawable.RECTANGLE);
        // Radii are x,y pairs going clockwise from the top-left corner. So left rounds top-left,
        // top rounds top-right, right rounds bottom-right and bottom rounds bottom-left; for
        // example (8, 8, 0, 0) rounds only the two top corners. The same four values are also
        // passed to setBounds above.
        gd.setCornerRadii(new float[]{left, left, top, top, right, right, bottom, bottom});
        return gd;
    }
}
