package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn turned by 45 degrees about its centre: the slanted state label ("未激活",
 * "使用中", "已使用") in the corner of a card.
 */
public class RoatTextView extends TextView {
    private static final float DEGREES = 45f;

    public RoatTextView(Context context) {
        super( context );
    }

    public RoatTextView(Context context, AttributeSet attributeSet) {
        super( context, attributeSet );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate( DEGREES, getWidth() / 2f, getHeight() / 2f );
        super.onDraw( canvas );
        canvas.restore();
    }
}
