/*
 * Binds the shopping-trolley layout: delete and submit buttons, a final-price text, a recycler
 * view and a price panel, driven by a ShoppingTrolleyModel and a click listener. setModel
 * registers the model as observed field 0, so its change events reach onFieldChange and set dirty
 * bit 0x1. setOnclick sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings reads the
 * model's edit flag and total price, shows either the delete or the submit button, writes the
 * price after the RMB string and separately attaches the listener to both buttons.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.model.ShoppingTrolleyModel;

import com.welvenor.docteam.R;

public class ActivityShoppingTrolleyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.show_price, 5);
    }

    @NonNull
    public final Button btDelete;
    @NonNull
    public final Button btSubmit;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout showPrice;
    @NonNull
    public final TextView tvFinalPrice;
    @Nullable
    private ShoppingTrolleyModel mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    /**
     * Bit 0x1 means the model changed, 0x2 the listener and 0x4 a full rebind; bits 0x8 to 0x40
     * are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityShoppingTrolleyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the model, which updateRegistration later fills
        // as field 0.
        super(bindingComponent, root, 1);
        // Six slots: four found by binding tag and recycler_view (4) and show_price (5) by id,
        // which keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btDelete = (Button) bindings[3];
        this.btDelete.setTag(null);
        this.btSubmit = (Button) bindings[2];
        this.btSubmit.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.showPrice = (RelativeLayout) bindings[5];
        this.tvFinalPrice = (TextView) bindings[1];
        this.tvFinalPrice.setTag(null);
        setRootTag(root);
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
        if (4 == variableId) {
            setModel((ShoppingTrolleyModel) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ShoppingTrolleyModel Model) {
        // Must run before the field is assigned: it moves observation from the old model to the
        // new one, and passing null just drops the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks of variable id 4, then schedules the rebind that refreshes
        // visibility and price.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ShoppingTrolleyModel getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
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
        // Only local field 0, the model, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModel((ShoppingTrolleyModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ShoppingTrolleyModel Model, int fieldId) {
        // Only field id 0 marks the model dirty and returns true; a change reported with any other
        // property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsCanEditViewVISIBLEViewINVISIBLE = 0;
        int modelIsCanEditViewINVISIBLEViewVISIBLE = 0;
        ShoppingTrolleyModel model = mModel;
        java.lang.String modelTotalPrice = null;
        boolean modelIsCanEdit = false;
        java.lang.String tvFinalPriceAndroidStringRMBModelTotalPrice = null;
        android.view.View.OnClickListener onclick = mOnclick;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the edit flag stays false and the price stays null, so the
                // submit button shows and the text becomes the RMB string followed by "null".
                if (model != null) {
                    // read model.isCanEdit
                    modelIsCanEdit = model.isCanEdit();
                    // read model.totalPrice
                    modelTotalPrice = model.getTotalPrice();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                // These branch bits are set only on the local dirtyFlags and are not read again
                // later in this method.
                if (modelIsCanEdit) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.isCanEdit() ? View.VISIBLE : View.INVISIBLE
                modelIsCanEditViewVISIBLEViewINVISIBLE = ((modelIsCanEdit) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read model.isCanEdit() ? View.INVISIBLE : View.VISIBLE
                modelIsCanEditViewINVISIBLEViewVISIBLE = ((modelIsCanEdit) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read @string/RMB
                java.lang.String androidStringRMB = tvFinalPrice.getResources().getString(R.string.RMB);
                // read @string/RMB + model.totalPrice
                tvFinalPriceAndroidStringRMBModelTotalPrice = androidStringRMB + modelTotalPrice;
        }
        // The listener is reapplied only on bit 0x2 or 0x4, so a model change alone leaves the
        // buttons' listeners as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btDelete.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
        // Visibility and text are written only on bit 0x1 or 0x4, using the values computed in the
        // matching block above.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btDelete.setVisibility(modelIsCanEditViewVISIBLEViewINVISIBLE);
            this.btSubmit.setVisibility(modelIsCanEditViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvFinalPrice, tvFinalPriceAndroidStringRMBModelTotalPrice);
        }
    }

    @NonNull
    public static ActivityShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShoppingTrolleyBinding>inflate(inflater, R.layout.activity_shopping_trolley, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shopping_trolley, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShoppingTrolleyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingTrolleyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, throwing a RuntimeException that
        // includes the tag.
        if (!"layout/activity_shopping_trolley_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShoppingTrolleyBinding(bindingComponent, view);
    }


}
