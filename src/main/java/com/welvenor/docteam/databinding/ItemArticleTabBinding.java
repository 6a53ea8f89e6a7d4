/*
 * Shows an ArticleTabEntity's name in one TextView and, unlike a plain variable, listens to the
 * model so that changes inside it also trigger a rebind. setModel registers the model as observed
 * slot 0 with updateRegistration. The model's notifications return through onFieldChange into
 * onChangeModel, which sets the model bit. executeBindings then clears the mask under the lock and
 * writes the name into xbutton when the model bit or the full-refresh bit is set. Instances come
 * from the static inflate and bind factories.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.ArticleTabEntity;

import com.welvenor.docteam.R;

public class ItemArticleTabBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null because both views in the layout are bound, so mapBindings places them by tag in the
     * two slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView xbutton;
    /**
     * Bits: 0x1 means the model changed or notified, and 0x4 means a full refresh; every access is
     * under synchronized(this). The starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ArticleTabEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemArticleTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which is slot 0 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.xbutton = (TextView) bindings[1];
        this.xbutton.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set and a rebind requested, so the name is written on the first pass even
        // before a model is set; with no model it is written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setModel((ArticleTabEntity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ArticleTabEntity Model) {
        // Done first so that the observer on slot 0 moves from the previous model to this one;
        // after that, changes to a replaced model no longer mark this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ArticleTabEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // Only stores the listener for getOnclick; no dirty bit is set and no rebind is requested.
        this.mOnclick = Onclick;
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((ArticleTabEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ArticleTabEntity Model, int fieldId) {
        // field id 0 means any property of the model changed
        if (fieldId == 0) {
            synchronized (this) {
                // The bit is set under the same lock executeBindings uses, so a notification
                // during binding is kept for the next pass.
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change matters, so it requests a
            // rebind; any other fieldId returns false and nothing is redrawn.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.data.ArticleTabEntity model = mModel;
        java.lang.String modelName = null;

        // 0x5 is the model bit or the full-refresh bit. Example: a model notification sets 0x1,
        // and 0x1 & 0x5 is nonzero, so getName is read again.
        if ((dirtyFlags & 0x5L) != 0) {


            if (model != null) {
                // read model.name
                modelName = model.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model leaves modelName null, and that null is passed to setText as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xbutton, modelName);
        }
    }

    @NonNull
    public static ItemArticleTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticleTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_article_tab, optionally attaching it to root, and
        // returns its binding.
        return (ItemArticleTabBinding) DataBindingUtil
                .<ItemArticleTabBinding>inflate(inflater, R.layout.item_article_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemArticleTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticleTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so that the tag check applies.
        return bind(inflater.inflate(R.layout.item_article_tab, null, false), bindingComponent);
    }

    @NonNull
    public static ItemArticleTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticleTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws
        // RuntimeException before the constructor runs.
        if (!"layout/item_article_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleTabBinding(bindingComponent, view);
    }
}
