// Stand-in for SmartRefreshLayout 1.0.x ClassicsFooter (not served): a plain text footer that tells
// the pull-up state ("上拉加载更多", "释放立即加载", "正在加载...", then the outcome).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * This footer shows text only, whereas the library's ClassicsFooter also shows an arrow and a
 * progress image.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final TextView titleText;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(Color.DKGRAY);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(SmartRefreshLayout.STATE_IDLE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE:
                titleText.setText("释放立即加载");
                break;
            case SmartRefreshLayout.STATE_WORKING:
                titleText.setText("正在加载...");
                break;
            case SmartRefreshLayout.STATE_DONE:
                titleText.setText("加载完成");
                break;
            case SmartRefreshLayout.STATE_FAILED:
                titleText.setText("加载失败");
                break;
            default:
                titleText.setText("上拉加载更多");
                break;
        }
    }
}
