/*
 * Binds the window_show layout to a ShowWindow model and a click listener. The static inflate and
 * bind methods build an instance over the inflated views. setModel and setOnclick store their
 * value and set a bit in mDirtyFlags. executeBindings later reads and clears those bits, copies
 * the model's title, content, cancel and submit strings into four text views and puts the listener
 * on both buttons. A null model or a null string hides its view. Dirty bits are read and written
 * inside synchronized(this), so a setter can run while a rebind is pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.widget.ShowWindow;

import com.welvenor.docteam.R;

public class WindowShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_divide has no binding tag, so mapBindings finds it by id and stores it in slot 5; the
        // other five views are found through their tags.
        sViewsWithIds.put(R.id.tv_divide, 5);
    }
    // views
    @NonNull
    public final TextView btCancel;
    @NonNull
    public final TextView btSubmit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View tvDivide;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView webContent;
    // variables
    @Nullable
    private ShowWindow mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public WindowShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects six views into slots 0 to 5, with slot 0 as the root LinearLayout; the indices
        // read below must match the layout's tag numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btCancel = (TextView) bindings[3];
        // Each binding tag is cleared once its view is found; tvDivide had no tag, so it is not
        // cleared.
        this.btCancel.setTag(null);
        this.btSubmit = (TextView) bindings[4];
        this.btSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDivide = (android.view.View) bindings[5];
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.webContent = (TextView) bindings[2];
        this.webContent.setTag(null);
        // setRootTag lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Schedules the first pass; until setModel is called the model is null, so that pass hides
        // all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-invalid bit: it passes both the 0x5 model test and the 0x6
                // listener test in executeBindings.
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
        // Only ids 4 and 6 are accepted, and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (4 == variableId) {
            setModel((ShowWindow) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ShowWindow Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; the rebind is only requested, so the views
            // update on the next executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ShowWindow getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 reruns only the listener part of executeBindings and leaves the texts
            // unchanged.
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
        // The model is read as plain fields and is not observed, so edits inside a ShowWindow
        // never trigger a rebind; setModel must be called again after changing it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so bits that a setter sets during
            // this pass remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCancel = null;
        int modelContentVisibility = 0;
        int modelCancelVisibility = 0;
        java.lang.String modelTitle = null;
        java.lang.String modelContent = null;
        java.lang.String modelSubmit = null;
        int submitVisibility = 0;
        int titleVisibility = 0;
        ShowWindow model = mModel;
        android.view.View.OnClickListener onclick = mOnclick;

        // 0x5 means the model changed or everything was invalidated. Example: after setModel alone
        // the flags are 0x1. Then 0x1 & 0x5 is nonzero, so the texts are rewritten, while 0x1 &
        // 0x6 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all four strings stay null, so every text view is hidden
                // below.
                if (model != null) {
                    // read model.content
                    modelContent = model.content;
                    // read model.title
                    modelTitle = model.title;
                    // read model.cancel
                    modelCancel = model.cancel;
                    // read model.submit
                    modelSubmit = model.submit;
                }


                // read model.content == null
                boolean modelContentNull = modelContent == null;
            // read model.title == null
            boolean modelTitleNull = modelTitle == null;
            // read model.cancel == null
            boolean modelCancelNull = modelCancel == null;
            // read model.submit == null
            boolean modelSubmitNull = modelSubmit == null;
            if((dirtyFlags & 0x5L) != 0) {
                if(modelContentNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTitleNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelCancelNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelSubmitNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read model.content == null ? 8 : 0
                modelContentVisibility = ((modelContentNull) ? (8) : (0));
                // read model.title == null ? 8 : 0
                titleVisibility = ((modelTitleNull) ? (8) : (0));
                // read model.cancel == null ? 8 : 0
                modelCancelVisibility = ((modelCancelNull) ? (8) : (0));
                // read model.submit == null ? 8 : 0
                submitVisibility = ((modelSubmitNull) ? (8) : (0));
        }
        // 0x6 means the listener changed or everything was invalidated. The same listener,
        // possibly null, goes to both buttons, so it has to tell them apart by the view it
        // receives.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btCancel.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility 8 is View.GONE and 0 is View.VISIBLE. GONE takes the view out of the
            // layout, so a model with a null cancel string shows only the submit button, while
            // tvDivide is never touched here.
            TextViewBindingAdapter.setText(this.btCancel, modelCancel);
                this.btCancel.setVisibility(modelCancelVisibility);
            TextViewBindingAdapter.setText(this.btSubmit, modelSubmit);
                this.btSubmit.setVisibility(submitVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
                this.tvTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.webContent, modelContent);
                this.webContent.setVisibility(modelContentVisibility);
        }
    }

    @NonNull
    public static WindowShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument form supplies the window_show
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WindowShowBinding>inflate(inflater, R.layout.window_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WindowShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not applied, and then hands
        // the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.window_show, null, false), bindingComponent);
    }
    @NonNull
    public static WindowShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or an untagged one,
        // is rejected here before any cast in the constructor can fail.
        if (!"layout/window_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WindowShowBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
