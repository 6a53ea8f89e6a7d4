package obnovel.model;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvenor.mylibs.BR;

/**
 * Row holder of a {@link CommonAdapter}. Before each fillView() the adapter sets position and
 * item. The default fillView binds item to the row layout's "model" variable and this holder to
 * its "onclick" variable, so views wired to onclick reach onClick(View); a tap on the row itself
 * reaches onItemClick().
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected ViewDataBinding binding;
    protected Context context;
    protected T item;
    public int position;
    private CommonAdapter adapter;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
    }

    public void fillView() {
        binding.setVariable(BR.model, item);
        binding.setVariable(BR.onclick, this);
        binding.executePendingBindings();
    }

    public void onItemClick() {
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * The adapter that shows this row.
     */
    public CommonAdapter getAdapter() {
        return adapter;
    }

    void setAdapter(CommonAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    void setItem(Object item) {
        this.item = (T) item;
    }
}
