/*
 * Binds the activity_write_order form to a WriteOrderModel. Area, name, address, phone, remark and
 * a price line are copied from the model's getters into views, and typed address, phone and remark
 * text is pushed back through the model's setters. One View.OnClickListener variable is shared by
 * the area view, the submit button and the customer-name view. This binding also subscribes to the
 * model, so a change the model reports marks it dirty and schedules a rebind. mDirtyFlags holds
 * bit 0x1 for the model, 0x2 for the listener and 0x4 for a full invalidate, and executeBindings
 * applies only the parts those bits select.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.model.WriteOrderModel;

import com.welvenor.docteam.R;

public class ActivityWriteOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views are located by id into slots 8 to 13, after the eight views in slots 0 to 7
        // located by binding tag. This binding writes none of the id-mapped views; they are
        // reachable only through their public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_price, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.tv_customer_name, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.tv_area, 12);
        sViewsWithIds.put(R.id.iv_area, 13);
    }
    // views
    @NonNull
    public final TextView btArea;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etAddr;
    @NonNull
    public final TextView etCustomerName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final ImageView ivArea;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout showPrice;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvFinalPrice;
    @NonNull
    public final TextView tvPhone;
    // variables
    @Nullable
    private WriteOrderModel mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAddrandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etAddr once the watcher is installed. The text goes to
        // setAddr when a model is set and is dropped otherwise. No dirty bit is set here, so this
        // path does not write the text back into the field.
        @Override
        public void onChange() {
            // Inverse of model.addr
            //         is model.setAddr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAddr);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            WriteOrderModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // If setAddr notifies a change with field id 0, onChangeModel turns it into a
                // rebind that rewrites all six views from the getters.
                model.setAddr(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etPhone: the typed text goes to setPhone, or nowhere when there is no
        // model.
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            WriteOrderModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etRemark: the typed text goes to setRemark, or nowhere when there is no
        // model.
        @Override
        public void onChange() {
            // Inverse of model.remark
            //         is model.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            WriteOrderModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setRemark(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityWriteOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setModel fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // There are fourteen slots: 0 to 7 found by binding tag and 8 to 13 by id. etCustomerName
        // is cast to TextView, not EditText, and gets no inverse watcher.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btArea = (TextView) bindings[5];
        this.btArea.setTag(null);
        this.btSubmit = (Button) bindings[2];
        this.btSubmit.setTag(null);
        this.etAddr = (EditText) bindings[6];
        this.etAddr.setTag(null);
        this.etCustomerName = (TextView) bindings[3];
        this.etCustomerName.setTag(null);
        this.etPhone = (EditText) bindings[4];
        this.etPhone.setTag(null);
        this.etRemark = (EditText) bindings[7];
        this.etRemark.setTag(null);
        // Id-mapped views such as ivArea keep their tags. Only tag-located views are cleared.
        this.ivArea = (ImageView) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.showPrice = (RelativeLayout) bindings[8];
        this.tvArea = (TextView) bindings[12];
        this.tvCustomerName = (TextView) bindings[10];
        this.tvFinalPrice = (TextView) bindings[1];
        this.tvFinalPrice.setTag(null);
        this.tvPhone = (TextView) bindings[11];
        setRootTag(root);
        // Schedules the first pass with the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes masks 0x7, 0x6, 0x5 and 0x4. The first pass therefore sets all texts,
                // all three click listeners and all three text watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setModel and id 6 to setOnclick. Any other id returns false.
        if (4 == variableId) {
            setModel((WriteOrderModel) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable WriteOrderModel Model) {
        // Moves this binding's change listener from the previous model, if any, to the new one
        // before storing it. Notifications from a replaced model then no longer reach this
        // binding, and a null model simply drops the registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public WriteOrderModel getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 affects only the three click listeners, never the texts.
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
        // Slot 0 is the model registered in setModel. No other slot exists, so any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((app.model.model.WriteOrderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(WriteOrderModel Model, int fieldId) {
        // Only a notification with field id 0 marks the model dirty. Returning true lets the base
        // class schedule a rebind, while a notification with any other id is ignored and rebinds
        // nothing.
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
            // The flags are copied and zeroed under the lock, so a notification that arrives
            // mid-pass sets bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.model.WriteOrderModel model = mModel;
        java.lang.String areaShow = null;
        boolean modelJavaLangObjectNull = false;
        java.lang.String remark = null;
        android.view.View.OnClickListener onclick = mOnclick;
        java.lang.String phone = null;
        java.lang.String modelTotalPriceJavaLangObjectNull = null;
        java.lang.String addr = null;
        java.lang.String name = null;
        java.lang.String tvFinalPriceJavaLangObjectNullStringValueOfModelTotalPriceJavaLangObjectNull = null;

        // Example: a model notification sets 0x1. 0x1 & 0x5 is nonzero, so all six values are
        // reread and set. 0x1 & 0x6 is zero, so the listeners stay, and 0x1 & 0x4 is zero, so no
        // watcher is added again.
        if ((dirtyFlags & 0x7L) != 0) {




                // read model != null
                modelJavaLangObjectNull = (model) != (null);
            if ((dirtyFlags & 0x5L) != 0) {

                    // The getters are called only when a model is set. Otherwise each value stays
                    // null.
                    if (modelJavaLangObjectNull) {
                            // read model.areaShow
                            areaShow = model.getAreaShow();
                            // read model.remark
                            remark = model.getRemark();
                            // read model.phone
                            phone = model.getPhone();
                            // read model.totalPrice
                            modelTotalPriceJavaLangObjectNull = model.getTotalPrice();
                            // read model.addr
                            addr = model.getAddr();
                            // read model.name
                            name = model.getName();
                    }


                    // R.string.RMB followed by model.totalPrice
                    tvFinalPriceJavaLangObjectNullStringValueOfModelTotalPriceJavaLangObjectNull = tvFinalPrice.getResources().getString(R.string.RMB) + modelTotalPriceJavaLangObjectNull;
            }
        }
        // The same listener object goes on all three views, and a null listener detaches it from
        // each of them.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btArea.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
            this.etCustomerName.setOnClickListener(onclick);
        }
        // With no model, the price view shows the RMB resource followed by the word null, because
        // Java concatenation renders a null String that way. The other five views get null text.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btArea, areaShow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddr, addr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomerName, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, remark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinalPrice, tvFinalPriceJavaLangObjectNullStringValueOfModelTotalPriceJavaLangObjectNull);
        }
        // Watchers for address, phone and remark are installed only on a full invalidate, so each
        // field gets one per invalidateAll. Name and area have no watcher and are one-way.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddr, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddrandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityWriteOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWriteOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWriteOrderBinding>inflate(inflater, R.layout.activity_write_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWriteOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWriteOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_write_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWriteOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWriteOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for activity_write_order. A view from any other
        // layout throws a RuntimeException here instead of failing on a cast in the constructor.
        if (!"layout/activity_write_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWriteOrderBinding(bindingComponent, view);
    }
}
