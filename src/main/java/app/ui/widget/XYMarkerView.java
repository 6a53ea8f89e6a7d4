package app.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.welvenor.docteam.R;

/**
 * Box shown over a tapped point of a chart: the point's time (the entry's data, its create_time)
 * and its value.
 */
public class XYMarkerView extends MarkerView {
    private TextView tvContent;

    public XYMarkerView(Context context) {
        super(context, R.layout.marker_view_xy);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value = e.getY() == (int) e.getY() ? String.valueOf((int) e.getY()) : String.valueOf(e.getY());
        tvContent.setText(e.getData() != null ? e.getData() + "\n" + value : value);
        super.refreshContent(e, highlight);
    }
}
