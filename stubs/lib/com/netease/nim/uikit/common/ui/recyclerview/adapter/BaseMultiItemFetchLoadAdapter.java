// Stand-in for the NetEase NIM UIKit (not served): BaseMultiItemFetchLoadAdapter, own code written from the app's calls.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase NIM UIKit's BaseMultiItemFetchLoadAdapter (UIKit not served): a
 * RecyclerView adapter over a list of items that come in several view types. The chat's message
 * list (MsgAdapter) is one; the message view holders receive it.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    protected final Context context;
    private final List<T> data = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Replaces the items and redraws the list. */
    public void setNewData(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
