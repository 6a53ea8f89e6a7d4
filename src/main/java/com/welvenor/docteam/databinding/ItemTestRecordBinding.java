/*
 * Binds one test-record row to a DetectionEntity, showing its record date plus a type label whose
 * text and colour follow the entity's type number. setModel stores the entity, sets dirty bit 0x1
 * and requests a rebind. executeBindings then clears the flags under the object lock and writes
 * both text views and the label colour. No observable slots are registered, so changes inside the
 * entity appear only after setModel is called again. Construction goes through inflate or bind,
 * which require the item_test_record root tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.model.data.DetectionEntity;

import com.welvenor.docteam.R;

public class ItemTestRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final TextView tvEnsureDate;
    @NonNull
    public final TextView tvType;
    @Nullable
    private DetectionEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemTestRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Three tagged views and no id-only views, so the array holds the root at 0 and the two
        // text views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEnsureDate = (android.widget.TextView) bindings[1];
        this.tvEnsureDate.setTag(null);
        this.tvType = (android.widget.TextView) bindings[2];
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 stands for "everything"; the 0x5 mask in executeBindings covers it together with
            // the model bit.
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
        // Ids 4 and 6 match the ids the shopping-trolley binding uses for its model and listener.
        // Any other id returns false.
        if (4 == variableId) {
            setModel((DetectionEntity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DetectionEntity Model) {
        // No updateRegistration here, so the entity's own change events never reach this binding.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public DetectionEntity getModel() {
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
        // With no registered observables, no field change ever schedules a rebind.
        return false;
    }

    /**
     * Bits 0x1 (model) and 0x4 (all) come from outside. Bits 0x8 to 0x100 are set during this pass
     * to record which type branches were taken, and 0x20 gates the YANG/INVAILD lookup.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelType = 0;
        java.lang.String modelRecord_date = null;
        boolean modelTypeInt2 = false;
        java.lang.String modelTypeTvTypeResourcesGetStringYANGTvTypeResourcesGetStringINVAILD = null;
        java.lang.String modelTypeTvTypeResourcesGetStringYANGTvTypeResourcesGetStringINVAILDTvTypeResourcesGetStringYIN = null;
        DetectionEntity model = mModel;
        int modelTypeColor = 0;
        boolean modelTypeInt1 = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves type 0 and a null date, which the steps below turn into the
            // INVAILD label in appGreen.
            if (model != null) {
                // read model.type
                modelType = model.getType();
                // read model.record_date
                modelRecord_date = model.getRecord_date();
            }
            modelTypeInt2 = modelType == 2;
            modelTypeInt1 = modelType == 1;
            // Type 2 sets 0x40; any other type sets 0x20, so the YANG/INVAILD string is looked up
            // only when the YIN branch will not be used.
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelTypeInt2) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (modelTypeInt1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelTypeInt1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Only type 1 gets appRed; type 2 and every other value get appGreen.
            if (modelTypeInt1) {
                modelTypeColor = getColorFromResource(tvType, R.color.appRed);
            } else {
                modelTypeColor = getColorFromResource(tvType, R.color.appGreen);
            }
        }
        // For example, type 1 sets 0x20 and reads YANG here, while type 3 also sets 0x20 but reads
        // INVAILD.
        if ((dirtyFlags & 0x20L) != 0) {
            if (modelTypeInt1) {
                // read tvType.resources.getString(R.string.YANG)
                modelTypeTvTypeResourcesGetStringYANGTvTypeResourcesGetStringINVAILD = tvType.getResources().getString(R.string.YANG);
            } else {
                // read tvType.resources.getString(R.string.INVAILD)
                modelTypeTvTypeResourcesGetStringYANGTvTypeResourcesGetStringINVAILD = tvType.getResources().getString(R.string.INVAILD);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Type 2 shows YIN in appGreen. Every other type takes the string chosen in the
            // previous block.
            if (modelTypeInt2) {
                // read tvType.resources.getString(R.string.YIN)
                modelTypeTvTypeResourcesGetStringYANGTvTypeResourcesGetStringINVAILDTvTypeResourcesGetStringYIN = tvType.getResources().getString(R.string.YIN);
            } else {
                modelTypeTvTypeResourcesGetStringYANGTvTypeResourcesGetStringINVAILDTvTypeResourcesGetStringYIN = modelTypeTvTypeResourcesGetStringYANGTvTypeResourcesGetStringINVAILD;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Date, label and colour are written together under the same mask, so they always
            // reflect one model read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnsureDate, modelRecord_date);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, modelTypeTvTypeResourcesGetStringYANGTvTypeResourcesGetStringINVAILDTvTypeResourcesGetStringYIN);
            this.tvType.setTextColor(modelTypeColor);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemTestRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTestRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_test_record and attaches it to root only when attachToRoot
        // is true.
        return (ItemTestRecordBinding) android.databinding.DataBindingUtil.inflate(inflater, com.welvenor.docteam.R.layout.item_test_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTestRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTestRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then routes through bind so the root tag check still
        // applies.
        return bind(inflater.inflate(com.welvenor.docteam.R.layout.item_test_record, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTestRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTestRecordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including an untagged one, makes bind throw a
        // RuntimeException naming the tag found.
        if (!"layout/item_test_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTestRecordBinding(bindingComponent, view);
    }
}
