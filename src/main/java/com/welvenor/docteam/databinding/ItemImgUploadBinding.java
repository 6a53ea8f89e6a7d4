/*
 * Binds the item_img_upload layout, where the only value pushed into the views is the click
 * listener on ivPic. setOnclick stores the listener, sets bit 0x2 in mDirtyFlags under the lock on
 * this and requests a rebind. executeBindings then takes and clears the bits and reattaches the
 * listener when 0x2 or the full-rebind bit 0x4 is set. The String model is kept for callers
 * through setModel and getModel. inflate and bind check the root tag before constructing.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvenor.docteam.R;

public class ItemImgUploadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView ivPic;
    // variables
    @Nullable
    private String mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemImgUploadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 is ivPic, giving a count of 2; both tags are cleared after
        // mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivPic = (ImageView) bindings[1];
        this.ivPic.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Because the constructor ends here, the first pass always runs with 0x4 and attaches
            // whatever listener is set at that point, null included.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((String) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable String Model) {
        this.mModel = Model;
    }
    @Nullable
    public String getModel() {
        return mModel;
    }
    /**
     * The reference is stored before the bit is set, so the pass this requests reads the new
     * listener.
     */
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset of the flags happen under one lock, so a setOnclick that arrives
        // afterwards sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclick = mOnclick;

        // 0x6 covers the listener bit and the full-rebind bit; after setOnclick the flags are 0x2,
        // and 0x2 & 0x6 is 2, so the listener is reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivPic.setOnClickListener(onclick);
        }
    }
    @NonNull
    public static ItemImgUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImgUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemImgUploadBinding)DataBindingUtil.<com.welvenor.docteam.databinding.ItemImgUploadBinding>inflate(inflater, R.layout.item_img_upload, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemImgUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImgUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind, so the root tag is checked here too.
        return bind(inflater.inflate(R.layout.item_img_upload, null, false), bindingComponent);
    }
    @NonNull
    public static ItemImgUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImgUploadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not item_img_upload's throws a RuntimeException that quotes the tag
        // it found.
        if (!"layout/item_img_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImgUploadBinding(bindingComponent, view);
    }
}
