/*
 * Binds a layout of one text view and a RecyclerView to an OfficeDetailEntity.ListTwoBean: the
 * bean's name goes into the text view, which also receives the click listener, while rvData is
 * exposed by id for the caller to fill. mDirtyFlags tracks three inputs: 0x1 for the model, 0x2
 * for the listener and 0x4 for a full refresh. Setters set their bit and request a rebind, and
 * executeBindings takes the bits and touches only the views that depend on them.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.data.OfficeDetailEntity;

import com.welvenor.docteam.R;

public class ItemOfficeDetailTopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rvData has no binding expression, so it is found by id and stored at slot 2, after the
        // root and the text view.
        sViewsWithIds.put(R.id.rv_data, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView rvData;
    // variables
    @Nullable
    private OfficeDetailEntity.ListTwoBean mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemOfficeDetailTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root, the bound text view and the id-only RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvData = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks that executeBindings checks, 0x5 and 0x6, so a full
                // refresh rewrites both the text and the listener.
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
        // Id 4 casts to ListTwoBean and id 6 to OnClickListener, and a wrong type throws
        // ClassCastException; unknown ids return false.
        if (4 == variableId) {
            setModel((OfficeDetailEntity.ListTwoBean) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OfficeDetailEntity.ListTwoBean Model) {
        // Observing the model at slot 0 lets a whole-object change notice mark the text stale
        // again through onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public OfficeDetailEntity.ListTwoBean getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        // The listener is not an observable, so it has no registration slot and is tracked only by
        // bit 0x2.
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((OfficeDetailEntity.ListTwoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(OfficeDetailEntity.ListTwoBean Model, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the text stale; notices for single
        // properties return false.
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
            // Taking and clearing the bits under the lock means a setter racing with this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String modelName = null;
            app.model.data.OfficeDetailEntity.ListTwoBean model = mModel;
            android.view.View.OnClickListener onclick = mOnclick;

        // With a null model, modelName stays null and the text view is given null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        // Calling only setOnclick gives flags 0x2, so this block runs but the 0x5 text block below
        // does not, and the text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener clears the text view's click listener.
            this.mboundView1.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With a parent, DataBindingUtil inflates and binds in one step; without one, the overloads
     * below inflate detached and go through bind's tag check.
     */
    @NonNull
    public static ItemOfficeDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOfficeDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOfficeDetailTopBinding>inflate(inflater, R.layout.item_office_detail_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOfficeDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOfficeDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_office_detail_top, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOfficeDetailTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOfficeDetailTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, throwing a RuntimeException
        // that names the tag it found.
        if (!"layout/item_office_detail_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOfficeDetailTopBinding(bindingComponent, view);
    }
}
