/*
 * Two-way binds the activity_write_name layout to a WriteNameActivity. The customer-name EditText
 * shows the model's name field, and every edit the user makes is written straight back to that
 * field. A View.OnClickListener variable is attached to the submit button. Setters record which
 * part changed as bits in mDirtyFlags, and executeBindings applies only the parts whose bits are
 * set. The watcher that feeds edits back is installed on the first pass after construction, and
 * the static inflate and bind methods create instances.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.activity.WriteNameActivity;

import com.welvenor.docteam.R;

public class ActivityWriteNameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvCustomerName is found by id into slot 3, after the tag-located slots 0 to 2. This
        // binding never writes to it.
        sViewsWithIds.put(R.id.tv_customer_name, 3);
    }
    // views
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etCustomerName;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvCustomerName;
    // variables
    @Nullable
    private WriteNameActivity mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCustomerNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etCustomerName once the watcher is installed. It reads the
        // current text and stores it in model.name, or drops it when there is no model. No dirty
        // bit is set, so this write never makes a rebind push the same text back into the field.
        @Override
        public void onChange() {
            // Inverse of model.name
            //         is model.name = callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCustomerName);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            WriteNameActivity model = mModel;



            // The model is read at each change, so edits always go to whichever model is current,
            // including one set after the watcher was installed.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.name = callbackArg_0;
            }
        }
    };

    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityWriteNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root in 0, the edit text in 1 and the button in 2 (all found
        // by binding tag), and the id-mapped TextView in 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btSubmit = (Button) bindings[2];
        this.btSubmit.setTag(null);
        this.etCustomerName = (EditText) bindings[1];
        this.etCustomerName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCustomerName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It passes every mask in executeBindings (0x7,
                // 0x6, 0x5 and 0x4), so one pass sets the text, the click listener and the text
                // watcher.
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
            setModel((WriteNameActivity) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable WriteNameActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It selects the name text but not the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public WriteNameActivity getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed. It never causes the name text to be
            // rewritten.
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
        // No observable objects are registered, so changes inside the model are not seen until
        // setModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set during the pass for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.activity.WriteNameActivity model = mModel;
        java.lang.String modelNameJavaLangObjectNulls = null;
        android.view.View.OnClickListener onclick = mOnclick;
        boolean modelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {



                modelJavaLangObjectNull = (model) != (null);


            // Example: after setModel alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the name
            // is read and set. 0x1 & 0x6 is zero, so the button listener is left alone, and 0x1 &
            // 0x4 is zero, so no second watcher is added.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (modelJavaLangObjectNull) {
                            // read model.name
                            modelNameJavaLangObjectNulls = model.name;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener removes any earlier click handler from the button.
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no model, the field text is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomerName, modelNameJavaLangObjectNulls);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-invalidate bit installs the watcher. It is therefore added on the
            // first pass and again only after an explicit invalidateAll, not on every model or
            // listener change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomerName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCustomerNameandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityWriteNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWriteNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWriteNameBinding>inflate(inflater, R.layout.activity_write_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWriteNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWriteNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_write_name, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWriteNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWriteNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for activity_write_name. Any other view throws a
        // RuntimeException here.
        if (!"layout/activity_write_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWriteNameBinding(bindingComponent, view);
    }
}
