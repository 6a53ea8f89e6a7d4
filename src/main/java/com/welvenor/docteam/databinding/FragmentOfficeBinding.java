/*
 * Binds the fragment_office layout. The constructor captures the root LinearLayout and the
 * RecyclerView and exposes recyclerView for callers to fill, and the binding also stores an
 * onclick listener. executeBindings writes nothing to the views; it only clears the pending bits.
 * setOnclick keeps the listener in mOnclick without marking anything dirty or asking for a rebind.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.docteam.R;

public class FragmentOfficeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView has an id but no binding expression, so it is found by id and placed at
        // slot 1.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private View.OnClickListener mOnclick;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2; since executeBindings applies nothing, the pass that follows
            // simply clears the flag.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public FragmentOfficeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observer slots, as no observable variable is followed.
        super(bindingComponent, root, 0);
        // Two slots: slot 0 holds the tagged root and slot 1 holds recyclerView, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock is all this pass does, and it is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted and goes to setOnclick; any other id returns false.
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // The listener is stored for getOnclick only; no dirty bit is set, so no rebind follows
        // from this call.
        this.mOnclick = Onclick;
    }
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every observer callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static FragmentOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentOfficeBinding>inflate(inflater, R.layout.fragment_office, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_office, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOfficeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOfficeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag layout/fragment_office_0 is refused with a RuntimeException
        // naming the tag it had.
        if (!"layout/fragment_office_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOfficeBinding(bindingComponent, view);
    }
}
