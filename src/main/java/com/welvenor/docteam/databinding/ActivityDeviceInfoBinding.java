/*
 * Locates the four views of activity_device_info by id and exposes three of them for the activity
 * to fill or wire by hand. With no variables and no observed fields, each pass of the dirty-flag
 * cycle only clears bits: invalidateAll sets 0x1, hasPendingBindings reports true until the
 * scheduled pass, and executeBindings zeroes the flags without touching any view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;

/**
 * Binding for the watch information screen: bind time, device number and the unbind button.
 * It declares no variables; the unbind button calls the activity's onClick through android:onClick.
 */
public class ActivityDeviceInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the four-slot array from mapBindings; slot 0 is the root
        // LinearLayout, found by its layout tag.
        sViewsWithIds.put(R.id.tv_bind_time, 1);
        sViewsWithIds.put(R.id.tv_device_no, 2);
        sViewsWithIds.put(R.id.tv_unbind, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBindTime;
    @NonNull
    public final TextView tvDeviceNo;
    @NonNull
    public final TextView tvUnbind;

    public ActivityDeviceInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing here is registered for change events, which is why
        // onFieldChange can return false outright.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the three text views are found by id, so no tag is
        // cleared on them.
        this.mboundView0.setTag(null);
        this.tvBindTime = (TextView) bindings[1];
        this.tvDeviceNo = (TextView) bindings[2];
        this.tvUnbind = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // This layout declares no variables; like the other variable-free bindings it reports true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing was registered; a true here would only schedule a pass that
        // writes nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock makes hasPendingBindings return false once this
            // pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables: the pass only clears the flags.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDeviceInfoBinding>inflate(inflater, R.layout.activity_device_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not applied, then checks the
        // tag in bind.
        return bind(inflater.inflate(R.layout.activity_device_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this tag check with a RuntimeException instead of being
        // mapped as this layout.
        if (!"layout/activity_device_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceInfoBinding(bindingComponent, view);
    }
}
