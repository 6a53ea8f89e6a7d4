/*
 * Wraps an activity_intelligence_records view tree and exposes its tab strip and pager as typed
 * fields. Construction goes through the inflate overloads, or through bind once the layout tag
 * checks out. The constructor then resolves the root, strip and pager in one pass and schedules a
 * first rebind. Nothing is bound, so a pass only clears the one dirty flag that invalidateAll,
 * hasPendingBindings and executeBindings share under this object's monitor.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gxz.PagerSlidingTabStrip;

import com.welvenor.docteam.R;

/**
 * Binding for the reading records screen: a tab strip (7 days, 30 days, all) over a pager.
 */
public class ActivityIntelligenceRecordsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 1);
        // The tab goes to index 1 and the pager to index 2 of the array the constructor reads
        // from.
        sViewsWithIds.put(R.id.pager, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final PagerSlidingTabStrip tab;

    public ActivityIntelligenceRecordsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has length 3, so the highest index mapped above must stay below 3 for the
        // casts to be in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, which makes any later bind on it throw.
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[2];
        // This fails with ClassCastException unless the view with id tab is a com.gxz
        // PagerSlidingTabStrip.
        this.tab = (PagerSlidingTabStrip) bindings[1];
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
            // This is true right after construction because the field starts with every bit set,
            // and false once a pass has run with no later invalidateAll.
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
        // Nothing observable is tracked, so there is no change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the same lock as the read means an invalidateAll made mid-pass is
            // kept for the next pass.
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
    public static ActivityIntelligenceRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntelligenceRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root supplies layout params only.
        return DataBindingUtil.<ActivityIntelligenceRecordsBinding>inflate(inflater, R.layout.activity_intelligence_records, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntelligenceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntelligenceRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root layout params from the XML are dropped.
        return bind(inflater.inflate(R.layout.activity_intelligence_records, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIntelligenceRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntelligenceRecordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException, naming the tag, any root not tagged
        // layout/activity_intelligence_records_0, as well as one whose tag an earlier binding
        // cleared.
        if (!"layout/activity_intelligence_records_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntelligenceRecordsBinding(bindingComponent, view);
    }
}
