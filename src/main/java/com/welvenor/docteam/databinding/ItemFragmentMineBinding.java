/*
 * Connects the views of the item_fragment_mine layout to a MIneFragmentEntiy so that the row shows
 * the model's image resource and name. inflate and bind check the root tag, then construct the
 * binding, and the constructor marks everything dirty. Setters record changes as bits in
 * mDirtyFlags while holding the lock on this, then request a rebind. executeBindings later takes
 * and clears those bits and pushes the model's values into mboundView1 and mboundView2. Bit 0x1
 * means the model changed and 0x4 means a full rebind, so either one refreshes both views.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.data.MIneFragmentEntiy;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemFragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private MIneFragmentEntiy mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    /**
     * Holds the pending-change bits and is only touched under the lock on this. It starts with
     * every bit set, but the constructor's invalidateAll call replaces that with 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemFragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the image and 2 the text, which matches the count of 3 passed
        // here; each view's tag is cleared once it is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the bits instead of OR-ing them, so a pending 0x1 is folded into 0x4,
            // which executeBindings treats as covering the model too.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((MIneFragmentEntiy) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x1 is set, so the pass that follows sees both the flag
     * and the new model; null is accepted.
     */
    public void setModel(@Nullable MIneFragmentEntiy Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public MIneFragmentEntiy getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs afterwards
        // sets its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MIneFragmentEntiy model = mModel;
        int resNum = 0;
        java.lang.String mboundView2Model = null;

        // 0x5 is the model bit 0x1 plus the full-rebind bit 0x4; after setModel the flags are 0x1,
        // and 0x1 & 0x5 is 1, so the views update.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the defaults stay, so the image receives 0 and the text
                // receives null.
                if (model != null) {
                    // read model.res
                    resNum = model.getRes();
                    // read model.name
                    mboundView2Model = model.getName();
                }


                BindingUtils.setNormalImg(this.mboundView1, resNum);
                TextViewBindingAdapter.setText(this.mboundView2, mboundView2Model);
        }
    }
    @NonNull
    public static ItemFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFragmentMineBinding)DataBindingUtil.<ItemFragmentMineBinding>inflate(inflater, R.layout.item_fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view goes through bind, so the root tag is checked just as for an
        // existing view.
        return bind(inflater.inflate(R.layout.item_fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies which layout was inflated; a view from any other layout, or one
        // with no tag, throws before any slot is mapped.
        if (!"layout/item_fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFragmentMineBinding(bindingComponent, view);
    }
}
