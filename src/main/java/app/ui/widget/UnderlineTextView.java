package app.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class UnderlineTextView extends TextView {
    public UnderlineTextView(Context context) {
        super( context );
        initView();
    }

    public UnderlineTextView(Context context, AttributeSet attributeSet) {
        super( context, attributeSet );
        initView();
    }

    private void initView() {
        // setFlags replaces the whole flag set, so any paint flag set before this call is cleared.
        getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
    }
}
