/*
 * Binding for the article layout with one linear root, a RecyclerView for tabs and a ViewPager.
 * The constructor maps the inflated views into three slots and fills the final fields, then marks
 * itself dirty so one binding pass is scheduled. Since the layout has no variables, setVariable
 * and onFieldChange change nothing and executeBindings only clears the dirty flags. The static
 * inflate and bind overloads all end in bind or DataBindingUtil, which attach this binding to a
 * view carrying the layout's tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welvenor.docteam.R;

/**
 * Binding for the article screen: a horizontal tab list above a pager of article lists. It
 * declares no variables and only exposes the two views.
 */
public class ActivityAritcleBinding extends ViewDataBinding {
    /**
     * No included layouts, so no included bindings are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by id; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        // Index 1 holds the tab list and index 2 the pager, matching the casts in the constructor.
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.pager_fragment, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager pagerFragment;
    @NonNull
    public final RecyclerView tab;

    /**
     * root must be the inflated article layout; the constructor reads its views from it.
     */
    public ActivityAritcleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag on the root is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        this.pagerFragment = (ViewPager) bindings[2];
        this.tab = (RecyclerView) bindings[1];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets one dirty bit and requests a rebind, so a first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are changed only under this lock, as in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is between invalidateAll and the next pass.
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

    /**
     * Nothing observable is bound, so no field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so an invalidate made during the
        // pass is not lost.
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
    public static ActivityAritcleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAritcleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout.
        return DataBindingUtil.<ActivityAritcleBinding>inflate(inflater, R.layout.activity_aritcle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAritcleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAritcleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_aritcle, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAritcleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAritcleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root can be bound; any other tag, or none, throws.
        if (!"layout/activity_aritcle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAritcleBinding(bindingComponent, view);
    }
}
