/*
 * Binds a ServiceEntity.ListBean and a click listener onto the views of the item_service_fragment
 * layout. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock, then pushes only the
 * affected values into the views. The model is registered as observable slot 0, so a change it
 * reports through onFieldChange also marks it dirty. The static inflate and bind factories create
 * the binding, and bind refuses any root view whose tag does not name this layout.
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

import app.model.data.ServiceEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemServiceFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_isclose, 9);
    }
    // views
    @NonNull
    public final RelativeLayout clickView;
    @NonNull
    public final RelativeLayout ivImg;
    @NonNull
    public final ImageView ivImgs;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCustom;
    @NonNull
    public final TextView tvIsclose;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView webContent;
    // variables
    @Nullable
    private ServiceEntity.ListBean mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemServiceFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 given to super is the number of observable slots; slot 0 holds the model and is
        // registered in setModel.
        super(bindingComponent, root, 1);
        // mapBindings fills a 10-entry array: slot 0 is the root, slots 1 to 6 are views found by
        // binding tag, and slots 7 to 9 are views found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.clickView = (RelativeLayout) bindings[0];
        // Views found by binding tag have that tag cleared after lookup; the id-only views at
        // slots 7 to 9 are left as they are.
        this.clickView.setTag(null);
        this.ivImg = (RelativeLayout) bindings[7];
        this.ivImgs = (ImageView) bindings[1];
        this.ivImgs.setTag(null);
        this.tvClose = (TextView) bindings[6];
        this.tvClose.setTag(null);
        this.tvCustom = (TextView) bindings[4];
        this.tvCustom.setTag(null);
        this.tvIsclose = (TextView) bindings[9];
        this.tvState = (TextView) bindings[5];
        this.tvState.setTag(null);
        this.tvTime = (TextView) bindings[8];
        this.tvType = (TextView) bindings[2];
        this.tvType.setTag(null);
        this.webContent = (TextView) bindings[3];
        this.webContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Both masks used in executeBindings (0x5 and 0x6)
                // include 0x4, so this single bit stands for every variable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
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
                setModel((ServiceEntity.ListBean) variable);
            }
            else if (6 == variableId) {
                setOnclick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable ServiceEntity.ListBean Model) {
        // Moves the observable registration in slot 0 to the new model, so that onFieldChange
        // hears from this object.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model dirty; executeBindings tests it through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ServiceEntity.ListBean getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 marks the listener dirty. Only mask 0x6, which sets the click listener,
            // reacts to it, so changing the listener alone rewrites no text.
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
        // Only slot 0 exists, and it holds the model; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ServiceEntity.ListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ServiceEntity.ListBean Model, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id returns false and
        // leaves the flags unchanged.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field list
        java.lang.String modelRemark = null;
        java.lang.String modelDocUHeadUrl = null;
        int modelType = 0;
        java.lang.String modelUHeadUrl = null;
        java.lang.String modelUpdateTime = null;
        boolean modelTypeInt5 = false;
        android.view.View.OnClickListener onclick = mOnclick;
        java.lang.String modelTypeInt5ModelUHeadUrlModelDocUHeadUrl = null;
        java.lang.String modelDocUNickname = null;
        boolean modelTypeInt1 = false;
        ServiceEntity.ListBean.DocUBean modelDocU = null;
        java.lang.String modelTypeShow = null;
        boolean modelTypeInt6 = false;
        int modelTypeInt1BooleanTrueModelTypeInt6ViewINVISIBLEViewVISIBLE = 0;
        ServiceEntity.ListBean.UBean modelU = null;
        ServiceEntity.ListBean model = mModel;

        // Mask 0x5 means the model is dirty or everything is invalid. With a null model every read
        // stays at its default: type 0 and all strings null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (model != null) {
                // read model.remark
                modelRemark = model.getRemark();
                // read model.type
                modelType = model.getType();
                // read model.docU
                modelDocU = model.getDocU();
                // read model.update_time
                modelUpdateTime = model.getUpdate_time();
                // read model.typeShow
                modelTypeShow = model.getTypeShow();
            }


            // read model.type == 5
            modelTypeInt5 = (modelType) == (5);
            // read model.type == 1
            modelTypeInt1 = (modelType) == (1);
            // Bits 0x10 and 0x8 record which avatar branch applies, so only that branch's head_url
            // is read below. Example: type 5 sets 0x10 and reads model.u; type 3 sets 0x8 and
            // reads docU.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTypeInt5) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // Bits 0x100 and 0x80 record whether the type was 1. The type-6 test runs only
                // when it was not, which is the 0x80 case.
                if(modelTypeInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            if (modelDocU != null) {
                // read model.docU.nickname
                modelDocUNickname = modelDocU.getNickname();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (modelDocU != null) {
                    // read model.docU.head_url
                    modelDocUHeadUrl = modelDocU.getHead_url();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {


                // Only the type-5 branch reads model.u, so for any other type u is never fetched.
                if (model != null) {
                    // read model.u
                    modelU = model.getU();
                }


                if (modelU != null) {
                    // read model.u.head_url
                    modelUHeadUrl = modelU.getHead_url();
                }
        }
        // Skipped when the type is 1, because the visibility result is already settled;
        // modelTypeInt6 then stays false and is not consulted.
        if ((dirtyFlags & 0x80L) != 0) {


                // read model.type == 6
                modelTypeInt6 = (modelType) == (6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read model.type==5?model.u.head_url:model.docU.head_url
                modelTypeInt5ModelUHeadUrlModelDocUHeadUrl = modelTypeInt5 ? modelUHeadUrl : modelDocUHeadUrl;
                // read model.type==1?true:model.type==6
                boolean modelTypeInt1BooleanTrueModelTypeInt6 = modelTypeInt1 ? true : modelTypeInt6;
                if((dirtyFlags & 0x5L) != 0) {
                    // Bits 0x40 and 0x20 record which visibility branch applied. Example: type 1
                    // or 6 gives INVISIBLE, which keeps the layout space, while type 5 gives
                    // VISIBLE.
                    if(modelTypeInt1BooleanTrueModelTypeInt6) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read model.type==1?true:model.type==6?View.INVISIBLE:View.VISIBLE
            modelTypeInt1BooleanTrueModelTypeInt6ViewINVISIBLEViewVISIBLE = modelTypeInt1BooleanTrueModelTypeInt6 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Writes every model-dependent view in one step. Null strings from a missing model or
            // sub-object are passed straight to the setters.
            BindingUtils.setCircleImg(this.ivImgs, modelTypeInt5ModelUHeadUrlModelDocUHeadUrl);
            this.tvClose.setVisibility(modelTypeInt1BooleanTrueModelTypeInt6ViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvCustom, modelTypeShow);
            TextViewBindingAdapter.setText(this.tvState, modelUpdateTime);
            TextViewBindingAdapter.setText(this.tvType, modelDocUNickname);
            TextViewBindingAdapter.setText(this.webContent, modelRemark);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on a listener change (0x2) or when everything is invalid (0x4), but not on a
            // model change. A null listener replaces any earlier one.
            this.tvClose.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemServiceFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.item_service_fragment, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the tag check applies.
        return bind(inflater.inflate(R.layout.item_service_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemServiceFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServiceFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/item_service_fragment_0. Any other tag, or no
        // tag at all, throws RuntimeException.
        if (!"layout/item_service_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceFragmentBinding(bindingComponent, view);
    }
}
