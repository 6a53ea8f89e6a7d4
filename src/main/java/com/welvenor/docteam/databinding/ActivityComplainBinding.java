/*
 * Links the activity_complain layout to a ComplainModel and a click listener, with two-way binding
 * between the model's content and the EditText. Each setter sets its own dirty bit and requests a
 * rebind: 0x1 is the model, 0x2 is the listener, and 0x4 is a full invalidation. executeBindings
 * uses these bits to decide which views to update. The model is registered as observed field 0, so
 * its change notifications mark it dirty again through onFieldChange. A text watcher, installed on
 * a full pass, sends the user's typing back into the model through etContentAttrChanged.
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

import com.welvenor.docteam.R;

public class ActivityComplainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds indices 3 to 7 only. Slots 0 to 2, the root, btSubmit and etContent, are reached
     * without id entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.xb1, 3);
        sViewsWithIds.put(R.id.xb2, 4);
        sViewsWithIds.put(R.id.xb3, 5);
        sViewsWithIds.put(R.id.xb4, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.EditText etContent;
    // variables
    @Nullable
    private app.model.model.ComplainModel mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final obnovel.ui.widget.XButton xb1;
    @NonNull
    public final obnovel.ui.widget.XButton xb2;
    @NonNull
    public final obnovel.ui.widget.XButton xb3;
    @NonNull
    public final obnovel.ui.widget.XButton xb4;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etContentAttrChanged = new android.databinding.InverseBindingListener() {
        // Fired after the text changes. The current text is written into the model only when a
        // model is set; with no model, the typed text lives only in the view.
        @Override
        public void onChange() {
            // Inverse of model.getContent()
            //         is model.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            app.model.model.ComplainModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            boolean modelJavaLangObjectNullModelJavaLangObjectNull = false;


            // model != null
            modelJavaLangObjectNull = (model) != (null);
            modelJavaLangObjectNullModelJavaLangObjectNull = (modelJavaLangObjectNull) == (true);




            if (modelJavaLangObjectNullModelJavaLangObjectNull) {

                model.setContent(((java.lang.String) callbackArg));
            }
        }
    };

    /**
     * All bits are set at first, so a rebind counts as pending until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1;

    public ActivityComplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which setModel uses as local field id 0.
        super(bindingComponent, root, 1);
        // 8 slots cover indices 0 to 7, the largest being recyclerView at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btSubmit = (android.widget.Button) bindings[1];
        this.btSubmit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etContent = (android.widget.EditText) bindings[2];
        // btSubmit and etContent have no entry in sViewsWithIds; like the root, their tags are
        // cleared once they are mapped.
        this.etContent.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.xb1 = (obnovel.ui.widget.XButton) bindings[3];
        this.xb2 = (obnovel.ui.widget.XButton) bindings[4];
        this.xb3 = (obnovel.ui.widget.XButton) bindings[5];
        this.xb4 = (obnovel.ui.widget.XButton) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L on its own also covers the content and listener updates, because the masks
                // 0x5 and 0x6 both include bit 0x4.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "model" variable, 6 of "onclick"
        if (4 == variableId) {
            // The cast throws ClassCastException if the value for id 4 is not a ComplainModel.
            setModel((app.model.model.ComplainModel) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable app.model.model.ComplainModel Model) {
        // Moves the change listener from any previous model to the new one, or drops it for null,
        // so later notifications arrive at onFieldChange with local id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change of variable id 4, matching the id checked in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public app.model.model.ComplainModel getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 marks only the listener dirty, so the text is not rewritten.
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
                // Slot 0 is the model registered by setModel; any other slot returns false.
                return onChangeModel((app.model.model.ComplainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(app.model.model.ComplainModel Model, int fieldId) {
        // field id 0 means any property of the model changed
        if (fieldId == 0) {
            // When fieldId is not 0, false is returned and no rebind is requested.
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
        // The flags are copied and reset under the lock, so a bit set during the update stays for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContent = null;
        app.model.model.ComplainModel model = mModel;
        android.view.View.OnClickListener onclick = mOnclick;

        // Example: after setOnclick alone the flags are 0x2, and 0x2 & 0x5 is 0, so the model is
        // not read. 0x2 & 0x6 is nonzero, so only the listener is reassigned.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model, modelContent stays null, and that null is what gets passed to
                // setText.
                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, modelContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when bit 0x4 is set, as on the first pass. The first three callbacks
            // are null, and etContentAttrChanged is passed as the change listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentAttrChanged);
        }
    }

    /**
     * Inflates the layout into the given [root], adding the view to it if
     * [attachToRoot] is true.
     *
     * @param inflater The LayoutInflater object to inflate the new view
     * @param root The view group hosting the inflated view.
     * @param attachToRoot Whether the inflated view should be added to the root
     * @return View to add to the view hierarchy
     */
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; the cast only narrows the
        // result to this class.
        return (ActivityComplainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_complain, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given LayoutInflater.
     *
     * @param inflater The LayoutInflater object to use to inflate the child views.
     */
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is equivalent to {link inflate(android.view.LayoutInflater)},
     * but also accepts a &#64;link android.databinding.DataBindingComponent}.
     */
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root view is inflated detached, then bind checks its tag before the binding is
        // built.
        return bind(inflater.inflate(R.layout.activity_complain, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view hierarchy of this layout.
     */
    @NonNull
    public static ActivityComplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is equivalent to {link bind(android.view.View)},
     * but also accepts a &#64;link android.databinding.DataBindingComponent}.
     */
    @NonNull
    public static ActivityComplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag or the tag of another layout throws
        // a RuntimeException that shows the tag.
        if (!"layout/activity_complain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplainBinding(bindingComponent, view);
    }
}
