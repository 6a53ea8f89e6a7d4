package app.ui.viewholder;

import android.databinding.ViewDataBinding;
import android.view.View;

import obnovel.model.BaseViewHolder;

/**
 * The row holder most lists use with CommonAdapter. item and position are set by the adapter
 * before fillView(), which binds item to the row's "model" variable and this holder to its
 * "onclick" variable. Rows cast binding to their own binding class. X only names the row's kind
 * for the caller.
 */
public class CommonHolder<T, X> extends BaseViewHolder<T> {

    public CommonHolder(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * Views wired to the row's onclick variable land here; rows override it.
     */
    @Override
    public void onClick(View v) {
    }
}
