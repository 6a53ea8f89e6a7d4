/*
 * Binds a document list row to a DocumentEntity. The static inflate and bind methods check the
 * root's layout tag before building the binding, and the constructor maps three views and marks
 * everything dirty. setModel sets bit 0x1 and requests a rebind; executeBindings takes and clears
 * the flags under the object lock, then writes the document's name into tvTitle and its rec_date
 * value into the second text view. The click listener is kept in a field with its own setter and
 * getter.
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

import app.model.data.DocumentEntity;

import com.welvenor.docteam.R;

public class ItemDocumentsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private DocumentEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemDocumentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root layout at 0, the title at 1 and the unnamed date text at 2,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starting from mask 0x4 lets the first pass satisfy the 0x5 test and fill both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters running while executeBindings reads and
        // clears it.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means marked work that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 6 route to setModel and setOnclick; 4 matches the id setModel passes to
        // notifyPropertyChanged, and any other id returns false.
        if (4 == variableId) {
            setModel((DocumentEntity) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable DocumentEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 passes the 0x5 test in executeBindings, so a new model rewrites both texts
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public DocumentEntity getModel() {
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
        // Returning false means no observed field change ever schedules a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags inside the lock means a bit set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentEntity model = mModel;
        java.lang.String modelName = null;
        java.lang.String modelRecDate = null;

        // With a null model both strings stay null and are handed to the text adapter as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.rec_date
                    modelRecDate = model.getRec_date();
                }
        }
        // Writes come after every read and use the locals captured above, not the fields.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelRecDate);
            TextViewBindingAdapter.setText(this.tvTitle, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ItemDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The forms without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil honours root and attachToRoot and returns the binding
        // for this layout.
        return DataBindingUtil.<ItemDocumentsBinding>inflate(inflater, R.layout.item_documents, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_documents, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDocumentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDocumentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other view throws a
        // RuntimeException naming the tag it had.
        if ("layout/item_documents_0".equals(view.getTag())) {
            return new ItemDocumentsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
