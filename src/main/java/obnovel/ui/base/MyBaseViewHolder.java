/*
 * RecyclerView holder around a data binding. bindData pushes the item into the layout's model
 * variable and a click listener into its onclick variable, which routes clicks to doClick, then
 * applies the bindings at once. Subclasses override doClick, and override getVariableId or
 * getListenerId for layouts that use other variable names.
 */
package obnovel.ui.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvenor.mylibs.BR;

public abstract class MyBaseViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;
    /**
     * Public and never assigned in this class; the code that binds the holder is expected to set
     * it.
     */
    public int position;

    protected MyBaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindData(Object item) {
        binding.setVariable(getVariableId(), item);
        binding.setVariable(getListenerId(),  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClick(view);
            }
        });
        // Applies the bindings immediately rather than on the next frame, so a recycled row never
        // shows the previous item's data while it is being laid out.
        binding.executePendingBindings();
    }

    public void doClick(View view){}

    public int getVariableId() {
        return BR.model;
    }
    public int getListenerId() {
        return BR.onclick;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

}
