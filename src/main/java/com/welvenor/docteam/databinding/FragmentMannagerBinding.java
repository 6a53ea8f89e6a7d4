/*
 * Binds the fragment_mannager layout, whose only variable is a click listener shared by six text
 * views under a LinearLayout root. setOnclick, or setVariable with id 6, stores the listener, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the bits and applies
 * the listener to all six views at once. Nothing in this layout is observed, so field changes
 * never cause a pass. The static inflate and bind helpers create instances after checking the
 * root's layout tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.docteam.R;

public class FragmentMannagerBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found by its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvCaseManagement;
    @NonNull
    public final android.widget.TextView tvChronicMachine;
    @NonNull
    public final android.widget.TextView tvDrugUseReminding;
    @NonNull
    public final android.widget.TextView tvHomecheck;
    @NonNull
    public final android.widget.TextView tvIntellgenceWatch;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvThreeHigh;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    // runtime
    private long mDirtyFlags = -1L;


    public FragmentMannagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the root and 1 to 6 are the text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCaseManagement = (android.widget.TextView) bindings[4];
        this.tvCaseManagement.setTag(null);
        this.tvChronicMachine = (android.widget.TextView) bindings[2];
        this.tvChronicMachine.setTag(null);
        this.tvDrugUseReminding = (android.widget.TextView) bindings[3];
        this.tvDrugUseReminding.setTag(null);
        this.tvHomecheck = (android.widget.TextView) bindings[5];
        this.tvHomecheck.setTag(null);
        this.tvIntellgenceWatch = (android.widget.TextView) bindings[6];
        this.tvIntellgenceWatch.setTag(null);
        this.tvThreeHigh = (android.widget.TextView) bindings[1];
        this.tvThreeHigh.setTag(null);
        setRootTag(root);
        // Replaces the starting flags of -1 with the full-refresh bit so the first pass attaches
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full refresh reapplies the listener.
                mDirtyFlags = 0x2L;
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
        // Only id 6 is accepted; any other id returns false, and a value that is not an
        // OnClickListener throws ClassCastException.
        if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    /**
     * No slot is observed, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setOnclick that runs during the pass sets a fresh
            // bit and gets another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;
        // Mask 0x3 covers both bits: after setOnclick the flags are 0x1 and after invalidateAll
        // they are 0x2, and either way all six views are rewired.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener is applied too, removing any earlier listener from the six
                // views.
                this.tvCaseManagement.setOnClickListener(onclick);
                this.tvChronicMachine.setOnClickListener(onclick);
                this.tvDrugUseReminding.setOnClickListener(onclick);
                this.tvHomecheck.setOnClickListener(onclick);
                this.tvIntellgenceWatch.setOnClickListener(onclick);
                this.tvThreeHigh.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static FragmentMannagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMannagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate finds the binding class for this layout; the result is cast to
        // FragmentMannagerBinding.
        return (FragmentMannagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mannager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMannagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMannagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.fragment_mannager, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMannagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMannagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws, and the message includes the tag that was
        // found.
        if (!"layout/fragment_mannager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMannagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
