/*
 * Builds vertical linear or grid RecyclerView layout managers with auto-measure and smooth
 * scrollbars turned on, for lists placed inside other scrolling containers.
 */
package app.util.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;

public class RecyclerViewUtil {

    public static LinearLayoutManager nestedLinearMannger(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the RecyclerView size itself to its content when its parent measures
        // it with unbounded height.
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayout.VERTICAL);
        return manager;
    }

    public static GridLayoutManager nestedGridMannger(Context context) {
        // Defaults to three columns; the overload below takes the span count.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        return manager;
    }

    public static GridLayoutManager nestedGridMannger(Context context,int span) {
        GridLayoutManager manager = new GridLayoutManager(context, span);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        return manager;
    }
}
