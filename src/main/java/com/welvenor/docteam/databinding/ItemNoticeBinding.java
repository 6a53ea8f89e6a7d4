/*
 * Binds a notice row to one NoticeEntity. The title and creation time go into two text views, and
 * the read state sets the visibility of a dot view. setModel stores the entity, sets bit 0x1 and
 * schedules a rebind. executeBindings, under mask 0x5, reads the three fields and writes all three
 * views in one pass. setOnclick stores its value without setting a bit. mDirtyFlags links the
 * setters and the pass and is guarded by the instance lock.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.NoticeEntity;

import com.welvenor.docteam.R;

/**
 * Binding for one item_notice row: the message title and time, with a red dot while it is
 * unread (is_read 1). NoticeActivity rebinds the row after it sets is_read to 2.
 */
public class ItemNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDot;
    // variables
    @Nullable
    private NoticeEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the dot, 2 the title and 3 the time. The casts below depend
        // on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Held as a plain View, since only its visibility is bound.
        this.viewDot = (View) bindings[1];
        this.viewDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the catch-all bit 0x4, which lies inside the 0x5 mask, so all three views are
            // rewritten on the next pass.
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
        // Id 4 is model and 6 is onclick. Other ids return false, and a non-NoticeEntity model
        // throws at the cast.
        if (4 == variableId) {
            setModel((NoticeEntity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable NoticeEntity Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 marks the model for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Calling setModel again with the same, edited entity is what makes its new is_read show.
        // The entity is not observed, because the constructor registers zero fields and
        // onFieldChange returns false.
        super.requestRebind();
    }

    @Nullable
    public NoticeEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // Stores the listener with no dirty bit and no rebind.
        this.mOnclick = Onclick;
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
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
        java.lang.String modelTitle = null;
        java.lang.String modelCreateTime = null;
        // Defaults to 0, so a null model leaves the dot hidden.
        int modelIsRead = 0;
        int modelIsReadInt1ViewVISIBLEViewGONE = 0;
        NoticeEntity model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves the title and time null, which clears both texts.
            if (model != null) {
                // read model.getTitle()
                modelTitle = model.getTitle();
                // read model.getCreate_time()
                modelCreateTime = model.getCreate_time();
                // read model.getIs_read()
                modelIsRead = model.getIs_read();
            }
            // Only is_read equal to 1 shows the dot. Any other value, such as 2 or the default 0,
            // gives GONE, which also frees the dot's space in the row.
            modelIsReadInt1ViewVISIBLEViewGONE = modelIsRead == 1 ? View.VISIBLE : View.GONE;
        }
        // All three views are written together whenever the model or catch-all bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, modelCreateTime);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
            this.viewDot.setVisibility(modelIsReadInt1ViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemNoticeBinding>inflate(inflater, R.layout.item_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_notice, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for item_notice. Any other tag, or none, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNoticeBinding(bindingComponent, view);
    }
}
