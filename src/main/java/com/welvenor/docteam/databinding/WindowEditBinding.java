/*
 * Binds an edit window layout (title, editable content, cancel and submit buttons) to an
 * EditWindow model and a click listener. Bit 0x1 marks the model, 0x2 the listener and 0x4 a full
 * invalidate. executeBindings reads title, content, cancel and submit from the model into the
 * views, and hides the title, cancel and submit views with View.GONE when their string is null. It
 * sets the listener on both buttons. On a full invalidate it attaches a watcher whose inverse
 * listener writes webContent's text back into model.content. tvDivide and tvDivideNone are only
 * exposed as fields; no binding writes to them.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.widget.EditWindow;

import com.welvenor.docteam.R;

public class WindowEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 and 6 are found by id. Slots 0–4 are located otherwise and have their tags
        // cleared in the constructor.
        sViewsWithIds.put(R.id.tv_divide_none, 5);
        sViewsWithIds.put(R.id.tv_divide, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private EditWindow mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public WindowEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 7 slots, for indices 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btCancel = (android.widget.TextView) bindings[3];
        this.btCancel.setTag(null);
        this.btSubmit = (android.widget.TextView) bindings[4];
        this.btSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both are cast to plain View, so only View methods are available on these fields.
        this.tvDivide = (android.view.View) bindings[6];
        this.tvDivideNone = (android.view.View) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.webContent = (android.widget.EditText) bindings[2];
        this.webContent.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore sets every text, visibility and listener and
        // attaches the content watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, and it lies inside both the 0x5 and 0x6 masks, so everything is
                // rewritten.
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
            // Id 4 selects the model and id 6 the listener, the same ids WindowDosegeBinding uses.
            // Any other id returns false.
            if (4 == variableId) {
                setModel((EditWindow) variable);
            }
            else if (6 == variableId) {
                setOnclick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable EditWindow Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public EditWindow getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 equals View.VISIBLE. These defaults are never applied, because the visibility writes
        // are gated by the same 0x5 test that computes the real values.
        int modelCancelJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String modelContent = null;
        java.lang.String modelTitle = null;
        int modelSubmitJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String modelCancel = null;
        int modelTitleJavaLangObjectNullViewGONEViewVISIBLE = 0;
        app.ui.widget.EditWindow model = mModel;
        java.lang.String modelSubmit = null;
        android.view.View.OnClickListener onclick = mOnclick;
        boolean modelCancelJavaLangObjectNull = false;
        boolean modelTitleJavaLangObjectNull = false;
        boolean modelSubmitJavaLangObjectNull = false;

        // 0x5 combines the model bit and the invalidate bit. Only then are the strings and
        // visibilities computed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all four strings null. The title, cancel and submit views
                // then turn GONE and webContent gets null text.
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


                // This test repeats the outer condition, so it holds here. It records the title
                // branch as 0x40 (null) or 0x20 (non-null) in the local copy only, matching the
                // flag mapping below.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read modelTitle == null
                    modelTitleJavaLangObjectNull = (modelTitle) == (null);
                    if(modelTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // The cancel branch is recorded as 0x10 for null or 0x8 for non-null in the local
                // flags.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read modelCancel == null
                    modelCancelJavaLangObjectNull = (modelCancel) == (null);
                    if(modelCancelJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // The submit branch is recorded as 0x100 for null or 0x80 for non-null in the
                // local flags.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read modelSubmit == null
                    modelSubmitJavaLangObjectNull = (modelSubmit) == (null);
                    if(modelSubmitJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read JAVA_LANG_OBJECT_NULL ? View.GONE : View.VISIBLE
                modelCancelJavaLangObjectNullViewGONEViewVISIBLE = ((modelCancelJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read JAVA_LANG_OBJECT_NULL ? View.GONE : View.VISIBLE
                modelSubmitJavaLangObjectNullViewGONEViewVISIBLE = ((modelSubmitJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read JAVA_LANG_OBJECT_NULL ? View.GONE : View.VISIBLE
                modelTitleJavaLangObjectNullViewGONEViewVISIBLE = ((modelTitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 combines the listener bit and the invalidate bit. Both buttons get the same
        // listener, so the clicked view has to be told apart inside it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btCancel.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each visibility is set together with its text. For example, cancel set to null gives
            // GONE with null text, while a non-null cancel string gives VISIBLE with that text.
            this.btCancel.setVisibility(modelCancelJavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btCancel, modelCancel);
            this.btSubmit.setVisibility(modelSubmitJavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btSubmit, modelSubmit);
            this.tvTitle.setVisibility(modelTitleJavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
            // Content has no visibility rule, so webContent's visibility is left as it is even
            // when model.content is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.webContent, modelContent);
        }
        // The watcher is attached only on a full invalidate, so a new model does not attach it
        // again.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change hook is given, as webContentAttrChanged; the before and
            // on-change hooks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.webContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, webContentAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
        flag 3 (0x8L): model.cancel == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.cancel == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): model.title == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): model.title == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.submit == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): model.submit == null ? View.GONE : View.VISIBLE
    flag mapping end*/
    @NonNull
    public final TextView btCancel;
    @NonNull
    public final TextView btSubmit;
    @NonNull
    public final View tvDivide;
    @NonNull
    public final View tvDivideNone;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText webContent;
    @NonNull
    public static WindowEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WindowEditBinding>inflate(inflater, com.welvenor.docteam.R.layout.window_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WindowEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.welvenor.docteam.R.layout.window_edit, null, false), bindingComponent);
    }
    @NonNull
    public static WindowEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/window_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WindowEditBinding(bindingComponent, view);
    }
    /**
     * Runs on each text change in webContent and reads the text back as a String.
     */
    private android.databinding.InverseBindingListener webContentAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.content
            //         is model.content = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(webContent);
            // localize variables for thread safety
            // model
            EditWindow model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // When no model is set, the edited content is not stored anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // The field is assigned directly and no dirty bit is set. The text already shown
                // is not rewritten, and the adapter's equality check skips it on later rebinds
                // anyway.
                model.content = callbackArg_0;
            }
        }
    };
}
