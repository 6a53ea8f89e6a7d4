// Stand-in for the NetEase NIM UIKit (not served): MsgAdapter, own code written from the app's calls.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the NetEase NIM UIKit stand-in (UIKit not served): the chat's message list. Text
 * messages use MsgViewHolderText, tips MsgViewHolderTip, and a custom message the view holder the
 * app registered for its attachment class (NimUIKit.registerMsgItemViewHolder); one view type per
 * view holder class.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.ItemHolder> {

    private final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();

    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> holder = holderClass(getItem(position));
        int type = viewTypes.indexOf(holder);
        if (type < 0) {
            viewTypes.add(holder);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = viewTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + viewTypes.get(viewType).getName(), e);
        }
        return new ItemHolder(holder.createItemView(parent), holder);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.msgHolder.refresh(getItem(position));
    }

    private Class<? extends MsgViewHolderBase> holderClass(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return MsgViewHolderTip.class;
        }
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
            Class<? extends MsgViewHolderBase> registered = NimUIKit.getViewHolder(message.getAttachment());
            if (registered != null) {
                return registered;
            }
        }
        return MsgViewHolderText.class;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase msgHolder;

        ItemHolder(View itemView, MsgViewHolderBase msgHolder) {
            super(itemView);
            this.msgHolder = msgHolder;
        }
    }
}
