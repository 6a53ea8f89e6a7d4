// Stand-in for ConvenientBanner (not served): a ViewPager banner whose pages come from a holder
// (holder.Holder: createView / UpdateUI) for each entry of a list, with a row of dots marking the
// current page. With looping on (the default) it can be swiped round past either end; with looping
// off it stops at the first and last page. Page events go to the listener set by
// setOnPageChangeListener, with positions counted in the list.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    /** Pages per entry when looping: enough to swipe a long way either way. */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private CBViewHolderCreator<? extends Holder<T>> creator;
    private List<T> data = new ArrayList<>();
    private boolean canLoop = true;
    private ViewPager.OnPageChangeListener pageChangeListener;
    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(16);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows one page per entry of data, each made by a holder from creator. */
    public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> creator, List<T> data) {
        this.creator = creator;
        this.data = data == null ? new ArrayList<T>() : data;
        rebuild(0);
        return this;
    }

    /** Moves to the page of entry index. */
    public ConvenientBanner setcurrentitem(int index) {
        if (data.isEmpty()) return this;
        int real = Math.max(0, Math.min(data.size() - 1, index));
        pager.setCurrentItem(looping() ? loopBase() + real : real, false);
        return this;
    }

    public int getCurrentItem() {
        return realPosition(pager.getCurrentItem());
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        int current = getCurrentItem();
        this.canLoop = canLoop;
        rebuild(current);
        return this;
    }

    /**
     * Stops automatic page turning. Nothing in the app starts it, so this banner only turns when
     * swiped and there is nothing to stop.
     */
    public void stopTurning() {
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    private int loopBase() {
        return data.size() * (LOOP_ROUNDS / 2);
    }

    private int realPosition(int pagerPosition) {
        if (data.isEmpty()) return 0;
        return looping() ? pagerPosition % data.size() : pagerPosition;
    }

    private void rebuild(int current) {
        pager.setAdapter(new BannerAdapter());
        buildIndicator();
        setcurrentitem(current);
        updateIndicator();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (data.size() < 2) return;
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = dp(4);
            lp.rightMargin = dp(4);
            indicator.addView(dot, lp);
        }
    }

    private void updateIndicator() {
        int current = getCurrentItem();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            shape.setStroke(1, 0x40000000);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = realPosition(position);
            Holder<T> holder = creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, data.get(real));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
