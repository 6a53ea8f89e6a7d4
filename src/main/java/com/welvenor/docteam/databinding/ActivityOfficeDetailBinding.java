/*
 * Shows an OfficeDetailEntity's nested office image and text, and wires a submit button to a click
 * listener. setModel and setOnclick store their values, set dirty bits and request a rebind.
 * executeBindings then reads and clears the bits and updates only the views whose inputs changed.
 * The model is not observed, so changes inside it show only after setModel is called again or the
 * binding is invalidated. The constructor takes six views, and the static factories build
 * instances after a layout tag check.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.OfficeDetailEntity;

import com.welvenor.docteam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import obnovel.ui.widget.BindingUtils;

public class ActivityOfficeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btSubmit;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private OfficeDetailEntity mModel;
    @Nullable
    private OnClickListener mOnclick;
    /**
     * Bit 1 marks the model changed, bit 2 the listener and bit 4 a full refresh; -1 sets all bits
     * until invalidateAll writes 4.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshView;

    public ActivityOfficeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Six slots: 4 and 5 come by view id, and 0 to 3 by binding tag; the tag-found views have
        // their tags cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btSubmit = (Button) bindings[3];
        this.btSubmit.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshView = (SmartRefreshLayout) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 satisfies both masks 5 and 6, so the first pass fills the image, the text and
            // the button listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.setModel((OfficeDetailEntity) variable);
        } else if (6 == variableId) {
            this.setOnclick((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable OfficeDetailEntity Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of this binding object under id 4, then requests a rebind so the
        // image and text refresh.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public OfficeDetailEntity getModel() {
        return this.mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnclick() {
        return this.mOnclick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter called mid-pass sets a new
            // bit and causes another pass.
            this.mDirtyFlags = 0L;
        }

        String modelOffImgUrl = null;
        OfficeDetailEntity.OffBean modelOff = null;
        OfficeDetailEntity model = this.mModel;
        String modelOffContent = null;
        OnClickListener onclick = this.mOnclick;
        // Mask 5 is the model bit plus the full-refresh bit; a null model, or a model whose getOff
        // returns null, leaves both the URL and the content null.
        if ((5L & dirtyFlags) != 0L) {
            if (model != null) {
                modelOff = model.getOff();
            }

            if (modelOff != null) {
                modelOffImgUrl = modelOff.getImg_url();
                modelOffContent = modelOff.getContent();
            }
        }

        // Example: after setOnclick alone the flags are 2; 2 & 6 is nonzero, so btSubmit gets the
        // listener, but 2 & 5 is zero, so the image and text stay as they were.
        if ((6L & dirtyFlags) != 0L) {
            this.btSubmit.setOnClickListener(onclick);
        }

        if ((5L & dirtyFlags) != 0L) {
            // Null values from the checks above are passed on, so a missing model or office entry
            // still reaches the image and text views.
            BindingUtils.setNormalImg(this.mboundView1, modelOffImgUrl);
            TextViewBindingAdapter.setText(this.mboundView2, modelOffContent);
        }

    }

    @NonNull
    public static ActivityOfficeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOfficeDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_office_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOfficeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_office_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOfficeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with a RuntimeException naming the tag
        // found.
        if (!"layout/activity_office_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityOfficeDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh and recycler views are found by id in slots 4 and 5, matching the
        // constructor's casts.
        sViewsWithIds.put(R.id.refresh_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
}
