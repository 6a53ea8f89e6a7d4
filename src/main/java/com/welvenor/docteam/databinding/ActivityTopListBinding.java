/*
 * Holds typed references to the views of the top-list screen: four XButton controls and a frame,
 * under a linear root. The layout declares no variables and no bound expressions. The dirty-flag
 * cycle still runs, but executeBindings only clears the flags and changes no view. Callers get an
 * instance through the static inflate or bind methods and then use the public fields directly.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welvenor.docteam.R;

import obnovel.ui.widget.XButton;

public class ActivityTopListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Every child view is found by id in slots 1 to 5. Slot 0 is the root, whose tag the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xb_yesterday, 1);
    sViewsWithIds.put(R.id.xb_month, 2);
    sViewsWithIds.put(R.id.xb_week, 3);
    sViewsWithIds.put(R.id.xb_all, 4);
    sViewsWithIds.put(R.id.frame_content, 5);
  }
  // views
  @NonNull
  public final FrameLayout frameContent;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final XButton xbAll;
  @NonNull
  public final XButton xbMonth;
  @NonNull
  public final XButton xbWeek;
  @NonNull
  public final XButton xbYesterday;

  public ActivityTopListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots: the root plus the five id entries above. The casts below depend on those indices.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.frameContent = (FrameLayout) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.xbAll = (XButton) bindings[4];
    this.xbMonth = (XButton) bindings[2];
    this.xbWeek = (XButton) bindings[3];
    this.xbYesterday = (XButton) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. Setting it makes hasPendingBindings report true until the next
        // pass clears it.
        mDirtyFlags = 0x1L;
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
    // Accepts any id and value and keeps nothing. The layout has no variables, and the result is
    // true in every case.
    boolean variableSet = true;
    return variableSet;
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
    // Clearing the flags under the lock is the whole pass. With nothing bound, its only effect is
    // that hasPendingBindings returns false afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTopListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_top_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_top_list, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityTopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any view whose tag is not layout/activity_top_list_0, including an untagged one, gets a
    // RuntimeException.
    if (!"layout/activity_top_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTopListBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
