/*
 * Ties the password-change form to an UpdatePasswordActivity object in both directions. Values
 * read from the model's string fields are written into three EditText views, and each edit to
 * those views is copied back into the matching public field. A click listener, also held here, is
 * attached to the submit button. Setters record what changed in a bit mask and request a rebind.
 * executeBindings clears the mask under the lock, updates only the views whose bits are set, and
 * installs the three text watchers only on a full rebind.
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

import app.ui.activity.UpdatePasswordActivity;

import com.welvenor.docteam.R;

public class ActivityUpdatePasswordBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the three labels are looked up by id, in slots 5 to 7. The root, the three edit fields
    // and the submit button occupy slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_oldpass, 5);
    sViewsWithIds.put(R.id.tv_newpass, 6);
    sViewsWithIds.put(R.id.tv_confirmpass, 7);
  }
  // views
  @NonNull
  public final Button btSubmit;
  @NonNull
  public final EditText etConfirmpass;
  @NonNull
  public final EditText etNewpass;
  @NonNull
  public final EditText etOldpass;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView tvConfirmpass;
  @NonNull
  public final TextView tvNewpass;
  @NonNull
  public final TextView tvOldpass;
  // variables
  @Nullable
  private UpdatePasswordActivity mModel;
  @Nullable
  private View.OnClickListener mOnclick;
  // Inverse Binding Event Handlers
  private InverseBindingListener etConfirmpassandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.confirmPassword
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmpass);
      UpdatePasswordActivity model = mModel;



      boolean modelJavaLangObjectNull = false;



      // With no model set, an edit stays only in the view and is not stored anywhere.
      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {




        model.confirmPassword = ((java.lang.String) callbackArg_0);
      }
    }
  };
  private InverseBindingListener etNewpassandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.newPassword
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewpass);
      UpdatePasswordActivity model = mModel;



      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {




        model.newPassword = ((java.lang.String) callbackArg_0);
      }
    }
  };
  /**
   * The old-password field writes into model.password, not into a field named after the view.
   */
  private InverseBindingListener etOldpassandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.password
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etOldpass);
      UpdatePasswordActivity model = mModel;



      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {




        model.password = ((java.lang.String) callbackArg_0);
      }
    }
  };

  public ActivityUpdatePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Eight slots: the root, three edit fields, the button and three labels. The indices read
    // below must match sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btSubmit = (Button) bindings[4];
    this.btSubmit.setTag(null);
    this.etConfirmpass = (EditText) bindings[3];
    this.etConfirmpass.setTag(null);
    this.etNewpass = (EditText) bindings[2];
    this.etNewpass.setTag(null);
    this.etOldpass = (EditText) bindings[1];
    this.etOldpass.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvConfirmpass = (TextView) bindings[7];
    this.tvNewpass = (TextView) bindings[6];
    this.tvOldpass = (TextView) bindings[5];
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass also installs the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit. The watcher step in executeBindings tests this bit alone, so
        // only this method installs them.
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
    // Id 4 routes to the model and id 6 to the click listener, the same ids the setters pass to
    // notifyPropertyChanged. Any other id returns false and stores nothing.
    if (4 == variableId) {
      setModel((UpdatePasswordActivity) variable);
    }
    else if (6 == variableId) {
      setOnclick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable UpdatePasswordActivity Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 marks the model as changed, which later refreshes all three fields from it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Nullable
  public UpdatePasswordActivity getModel() {
    return mModel;
  }

  public void setOnclick(@Nullable View.OnClickListener Onclick) {
    this.mOnclick = Onclick;
    synchronized(this) {
      // Bit 0x2 marks only the listener, so changing it leaves the text of the fields untouched.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelConfirmPassword = null;
    java.lang.String modelNewPassword = null;
    UpdatePasswordActivity model = mModel;
    java.lang.String modelPassword = null;
    android.view.View.OnClickListener onclick = mOnclick;

    // Mask 0x5 is the model bit or the full-rebind bit. With a null model, the three strings stay
    // null and are passed on as null.
    if ((dirtyFlags & 0x5L) != 0) {



        if (model != null) {
          // read model.confirmPassword
          modelConfirmPassword = model.confirmPassword;
          // read model.newPassword
          modelNewPassword = model.newPassword;
          // read model.password
          modelPassword = model.password;
        }
    }
    // Mask 0x6 is the listener bit or the full-rebind bit. After setOnclick alone the flags are
    // 0x2, and 0x2 & 0x6 = 0x2, so only the button is updated. 0x2 & 0x5 = 0, so the text fields
    // are skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      this.btSubmit.setOnClickListener(onclick);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // TextViewBindingAdapter.setText skips the update when the text is unchanged. This stops a
      // model value that came from the watchers from being written straight back into the same
      // field.
      TextViewBindingAdapter.setText(this.etConfirmpass, modelConfirmPassword);
      TextViewBindingAdapter.setText(this.etNewpass, modelNewPassword);
      TextViewBindingAdapter.setText(this.etOldpass, modelPassword);
    }
    // The watchers are attached only when the full-rebind bit is set, not on every model change.
    // The three null callbacks leave the inverse listener as the only one notified of edits.
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etConfirmpass, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmpassandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etNewpass, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewpassandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etOldpass, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOldpassandroidTextAttrChanged);
    }
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUpdatePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_update_password, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout must carry the tag layout/activity_update_password_0. Any other
    // view, including an untagged one, gets a RuntimeException.
    if (!"layout/activity_update_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUpdatePasswordBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): onclick
      flag 2 (0x4L): null
    flag mapping end*/
}
