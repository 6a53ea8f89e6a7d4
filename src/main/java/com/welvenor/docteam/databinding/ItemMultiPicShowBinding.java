/*
 * Binds one picture cell: a string image address and a click listener, both applied to the same
 * ImageView. Each setter stores its value, sets its own dirty bit and schedules a rebind.
 * executeBindings then applies only what changed: the listener under mask 0x5 and the image under
 * mask 0x6. invalidateAll sets the catch-all bit 0x4, which both masks include. mDirtyFlags is
 * shared by the setters and the rebind pass and is read and written under the instance lock.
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

import obnovel.ui.widget.BindingUtils;

/**
 * Binding for item_multi_pic_show: one picture of a document, read-only. The holder passes the
 * image address as item (id 3) and the click listener as doClick (id 1).
 */
public class ItemMultiPicShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final RelativeLayout rootLayout;
    // variables
    @Nullable
    private View.OnClickListener mDoClick;
    @Nullable
    private String mItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMultiPicShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the RelativeLayout root, exposed as rootLayout, and 1 is the image. Both
        // are found by binding tag, since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivPic = (ImageView) bindings[1];
        this.ivPic.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set. Both masks in executeBindings include it, so the next pass
            // reapplies the listener and reloads the image.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is doClick and id 3 is item. Unknown ids return false. item must be a String or
        // null, or the cast throws.
        if (1 == variableId) {
            setDoClick((View.OnClickListener) variable);
        } else if (3 == variableId) {
            setItem((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDoClick(@Nullable View.OnClickListener DoClick) {
        this.mDoClick = DoClick;
        synchronized (this) {
            // Bit 0x1 marks the listener, so only the listener step of the next pass runs for this
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getDoClick() {
        return mDoClick;
    }

    public void setItem(@Nullable String Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 marks the address, so only the image step of the next pass runs for this
            // change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public String getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener doClick = mDoClick;
        String item = mItem;
        // Example: after setItem alone the flags are 0x2. 0x2 & 0x5 is 0, so the listener is left
        // as it was, while 0x2 & 0x6 is 0x2, so the image is loaded.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null doClick clears the image's click listener.
            this.ivPic.setOnClickListener(doClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Hands the address to BindingUtils.setNormalImg as it is, including null when no item
            // has been set.
            BindingUtils.setNormalImg(this.ivPic, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): doClick
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemMultiPicShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMultiPicShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMultiPicShowBinding>inflate(inflater, R.layout.item_multi_pic_show, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMultiPicShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMultiPicShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_multi_pic_show, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMultiPicShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMultiPicShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_multi_pic_show is accepted. Anything else throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_multi_pic_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMultiPicShowBinding(bindingComponent, view);
    }
}
