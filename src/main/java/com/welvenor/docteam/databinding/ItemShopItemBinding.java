/*
 * Binds a ShopItemEntity onto the views of item_shop_item. The image comes from img_url, the text
 * from the title, and the price and sales count are each prefixed by a string resource. setModel
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * lock and rewrites all four views when the model bit or the all-dirty bit 0x4 is set. No
 * observable field is registered, so edits inside the same model object appear only after another
 * setModel or invalidateAll. The static factories inflate or bind the layout, and bind checks the
 * root view's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.shop.ShopItemEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemShopItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    // variables
    @Nullable
    private ShopItemEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemShopItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 given to super means no observable slots exist; the model is held only by
        // reference.
        super(bindingComponent, root, 0);
        // Five slots: slot 0 is the root layout and slots 1 to 4 are the tagged child views; there
        // are no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[1];
        this.iv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvNum = (TextView) bindings[2];
        this.tvNum.setTag(null);
        this.tvPrice = (TextView) bindings[4];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x5 mask in executeBindings, so it forces a full rewrite of
                // every view.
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
            if (4 == variableId) {
                setModel((ShopItemEntity) variable);
            }
            else if (6 == variableId) {
                setOnclick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable ShopItemEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ShopItemEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setModel made during the pass is kept
        // for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field list
        java.lang.String tvNumAndroidStringSaleModelSumNum = null;
        java.lang.String modelPrice = null;
        java.lang.String modelTitle = null;
        java.lang.String tvPriceAndroidStringRMBModelPrice = null;
        java.lang.String modelImgUrl = null;
        ShopItemEntity model = mModel;
        java.lang.String modelSumNum = null;

        // With a null model the getters are skipped. The concatenations below then produce the
        // resource text followed by the literal "null", because Java turns a null String into that
        // text.
        if ((dirtyFlags & 0x5L) != 0) {


            if (model != null) {
                // read model.price
                modelPrice = model.getPrice();
                // read model.title
                modelTitle = model.getTitle();
                // read model.img_url
                modelImgUrl = model.getImg_url();
                // read model.sum_num
                modelSumNum = model.getSum_num();
            }


            // read @string/RMB + model.price
            tvPriceAndroidStringRMBModelPrice = tvPrice.getResources().getString(R.string.RMB) + modelPrice;
            // read @string/sale + model.sum_num
            tvNumAndroidStringSaleModelSumNum = tvNum.getResources().getString(R.string.sale) + modelSumNum;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the raw URL, which may be null, to BindingUtils.setNormalImg for loading.
            BindingUtils.setNormalImg(this.iv, modelImgUrl);
            TextViewBindingAdapter.setText(this.tvName, modelTitle);
            TextViewBindingAdapter.setText(this.tvNum, tvNumAndroidStringSaleModelSumNum);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringRMBModelPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_item, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_shop_item, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/item_shop_item_0. Any other tag, or a missing one, throws
        // RuntimeException.
        if (!"layout/item_shop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopItemBinding(bindingComponent, view);
    }
}
