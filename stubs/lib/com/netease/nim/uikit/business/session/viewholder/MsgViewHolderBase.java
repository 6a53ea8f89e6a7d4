// Stand-in for the NetEase NIM UIKit (not served): MsgViewHolderBase, own code written from the app's calls.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NetEase NIM UIKit's MsgViewHolderBase (UIKit not served): shows one message of
 * the chat list. The row puts the content on the left for a received message and on the right for
 * a sent one (in the middle for tips), in a bubble of leftBackground()/rightBackground() when they
 * name one. A subclass names its content layout (getContentResId), finds its views in
 * inflateContentView, fills them in bindContentView, and may react to a tap in onItemClick.
 * inflateContentView and bindContentView run each time the holder shows a message, with
 * {@link #message} set; hiding {@link #view} removes the row from the list.
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected final Context context;
    /** The message being shown. */
    protected IMMessage message;
    /** The message's row. */
    protected View view;

    private LinearLayout row;
    private FrameLayout contentFrame;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
        this.context = adapter.getContext();
    }

    /** The content layout; 0 when createContentView builds it. */
    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** Bubble drawable of a received message; 0 for none. */
    protected int leftBackground() {
        return 0;
    }

    /** Bubble drawable of a sent message; 0 for none. */
    protected int rightBackground() {
        return 0;
    }

    /** True for a row centred across the list (tips). */
    protected boolean isMiddleItem() {
        return false;
    }

    /** Builds the content when getContentResId() is 0. */
    protected View createContentView(ViewGroup parent) {
        return null;
    }

    protected void onItemClick() {
    }

    protected boolean isReceivedMessage() {
        return !TextUtils.equals(message.getFromAccount(), NimUIKit.getAccount());
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    /** Builds the item view: an outer frame holding the row, so that a hidden row takes no space. */
    View createItemView(ViewGroup parent) {
        FrameLayout item = new FrameLayout(context);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(6);
        row.setPadding(dp(10), pad, dp(10), pad);
        item.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentFrame = new FrameLayout(context);
        row.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = getContentResId() != 0
                ? LayoutInflater.from(context).inflate(getContentResId(), contentFrame, false)
                : createContentView(contentFrame);
        contentFrame.addView(content);
        contentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        view = row;
        return item;
    }

    /** Shows a message in the item view made by createItemView. */
    void refresh(IMMessage msg) {
        message = msg;
        view.setVisibility(View.VISIBLE);
        boolean received = isReceivedMessage();
        row.setGravity(isMiddleItem() ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        int bubble = isMiddleItem() ? 0 : received ? leftBackground() : rightBackground();
        if (bubble != 0) {
            contentFrame.setBackgroundResource(bubble);
        } else {
            contentFrame.setBackground(null);
        }
        inflateContentView();
        bindContentView();
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
