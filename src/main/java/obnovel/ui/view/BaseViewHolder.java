package obnovel.ui.view;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvenor.mylibs.BR;

/**
 * Row holder of a {@link BaseRViewAdapter}. bindData puts the item into the row layout's variable
 * getVariableId() and a click listener into getListenerId(); that listener, and a tap on the row
 * itself, report the view and this row's position to the adapter's OnItemViewClickListener.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;
    public int position;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindData(Object item, final OnItemViewClickListener listener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onViewClick(v, position);
            }
        };
        binding.setVariable(getVariableId(), item);
        binding.setVariable(getListenerId(), click);
        itemView.setOnClickListener(click);
        binding.executePendingBindings();
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public int getVariableId() {
        return BR.model;
    }

    public int getListenerId() {
        return BR.onclick;
    }
}
