/*
 * Wrapping line layout for radio buttons. onMeasure walks the visible children left to right,
 * starting a new line whenever the next child, margins included, would pass the inner width, and
 * sums the tallest child of each line into the height. onLayout repeats the same walk with the
 * same break rule, so children are placed on exactly the lines measure counted. Gone children are
 * skipped in both passes.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup that wraps its buttons onto further lines when a line is full, so long option sets
 * (blood type, illness history, night shifts) fit the screen width. Checking works as in
 * RadioGroup: its buttons stay direct children.
 */
public class RadioGroupEx extends RadioGroup {

    public RadioGroupEx(Context context) {
        super( context );
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode( widthMeasureSpec );
        int maxWidth = MeasureSpec.getSize( widthMeasureSpec );
        // Without a width limit there is nothing to wrap against.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure( widthMeasureSpec, heightMeasureSpec );
            return;
        }
        // Inner width left for children; each child's width below includes its horizontal margins.
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt( i );
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the whole width spec, with nothing marked as used, so
            // a single child may be as wide as the group.
            measureChildWithMargins( child, widthMeasureSpec, 0, heightMeasureSpec, 0 );
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than the line on a line of its own instead of
            // leaving an empty line. With 300 available and three children 120 wide, the third
            // finds 240 + 120 > 300, so line one closes at 240 and it starts line two.
            if (lineWidth > 0 && lineWidth + childWidth > available) {
                usedWidth = Math.max( usedWidth, lineWidth );
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max( lineHeight, childHeight );
        }
        // Closes the last open line, which the loop never adds to height.
        usedWidth = Math.max( usedWidth, lineWidth );
        height += lineHeight;
        // An exact width is taken as given; an at-most width shrinks to the widest line plus
        // padding, never past the limit.
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth
                : Math.min( maxWidth, usedWidth + getPaddingLeft() + getPaddingRight() );
        setMeasuredDimension( width, resolveSize( height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec ) );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the group's own coordinates; x already counts the left padding, so this
        // matches the inner width used in onMeasure.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt( i );
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break rule as in onMeasure, so the lines here have the heights measure summed.
            if (x > getPaddingLeft() && x + childWidth > available) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout( x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight() );
            x += childWidth;
            lineHeight = Math.max( lineHeight, childHeight );
        }
    }
}
