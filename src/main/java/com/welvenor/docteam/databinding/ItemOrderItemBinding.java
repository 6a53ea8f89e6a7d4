/*
 * Binds a shopping-cart row to a cart entry and sends the add and decrease button clicks to one
 * shared listener. setModel registers the entry as an observable in slot 0, so an all-properties
 * change notice from the entry reaches onFieldChange and marks the model dirty. setOnclick marks
 * its own bit. executeBindings uses 0x1 for the model, 0x2 for the listener and 0x4 for a full
 * refresh to choose which views to update. On a full refresh it also attaches a text watcher to
 * the name view, which writes edited text back into the entry's title, so that field flows both
 * ways.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.data.shop.ShoppingTrolleyEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemOrderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0x1 (model), 0x2 (click listener) and 0x4 (full refresh). The constructor's -1 is
     * narrowed to 0x4 by invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView btAdd;
    @NonNull
    public final TextView btDecrese;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final ImageView ivItem;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;

    @Nullable
    private ShoppingTrolleyEntity mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public ItemOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 reserves one observable slot. setModel uses it through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        // sViewsWithIds is null, so all 7 slots are filled from the views' binding tags, and each
        // view then has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btAdd = (TextView) bindings[6];
        this.btAdd.setTag(null);
        this.btDecrese = (TextView) bindings[4];
        this.btDecrese.setTag(null);
        this.etNum = (EditText) bindings[5];
        this.etNum.setTag(null);
        this.ivItem = (ImageView) bindings[1];
        this.ivItem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setModel((ShoppingTrolleyEntity) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ShoppingTrolleyEntity Model) {
        // Moves the slot-0 listener from the previous entry to this one. It comes before the field
        // write, so change notices from the new entry reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ShoppingTrolleyEntity getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        // Unlike the model bit, 0x2 only drives the listener block in executeBindings and leaves
        // the text views alone.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Slot 0 is the only registered observable. Notices from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ShoppingTrolleyEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ShoppingTrolleyEntity Model, int fieldId) {
        // fieldId 0 means every property changed. Notices for a single property return false and
        // set no bit, so they do not rebind this row.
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
            dirtyFlags = mDirtyFlags;
            // Reads and clears under the lock, so a setter that runs during the pass sets new bits
            // for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String tvPriceAndroidStringRMBModelPrice = null;
        java.lang.String modelPrice = null;
        java.lang.String modelImgUrl = null;
        ShoppingTrolleyEntity model = mModel;
        java.lang.String modelTitle = null;
        android.view.View.OnClickListener onclick = mOnclick;
        java.lang.String modelItemsNum = null;
        java.lang.String etNumAndroidStringXModelItemsNum = null;

        // With a null model every read stays null, and the price and count texts become the
        // resource prefix followed by "null". With items_num "3", the count field shows the x
        // resource text followed by 3.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read price
                    modelPrice = model.getPrice();
                    // read title
                    modelTitle = model.getTitle();
                    // read img_url
                    modelImgUrl = model.getImg_url();
                    // read items_num
                    modelItemsNum = model.getItems_num();
                }

                // read @string/RMB
                tvPriceAndroidStringRMBModelPrice = tvPrice.getResources().getString(R.string.RMB) + modelPrice;
                // read @string/x
                etNumAndroidStringXModelItemsNum = etNum.getResources().getString(R.string.x) + modelItemsNum;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.btAdd.setOnClickListener(onclick);
            this.btDecrese.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The count field gets the prefixed count, not the bare number, so its text includes
            // the resource prefix.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNum, etNumAndroidStringXModelItemsNum);
            BindingUtils.setNormalImg(this.ivItem, modelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringRMBModelPrice);
        }
        // Only a full refresh (0x4) installs the watcher. It happens once after construction or
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
    }
    /**
     * Runs when the name view's text changes. It reads the current text and stores it as the
     * model's title. When no model is set, the edit is dropped.
     */
    private android.databinding.InverseBindingListener tvNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title is model.setTitle(callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);
            com.welvenor.docteam.databinding.ItemOrderItemBinding.this.getClass();
            ShoppingTrolleyEntity model = mModel;
            boolean modelJavaLangObjectNull = false;

            // Guards the write so that text changes made before setModel, or after it is cleared,
            // do nothing.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_order_item through DataBindingUtil, which returns the binding created for
        // the new row.
        return (ItemOrderItemBinding)DataBindingUtil.<ItemOrderItemBinding>inflate(inflater, R.layout.item_order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_item, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, before a binding is built.
        if (!"layout/item_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderItemBinding(bindingComponent, view);
    }
}
