/*
 * Wraps an activity_home_check view tree, exposes its tab strip, pager and floating button, and
 * binds one variable, a click listener, onto the button. setOnclick stores the listener, sets flag
 * 0x1 and requests a rebind. executeBindings then takes and clears the flags under this object's
 * monitor and hands the stored listener to the button when either flag is set. invalidateAll sets
 * flag 0x2 instead, so a full refresh also reapplies the listener. Trees come from the inflate
 * overloads or from bind after a layout-tag check.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.gxz.PagerSlidingTabStrip;

import com.welvenor.docteam.R;

/**
 * Binding for the home-test screen: a tab strip over the two test pages, and a floating button
 * whose click goes to the onclick listener.
 */
public class ActivityHomeCheckBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button at index 1 has no entry here, so mapBindings matches it by its tag rather
        // than its id, and the constructor then clears that tag.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    // views
    @NonNull
    public final FloatingActionButton flaotingActionButton;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final PagerSlidingTabStrip tab;
    // variables
    @Nullable
    private OnClickListener mOnclick;

    public ActivityHomeCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has length 4: the root at 0, the button at 1, the tab strip at 2 and the pager
        // at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flaotingActionButton = (FloatingActionButton) bindings[1];
        this.flaotingActionButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[3];
        this.tab = (PagerSlidingTabStrip) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it lies inside the 0x3 mask in executeBindings,
                // so the listener is reapplied after a full refresh.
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
        // Id 6 is the only variable this layout accepts; any other id returns false so callers
        // know it was not applied.
        if (6 == variableId) {
            setOnclick((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from an earlier invalidateAll, so both changes reach the
            // same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is a plain field, not an observable, so onFieldChange has nothing to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This read happens after the lock is released; a setOnclick arriving now sets 0x1 again
        // and causes another pass.
        View.OnClickListener onclick = mOnclick;

        // For example, after setOnclick the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // set; on the first pass all bits are set, giving 3. A null listener is passed through
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flaotingActionButton.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityHomeCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeCheckBinding>inflate(inflater, R.layout.activity_home_check, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_home_check, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomeCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeCheckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without layout/activity_home_check_0, including one already bound, throws a
        // RuntimeException that names its tag.
        if (!"layout/activity_home_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeCheckBinding(bindingComponent, view);
    }
}
