/*
 * Binds a list of items to rows. The row's layout resource doubles as its view type, and each bind
 * hands the holder its item and the shared click listener.
 */
package obnovel.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose row layout may differ by position (layoutResId(position) is the
 * view type). Each bind sets the holder's position and binds the item with the item-view click
 * listener.
 */
public abstract class BaseRViewAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    private List<T> items = new ArrayList<>();
    /**
     * This may be null. It is read on every bind, so a listener set later reaches each row the
     * next time that row is bound.
     */
    protected OnItemViewClickListener onItemViewClickListener;

    public BaseRViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int layoutResId(int position);

    public abstract VH holderInstance(ViewDataBinding binding);

    @Override
    public int getItemViewType(int position) {
        // Positions that return the same layout share recycled holders, and onCreateViewHolder
        // inflates this id directly.
        return layoutResId(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return holderInstance(binding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position is set before bindData, so the holder can use it while binding.
        holder.position = position;
        holder.bindData(getItem(position), onItemViewClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * This is the adapter's own list, not a copy. After changing it, call notifyDataSetChanged().
     */
    public List<T> getItems() {
        return items;
    }

    public void setData(List<T> data) {
        // Copies the caller's list, so later changes to that list do not reach the adapter; null
        // gives an empty list.
        items = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }
}
