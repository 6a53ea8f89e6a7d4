// Stand-in for PagerSlidingTabStrip, com.gxz fork (not served): a row of tabs bound to a ViewPager by
// setViewPager. One tab per page, titled with the adapter's getPageTitle; tapping a tab shows its page,
// and a line under the tabs follows the pager while it scrolls. Few tabs share the width; many scroll.
package com.gxz;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int NORMAL_COLOR = 0xFF666666;
    /** Up to this many tabs share the width evenly. */
    private static final int EXPAND_LIMIT = 5;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private PagerAdapter observedAdapter;
    private int currentPosition;
    private float currentOffset;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabColors(position);
            // The line moves at once; scroll events that follow place it while the pager slides.
            currentPosition = position;
            currentOffset = 0f;
            scrollToTab(position, 0f);
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentOffset = 0f;
                scrollToTab(currentPosition, 0f);
                invalidate();
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        // attrs reach only HorizontalScrollView here. The library's styled attributes (indicator
        // and text colours, tab expansion and the like) are not read, so the colours are the fixed
        // constants above and expansion depends only on the tab count.
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setMinimumHeight(dp(44));
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
        underlinePaint.setColor(0x1A000000);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows a tab per page of pager (which must have its adapter) and keeps both in step. */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        PagerAdapter adapter = pager.getAdapter();
        if (observedAdapter != adapter) {
            if (observedAdapter != null) observedAdapter.unregisterDataSetObserver(adapterObserver);
            if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
            observedAdapter = adapter;
        }
        tabsContainer.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        boolean expand = count <= EXPAND_LIMIT;
        for (int i = 0; i < count; i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setSingleLine();
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams lp = expand
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        currentPosition = pager.getCurrentItem();
        currentOffset = 0f;
        updateTabColors(currentPosition);
        invalidate();
    }

    private void updateTabColors(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            }
            child.setSelected(i == selected);
        }
    }

    private void scrollToTab(int position, float offset) {
        if (tabsContainer.getChildCount() == 0 || position >= tabsContainer.getChildCount()) return;
        View tab = tabsContainer.getChildAt(position);
        int target = tab.getLeft() + (int) (offset * tab.getWidth());
        // Keeps the current tab near the middle.
        target -= (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int underline = Math.max(1, dp(0.5f));
        canvas.drawRect(0, height - underline, tabsContainer.getWidth(), height, underlinePaint);
        if (tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) return;
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentOffset * next.getLeft() + (1f - currentOffset) * left;
            right = currentOffset * next.getRight() + (1f - currentOffset) * right;
        }
        canvas.drawRect(left, height - dp(2), right, height, indicatorPaint);
    }
}
