/*
 * Connects the add-contact screen layout to an AddContactActivity model and a shared click
 * listener, keeping its edit fields and the model's string fields in step both ways. Setters
 * record which inputs changed as bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and applies only the matching view updates. Text
 * typed into the four edit fields flows back through InverseBindingListeners into the model's
 * fields. The static inflate and bind methods create the binding, and bind first checks the root
 * view's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.activity.AddContactActivity;

import com.welvenor.docteam.R;

public class ActivityAddContactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that carry no binding expression are found by id and placed in the slots after the
        // tagged ones (8 to 11), so mapBindings needs 12 slots in all.
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.tv_checkcode, 10);
        sViewsWithIds.put(R.id.tv_nexus, 11);
    }
    // views
    @NonNull
    public final TextView btCheckcode;
    @NonNull
    public final TextView btDelete;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etCheckcode;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etNexus;
    @NonNull
    public final EditText etPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCheckcode;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNexus;
    @NonNull
    public final TextView tvPhone;
    // variables
    @Nullable
    private AddContactActivity mModel;
    /**
     * One listener serves the check-code button, delete button and submit button, so its handler
     * must tell them apart by the clicked view.
     */
    @Nullable
    private View.OnClickListener mOnclick;
    // listeners
    private InverseBindingListener etCheckcodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etCheckcode's text changes and copies the new text into model.checkCode, so
        // the model always holds what the user typed.
        @Override
        public void onChange() {
            // Inverse of model.checkCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCheckcode);
            AddContactActivity model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // With no model set, the typed text is dropped and stays only in the view.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // The field is written directly with no change notification, so nothing else is
                // told of the edit.
                model.checkCode = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as the check-code listener, feeding etName's text into model.name.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            AddContactActivity model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.name = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Feeds etNexus's text into model.nexus, dropping it when no model is set.
     */
    private InverseBindingListener etNexusandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.nexus
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etNexus);
            AddContactActivity model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.nexus = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Feeds etPhone's text into model.phone, dropping it when no model is set.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            AddContactActivity model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.phone = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityAddContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 7 are views found by their binding tags, and slots 8 to 11 come from
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btCheckcode = (TextView) bindings[3];
        // Clears the binding tag once the view is captured so the tag cannot be matched again.
        this.btCheckcode.setTag(null);
        this.btDelete = (TextView) bindings[6];
        this.btDelete.setTag(null);
        this.btSubmit = (Button) bindings[7];
        this.btSubmit.setTag(null);
        this.etCheckcode = (EditText) bindings[4];
        this.etCheckcode.setTag(null);
        this.etName = (EditText) bindings[1];
        this.etName.setTag(null);
        this.etNexus = (EditText) bindings[5];
        this.etNexus.setTag(null);
        this.etPhone = (EditText) bindings[2];
        this.etPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tv_ views were found by id rather than by tag, so no tag is cleared on them.
        this.tvCheckcode = (TextView) bindings[10];
        this.tvName = (TextView) bindings[8];
        this.tvNexus = (TextView) bindings[11];
        this.tvPhone = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first full pass, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in, yet every mask in executeBindings contains
                // bit 0x4. So 0x4 & 0x5, 0x4 & 0x6 and 0x4 & 0x4 are all non-zero, and one full
                // pass refreshes texts, click listeners and watchers together.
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
        // Variable id 4 is the model and id 6 is the click listener, and any other id returns
        // false so the caller knows it was not taken.
        if (4 == variableId) {
            setModel((AddContactActivity) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AddContactActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls only under the 0x5 mask, so a new model refreshes the texts (0x1 & 0x5
            // = 1) but neither reattaches click listeners (0x1 & 0x6 = 0) nor reinstalls watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The rebind is posted, not run here, so several setter calls before the next frame merge
        // into one executeBindings pass.
        super.requestRebind();
    }
    @Nullable
    public AddContactActivity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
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
        // No model field is observed, so changes made to the model's fields after binding are not
        // shown until setModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock lets a setter that runs during the
            // view updates below set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        AddContactActivity model = mModel;
        View.OnClickListener onclick = mOnclick;
        // checkCode
        String modelCheckCode = null;
        // checkMess
        String modelCheckMess = null;
        // phone
        String modelPhone = null;
        // nexus
        String modelNexus = null;
        // name
        String modelName = null;

        // Bit 0x1 (new model) or 0x4 (full refresh) means the model's strings must be read again.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model all five strings stay null, so the text views below are set to
                // null.
                if (model != null) {
                    // read model.checkCode
                    modelCheckCode = model.checkCode;
                    // read model.phone
                    modelPhone = model.phone;
                    // read model.nexus
                    modelNexus = model.nexus;
                    // read model.name
                    modelName = model.name;
                    // read model.checkMess
                    modelCheckMess = model.checkMess;
                }
        }

        // Bit 0x2 (new listener) or 0x4 reattaches the same listener to all three buttons. For
        // example, setOnclick alone gives 0x2 & 0x6 = 2, which rebinds the buttons and leaves the
        // texts untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btCheckcode.setOnClickListener(onclick);
            this.btDelete.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The check-code button shows model.checkMess one way only, since no inverse listener
            // reads it back.
            TextViewBindingAdapter.setText(this.btCheckcode, modelCheckMess);
            TextViewBindingAdapter.setText(this.etCheckcode, modelCheckCode);
            TextViewBindingAdapter.setText(this.etName, modelName);
            TextViewBindingAdapter.setText(this.etNexus, modelNexus);
            TextViewBindingAdapter.setText(this.etPhone, modelPhone);
        }
        // Watchers are installed only on a full refresh (bit 0x4), so a new model or listener
        // reuses the ones already in place.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etCheckcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCheckcodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNexus, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNexusandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil, which inflates into the given parent and returns the
        // binding for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddContactBinding)DataBindingUtil.<ActivityAddContactBinding>inflate(inflater, R.layout.activity_add_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.activity_add_contact, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, so a binding cannot wrap the wrong
        // view tree.
        if (!"layout/activity_add_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddContactBinding(bindingComponent, view);
    }
}
