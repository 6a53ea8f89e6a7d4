package app.ui.viewholder;

import android.databinding.ViewDataBinding;

import app.model.data.WeekEntity;

/**
 * Row of the day strip: one day of the month (WeekEntity); the whole cell is wired to onclick.
 */
public class WeekHolder extends CommonHolder<WeekEntity, WeekHolder> {

    public WeekHolder(ViewDataBinding binding) {
        super(binding);
    }
}
