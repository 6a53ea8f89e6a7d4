/*
 * Binds one shopping-trolley row to three inputs: a ShoppingTrolleyEntity for the item, a
 * ShoppingTrolleyModel whose canEdit switch controls the row, and a click listener. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock, then writes only the values whose bits are set. The
 * two models are observed in local slots 0 and 1, so a change they report through onFieldChange
 * re-marks their bit without the setter being called again. Instances come from the static inflate
 * and bind methods, which require the item_shopping_trolley root tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.data.shop.ShoppingTrolleyEntity;
import app.model.model.ShoppingTrolleyModel;

import com.welvenor.docteam.R;

import obnovel.ui.widget.XButton;

public class ItemShoppingTrolleyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by resource id rather than by binding tag. They take indices 8 to
        // 10 of the bindings array, after the root and the seven tagged views, and executeBindings
        // writes no value to any of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xb_choose, 8);
        sViewsWithIds.put(R.id.view_detail, 9);
        sViewsWithIds.put(R.id.et_num, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView btAdd;
    @NonNull
    public final TextView btDecrese;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final ImageView iv;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvOrderName;
    @NonNull
    public final TextView tvOrderPrice;
    @NonNull
    public final android.widget.RelativeLayout viewDetail;
    @NonNull
    public final XButton xbChoose;
    @Nullable
    private ShoppingTrolleyEntity mModel;
    @Nullable
    private ShoppingTrolleyModel mParentModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemShoppingTrolleyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: updateRegistration uses slot 0 for the parent
        // model and slot 1 for the item model, and onFieldChange switches on the same numbers.
        super(bindingComponent, root, 2);
        // mapBindings fills an 11-entry array with each tagged view at its tag index and the
        // id-only views at 8, 9 and 10. The tagged views get their tags cleared below once
        // captured; etNum, viewDetail and xbChoose get no setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btAdd = (android.widget.TextView) bindings[7];
        this.btAdd.setTag(null);
        this.btDecrese = (android.widget.TextView) bindings[6];
        this.btDecrese.setTag(null);
        this.etNum = (android.widget.EditText) bindings[10];
        this.iv = (android.widget.ImageView) bindings[1];
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[4];
        this.tvNum.setTag(null);
        this.tvOrderName = (android.widget.TextView) bindings[2];
        this.tvOrderName.setTag(null);
        this.tvOrderPrice = (android.widget.TextView) bindings[3];
        this.tvOrderPrice.setTag(null);
        this.viewDetail = (android.widget.RelativeLayout) bindings[9];
        this.xbChoose = (XButton) bindings[8];
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings pass write every bound view,
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 0x8 alone means "everything". Each mask
            // tested in executeBindings (0x9, 0xa, 0xc) includes that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 7, 4 and 6 route to the three typed setters. Any other id returns false, so
        // the caller learns this layout has no such variable.
        if (7 == variableId) {
            setParentModel((ShoppingTrolleyModel) variable);
        } else if (4 == variableId) {
            setModel((ShoppingTrolleyEntity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setParentModel(@Nullable ShoppingTrolleyModel ParentModel) {
        // Re-points observable slot 0 at the new object, so that object's later change
        // notifications arrive in onFieldChange with local id 0.
        updateRegistration(0, ParentModel);
        this.mParentModel = ParentModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // notifyPropertyChanged informs listeners on this binding; requestRebind schedules
        // executeBindings, which consumes bit 0x1.
        super.requestRebind();
    }

    @Nullable
    public ShoppingTrolleyModel getParentModel() {
        return mParentModel;
    }

    public void setModel(@Nullable ShoppingTrolleyEntity Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ShoppingTrolleyEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // The listener is not observed; only this setter can mark bit 0x4.
        this.mOnclick = Onclick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // The local ids match the slots given to updateRegistration. Returning false tells the
        // caller no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeParentModel((ShoppingTrolleyModel) object, fieldId);
            case 1:
                return onChangeModel((ShoppingTrolleyEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeParentModel(ShoppingTrolleyModel ParentModel, int fieldId) {
        // Only field id 0 marks the parent bit; any other id returns false and leaves the views as
        // they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(ShoppingTrolleyEntity Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 parent model, 0x2 item model, 0x4 listener, 0x8 all. For example, after
     * setModel alone the flags are 0x2, so only the blocks guarded by 0xa run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a setter running during this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPrice = null;
        android.view.View.OnClickListener onclick = mOnclick;
        java.lang.String modelTitle = null;
        java.lang.String modelImgUrl = null;
        java.lang.String modelItemsNum = null;
        int parentModelCanEditViewGONEViewVISIBLE = 0;
        boolean parentModelCanEdit = false;
        ShoppingTrolleyModel parentModel = mParentModel;
        ShoppingTrolleyEntity model = mModel;
        int parentModelCanEditViewVISIBLEViewGONE = 0;
        java.lang.String tvNumAndroidStringXModelItemsNum = null;
        java.lang.String tvOrderPriceAndroidStringRMBModelPrice = null;

        // 0x9 is the parent-model bit or the invalidate-all bit.
        if ((dirtyFlags & 0x9L) != 0) {
            if (parentModel != null) {
                // read parentModel.canEdit
                parentModelCanEdit = parentModel.isCanEdit();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (parentModelCanEdit) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // A null parent model leaves canEdit false, which makes tvNum VISIBLE and mboundView5
            // GONE. canEdit true swaps the two, so exactly one of them is shown.
            if (parentModelCanEdit) {
                parentModelCanEditViewGONEViewVISIBLE = android.view.View.GONE;
            } else {
                parentModelCanEditViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
            if (parentModelCanEdit) {
                parentModelCanEditViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                parentModelCanEditViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // 0xa is the item-model bit or the invalidate-all bit.
        if ((dirtyFlags & 0xaL) != 0) {
            if (model != null) {
                // read model.price
                modelPrice = model.getPrice();
                // read model.title
                modelTitle = model.getTitle();
                // read model.img_url
                modelImgUrl = model.getImg_url();
                // read model.items_num
                modelItemsNum = model.getItems_num();
            }
            // The prefix comes from string resources. For example, a price "12.50" yields the RMB
            // string followed by 12.50. A null model leaves price null, and Java concatenation
            // then appends the text null.
            tvOrderPriceAndroidStringRMBModelPrice = tvOrderPrice.getResources().getString(R.string.RMB) + modelPrice;
            tvNumAndroidStringXModelItemsNum = tvNum.getResources().getString(R.string.x) + modelItemsNum;
        }
        // 0xc is the listener bit or the invalidate-all bit. Both count buttons get the same
        // listener, so it has to tell them apart by the clicked view.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btAdd.setOnClickListener(onclick);
            this.btDecrese.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Image loading is handed to BindingUtils.setNormalImg with the URL, which is null
            // when the model is null.
            obnovel.ui.widget.BindingUtils.setNormalImg(this.iv, modelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, tvNumAndroidStringXModelItemsNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderName, modelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPrice, tvOrderPriceAndroidStringRMBModelPrice);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView5.setVisibility(parentModelCanEditViewVISIBLEViewGONE);
            this.tvNum.setVisibility(parentModelCanEditViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (ItemShoppingTrolleyBinding) android.databinding.DataBindingUtil.inflate(inflater, com.welvenor.docteam.R.layout.item_shopping_trolley, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShoppingTrolleyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(com.welvenor.docteam.R.layout.item_shopping_trolley, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShoppingTrolleyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShoppingTrolleyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException that shows the tag it
        // found.
        if (!"layout/item_shopping_trolley_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShoppingTrolleyBinding(bindingComponent, view);
    }
}
