/*
 * Binds one order row to an OrderEntity: order number (mpid), status text, two button labels and
 * the visibility of rlSure, with one click listener shared by both buttons. Changes set bits in
 * mDirtyFlags: 0x1 for the model, 0x2 for the listener and 0x4 for a full refresh. executeBindings
 * takes those bits, rewriting model-driven views when 0x5 matches and listeners when 0x6 matches.
 * recyclerView and tvOrderNo are found by id only and are left for the caller to fill.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.shop.OrderEntity;

import com.welvenor.docteam.R;

public class ItemOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have no binding expression; the values are their slots in the bindings
        // array, after the root and the five bound views.
        sViewsWithIds.put(R.id.tv_order_no, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    public final TextView btLeft;
    @NonNull
    public final TextView btRight;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlSure;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrdernum;
    @NonNull
    public final TextView tvOrderstate;
    // variables
    @Nullable
    private OrderEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots: 0 to 5 for the root and the bound views, 6 and 7 for the id-only text view
        // and RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btLeft = (TextView) bindings[4];
        this.btLeft.setTag(null);
        this.btRight = (TextView) bindings[5];
        this.btRight.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.rlSure = (RelativeLayout) bindings[3];
        this.rlSure.setTag(null);
        this.tvOrderNo = (TextView) bindings[6];
        this.tvOrdernum = (TextView) bindings[1];
        this.tvOrdernum.setTag(null);
        this.tvOrderstate = (TextView) bindings[2];
        this.tvOrderstate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 masks, so the first pass after construction sets
                // texts, visibility and listeners.
                mDirtyFlags = 0x4L;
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
        // A value of the wrong type fails on the cast; ids other than 4 and 6 return false.
        if (4 == variableId) {
            setModel((OrderEntity) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderEntity Model) {
        // Registering the model at slot 0 routes its change notices to onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public OrderEntity getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // Changing only the listener gives flags 0x2, which rebinds the two buttons' listeners but
        // leaves texts and visibility as they are.
        this.mOnclick = Onclick;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable; any other slot id causes no rebind.
                return onChangeModel((OrderEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(OrderEntity Model, int fieldId) {
        // A notice for fieldId 0 means the whole order changed, so all model-driven views go
        // stale; single-property notices return false and change nothing on screen.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by a setter during this pass stay for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String modelButtonLeft = null;
            java.lang.String modelMpid = null;
            boolean modelShowButton = false;
            int modelShowButtonRlSureAndroidVisibili = 0;
            app.model.data.shop.OrderEntity model = mModel;
            java.lang.String modelButtonRight = null;
            android.view.View.OnClickListener onclick = mOnclick;
            java.lang.String modelStatusShow = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves every text null and ShowButton false, so the rlSure area is
                // hidden.
                if (model != null) {
                    // read model.buttonLeft
                    modelButtonLeft = model.getButtonLeft();
                    // read model.mpid
                    modelMpid = model.getMpid();
                    // read model.ShowButton
                    modelShowButton = model.isShowButton();
                    // read model.buttonRight
                    modelButtonRight = model.getButtonRight();
                    // read model.statusShow
                    modelStatusShow = model.getStatusShow();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelShowButton) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read model.ShowButton ? View.VISIBLE : View.GONE
                modelShowButtonRlSureAndroidVisibili = ((modelShowButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on 0x2 (listener set) or 0x4 (full refresh), independent of whether the model
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons share one listener, so the handler has to tell them apart by the
            // clicked view.
            this.btLeft.setOnClickListener(onclick);
            this.btRight.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All five model-driven views are rewritten together whenever the model is set or
            // reported changed as a whole.
            TextViewBindingAdapter.setText(this.btLeft, modelButtonLeft);
            TextViewBindingAdapter.setText(this.btRight, modelButtonRight);
            // GONE rather than INVISIBLE, so a row whose isShowButton() is false reserves no space
            // for rlSure; true gives VISIBLE.
            this.rlSure.setVisibility(modelShowButtonRlSureAndroidVisibili);
            TextViewBindingAdapter.setText(this.tvOrdernum, modelMpid);
            TextViewBindingAdapter.setText(this.tvOrderstate, modelStatusShow);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With a parent, DataBindingUtil inflates and binds in one step; attachToRoot decides whether
     * the row is added to root.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderBinding>inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_order carries this tag; any other view fails with a
        // RuntimeException that names the tag it has.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
