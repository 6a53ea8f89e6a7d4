/*
 * Holds the views of a drug task row together with a DrugTaskEntity and a click listener. The
 * static inflate and bind methods check the root's layout tag before building the binding, and the
 * constructor maps four views, three of them located by resource id through sViewsWithIds.
 * setModel and setOnclick store their values in fields read back by the getters. executeBindings
 * clears the pending dirty flags under the object lock.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.DrugTaskEntity;

import com.welvenor.docteam.R;

public class ItemDrugTotalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view's resource id to its slot in the bindings array, so mapBindings
        // finds these views by id; the root takes the remaining slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.rb_switch, 3);
    }
    // views
    @NonNull
    public final RelativeLayout clickView;
    @NonNull
    public final RadioButton rbSwitch;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    // variables
    @Nullable
    private DrugTaskEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemDrugTotalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the ids registered above at 1 to 3, matching the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clickView = (RelativeLayout) bindings[0];
        this.clickView.setTag(null);
        this.rbSwitch = (RadioButton) bindings[3];
        // Views found by id keep their tags; only the root, located by its tag, has it cleared.
        this.tvName = (TextView) bindings[1];
        this.tvTime = (TextView) bindings[2];
        setRootTag(root);
        // invalidateAll sets the mask to 0x4 and requests a rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent reads and writes from other calls.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means executeBindings has not yet consumed the marked work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 6 route to setModel and setOnclick, with the value cast to the matching type;
        // any other id returns false.
        if (4 == variableId) {
            setModel((DrugTaskEntity) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable DrugTaskEntity Model) {
        this.mModel = Model;
    }
    @Nullable
    public DrugTaskEntity getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock is what makes hasPendingBindings report
            // false after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ItemDrugTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The forms without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDrugTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil honours root and attachToRoot and returns the binding
        // for this layout.
        return DataBindingUtil.<ItemDrugTotalBinding>inflate(inflater, R.layout.item_drug_total, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDrugTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDrugTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_drug_total, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDrugTotalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDrugTotalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other view throws a
        // RuntimeException naming the tag it had.
        if ("layout/item_drug_total_0".equals(view.getTag())) {
            return new ItemDrugTotalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
