// Stand-in for the NetEase NIM UIKit (not served): MsgViewHolderText, own code written from the app's calls.
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Part of the NetEase NIM UIKit stand-in (UIKit not served): shows a text message (and a custom
 * message that has no registered view holder, by its text if any) in a plain bubble, grey when
 * received, green when sent.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView text;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(Color.parseColor("#222222"));
        int pad = (int) (10 * density);
        text.setPadding(pad, pad, pad, pad);
        text.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        return text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        bubble.setColor(Color.parseColor(isReceivedMessage() ? "#EEEEEE" : "#C8EBC4"));
        text.setBackground(bubble);
        text.setText(message.getContent());
    }
}
