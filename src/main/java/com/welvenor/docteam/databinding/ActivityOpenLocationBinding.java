/*
 * Keeps the verification-code form of activity_open_location in step with an OpenLocationActivity:
 * the input and the get-code button's label come from the activity, typed text goes back to it,
 * and both buttons share one click listener. setModel and setOnclick store the value, raise a
 * dirty bit and request a rebind. executeBindings then updates only the views behind the set bits.
 * A full invalidate also attaches the text watcher that carries edits back.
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
import android.widget.TextView;

import app.ui.activity.heartwork.OpenLocationActivity;

import com.welvenor.docteam.R;

/**
 * Binding for switching the location service on or off. The activity is the model: its public
 * checkCode field is two-way with the code input, and checkMess labels the get-code button. The
 * fields are plain, so the activity calls setModel again after changing them.
 */
public class ActivityOpenLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is tagged, being the root or carrying a binding expression, so
     * none is found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView btCheckcode;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etCheckcode;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private OpenLocationActivity mModel;
    @Nullable
    private OnClickListener mOnclick;
    // listeners
    private InverseBindingListener etCheckcodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of etCheckcode once executeBindings has attached it. The field is
        // written directly, so no notification and no rebind follow.
        @Override
        public void onChange() {
            // Inverse of model.checkCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCheckcode);
            OpenLocationActivity model = mModel;
            // With no model set, typed text is dropped.
            if (model != null) {
                model.checkCode = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    public ActivityOpenLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root 0, etCheckcode 1, btCheckcode 2, btSubmit 3. Each carried a tag for
        // mapping, which is cleared here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btCheckcode = (TextView) bindings[2];
        this.btCheckcode.setTag(null);
        this.btSubmit = (Button) bindings[3];
        this.btSubmit.setTag(null);
        this.etCheckcode = (EditText) bindings[1];
        this.etCheckcode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full bit. It lies in both masks 0x5 and 0x6, so the next pass reads
                // the model, sets both listeners and attaches the watcher.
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
        // These ids are the ones sent to notifyPropertyChanged by setModel and setOnclick. An
        // unknown id sets nothing and returns false.
        if (4 == variableId) {
            setModel((OpenLocationActivity) variable);
        }
        else if (6 == variableId) {
            setOnclick((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable OpenLocationActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only the model bit is raised, so the next pass rewrites both texts but leaves the
            // listeners and the watcher as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public OpenLocationActivity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Only the onclick bit is raised. 0x2 is outside 0x5, so no text is read or written in
            // the next pass.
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
        OpenLocationActivity model = mModel;
        View.OnClickListener onclick = mOnclick;
        java.lang.String modelCheckCode = null;
        java.lang.String modelCheckMess = null;

        // Example: after setModel the flags are 0x1, and 0x1 & 0x5 is nonzero, so both strings are
        // read. With a null model they stay null and the two views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.checkCode
                    modelCheckCode = model.checkCode;
                    // read model.checkMess
                    modelCheckMess = model.checkMess;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener serves both buttons, so it has to tell them apart by the view it
            // receives. A null listener removes the handlers.
            this.btCheckcode.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.btCheckcode, modelCheckMess);
            // If the text differs, writing checkCode into etCheckcode triggers the attached
            // watcher, which stores the same string back into the field.
            TextViewBindingAdapter.setText(this.etCheckcode, modelCheckCode);
        }
        // The text watchers are attached once, on the full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // On the first pass this runs after setText, so the initial text does not flow back
            // into the model.
            TextViewBindingAdapter.setTextWatcher(this.etCheckcode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCheckcodeandroidTextAttrChanged);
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
    public static ActivityOpenLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_open_location and returns the binding for it.
        return DataBindingUtil.<ActivityOpenLocationBinding>inflate(inflater, R.layout.activity_open_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOpenLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed to bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_open_location, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOpenLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged as this layout with a RuntimeException naming the tag found.
        if (!"layout/activity_open_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenLocationBinding(bindingComponent, view);
    }
}
