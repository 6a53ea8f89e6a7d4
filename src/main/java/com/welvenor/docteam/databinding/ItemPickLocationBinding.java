/*
 * Binds one row of a location picker: the address text and a radio-style icon that shows whether
 * the location is checked. The address and the icon share one click listener. setModel registers
 * the location as an observable in slot 0, so an all-properties change notice marks the model
 * dirty. The listener has its own bit, and invalidateAll sets the full-refresh bit.
 * executeBindings snapshots and clears these bits, reads the address and the checked flag, and
 * picks the checked or normal drawable for the icon. The static helpers inflate
 * item_pick_location, or bind an existing view after checking its tag.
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

import app.model.data.LocationEntity;

import com.welvenor.docteam.R;

public class ItemPickLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0x1 (model), 0x2 (click listener) and 0x4 (full refresh). -1 at construction is
     * narrowed to 0x4 by invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final ImageView xbutton;

    @Nullable
    private LocationEntity mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public ItemPickLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        // Fills 3 slots from binding tags: the root, the address text and the icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.xbutton = (ImageView) bindings[2];
        this.xbutton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so the next pass sets the text, the
                // icon and the listener.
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
        if (4 == variableId) {
            setModel((LocationEntity) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable LocationEntity Model) {
        // Re-points the slot-0 observer at the new location before storing it, so notices from
        // this location lead to onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public LocationEntity getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((LocationEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(LocationEntity Model, int fieldId) {
        // Only an all-properties notice (fieldId 0) marks the model dirty. A notice for a single
        // field such as checked returns false and does not rebind.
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
            // Snapshot and clear under the lock. Bits set by setters during this pass start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelCheckedXbuttonAndroidDrawableRadiobuttonCheckedXbuttonAndroidDrawableRadiobuttonNormal = null;
        // Defaults to false, so a null model gets the normal drawable and an address of null,
        // which clears the text.
        boolean modelChecked = false;
        java.lang.String modelAddr = null;
        LocationEntity model = mModel;
        android.view.View.OnClickListener onclick = mOnclick;

        if((dirtyFlags & 0x5L) != 0) {
        
            if(model != null) {
                // read model.checked
                modelChecked = model.isChecked();
                // read model.addr
                modelAddr = model.getAddr();
            }
            // Records the chosen branch in the local copy only: 0x10 when checked and 0x8
            // otherwise. mDirtyFlags stays cleared.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read model.checked ? @drawable/radiobutton_checked : @drawable/radiobutton_normal
            modelCheckedXbuttonAndroidDrawableRadiobuttonCheckedXbuttonAndroidDrawableRadiobuttonNormal = modelChecked ? getDrawableFromResource(xbutton, R.drawable.radiobutton_checked) : getDrawableFromResource(xbutton, R.drawable.radiobutton_normal);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Taps on the address text and on the icon go to the same listener, which receives the
            // view that was tapped.
            this.mboundView1.setOnClickListener(onclick);
            this.xbutton.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelAddr);
            // A checked location shows radiobutton_checked, and an unchecked location or a null
            // model shows radiobutton_normal.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.xbutton, modelCheckedXbuttonAndroidDrawableRadiobuttonCheckedXbuttonAndroidDrawableRadiobuttonNormal);
        }
    }
    @NonNull
    public static ItemPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_pick_location and returns the binding created for it.
        return (ItemPickLocationBinding)DataBindingUtil.<ItemPickLocationBinding>inflate(inflater, R.layout.item_pick_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pick_location, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPickLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. Any other view throws with its actual tag in
        // the message.
        if (!"layout/item_pick_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickLocationBinding(bindingComponent, view);
    }
}
