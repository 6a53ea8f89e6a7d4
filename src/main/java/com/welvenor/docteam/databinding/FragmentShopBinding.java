/*
 * Binds the fragment_shop layout and exposes the floating action button, the two frames, the
 * RecyclerView, the toolbar and the main LinearLayout. The binding holds a MainFragment model and
 * a click listener. setOnclick sets bit 0x2 and requests a rebind, after which executeBindings
 * puts the listener on the floating action button. setModel only stores the fragment and marks
 * nothing. invalidateAll uses bit 0x4, which the 0x6 test in executeBindings also covers.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.fragment.MainFragment;

import com.welvenor.docteam.R;

public class FragmentShopBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-only views fill slots 3 to 6, after the tagged root, main and the floating action
        // button at 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.frame_banner, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.frame_shop, 6);
    }
    @NonNull
    public final FloatingActionButton flaotingActionButton;
    @NonNull
    public final FrameLayout frameBanner;
    @NonNull
    public final FrameLayout frameShop;
    @NonNull
    public final LinearLayout main;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * toolbar is held as a plain View, so callers need a cast to use any narrower type.
     */
    @Nullable
    public final View toolbar;
    @Nullable
    private MainFragment mModel;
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
            // Sets only bit 0x4; together with 0x2 it forms the 0x6 mask, so a full refresh
            // applies the listener again.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public FragmentShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observer slots: the MainFragment model is not followed for changes.
        super(bindingComponent, root, 0);
        // Seven slots, matching the indexes used below: 0 to 2 are tagged views and 3 to 6 are
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flaotingActionButton = (FloatingActionButton) bindings[2];
        this.flaotingActionButton.setTag(null);
        this.frameBanner = (FrameLayout) bindings[4];
        this.frameShop = (FrameLayout) bindings[6];
        this.main = (LinearLayout) bindings[1];
        this.main.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.toolbar = (View) bindings[3];
        setRootTag(root);
        // invalidateAll swaps the all-ones start value for 0x4, so the first pass sets the
        // floating action button's listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock keeps a setOnclick made during this pass from being lost; it
            // sets 0x2 again and a further pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        // Bit 0x1, mapped to model, lies outside this mask, so a model change alone would not run
        // this step again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.flaotingActionButton.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is cast to MainFragment and id 6 to View.OnClickListener; a value of another type
        // throws ClassCastException, and unknown ids return false.
        if (4 == variableId) {
            setModel((MainFragment) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MainFragment Model) {
        // The fragment is only stored for getModel; no bit is set and no rebind is requested.
        this.mModel = Model;
    }
    @Nullable
    public MainFragment getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            // Bit 0x2 is the onclick flag in the mapping above and falls inside the 0x6 mask.
            mDirtyFlags |= 0x2L;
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
        // With no cases, every field change reports false.
        switch (localFieldId) {
        }
        return false;
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentShopBinding>inflate(inflater, R.layout.fragment_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_shop, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any tag other than layout/fragment_shop_0 is refused with a RuntimeException
        // naming the tag it had.
        if (!"layout/fragment_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopBinding(bindingComponent, view);
    }
}
