// Stand-in for XRecyclerView (not served): a RecyclerView with pull-to-refresh and load-more.
// Pulling down at the top past the header strip (or refresh()) calls LoadingListener.onRefresh and
// shows "正在刷新..." until refreshComplete(); scrolling to the last row calls onLoadMore (when
// load-more is enabled and setNoMore(true) has not said the list is complete) and shows
// "正在加载..." below it until loadMoreComplete(). The adapter is used as given, so its positions
// are the list's positions. The progress styles are kept; the strips show text.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener listener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    private final int stripHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY = -1;
    private boolean pulling;
    private float pullDistance;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        stripHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        textPaint.setColor(0xFF888888);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setClipToPadding(false);
        setWillNotDraw(false);
        updatePadding();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) loadingMore = false;
        updatePadding();
        invalidate();
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    /** Starts a refresh from code, as a pull would. */
    public void refresh() {
        if (refreshing || listener == null) return;
        refreshing = true;
        noMore = false;
        pullDistance = 0;
        updatePadding();
        scrollToPosition(0);
        invalidate();
        listener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        pullDistance = 0;
        updatePadding();
        invalidate();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        invalidate();
    }

    /** true: every page is loaded, so reaching the end loads nothing more. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        invalidate();
    }

    private void updatePadding() {
        int top = refreshing ? stripHeight : (int) pullDistance;
        setPadding(getPaddingLeft(), top, getPaddingRight(), loadingMoreEnabled ? stripHeight : 0);
    }

    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        if (listener != null && loadingMoreEnabled && !loadingMore && !refreshing && !noMore
                && adapter != null && adapter.getItemCount() > 0 && !canScrollVertically(1)) {
            loadingMore = true;
            invalidate();
            listener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) checkLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) downY = ev.getRawY();
                float dy = ev.getRawY() - downY;
                if (!refreshing && listener != null && (pulling || (dy > 0 && !canScrollVertically(-1)))) {
                    pulling = true;
                    pullDistance = Math.max(0, Math.min(dy / 2, stripHeight * 2));
                    updatePadding();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance >= stripHeight;
                    pullDistance = 0;
                    if (release) {
                        refresh();
                    } else {
                        updatePadding();
                        invalidate();
                    }
                }
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float shift = -(fm.ascent + fm.descent) / 2;
        int top = getPaddingTop();
        if (top > 0) {
            String text = refreshing ? "正在刷新..." : pullDistance >= stripHeight ? "释放立即刷新" : "下拉刷新";
            canvas.drawText(text, getWidth() / 2f, top / 2f + shift, textPaint);
        }
        Adapter adapter = getAdapter();
        if (loadingMoreEnabled && adapter != null && adapter.getItemCount() > 0 && getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            if (getChildAdapterPosition(last) == adapter.getItemCount() - 1) {
                String text = loadingMore ? "正在加载..." : noMore ? "没有更多了" : "上拉加载更多";
                canvas.drawText(text, getWidth() / 2f, last.getBottom() + stripHeight / 2f + shift, textPaint);
            }
        }
    }
}
