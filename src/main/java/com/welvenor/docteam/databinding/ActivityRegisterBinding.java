/*
 * Two-way binds the registration and password-reset form of activity_register to a RegisterModel,
 * an Observable this binding subscribes to. Values flow out in executeBindings, where the model's
 * register flag also picks the title, the submit text and the terms-row visibility. Edits flow
 * back through four inverse listeners that call the model's setters. setModel, setOnclick and a
 * whole-object change from the model each raise a dirty bit and request a rebind, and a pass
 * updates only the views behind the bits that are set.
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

import app.model.model.base.RegisterModel;
import obnovel.ui.widget.XButton;

import com.welvenor.docteam.R;

/**
 * Binding for registering or resetting the password. The observed RegisterModel holds the form:
 * phone, SMS code and both passwords are two-way, checkMess labels the get-code button, and the
 * register flag picks the title and submit texts and shows the terms row (xbRule, btRule) only
 * when registering. The buttons go to the onclick listener.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // xb_rule has an id but no expression, so it is found through this table at slot 11. Its
        // tag is never cleared below.
        sViewsWithIds.put(R.id.xb_rule, 11);
    }
    // views
    @NonNull
    public final TextView btCheckcode;
    @NonNull
    public final TextView btLogin;
    @NonNull
    public final TextView btRule;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etCheckcode;
    @NonNull
    public final EditText etComfirmPassword;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final LinearLayout llRule;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final XButton xbRule;
    // variables
    @Nullable
    private RegisterModel mModel;
    @Nullable
    private OnClickListener mOnclick;
    // listeners
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Each of the four inverse listeners reads its EditText and calls the matching model
        // setter, dropping the edit when no model is set. If that setter raises notifyChange, the
        // model bit is marked and a later pass writes all fields back to the views.
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            RegisterModel model = mModel;
            if (model != null) {
                model.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etCheckcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checkCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCheckcode);
            RegisterModel model = mModel;
            if (model != null) {
                model.setCheckCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            RegisterModel model = mModel;
            if (model != null) {
                model.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etComfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.comfirmPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etComfirmPassword);
            RegisterModel model = mModel;
            if (model != null) {
                model.setComfirmPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local: slot 0 holds the model, which is registered in setModel and reported
        // through onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // 12 slots: 0 to 10 are tagged views with expressions, and 11 is xbRule from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btCheckcode = (TextView) bindings[4];
        this.btCheckcode.setTag(null);
        this.btLogin = (TextView) bindings[10];
        this.btLogin.setTag(null);
        this.btRule = (TextView) bindings[8];
        this.btRule.setTag(null);
        this.btSubmit = (Button) bindings[9];
        this.btSubmit.setTag(null);
        this.etCheckcode = (EditText) bindings[3];
        this.etCheckcode.setTag(null);
        this.etComfirmPassword = (EditText) bindings[6];
        this.etComfirmPassword.setTag(null);
        this.etPassword = (EditText) bindings[5];
        this.etPassword.setTag(null);
        this.etPhone = (EditText) bindings[2];
        this.etPhone.setTag(null);
        this.llRule = (LinearLayout) bindings[7];
        this.llRule.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // xbRule is cast without clearing a tag, since it was found by id.
        this.xbRule = (XButton) bindings[11];
        setRootTag(root);
        // Marks the full bit and requests the first rebind. The views show model values only after
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full bit 0x4 is part of both 0x5 and 0x6, so the next pass reads the model, sets
                // the listeners and attaches all four watchers.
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
        // The ids match those raised by notifyPropertyChanged in setModel and setOnclick. Others
        // return false.
        if (4 == variableId) {
            setModel((RegisterModel) variable);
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
    public void setModel(@Nullable RegisterModel Model) {
        // Registering first moves the observer from any earlier model to this one, or drops it for
        // null, so an old model's changes stop marking this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // The model bit alone refreshes the texts, title and terms row, but not the listeners
            // or watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public RegisterModel getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // The onclick bit is outside 0x5, so the next pass rewires the buttons without
            // touching any text.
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
        switch (localFieldId) {
            case 0 :
                // A true result here makes the binding request a rebind.
                return onChangeModel((RegisterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(RegisterModel Model, int fieldId) {
        // notifyChange() reports fieldId 0 (BR._all): every value read from the model is read again.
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
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so one pass works on a single model and
        // listener even if the setters run meanwhile.
        RegisterModel model = mModel;
        View.OnClickListener onclick = mOnclick;
        java.lang.String modelPhoneNumber = null;
        java.lang.String modelCheckCode = null;
        java.lang.String modelCheckMess = null;
        java.lang.String modelPassword = null;
        java.lang.String modelComfirmPassword = null;
        // These defaults go unused when the model bits are clear, because the write block below
        // tests the same mask.
        boolean modelRegister = false;
        java.lang.String modelRegisterMboundView1AndroidStringRegisterTitle = null;
        java.lang.String modelRegisterBtSubmitAndroidStringRegisterSubmit = null;
        int modelRegisterViewVISIBLEViewGONE = 0;

        // Mask 0x5 is the model bit or the full bit. With a null model all strings stay null and
        // modelRegister stays false, so the inputs are cleared, the reset-password title and
        // submit text are chosen, and the terms row is GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // All six values are read on any model change, since the one fieldId handled
                // cannot say which value changed. Example: isRegister() true gives register_title,
                // register_submit and VISIBLE; false gives reset_password_title,
                // reset_password_submit and GONE.
                if (model != null) {
                    // read model.phoneNumber
                    modelPhoneNumber = model.getPhoneNumber();
                    // read model.checkCode
                    modelCheckCode = model.getCheckCode();
                    // read model.checkMess
                    modelCheckMess = model.getCheckMess();
                    // read model.password
                    modelPassword = model.getPassword();
                    // read model.comfirmPassword
                    modelComfirmPassword = model.getComfirmPassword();
                    // read model.register
                    modelRegister = model.isRegister();
                }
                // read model.register ? @string/register_title : @string/reset_password_title
                modelRegisterMboundView1AndroidStringRegisterTitle = ((modelRegister) ?
                        mboundView1.getResources().getString(R.string.register_title) :
                        mboundView1.getResources().getString(R.string.reset_password_title));
                // read model.register ? @string/register_submit : @string/reset_password_submit
                modelRegisterBtSubmitAndroidStringRegisterSubmit = ((modelRegister) ?
                        btSubmit.getResources().getString(R.string.register_submit) :
                        btSubmit.getResources().getString(R.string.reset_password_submit));
                // read model.register ? View.VISIBLE : View.GONE
                modelRegisterViewVISIBLEViewGONE = ((modelRegister) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener serves four buttons, so it must tell them apart by the view it
            // receives. xbRule gets no listener here.
            this.btCheckcode.setOnClickListener(onclick);
            this.btLogin.setOnClickListener(onclick);
            this.btRule.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // If a text differs, setting an EditText here triggers its watcher, which passes the
            // same value back through the model setter.
            TextViewBindingAdapter.setText(this.btCheckcode, modelCheckMess);
            TextViewBindingAdapter.setText(this.btSubmit, modelRegisterBtSubmitAndroidStringRegisterSubmit);
            TextViewBindingAdapter.setText(this.etCheckcode, modelCheckCode);
            TextViewBindingAdapter.setText(this.etComfirmPassword, modelComfirmPassword);
            TextViewBindingAdapter.setText(this.etPassword, modelPassword);
            TextViewBindingAdapter.setText(this.etPhone, modelPhoneNumber);
            // llRule visibility follows the register flag, so a model that switches modes and
            // notifies shows or hides the row on the next pass.
            this.llRule.setVisibility(modelRegisterViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView1, modelRegisterMboundView1AndroidStringRegisterTitle);
        }
        // The text watchers are attached once, on the full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the full pass, after the texts, so the first values written do not
            // travel back into the model.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCheckcode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCheckcodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etComfirmPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etComfirmPasswordandroidTextAttrChanged);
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
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever DataBindingUtil holds as the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_register into the given parent and returns
        // its binding.
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and handed to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that shows the tag
        // found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
