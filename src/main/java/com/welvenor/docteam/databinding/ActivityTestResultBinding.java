/*
 * Connects the test-result screen's layout to code. It finds each view of the layout once, keeps
 * typed references to them, and attaches one optional click listener to the finish and ignore
 * buttons. Construction maps the view tree into an array by index, then marks everything dirty so
 * that the first rebind runs executeBindings. setOnclick stores the listener, sets a dirty bit and
 * asks for a rebind. executeBindings later reads and clears the bits under the object lock and
 * gives the listener to both buttons. The static inflate and bind methods create instances, and
 * bind rejects any view whose tag does not name this layout.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;

public class ActivityTestResultBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have an id but no bound expression get fixed slots 3 to 10 in the bindings array.
    // Slots 0 to 2 hold the root and the two buttons, which the constructor reads without an entry
    // here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.ll_test, 4);
    sViewsWithIds.put(R.id.tv_level_des, 5);
    sViewsWithIds.put(R.id.tv_level_content, 6);
    sViewsWithIds.put(R.id.tv_level_des2, 7);
    sViewsWithIds.put(R.id.tv_level_content2, 8);
    sViewsWithIds.put(R.id.et_remark, 9);
    sViewsWithIds.put(R.id.buttons, 10);
  }
  // views
  @NonNull
  public final Button butFinish;
  @NonNull
  public final Button butIgnore;
  @NonNull
  public final LinearLayout buttons;
  @NonNull
  public final EditText etRemark;
  @NonNull
  public final LinearLayout llTest;
  @Nullable
  private View.OnClickListener mOnclick;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final TextView tvLevelContent;
  @NonNull
  public final TextView tvLevelContent2;
  @NonNull
  public final TextView tvLevelDes;
  @NonNull
  public final TextView tvLevelDes2;
  @NonNull
  public final TextView tvTime;

  public ActivityTestResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has 11 slots: the root, the two buttons and the eight id-only views. Each index
    // read below must match the one in sViewsWithIds, or the cast fails.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.butFinish = (Button) bindings[2];
    this.butFinish.setTag(null);
    this.butIgnore = (Button) bindings[1];
    this.butIgnore.setTag(null);
    this.buttons = (LinearLayout) bindings[10];
    this.etRemark = (EditText) bindings[9];
    this.llTest = (LinearLayout) bindings[4];
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLevelContent = (TextView) bindings[6];
    this.tvLevelContent2 = (TextView) bindings[8];
    this.tvLevelDes = (TextView) bindings[5];
    this.tvLevelDes2 = (TextView) bindings[7];
    this.tvTime = (TextView) bindings[3];
    // Stores this binding on the root view, so a later DataBindingUtil lookup on that view returns
    // this object.
    setRootTag(root);
    // Starts with the full-rebind bit set, so the first pass assigns the listener even if
    // setOnclick is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the whole-binding bit. It replaces the flags instead of ORing into them, because
        // every binding is redone anyway.
        mDirtyFlags = 0x2L;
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
    // Only variable id 6 is accepted. Any other id leaves state unchanged and returns false. A
    // value of the wrong type throws ClassCastException.
    if (6 == variableId) {
      setOnclick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnclick(@Nullable View.OnClickListener Onclick) {
    this.mOnclick = Onclick;
    // This is locked because executeBindings reads and clears the same flags under this monitor.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
      // Copying and then zeroing the flags in one locked step means a setter that runs during this
      // pass sets fresh bits and causes another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onclick = mOnclick;

    // Mask 0x3 covers the listener bit and the full-rebind bit. After setOnclick alone the flags
    // are 0x1, and 0x1 & 0x3 = 0x1, so both buttons get the listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.butFinish.setOnClickListener(onclick);
      this.butIgnore.setOnClickListener(onclick);
    }
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTestResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_test_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and sends the result through bind, so the tag check below applies.
    return bind(inflater.inflate(R.layout.activity_test_result, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any other view, including one with no tag, ends in a RuntimeException instead of a binding
    // with mistyped fields.
    if (!"layout/activity_test_result_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTestResultBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onclick
      flag 1 (0x2L): null
    flag mapping end*/
}
