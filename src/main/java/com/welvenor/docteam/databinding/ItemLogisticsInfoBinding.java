/*
 * Binds one row of the item_logistics_info layout to a LogisticEntity: its image resource goes to
 * ivLocation, its location text to webContent, and its first flag chooses webContent's text color.
 * line and tvTime are found by id through sViewsWithIds and exposed as fields, but executeBindings
 * does not write to them. setModel sets bit 0x1 in mDirtyFlags under the lock on this and requests
 * a rebind. executeBindings takes and clears the bits and, when 0x1 or the full-rebind bit 0x4 is
 * set, reads the model once and updates all three view properties together.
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

import app.model.data.shop.LogisticEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemLogisticsInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views are found by their ids and placed in slots 3 and 4, after slots 0 to 2,
        // which hold the bound views.
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }

    // views
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final RelativeLayout line;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView webContent;
    // variables
    @Nullable
    private LogisticEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLogisticsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: 0 to 2 are the bound views, whose tags are cleared below, and 3
        // and 4 come from the id table and are left untouched.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivLocation = (ImageView) bindings[1];
        this.ivLocation.setTag(null);
        this.line = (RelativeLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.webContent = (TextView) bindings[2];
        this.webContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x4, which both tests in executeBindings accept, so the first pass
            // after construction fills all three properties.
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
        if (4 == variableId) {
            setModel((LogisticEntity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set, so the requested pass reads the new entity; null
     * is accepted.
     */
    public void setModel(@Nullable LogisticEntity Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LogisticEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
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
        // The flags are read and cleared as one locked step, so a setModel that arrives later sets
        // 0x1 again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogisticEntity model = mModel;
        int webContentTextColor = 0;
        int modelResimg = 0;
        boolean model_First = false;
        java.lang.String modelLocation = null;

        // With a null model the defaults hold: first stays false, so the text gets appBlack, the
        // image gets 0 and the text gets null. A model whose isFirst is true gets appRed, looked
        // up from webContent's resources.
        if ((dirtyFlags & 0x5L) != 0) {

            if (model != null) {
                // read model.resimg
                modelResimg = model.getResimg();
                // read model.first
                model_First = model.isFirst();
                // read model.location
                modelLocation = model.getLocation();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (model_First) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


                // the first entry is highlighted in red, the rest are black
                webContentTextColor = model_First ? getColorFromResource(webContent, R.color.appRed) : getColorFromResource(webContent, R.color.appBlack);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The writes use the same 0x5 test as the reads, so the image, text and color always
            // come from the same model snapshot.
            BindingUtils.setNormalImg(this.ivLocation, modelResimg);
            TextViewBindingAdapter.setText(this.webContent, modelLocation);
            this.webContent.setTextColor(webContentTextColor);
        }
    }

    @NonNull
    public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLogisticsInfoBinding) DataBindingUtil.<com.welvenor.docteam.databinding.ItemLogisticsInfoBinding>inflate(inflater, R.layout.item_logistics_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is routed through bind so that its root tag is checked.
        return bind(inflater.inflate(R.layout.item_logistics_info, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLogisticsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLogisticsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_logistics_info is accepted; any other tag, or none, throws
        // before the binding is built.
        if (!"layout/item_logistics_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLogisticsInfoBinding(bindingComponent, view);
    }
}
