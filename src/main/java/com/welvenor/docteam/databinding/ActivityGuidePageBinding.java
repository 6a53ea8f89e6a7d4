/*
 * Wraps an activity_guide_page view tree and exposes its guide image as a typed field. Trees come
 * from the inflate overloads or from bind, which rejects a root without this layout's tag. The
 * constructor then collects the image and the root in one pass and queues an initial rebind.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under this object's
 * monitor; since no variables exist, a rebind only clears it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvenor.docteam.R;

/**
 * Binding for the guide page layout: one guide image. No screen of the app inflates this
 * layout by itself (the first-run guide runs in activity_welcome), so the binding only exposes
 * the image. No variables.
 */
public class ActivityGuidePageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This is index 1 in the array that mapBindings fills; ivGuide is read back from that
        // index.
        sViewsWithIds.put(R.id.iv_guide, 1);
    }
    // views
    @NonNull
    public final ImageView ivGuide;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGuidePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has length 2: index 0 holds the root, which mapBindings finds by layout tag,
        // and index 1 holds iv_guide.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivGuide = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag makes a second bind on it fail the check in bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until the first executeBindings, because the field starts with all
            // 64 bits set.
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
        // With no observables registered, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share the lock, so an invalidateAll made during the pass
            // sets the flag after the reset and is seen by the next pass.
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
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGuidePageBinding>inflate(inflater, R.layout.activity_guide_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent, so XML layout params on the root are dropped, and then
        // routes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_guide_page, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the tag found when the view was not inflated from this
        // layout or was already bound.
        if (!"layout/activity_guide_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuidePageBinding(bindingComponent, view);
    }
}
