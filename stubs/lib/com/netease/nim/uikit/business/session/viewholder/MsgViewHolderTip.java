// Stand-in for the NetEase NIM UIKit (not served): MsgViewHolderTip, own code written from the app's calls.
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Part of the NetEase NIM UIKit stand-in (UIKit not served): shows a tip message as a small grey
 * line in the middle of the chat.
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    private TextView text;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(Color.WHITE);
        text.setPadding((int) (8 * density), (int) (3 * density), (int) (8 * density), (int) (3 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        bg.setColor(Color.parseColor("#9E9E9E"));
        text.setBackground(bg);
        return text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        text.setText(message.getContent());
    }
}
