/*
 * Attaches a click listener to the picture of one multi-picture item; no model is bound and no
 * image content is set here. setDoClick stores the listener, sets bit 0x1 and schedules a rebind.
 * executeBindings sets the listener on ivPic when that bit or the full-refresh bit 0x2 is present.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvenor.docteam.R;

public class ItemMultiPicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView ivPic;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private android.view.View.OnClickListener mDoClick;
    /**
     * Bit 0x1 marks a new listener and 0x2 a full refresh; with only one variable, the
     * full-refresh bit is 0x2 rather than 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemMultiPicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 the root and 1 the picture.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivPic = (ImageView) bindings[1];
        this.ivPic.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so later lookups of that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test in executeBindings, so the listener is applied on the
            // first pass even if it is still null.
            mDirtyFlags = 0x2L;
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
        // Id 1 is the only variable this item accepts; any other id returns false.
        if (1 == variableId) {
            setDoClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDoClick(@Nullable android.view.View.OnClickListener DoClick) {
        this.mDoClick = DoClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first; the click handler is attached later, during the scheduled
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getDoClick() {
        return mDoClick;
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
            // Snapshot and clear under the lock, so a listener set during this pass is applied on
            // the next one.
            mDirtyFlags = 0;
        }

        android.view.View.OnClickListener doClick = mDoClick;

        // 0x3 means the listener changed or a full refresh is pending; a null listener removes any
        // earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            // read doClick
            this.ivPic.setOnClickListener(doClick);
        }
    }

    @NonNull
    public static ItemMultiPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMultiPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMultiPicBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_multi_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMultiPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMultiPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the new root directly.
        return bind(inflater.inflate(R.layout.item_multi_pic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMultiPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMultiPicBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker; any other tag, or none, makes binding
        // fail at once.
        if (!"layout/item_multi_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMultiPicBinding(bindingComponent, view);
    }
}
