/*
 * Binds one doctor tile from an MDTDocsEntity.DoctorBean: a circular avatar from head_url and the
 * nickname text. setModel sets dirty bit 0x1 and schedules a rebind. executeBindings copies and
 * clears the bits, then reads both fields and writes both views when the model changed or a full
 * refresh is pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemMdtDocBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView iv;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nicknameView;
    // variables
    @Nullable
    private app.model.data.MDTDocsEntity.DoctorBean mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    /**
     * Bit 0x1 marks a new model and 0x4 a full refresh; invalidateAll in the constructor replaces
     * the -1 start value.
     */
    private long mDirtyFlags = -1;

    public ItemMdtDocBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root, 1 the avatar and 2 the nickname text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[1];
        this.iv.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (TextView) bindings[2];
        this.nicknameView.setTag(null);
        // Ties this binding to the root view so later lookups of that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x5 test in executeBindings, so both views are rewritten on the
            // next pass.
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
        // Id 4 routes to setModel and id 6 to setOnclick; any other id returns false, and a wrong
        // type throws ClassCastException.
        if (4 == variableId) {
            setModel((app.model.data.MDTDocsEntity.DoctorBean) variable);
        } else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable app.model.data.MDTDocsEntity.DoctorBean Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first; the views refresh later through the scheduled rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public app.model.data.MDTDocsEntity.DoctorBean getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a model set during this pass is picked up by the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String modelHeadUrl = null;
        app.model.data.MDTDocsEntity.DoctorBean model = mModel;
        java.lang.String modelNickname = null;

        // A null model leaves both values null, so the avatar and the text are then set from null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.head_url
                    modelHeadUrl = model.getHead_url();
                    // read model.nickname
                    modelNickname = model.getNickname();
                }
        }
        // Same condition as the read block: the avatar goes through BindingUtils.setCircleImg and
        // the nickname through the TextView adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            // read model.head_url
            BindingUtils.setCircleImg(this.iv, modelHeadUrl);
            // read model.nickname
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, modelNickname);
        }
    }

    @NonNull
    public static ItemMdtDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMdtDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding registered for it; the cast
        // relies on that layout producing this class.
        return (ItemMdtDocBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_mdt_doc, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMdtDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMdtDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the new root directly.
        return bind(inflater.inflate(R.layout.item_mdt_doc, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMdtDocBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMdtDocBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker, otherwise binding fails at once.
        if (!"layout/item_mdt_doc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMdtDocBinding(bindingComponent, view);
    }
}
