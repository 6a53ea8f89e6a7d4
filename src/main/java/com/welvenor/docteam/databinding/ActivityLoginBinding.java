/*
 * Two-way binding for the login form. An observable LoginModel supplies the phone, password and
 * code texts, the code button's label and the password-mode flag, and one click listener serves
 * three text views and the submit button. Model changes arrive through updateRegistration,
 * onFieldChange and onChangeModel, which set dirty bit 0x1; setOnclick sets 0x2 and invalidateAll
 * sets 0x4. executeBindings clears the bits under the lock and writes only the views whose masks
 * match. Typing flows the other way: the three inverse listeners, attached in the first full pass,
 * copy each EditText's text into the matching model setter.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import obnovel.model.LoginModel;
import obnovel.ui.widget.XButton;

import com.welvenor.docteam.R;

/**
 * Binding for the login screen. The observed LoginModel holds the form: phone, password and
 * SMS code are two-way, checkMess labels the get-code button, and the password-mode flag shows
 * either the password input or the code row. The two mode buttons (xbPassword, xbCheckcode) are
 * driven by an XButtonObsever in the activity; the other buttons go to the onclick listener.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two XButtons are located by id, in slots 9 and 10. Slots 0 to 8 are the root
        // and the tagged views this class writes to, eleven slots in all.
        sViewsWithIds.put(R.id.xb_password, 9);
        sViewsWithIds.put(R.id.xb_checkcode, 10);
    }
    // views
    @NonNull
    public final TextView btCheckcode;
    @NonNull
    public final TextView btForgetPw;
    @NonNull
    public final TextView btRegister;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etCheckcode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final LinearLayout llCheckcode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XButton xbCheckcode;
    @NonNull
    public final XButton xbPassword;
    // variables
    @Nullable
    private LoginModel mModel;
    @Nullable
    private OnClickListener mOnclick;
    // listeners
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the phone field's text changes: the text is read back as a String and stored
        // through setPhoneNumber. With no model set, the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            LoginModel model = mModel;
            if (model != null) {
                model.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path for the password field, into setPassword.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            LoginModel model = mModel;
            if (model != null) {
                model.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path for the code field, into setCheckCode. All three listeners read mModel at call
     * time, so they follow whichever model is current.
     */
    private InverseBindingListener etCheckcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checkCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCheckcode);
            LoginModel model = mModel;
            if (model != null) {
                model.setCheckCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot; slot 0 holds the model once setModel registers
        // it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btCheckcode = (TextView) bindings[5];
        this.btCheckcode.setTag(null);
        this.btForgetPw = (TextView) bindings[8];
        this.btForgetPw.setTag(null);
        this.btRegister = (TextView) bindings[7];
        this.btRegister.setTag(null);
        this.btSubmit = (Button) bindings[6];
        this.btSubmit.setTag(null);
        this.etCheckcode = (EditText) bindings[4];
        this.etCheckcode.setTag(null);
        this.etPassword = (EditText) bindings[2];
        this.etPassword.setTag(null);
        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);
        this.llCheckcode = (LinearLayout) bindings[3];
        this.llCheckcode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Views found by id rather than by tag keep their tags, so no setTag(null) follows for the
        // two XButtons.
        this.xbCheckcode = (XButton) bindings[10];
        this.xbPassword = (XButton) bindings[9];
        setRootTag(root);
        // Setting bit 0x4 here is what makes the first pass attach the text watchers; without it
        // the inverse listeners would never be installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR is enough, because every mask tested in executeBindings
                // (0x5, 0x6 and 0x4) includes this bit.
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
        // Ids 4 and 6 match those sent by notifyPropertyChanged in setModel and setOnclick;
        // unknown ids return false.
        if (4 == variableId) {
            setModel((LoginModel) variable);
        }
        else if (6 == variableId) {
            setOnclick((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is observed: its setters (the code countdown included) refresh the form.
     */
    public void setModel(@Nullable LoginModel Model) {
        // Registration comes before the field write. It detaches the listener from the previous
        // model and attaches one to the new one, so a replaced model no longer triggers rebinds;
        // passing null only detaches.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public LoginModel getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        // Only bit 0x2 is set, so the next pass reassigns the click listeners without rewriting
        // the form texts.
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id falls through to false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((LoginModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(LoginModel Model, int fieldId) {
        // notifyChange() reports fieldId 0 (BR._all): every value read from the model is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change report naming a single property returns false here and sets no bit, so only a
        // whole-object change refreshes the form.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a model change arriving while the views are
            // written sets bits for the next pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginModel model = mModel;
        View.OnClickListener onclick = mOnclick;
        java.lang.String modelPhoneNumber = null;
        java.lang.String modelPassword = null;
        java.lang.String modelCheckCode = null;
        java.lang.String modelCheckMess = null;
        boolean modelPasword = false;
        int modelPaswordViewVISIBLEViewGONE = 0;
        int modelPaswordViewGONEViewVISIBLE = 0;

        // Entered for bit 0x1 (model) or 0x4 (full pass). With isPasword() true, etPassword gets
        // VISIBLE and llCheckcode gets GONE; with false it is the reverse. Exactly one of the two
        // inputs is shown.
        if ((dirtyFlags & 0x5L) != 0) {

                // With no model every text stays null and the mode flag false, so the password
                // field is hidden and the code row shown.
                if (model != null) {
                    // read model.phoneNumber
                    modelPhoneNumber = model.getPhoneNumber();
                    // read model.password
                    modelPassword = model.getPassword();
                    // read model.checkCode
                    modelCheckCode = model.getCheckCode();
                    // read model.checkMess
                    modelCheckMess = model.getCheckMess();
                    // read model.pasword (password mode)
                    modelPasword = model.isPasword();
                }
                // read model.pasword ? View.VISIBLE : View.GONE
                modelPaswordViewVISIBLEViewGONE = ((modelPasword) ? (View.VISIBLE) : (View.GONE));
                // read model.pasword ? View.GONE : View.VISIBLE
                modelPaswordViewGONEViewVISIBLE = ((modelPasword) ? (View.GONE) : (View.VISIBLE));
        }
        // Entered for bit 0x2 or 0x4; a null listener is set on all four views too, replacing
        // their previous handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btCheckcode.setOnClickListener(onclick);
            this.btForgetPw.setOnClickListener(onclick);
            this.btRegister.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The code button shows checkMess, so a model that changes it and reports a
            // whole-object change updates the label on the next pass.
            TextViewBindingAdapter.setText(this.btCheckcode, modelCheckMess);
            TextViewBindingAdapter.setText(this.etCheckcode, modelCheckCode);
            TextViewBindingAdapter.setText(this.etPassword, modelPassword);
            this.etPassword.setVisibility(modelPaswordViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.etPhone, modelPhoneNumber);
            this.llCheckcode.setVisibility(modelPaswordViewGONEViewVISIBLE);
        }
        // The text watchers are attached once, on the full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // On the first pass the texts above are written before these watchers exist, so the
            // initial model values are not copied back into the model.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCheckcode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCheckcodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and builds the binding, and attachToRoot
        // decides whether the root joins that parent.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so this check rejects both a view from another
        // layout and a root that was already bound.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
