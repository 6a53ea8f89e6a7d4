/*
 * Connects the evaluation screen's views to a single click listener, which is its only variable.
 * The constructor finds six views, and three of them (the linear layout, the text view and the
 * rating bar) are reached only by id and have no expressions, so callers use those public fields
 * directly. setOnclick sets a dirty bit and requests a rebind. executeBindings then hands the
 * listener to the complain and submit views.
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

public class ActivityEvaluationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are mapped into slots 3 to 5 purely by id and keep their tags, because no
        // expression touches them.
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.ratingbar, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView btComplain;
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.hedgehog.ratingbar.RatingBar ratingbar;
    @NonNull
    public final android.widget.TextView tv;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public ActivityEvaluationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No objects are observed here, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 6 views in total: slots 0 to 2 come from tagged views and slots 3 to 5 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btComplain = (android.widget.TextView) bindings[1];
        this.btComplain.setTag(null);
        this.btSubmit = (android.widget.Button) bindings[2];
        this.btSubmit.setTag(null);
        this.ll = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingbar = (com.hedgehog.ratingbar.RatingBar) bindings[5];
        this.tv = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it falls inside mask 0x3, so the first pass wires
                // the listener even if setOnclick was never called.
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
        // Id 6 is the id setOnclick reports; any other id returns false.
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
            // Flag 0x1 marks only the listener as changed.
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
        // With no observed objects, field-change callbacks never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setOnclick that runs during
            // the pass is picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        // Mask 0x3 covers both the listener bit and the invalidate-all bit. For example,
        // setOnclick gives dirty 0x1 and this branch runs; a null listener is passed on and
        // replaces the previous one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btComplain.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates the layout and returns its binding, attaching the result to root
        // only when attachToRoot is true.
        return (ActivityEvaluationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_evaluation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_evaluation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag identifies this layout's root, so a view from any other layout throws here.
        if (!"layout/activity_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluationBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
