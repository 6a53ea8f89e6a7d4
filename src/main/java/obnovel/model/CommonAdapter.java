package obnovel.model;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Rows are inflated through data binding from
 * layoutResId(viewType) and held by holderInstance(...); each bind gives the holder its position
 * and item, then calls fillView(). Every change to the data refreshes the list.
 */
public abstract class CommonAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<H> {
    protected Context context;
    private List<T> items = new ArrayList<>();

    public CommonAdapter(Context context) {
        this.context = context;
    }

    public abstract int layoutResId(int viewType);

    public abstract H holderInstance(ViewDataBinding binding, int viewType);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId(viewType), parent, false);
        H holder = holderInstance(binding, viewType);
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.position = position;
        holder.setItem(getTheItem(position));
        holder.fillView();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getTheItem(int position) {
        return items.get(position);
    }

    /**
     * The adapter's own list; after changing it, call notifyDataSetChanged().
     */
    public List<T> getItemData() {
        return items;
    }

    public void setData(List<T> data) {
        items = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void append(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void appendAll(List<? extends T> data) {
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }
}
