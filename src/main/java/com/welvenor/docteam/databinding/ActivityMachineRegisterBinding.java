/*
 * Holds an IntelligenceModel and a click listener for a layout, but only the listener reaches any
 * view. executeBindings sets it on four views when the listener bit 0x2 or the full-pass bit 0x4
 * is set. The model has one observed-field slot: onFieldChange sends slot 0 changes to
 * onChangeModel, which sets bit 0x1. executeBindings never tests that bit, so model changes alone
 * update no view. setModel only stores the reference: it sets no bit, notifies nobody and requests
 * no rebind.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.model.IntelligenceModel;

import com.welvenor.docteam.R;

public class ActivityMachineRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven views are found by id into slots 5 to 11. Here etSn is one of them, so the
        // EditText has no binding expression.
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_macine, 6);
        sViewsWithIds.put(R.id.et_sn, 7);
        sViewsWithIds.put(R.id.tv_show, 8);
        sViewsWithIds.put(R.id.show_left, 9);
        sViewsWithIds.put(R.id.iv_link_service, 10);
        sViewsWithIds.put(R.id.bt_link_service, 11);
    }
    // views
    @NonNull
    public final TextView btJumpShop;
    @NonNull
    public final TextView btLinkService;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final TextView btUser;
    @NonNull
    public final ConstraintLayout clLinkService;
    @NonNull
    public final EditText etSn;
    @NonNull
    public final ImageView ivLinkService;
    @NonNull
    public final ImageView ivMacine;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView showLeft;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShow;
    // variables
    @Nullable
    private IntelligenceModel mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityMachineRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, which onFieldChange handles.
        super(bindingComponent, root, 1);
        // Twelve slots: the five tagged views (0 to 4) plus the seven id-located ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btJumpShop = (TextView) bindings[2];
        this.btJumpShop.setTag(null);
        this.btLinkService = (TextView) bindings[11];
        this.btSubmit = (Button) bindings[3];
        this.btSubmit.setTag(null);
        this.btUser = (TextView) bindings[1];
        this.btUser.setTag(null);
        this.clLinkService = (ConstraintLayout) bindings[4];
        this.clLinkService.setTag(null);
        this.etSn = (EditText) bindings[7];
        this.ivLinkService = (ImageView) bindings[10];
        this.ivMacine = (ImageView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showLeft = (ImageView) bindings[9];
        this.tvName = (TextView) bindings[5];
        this.tvShow = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for the first pass, since executeBindings tests mask
                // 0x6.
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
        // Id 4 goes to setModel and id 6 to setOnclick; any other id returns false.
        if (4 == variableId) {
            setModel((IntelligenceModel) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IntelligenceModel Model) {
        // Unlike setOnclick, no dirty bit is set and no rebind is requested, so assigning a model
        // changes nothing on screen.
        this.mModel = Model;
    }
    @Nullable
    public IntelligenceModel getModel() {
        return mModel;
    }
    /**
     * Sets bit 0x2, notifies observers with id 6 and queues a rebind that sets the listener on the
     * four views.
     */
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
        // Slot 0 is the only observed field; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((IntelligenceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(IntelligenceModel Model, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id is ignored.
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
            // Copy-and-clear under the lock, so bits set by another thread during this pass
            // trigger the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;
        // Example: a pass started only by onChangeModel has flags 0x1, and 0x1 & 0x6 is 0, so
        // nothing is set. A full pass (0x4) or setOnclick (0x2) does set the listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btJumpShop.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
            // All four views share one listener, which must tell them apart by the clicked view.
            this.btUser.setOnClickListener(onclick);
            this.clLinkService.setOnClickListener(onclick);
        }
    }
    @NonNull
    public static ActivityMachineRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMachineRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMachineRegisterBinding)DataBindingUtil.<ActivityMachineRegisterBinding>inflate(inflater, R.layout.activity_machine_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMachineRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMachineRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_machine_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMachineRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMachineRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's first configuration is accepted; any other view
        // throws.
        if (!"layout/activity_machine_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMachineRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
}
