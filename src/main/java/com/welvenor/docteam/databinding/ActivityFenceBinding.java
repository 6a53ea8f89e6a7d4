/*
 * Connects the fence list screen's add button to a click listener, which is its only variable. The
 * constructor finds three views; the recycler view is found by id and has no expression, so
 * callers configure it through its public field. setOnclick and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings clears those bits and sets the listener on the
 * add button when either bit is present.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.docteam.R;

public class ActivityFenceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view goes into slot 2 by id and keeps its tag, because no expression binds
        // it.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final android.widget.Button btAdd;
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public ActivityFenceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No objects are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 3 views: slots 0 and 1 come from tagged views, slot 2 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btAdd = (android.widget.Button) bindings[1];
        this.btAdd.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit 0x2, which mask 0x3 includes, so the first pass
                // wires btAdd.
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
        // Only id 6 is accepted; any other id returns false.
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
            // Bit 0x1 marks only the listener as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so changes that arrive during the
            // pass are left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        // For example, after setOnclick the dirty value is 0x1, and 0x1 & 0x3 is nonzero, so btAdd
        // receives the listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btAdd.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFenceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_fence, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_fence, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag throws rather than being mapped as this layout.
        if (!"layout/activity_fence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFenceBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
