/*
 * Binds the activity_remark form to a RemarkActivity: etRemark shows getRemark and hands edits
 * back to setRemark, and btSubmit gets the onclick listener. The setters store a variable, raise
 * its dirty bit and request a rebind. executeBindings takes and clears the bits and updates only
 * the matching views. Because the activity is not observed, later changes to its remark appear
 * only after setModel or invalidateAll is called again.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.activity.heartwork.RemarkActivity;

import com.welvenor.docteam.R;

/**
 * Binding for the day remark: the remark text is two-way (RemarkActivity.getRemark/setRemark)
 * and the submit button goes to the onclick listener.
 */
public class ActivityRemarkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root, etRemark and btSubmit are all tagged views, so none needs an id
     * lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etRemark;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private RemarkActivity mModel;
    @Nullable
    private OnClickListener mOnclick;
    // listeners
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit once executeBindings attaches it. setRemark gets the text, and no
        // rebind follows from it because nothing is observed.
        @Override
        public void onChange() {
            // Inverse of model.remark
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            RemarkActivity model = mModel;
            // With no model set, typed text is dropped.
            if (model != null) {
                model.setRemark(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityRemarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root 0, etRemark 1, btSubmit 2, each with a mapping tag that is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btSubmit = (Button) bindings[2];
        this.btSubmit.setTag(null);
        this.etRemark = (EditText) bindings[1];
        this.etRemark.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both 0x5 and 0x6, so the first pass reads the remark, sets the
                // listener and attaches the watcher.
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
        // Same ids as in notifyPropertyChanged below. Any other id is refused with false.
        if (4 == variableId) {
            setModel((RemarkActivity) variable);
        }
        else if (6 == variableId) {
            setOnclick((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable RemarkActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model bit only: the next pass rewrites etRemark and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public RemarkActivity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Onclick bit only: 0x2 & 0x5 is zero, so the remark text is left as typed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once, so the pass uses one consistent pair.
        RemarkActivity model = mModel;
        View.OnClickListener onclick = mOnclick;
        java.lang.String modelRemark = null;

        // Example: flags 0x1 after setModel pass this mask and getRemark is read. A null model
        // leaves modelRemark null, which clears etRemark.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.remark
                    modelRemark = model.getRemark();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener removes the button's handler.
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // When the text differs, this write triggers the watcher, which calls setRemark with
            // the same string.
            TextViewBindingAdapter.setText(this.etRemark, modelRemark);
        }
        // The text watchers are attached once, on the full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached after setText on the first pass, so the initial remark is not echoed into
            // setRemark.
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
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
    public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_remark under the parent and returns its
        // binding.
        return DataBindingUtil.<ActivityRemarkBinding>inflate(inflater, R.layout.activity_remark, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, so no layout params come from one. bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_remark, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRemarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRemarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root lacking this layout's tag with a RuntimeException naming the tag found.
        if (!"layout/activity_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRemarkBinding(bindingComponent, view);
    }
}
