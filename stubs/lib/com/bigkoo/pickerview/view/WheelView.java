// Stand-in for Android-PickerView 3.x (not served): the scrolling wheel its pickers are made of.
// A column of texts; the one in the middle band is the selected one. Drag or fling to turn it, tap
// a row to bring it to the middle; it settles on a whole row and reports the new index.
package com.bigkoo.pickerview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheel, int index);
    }

    private static final int VISIBLE_ROWS = 5;

    private List<String> items = new ArrayList<>();
    /** Settled selection. */
    private int selected;
    /** Shown position, fractional while turning. */
    private float position;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener listener;

    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean moved;
    private ValueAnimator animator;

    public WheelView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(18);
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> newItems) {
        items = newItems == null ? new ArrayList<String>() : new ArrayList<>(newItems);
        stopAnimation();
        selected = clamp(selected);
        position = selected;
        requestLayout();
        invalidate();
    }

    public List<String> getItems() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        stopAnimation();
        selected = clamp(index);
        position = selected;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    private int clamp(int index) {
        if (items.isEmpty()) return 0;
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private float itemHeight() {
        return textPaint.getTextSize() * 1.4f * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (String item : items) {
            maxWidth = Math.max(maxWidth, textPaint.measureText(item == null ? "" : item));
        }
        int width = resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight() + (int) textPaint.getTextSize(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int first = (int) Math.floor(position - VISIBLE_ROWS / 2f - 1);
        int last = (int) Math.ceil(position + VISIBLE_ROWS / 2f + 1);
        for (int i = Math.max(0, first); i <= Math.min(items.size() - 1, last); i++) {
            float distance = Math.abs(i - position);
            float y = centerY + (i - position) * h;
            boolean center = distance < 0.5f;
            textPaint.setColor(center ? 0xFF2A2A2A : 0xFFA8A8A8);
            textPaint.setAlpha(center ? 255 : (int) Math.max(60, 255 - distance * 60));
            String text = items.get(i);
            canvas.drawText(text == null ? "" : text, centerX, y + baselineShift, textPaint);
        }
        textPaint.setAlpha(255);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return true;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downY = lastY = event.getY();
                moved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!moved && Math.abs(y - downY) > touchSlop) moved = true;
                if (moved) {
                    position -= (y - lastY) / itemHeight();
                    position = Math.max(-0.4f, Math.min(items.size() - 0.6f, position));
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (!moved) {
                    // A tap brings the tapped row to the middle.
                    target = Math.round(position + (event.getY() - getHeight() / 2f) / itemHeight());
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    target = Math.round(position - velocity * 0.15f / itemHeight());
                }
                velocityTracker.recycle();
                velocityTracker = null;
                settleTo(clamp(target));
                return true;
        }
        return true;
    }

    private void settleTo(final int target) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                select(target);
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllListeners();
            running.cancel();
            position = selected;
        }
    }

    /** Moves to index as the user would, telling the listener when the selection changes. */
    public void select(int index) {
        int target = clamp(index);
        position = target;
        invalidate();
        if (target != selected) {
            selected = target;
            if (listener != null) listener.onItemSelected(this, target);
        }
    }
}
