/*
 * Binds a shared-file row to one MDTFileEntity. The url becomes a round image, and the name, type
 * and date fill three text views. The constructor maps five views, clears their tags and calls
 * invalidateAll. setModel stores the entity, sets bit 0x1 and schedules a rebind. executeBindings
 * then reads the four fields and writes all four views in one pass. Views show the old values
 * after setModel until that scheduled pass runs or executePendingBindings is called. mDirtyFlags
 * links the setters to the pass, guarded by the instance lock.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.MDTFileEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

/**
 * Binding for one item_mdt_file row: who the shared file is from, its kind and its date. The
 * holder fills type, name, url and date on the entity before it binds.
 */
public class ItemMdtFileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, as each bound view is found by its binding tag rather than by an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;
    // variables
    @Nullable
    private MDTFileEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMdtFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a five-slot array: 0 is the root, 1 the image, 2 the name, 3 the type and 4 the
        // date. The casts and the tag clearing below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[1];
        this.iv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (TextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvType = (TextView) bindings[3];
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all bit. The 0x5 mask in executeBindings includes it, so an
            // invalidate repaints all four views from the current model.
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
        // Id 4 is model and 6 is onclick, the same ids the other row bindings in this package use.
        // Any other id returns false.
        if (4 == variableId) {
            setModel((MDTFileEntity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable MDTFileEntity Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 marks the model. It falls inside the 0x5 mask, so the next pass rereads
            // every field.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property observers that variable 4 changed, then schedules the
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public MDTFileEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // Stored for getOnclick only. It sets no flag, so no rebind follows.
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
        java.lang.String modelUrl = null;
        java.lang.String modelName = null;
        java.lang.String modelType = null;
        java.lang.String modelDate = null;
        MDTFileEntity model = mModel;

        // Taken when the model bit or the catch-all bit is set. Example: setModel alone leaves
        // flags 0x1, and 0x1 & 0x5 is nonzero, so all four fields are read.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model the four strings stay null, and the views are then written with
            // null instead of keeping what a reused row showed before.
            if (model != null) {
                // read model.getUrl()
                modelUrl = model.getUrl();
                // read model.getName()
                modelName = model.getName();
                // read model.getType()
                modelType = model.getType();
                // read model.getDate()
                modelDate = model.getDate();
            }
        }
        // The same mask guards the writes, so the four views are always written together even if
        // only one field of the entity differs.
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the url, or null when there is no model, to BindingUtils.setCircleImg, which
            // does the image loading.
            BindingUtils.setCircleImg(this.iv, modelUrl);
            TextViewBindingAdapter.setText(this.tvDate, modelDate);
            TextViewBindingAdapter.setText(this.tvName, modelName);
            TextViewBindingAdapter.setText(this.tvType, modelType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemMdtFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMdtFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMdtFileBinding>inflate(inflater, R.layout.item_mdt_file, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMdtFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMdtFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_mdt_file, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMdtFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMdtFileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for item_mdt_file. Any other tag, or none, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_mdt_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMdtFileBinding(bindingComponent, view);
    }
}
