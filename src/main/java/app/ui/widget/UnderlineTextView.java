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
        // setFlags replaces the whole flag set, so the current flags are read back and the underline
        // flag is added to them.
        getPaint().setFlags( getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG );
    }
}
