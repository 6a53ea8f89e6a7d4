/*
 * Typed access to the card-binding screen: the root LinearLayout, the card-number EditText and the
 * submit Button. No variable or expression is bound, so the binding never writes to these views.
 * Reading the number and handling the button are left to the code that holds the binding.
 * Construction, dirty-bit handling and the inflate and bind factories follow the same pattern as
 * the other variable-free bindings above.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welvenor.docteam.R;

/**
 * Binding for binding a VIP card by number. The submit button calls the activity's doClick
 * through android:onClick, so the binding declares no variables.
 */
public class ActivityMyCardBindBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The input and the button are both mapped by id, in slots 1 and 2; the root takes slot 0,
        // which makes three slots.
        sViewsWithIds.put(R.id.et_card_num, 1);
        sViewsWithIds.put(R.id.bt_submit, 2);
    }
    // views
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etCardNum;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyCardBindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, or the constructor fails with a
        // ClassCastException.
        this.btSubmit = (Button) bindings[2];
        this.etCardNum = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the id-mapped views keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the single bit makes the first pass run, and that pass only resets the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables; like the other variable-free bindings it reports true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered (0 was passed to super), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables: the pass only clears the flags.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityMyCardBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCardBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and builds the binding, and attachToRoot
        // decides whether the root is added to that parent.
        return DataBindingUtil.<ActivityMyCardBindBinding>inflate(inflater, R.layout.activity_my_card_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyCardBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCardBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_my_card_bind, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyCardBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCardBindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so binding the same root twice, or a view from
        // another layout, ends in this RuntimeException.
        if (!"layout/activity_my_card_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCardBindBinding(bindingComponent, view);
    }
}
