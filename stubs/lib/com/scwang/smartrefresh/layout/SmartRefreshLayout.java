// Stand-in for SmartRefreshLayout 1.0.x (not served): a pull-to-refresh / pull-up-to-load container.
// It holds one content view (several XML children are stacked in a vertical LinearLayout), a header
// above it and a footer below it. Pulling the content down past the header's height starts a refresh;
// pulling it up past the footer's height, or scrolling the list / NestedScrollView to its end, starts
// a load-more; autoRefresh()/autoLoadmore() start them from code. The listener is told, and the
// caller ends each with finishRefresh/finishLoadmore, which hides the header/footer again.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's SmartRefreshLayout, which also implements the nested-scrolling parent and
 * child interfaces, this stub only reacts to raw touch events and to scroll listeners on the
 * content.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * The library has no such int constants; it reports pull states to headers and footers through
     * its RefreshState enum.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_WORKING = 3;
    public static final int STATE_DONE = 4;
    public static final int STATE_FAILED = 5;

    /** Time the header/footer keeps showing the outcome before it slides away. */
    private static final int FINISH_DELAY = 300;
    private static final int ANIM_DURATION = 250;
    /** Finger travel is halved, so the pull feels heavier than a scroll. */
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableLoadmoreWhenContentNotFull = false;
    private boolean refreshing;
    private boolean loading;

    private OnRefreshLoadmoreListener listener;

    /** Current pull: positive shows the header, negative shows the footer. */
    private int offset;
    private ValueAnimator animator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    /** 1 while pulling the header down, -1 while pulling the footer up. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
        // When no default creator is set, the library's layout falls back to other header and
        // footer classes, not to these classic ones.
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> contents = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeaderOrFooter(child)) {
                contents.add(child);
            }
        }
        if (contents.size() == 1) {
            setContent(contents.get(0));
        } else if (contents.size() > 1) {
            // Several content views: keep their order and stack them, a MATCH_PARENT height
            // taking what the others leave.
            LinearLayout stack = new LinearLayout(getContext());
            stack.setOrientation(LinearLayout.VERTICAL);
            for (View child : contents) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                removeView(child);
                LinearLayout.LayoutParams llp;
                if (lp != null && lp.height == LayoutParams.MATCH_PARENT) {
                    llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
                } else {
                    llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
                }
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) lp;
                    llp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
                stack.addView(child, llp);
            }
            addView(stack, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setContent(stack);
        }
    }

    private boolean isHeaderOrFooter(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    private void setContent(View view) {
        content = view;
        View target = findScrollTarget(view);
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Scrolling down to the last row loads the next page without a pull.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        } else if (target instanceof NestedScrollView) {
            ((NestedScrollView) target).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling down to the end loads the next page without a pull.
                    if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    private static boolean isScrollable(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView || view instanceof NestedScrollView;
    }

    /** The view whose scroll position decides whether a pull may start: the first scrollable one. */
    private static View findScrollTarget(View view) {
        if (isScrollable(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View scrollTarget() {
        if (content == null) return null;
        View target = findScrollTarget(content);
        return target == null ? content : target;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        if (newHeader != null) {
            addView(newHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            newHeader.onStateChanged(refreshing ? STATE_WORKING : STATE_IDLE);
        }
        applyOffset();
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        if (newFooter != null) {
            addView(newFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            newFooter.onStateChanged(loading ? STATE_WORKING : STATE_IDLE);
        }
        applyOffset();
        return this;
    }

    // ------------------------------------------------------------------ settings

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        enableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    // ------------------------------------------------------------------ state

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        // Posted, so a listener set right after this call still gets the refresh.
        handler.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || refreshing || loading) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                startLoadmore();
            }
        });
        return true;
    }

    private boolean startRefresh() {
        if (!enableRefresh || refreshing || loading) {
            animateTo(0);
            return false;
        }
        refreshing = true;
        if (header != null) header.onStateChanged(STATE_WORKING);
        animateTo(headerHeight());
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    private boolean startLoadmore() {
        if (!enableLoadmore || refreshing || loading || (!enableLoadmoreWhenContentNotFull && !contentIsFull())) {
            animateTo(0);
            return false;
        }
        loading = true;
        if (footer != null) footer.onStateChanged(STATE_WORKING);
        animateTo(-footerHeight());
        if (listener != null) {
            listener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        boolean wasRefreshing = refreshing;
        refreshing = false;
        if (header != null && wasRefreshing) header.onStateChanged(success ? STATE_DONE : STATE_FAILED);
        closeLater(true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        boolean wasLoading = loading;
        loading = false;
        if (footer != null && wasLoading) footer.onStateChanged(success ? STATE_DONE : STATE_FAILED);
        closeLater(false);
        return this;
    }

    private void closeLater(final boolean headerSide) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshing || loading || dragging) return;
                if ((headerSide && offset > 0) || (!headerSide && offset < 0) || offset == 0) {
                    animateTo(0);
                }
            }
        }, FINISH_DELAY);
    }

    // ------------------------------------------------------------------ offset and animation

    private int headerHeight() {
        return header == null ? 0 : Math.max(header.getView().getMeasuredHeight(), header.getView().getMinimumHeight());
    }

    private int footerHeight() {
        return footer == null ? 0 : Math.max(footer.getView().getMeasuredHeight(), footer.getView().getMinimumHeight());
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (offset == target) {
            settle();
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    animator = null;
                    settle();
                }
            }
        });
        animator.start();
    }

    /** Once closed, the header and footer go back to their resting texts. */
    private void settle() {
        if (offset == 0) {
            if (header != null && !refreshing) header.onStateChanged(STATE_IDLE);
            if (footer != null && !loading) footer.onStateChanged(STATE_IDLE);
        }
    }

    private void setOffset(int value) {
        offset = value;
        applyOffset();
    }

    private void applyOffset() {
        if (content != null) content.setTranslationY(offset);
        if (header != null) {
            header.getView().setTranslationY(offset);
            header.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.getView().setTranslationY(offset);
            footer.getView().setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (content != null && (content.getMeasuredHeight() != height - getPaddingTop() - getPaddingBottom())
                && content.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
        if (header != null) header.getView().measure(innerWidth, free);
        if (footer != null) footer.getView().measure(innerWidth, free);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        if (header != null) {
            View v = header.getView();
            v.layout(left, top - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top);
        }
        if (footer != null) {
            View v = footer.getView();
            int bottom = getMeasuredHeight() - getPaddingBottom();
            v.layout(left, bottom, left + v.getMeasuredWidth(), bottom + v.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    // ------------------------------------------------------------------ touch

    private boolean canContentScrollUp() {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(1);
    }

    private boolean contentIsFull() {
        return canContentScrollDown() || canContentScrollUp();
    }

    /** Which way a drag of dy may pull: 1 header, -1 footer, 0 none. */
    private int pullDirection(float dy) {
        if (refreshing || loading) return 0;
        if (dy > touchSlop && enableRefresh && header != null && !canContentScrollUp()) return 1;
        if (dy < -touchSlop && enableLoadmore && footer != null && !canContentScrollDown()
                && (enableLoadmoreWhenContentNotFull || contentIsFull())) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    int direction = pullDirection(ev.getY() - downY);
                    if (direction != 0) {
                        startDrag(direction, ev.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    private void startDrag(int direction, float y) {
        dragging = true;
        dragDirection = direction;
        // The pull starts where the slop was passed, so the content does not jump.
        downY = y - direction * touchSlop;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    int direction = pullDirection(ev.getY() - downY);
                    if (direction != 0) {
                        startDrag(direction, ev.getY());
                    } else {
                        return true;
                    }
                }
                // Here the pull grows linearly at half the finger travel with no limit, whereas
                // the library damps the pull past the header or footer height and caps it at a
                // multiple of that height.
                int pulled = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (dragDirection > 0) {
                    setOffset(Math.max(0, pulled));
                    if (header != null) header.onStateChanged(offset >= headerHeight() ? STATE_RELEASE : STATE_PULL);
                } else {
                    setOffset(Math.min(0, pulled));
                    if (footer != null) footer.onStateChanged(-offset >= footerHeight() ? STATE_RELEASE : STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && dragDirection > 0 && offset >= headerHeight() && headerHeight() > 0) {
                        startRefresh();
                    } else if (released && dragDirection < 0 && -offset >= footerHeight() && footerHeight() > 0) {
                        startLoadmore();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
