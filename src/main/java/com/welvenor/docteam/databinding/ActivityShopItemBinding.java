/*
 * Binds the shop-item layout: a floating action button, a frame, a linear layout and a coordinator
 * root, plus two variables, a MainFragment model and a click listener. Only the listener reaches
 * the views. setOnclick sets dirty bit 0x2 and requests a rebind, and executeBindings puts the
 * listener on the floating action button when bit 0x2 or 0x4 is set. setModel only stores the
 * model, and the static inflate and bind methods build instances after checking the root tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.fragment.MainFragment;

import com.welvenor.docteam.R;

public class ActivityShopItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main, 2);
        // Both views are found by id into slots 2 and 3 and keep their tags, because they take
        // part in no binding expression.
        sViewsWithIds.put(R.id.frame_shop, 3);
    }

    @NonNull
    public final FloatingActionButton flaotingActionButton;
    @NonNull
    public final FrameLayout frameShop;
    @NonNull
    public final LinearLayout main;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    private MainFragment mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    /**
     * Bit 0x2 marks a listener change and bit 0x4 a full rebind from invalidateAll; the initial -1
     * is overwritten by the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, button 1, and the two id-mapped views 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flaotingActionButton = (FloatingActionButton) bindings[1];
        this.flaotingActionButton.setTag(null);
        this.frameShop = (FrameLayout) bindings[3];
        this.main = (LinearLayout) bindings[2];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass assigns the listener, null if setOnclick was never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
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
        // Id 4 routes to setModel and id 6 to setOnclick; any other id returns false. A value of
        // the wrong type throws ClassCastException from the cast.
        if (4 == variableId) {
            setModel((MainFragment) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable MainFragment Model) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings never reads mModel, so no view changes here.
        this.mModel = Model;
    }

    @Nullable
    public MainFragment getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask in executeBindings, so the next pass reassigns the
            // button's listener.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 = 4, so the button
        // gets the current listener; after setOnclick the flags are 0x2, and 0x2 & 0x6 = 2, which
        // gives the same result.
        if ((dirtyFlags & 0x6L) != 0) {

            this.flaotingActionButton.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivityShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopItemBinding>inflate(inflater, R.layout.activity_shop_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_item, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, throwing a RuntimeException that
        // includes the tag.
        if (!"layout/activity_shop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopItemBinding(bindingComponent, view);
    }


}
