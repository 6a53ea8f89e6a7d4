/*
 * Holds typed references to the service tab's root, its title bar and its content frame, each
 * found once in the constructor. There are no variables and no observed objects, so a binding pass
 * only clears the single dirty bit. The fragment gets the binding through inflate or bind and
 * reaches the views through the public fields.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welvenor.docteam.R;

/**
 * Binding for fragment_service: the tab's title bar and the frame for the in-progress list.
 * The fragment finds the bar's icons and texts inside toolbar itself; no variables.
 */
public class FragmentServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frame, 2);
    }

    // views
    @NonNull
    public final FrameLayout frame;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final View toolbar;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed objects: nothing here can trigger a rebind by itself.
        super(bindingComponent, root, 0);
        // Three views are collected: the root, toolbar and frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frame = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the other two views were found by id.
        this.mboundView0.setTag(null);
        this.toolbar = (View) bindings[1];
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Becomes false only after executeBindings has zeroed the bit.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable exists, so every id returns false whatever the value passed.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bit is the whole pass; no view takes a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the given parent and returns this binding for the root.
        return DataBindingUtil.<FragmentServiceBinding>inflate(inflater, R.layout.fragment_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_service, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's. The constructor clears that tag,
        // so a second bind on the same view is also rejected.
        if (!"layout/fragment_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServiceBinding(bindingComponent, view);
    }
}
