package obnovel.ui.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose row layout may differ by position (layoutResId(position) is the
 * view type). Each bind sets the holder's position, then binds the item; a tap on the row reaches
 * the holder's doClick.
 */
public abstract class MyBaseRViewAdapter<T, VH extends MyBaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    private List<T> items = new ArrayList<>();

    public MyBaseRViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int layoutResId(int position);

    public abstract VH holderInstance(ViewDataBinding binding);

    @Override
    public int getItemViewType(int position) {
        return layoutResId(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        final VH holder = holderInstance(binding);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.doClick(view);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.position = position;
        holder.bindData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setData(List<T> data) {
        items = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts the rows at the given index.
     */
    public void insert(int position, List<T> data) {
        items.addAll(position, data);
        notifyDataSetChanged();
    }
}
