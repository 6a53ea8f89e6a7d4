/*
 * Binds one day cell of the item_week layout to a WeekEntity: it shows the weekday text and the
 * date text, and a checked state switches the date's background and text color. Two inputs feed
 * the binding: the model, on dirty bit 1, which is also set when an observed model property
 * changes, and the root click listener, on bit 2. Each setter sets its bit, reports its id and
 * requests a rebind. executeBindings takes and clears the flag word under the instance lock. It
 * then applies the listener when mask 6 matches and the model's values when mask 5 matches; bit 4
 * from invalidateAll satisfies both masks. Every factory method ends in the constructor, which
 * maps the three views and invalidates everything.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.WeekEntity;

import com.welvenor.docteam.R;

public class ItemWeekBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private WeekEntity mModel;
    private long mDirtyFlags;
    @Nullable
    private OnClickListener mOnclick;
    @NonNull
    public final TextView week;
    @NonNull
    public final TextView xbutton;

    public ItemWeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observed-field slot 0, which setModel registers the model in and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0 and the two text views at 1 and 2. All three are located
        // through their layout tags, since sViewsWithIds is null, and each tag is cleared once its
        // view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.week = (TextView) bindings[1];
        this.week.setTag(null);
        this.xbutton = (TextView) bindings[2];
        this.xbutton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 passes both masks, 5 and 6, so the next pass reapplies the listener and the model
            // values together.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 goes to setModel and id 6 to setOnclick; any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            this.setModel((WeekEntity) variable);
        } else if (6 == variableId) {
            this.setOnclick((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable WeekEntity Model) {
        // Points observation slot 0 at the new model, so that model's property changes reach
        // onChangeModel.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public WeekEntity getModel() {
        return this.mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            // Bit 2 alone gives 6 & 2 = 2 but 5 & 2 = 0, so a new listener reattaches the click
            // handler without rereading the model.
            this.mDirtyFlags |= 2L;
        }

        // Reports id 6, matching the id setVariable maps to setOnclick.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnclick() {
        return this.mOnclick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((WeekEntity) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(WeekEntity Model, int fieldId) {
        // Only field id 0 marks the model dirty and returns true; other ids return false and leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and cleared in one locked step, so any later setter call sets a
            // bit again and schedules another pass.
            this.mDirtyFlags = 0L;
        }

        String modelDate = null;
        boolean modelChecked = false;
        String modelWeek = null;
        Drawable modelCheckedXbuttonAndroidDrawableCircleRedJavaLangObjectNull = null;
        int modelCheckedXbuttonAndroidColorWhiteXbuttonAndroidColorAppBlack = 0;
        WeekEntity model = this.mModel;
        // Both fields are read after the flags are cleared, so a change made after this point sets
        // its bit again rather than being missed.
        OnClickListener onclick = this.mOnclick;

        if ((5L & dirtyFlags) != 0L) {
            // A null model leaves both texts null and modelChecked false, which selects the
            // unchecked styling below.
            if (model != null) {
                // read model.getDate()
                modelDate = model.getDate();
                // read model.isChecked()
                modelChecked = model.isChecked();
                // read model.getWeek()
                modelWeek = model.getWeek();
            }
            if ((5L & dirtyFlags) != 0L) {
                if (modelChecked) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }


            // A checked cell gets the circle_red drawable; an unchecked cell gets null, which
            // makes setBackground clear a background left from an earlier checked state.
            if (modelChecked) {
                modelCheckedXbuttonAndroidDrawableCircleRedJavaLangObjectNull = getDrawableFromResource(this.xbutton, R.drawable.circle_red);
            } else {
                modelCheckedXbuttonAndroidDrawableCircleRedJavaLangObjectNull = null;
            }
            // The text is white when the cell is checked and appBlack otherwise; both colors are
            // resolved through xbutton's resources.
            if (modelChecked) {
                modelCheckedXbuttonAndroidColorWhiteXbuttonAndroidColorAppBlack = getColorFromResource(this.xbutton, R.color.white);
            } else {
                modelCheckedXbuttonAndroidColorWhiteXbuttonAndroidColorAppBlack = getColorFromResource(this.xbutton, R.color.appBlack);
            }
        }

        if ((6L & dirtyFlags) != 0L) {
            // The listener is set on the root, so a tap anywhere in the cell reaches it; a null
            // listener removes the handler.
            this.mboundView0.setOnClickListener(onclick);
        }

        // Example: a checked model with week "W" and date "5" shows "5" in white on the red
        // circle, and once unchecked the same text turns appBlack with no background.
        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.week, modelWeek);
            TextViewBindingAdapter.setText(this.xbutton, modelDate);
            this.xbutton.setTextColor(modelCheckedXbuttonAndroidColorWhiteXbuttonAndroidColorAppBlack);
            ViewBindingAdapter.setBackground(this.xbutton, modelCheckedXbuttonAndroidDrawableCircleRedJavaLangObjectNull);
        }

    }

    @NonNull
    public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWeekBinding) DataBindingUtil.<ItemWeekBinding>inflate(inflater, R.layout.item_week, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_week, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWeekBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals test and throws, with the actual tag in the
        // message.
        if (!"layout/item_week_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemWeekBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Null because no view is looked up by id; mapBindings finds all three views through their
        // tags.
        sViewsWithIds = null;
    }
}
