/*
 * Binds a ShopTypeEntity onto the item_shop_type layout: type_url feeds the image and type_name
 * the text. setModel stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then updates both views when bit 0x1 or the all-dirty
 * bit 0x4 is set. Nothing inside the model is observed, so edits to the same object appear only
 * after another setModel or invalidateAll. The static factories inflate or bind the layout, and
 * bind rejects a root whose tag differs.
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

import app.model.data.shop.ShopTypeEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemShopTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private ShopTypeEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemShopTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout, the ImageView and the TextView. All are found by
        // binding tag, which is then cleared.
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
        synchronized(this) {
                // Leaves only 0x4 set, so the first pass writes both views even before a model is
                // set.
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
                setModel((ShopTypeEntity) variable);
            }
            else if (6 == variableId) {
                setOnclick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable ShopTypeEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ShopTypeEntity getModel() {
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
        // No observable slot exists, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setModel made during this pass
        // triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field list
        java.lang.String modelTypeName = null;
        ShopTypeEntity model = mModel;
        java.lang.String modelTypeUrl = null;

        // A null model leaves both values null. They are still written below: a null URL goes to
        // setNormalImg and null text goes to the TextView.
        if ((dirtyFlags & 0x5L) != 0 && model != null) {
            // read model.type_name
            modelTypeName = model.getType_name();
            // read model.type_url
            modelTypeUrl = model.getType_url();
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Both views are updated together on any model change, even when only one of the two
            // values differs.
            BindingUtils.setNormalImg(this.mboundView1, modelTypeUrl);
            TextViewBindingAdapter.setText(this.mboundView2, modelTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopTypeBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_type, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check runs.
        return bind(inflater.inflate(R.layout.item_shop_type, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShopTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/item_shop_type_0. Any other tag, or none, throws
        // RuntimeException instead of binding the wrong layout.
        if (!"layout/item_shop_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopTypeBinding(bindingComponent, view);
    }
}
