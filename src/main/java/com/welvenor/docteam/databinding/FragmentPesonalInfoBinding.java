/*
 * Binds the fragment_pesonal_info layout and wires one click listener. setOnclick stores the
 * listener, sets bit 0x1 and requests a rebind, and executeBindings then puts it on
 * btPersonalInfo. The SwipeRefreshLayout and RecyclerView are found by id and exposed for callers
 * to drive. No view here follows an observable model, so onFieldChange never reports a change.
 * invalidateAll uses bit 0x2, and the 0x3 mask in executeBindings covers both bits.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvenor.docteam.R;

public class FragmentPesonalInfoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These id-only views fill slots 2 and 3, after the tagged root at 0 and btPersonalInfo at
        // 1.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    public final RelativeLayout btPersonalInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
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
            // Bit 0x2 is the full-refresh bit; the 0x3 test in executeBindings includes it, so a
            // refresh applies the current listener again.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public FragmentPesonalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: tagged views at 0 and 1, and id-only views at 2 and 3 as set in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btPersonalInfo = (RelativeLayout) bindings[1];
        this.btPersonalInfo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // invalidateAll overwrites the all-ones start value with 0x2, so the first pass sets the
        // listener even when it is still null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock means a setOnclick made during this pass sets its bit again and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        if ((dirtyFlags & 0x3L) != 0) {

            // The current listener, possibly null, replaces whatever listener btPersonalInfo had
            // before.
            this.btPersonalInfo.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): onclick
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled; any other id returns false and changes nothing.
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            // Bit 0x1 matches the onclick flag that executeBindings tests with mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: this binding registers no observers, so no change can come through here.
        switch (localFieldId) {
        }
        return false;
    }
    @NonNull
    public static FragmentPesonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPesonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPesonalInfoBinding>inflate(inflater, R.layout.fragment_pesonal_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPesonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPesonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_pesonal_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPesonalInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPesonalInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged with anything other than layout/fragment_pesonal_info_0, or not tagged at
        // all, is refused with a RuntimeException.
        if (!"layout/fragment_pesonal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPesonalInfoBinding(bindingComponent, view);
    }
}
