/*
 * Binds the layout that holds a tab strip and a ScrollableViewPager, and gives callers those two
 * views as public fields. Its one variable, an OnClickListener, is only stored and returned by
 * getOnclick. Setting it does not touch the dirty flags, and executeBindings only clears the flags
 * and writes no view. The static inflate and bind factories all end in the constructor, and bind
 * first checks the root's layout tag.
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

import com.gxz.PagerSlidingTabStrip;
import com.welvenor.docteam.R;

import obnovel.ui.widget.ScrollableViewPager;

public class ActivityHeartWorkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views are found by id and placed in slots 1 and 2 of the three-slot bindings array;
        // slot 0 is the tagged root.
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }

    // views
    @NonNull
    public final ScrollableViewPager pager;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private View.OnClickListener mOnclick;

    @NonNull
    public final PagerSlidingTabStrip tab;
    // getters
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }
    // status bit flags
    private long mDirtyFlags = -1;
    // Binding constructor

    public ActivityHeartWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Create Bindings
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        // Only the root was found by tag, so only its tag is cleared; tab and pager keep theirs.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager = (obnovel.ui.widget.ScrollableViewPager) bindings[2];
        this.tab = (com.gxz.PagerSlidingTabStrip) bindings[1];
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the listener only; no dirty bit is set and no rebind is requested, so calling this
     * changes no view.
     */
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, but with no bound expressions the pass it triggers
            // writes nothing.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Stays true from the initial -1 until the first executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the "onclick" variable id; a value that is not an OnClickListener throws
        // ClassCastException.
        if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copied flags are never tested, so the only effect of a pass is resetting the flags
        // to 0.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHeartWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHeartWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding through the given
        // component.
        return DataBindingUtil.<ActivityHeartWorkBinding>inflate(inflater, R.layout.activity_heart_work, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHeartWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHeartWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_heart_work, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHeartWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHeartWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws, reporting the tag that was actually found.
        if (!"layout/activity_heart_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHeartWorkBinding(bindingComponent, view);
    }
}
