/*
 * Binds the QR-scan screen's close button to a click listener held by the binding. setOnclick
 * stores the listener, sets a dirty bit and asks for a rebind. executeBindings then takes and
 * clears the bits and, when any is set, installs the listener on ivClose. The scanner view is only
 * exposed as a field found by id, with no model and no two-way binding. The static inflate and
 * bind methods build instances after checking the root view's layout tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.docteam.R;

public class ActivityQrCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the scanner is looked up by id, into slot 2; slots 0 and 1 are the root and close
        // button, whose tags the constructor clears.
        sViewsWithIds.put(R.id.qrcode_scan, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final cn.bingoogolapple.qrcode.zbar.ZBarView qrcodeScan;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public ActivityQrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count, matching the three array entries read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrcodeScan = (cn.bingoogolapple.qrcode.zbar.ZBarView) bindings[2];
        setRootTag(root);
        // Replaces the field's all-ones initial value with 0x2, which still makes the first pass
        // set the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x3 mask in executeBindings covers both this full-invalidation bit and the
                // listener bit 0x1, so either one triggers the same single update.
                mDirtyFlags = 0x2L;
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
            // Only id 6 is known here; any other id returns false, and a non-listener value for id
            // 6 throws ClassCastException.
            if (6 == variableId) {
                setOnclick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Marks only the listener as changed; the rebind applies it to ivClose.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing is handled and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps bits set by a concurrent setOnclick for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves the close button with no click listener.
            this.ivClose.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityQrCodeBinding>inflate(inflater, R.layout.activity_qr_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then uses bind, so the tag check below still runs.
        return bind(inflater.inflate(R.layout.activity_qr_code, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails equals on the literal and throws.
        if (!"layout/activity_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrCodeBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
