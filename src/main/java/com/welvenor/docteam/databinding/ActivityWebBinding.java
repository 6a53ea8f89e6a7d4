/*
 * Ties the activity_web layout to typed fields. A bind or inflate call checks the root's layout
 * tag, and the constructor pulls the root, progress bar and web view out of the tree by the slot
 * numbers in sViewsWithIds, then marks itself dirty. The layout has no variables or observed
 * fields. So the dirty-flag cycle only keeps hasPendingBindings true until the first pass has run:
 * invalidateAll sets bit 0x1, requestRebind schedules executeBindings, and executeBindings clears
 * the bit.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.welvenor.docteam.R;

/**
 * Binding for the plain web page screen (WebActivity: a page address and a title): a progress
 * bar above the web view. No variables.
 */
public class ActivityWebBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is kept for the root, so the ids
        // take 1 and 2 and the array needs 3 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    public ActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 has to cover every slot in sViewsWithIds; with 2 the web view's slot 2 would
        // fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag once the root is found, so a later bind on the same view fails the
        // tag check and throws.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.webView = (WebView) bindings[2];
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Field initializers run right after super, so this call leaves mDirtyFlags at 0x1 rather
        // than the all-ones start value, and queues a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is written here and read and cleared by the rebind
        // pass.
        synchronized(this) {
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
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidateAll that lands during the
        // pass sets a fresh bit for the next pass instead of being lost.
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
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_web against the given parent; with attachToRoot false
        // the parent only supplies layout params.
        return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no layout params from a container before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying the layout tag is accepted; a view from another layout, or
        // one already bound whose tag is null, throws with a message ending in "view:null" in the
        // second case.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
