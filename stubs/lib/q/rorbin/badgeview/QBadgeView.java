// Stand-in for QBadgeView / badgeview (not served): a red count badge drawn over the top-right corner
// of the view given to bindTarget (in that view's overlay, so the target's layout is not touched).
// Numbers over 99 show as "99+". The badge's own padding (setPadding) sets the space around the text.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

public class QBadgeView extends View implements Badge {

    private View target;
    private int number;
    private boolean hidden = true;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private final OnLayoutChangeListener layoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            drawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /** Draws this badge on targetView from now on (and no longer on an earlier target). */
    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(drawable);
            target.removeOnLayoutChangeListener(layoutListener);
        }
        target = targetView;
        if (targetView != null) {
            drawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
            targetView.getOverlay().add(drawable);
            targetView.addOnLayoutChangeListener(layoutListener);
            targetView.invalidate();
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        hidden = number == 0;
        refresh();
        return this;
    }

    public int getBadgeNumber() {
        return hidden ? 0 : number;
    }

    /** Text size in sp (isSpValue) or px. */
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        refresh();
        return this;
    }

    /** Stops showing the badge; a later setBadgeNumber shows it again. */
    public void hide(boolean animate) {
        // The animate flag is ignored in this stub, which always hides at once, unlike the
        // badgeview library, where hide(true) plays an animation that explodes the badge away
        // before it is hidden.
        hidden = true;
        refresh();
    }

    private void refresh() {
        drawable.invalidateSelf();
        if (target != null) target.invalidate();
    }

    private String badgeText() {
        if (number < 0) return "";
        return number > 99 ? "99+" : String.valueOf(number);
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (hidden) return;
            String text = badgeText();
            float density = getResources().getDisplayMetrics().density;
            float pad = getPaddingLeft() > 0 ? getPaddingLeft() : 4 * density;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float height = text.isEmpty() ? 8 * density : textHeight + pad;
            float width = text.isEmpty() ? height : Math.max(height, textPaint.measureText(text) + pad * 2);
            float right = getBounds().right - density;
            float top = getBounds().top + density;
            RectF shape = new RectF(right - width, top, right, top + height);
            canvas.drawRoundRect(shape, height / 2, height / 2, backgroundPaint);
            if (!text.isEmpty()) {
                canvas.drawText(text, shape.centerX(), shape.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
