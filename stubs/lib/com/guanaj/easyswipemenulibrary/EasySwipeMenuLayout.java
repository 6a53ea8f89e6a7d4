// Stand-in for EasySwipeMenuLayout (not served): a list row whose first child is the content and whose
// second child is a menu hidden to the right of it. Swiping the row left reveals the menu (it stays
// open when swiped past half its width), swiping right or tapping the content closes it. Only one
// row is open at a time.
package com.guanaj.easyswipemenulibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class EasySwipeMenuLayout extends ViewGroup {

    private static WeakReference<EasySwipeMenuLayout> openLayout;

    private ValueAnimator animator;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs reach only ViewGroup here. The library's own XML attributes (which child is the
        // content, left and right menus, whether each swipe is allowed) are never read, so this
        // stub always treats the first child as the content and the second as a right-hand menu.
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        setClickable(true);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null && content.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        View menu = menu();
        if (menu != null) {
            int menuHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
            LayoutParams lp = menu.getLayoutParams();
            int menuWidth = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuWidth, menuHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = content();
        int right = left;
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
            right = content.getRight() + lp.rightMargin;
        }
        View menu = menu();
        if (menu != null) {
            menu.layout(right, top, right + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    public void openMenu() {
        closeOtherMenu();
        smoothScrollTo(menuWidth());
        openLayout = new WeakReference<>(this);
    }

    public void closeMenu() {
        smoothScrollTo(0);
    }

    private void closeOtherMenu() {
        EasySwipeMenuLayout open = openLayout == null ? null : openLayout.get();
        if (open != null && open != this) open.closeMenu();
    }

    private void smoothScrollTo(int x) {
        stopAnimation();
        if (getScrollX() == x) return;
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!isMenuOpen()) closeOtherMenu();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (menuWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking the content.
                View content = content();
                if (isMenuOpen() && content != null && ev.getX() < content.getRight() - getScrollX()) {
                    closeMenu();
                    return true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && menuWidth() > 0 && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    dragging = false;
                    if (velocity < -minFlingVelocity || (velocity <= minFlingVelocity && getScrollX() > menuWidth() / 2)) {
                        openMenu();
                    } else {
                        closeMenu();
                    }
                    return true;
                }
                if (isMenuOpen()) closeMenu();
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        stopAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
