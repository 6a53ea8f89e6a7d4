/*
 * Connects the edit-fence screen's views to an EditFenceModel and to one shared click listener, in
 * both directions. The constructor finds 8 views in the inflated tree and then calls
 * invalidateAll, so the first executeBindings runs every branch. Setters and observed-field
 * callbacks set bits in mDirtyFlags under the instance lock. executeBindings takes those bits,
 * clears them, and pushes only the affected values into the views. Edits flow back through text
 * watchers, which are installed on a full rebind and call the two inverse listeners to copy name
 * and radius text into the model.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.docteam.R;

public class ActivityEditFenceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views have ids but no binding expressions, so they are looked up by id into
        // array slots 6 and 7 and keep their tags.
        sViewsWithIds.put(R.id.xbutton_app, 6);
        sViewsWithIds.put(R.id.xbutton_mess, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView btDelete;
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.EditText etName;
    @NonNull
    private final android.widget.EditText etRadius;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final obnovel.ui.widget.XButton xbuttonApp;
    @NonNull
    public final obnovel.ui.widget.XButton xbuttonMess;
    // variables
    @Nullable
    private app.model.model.EditFenceModel mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    // listeners
    private android.databinding.InverseBindingListener nameTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name
            //         is model.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // model
            app.model.model.EditFenceModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // Without a model, typed text stays only in the EditText and is not stored anywhere by
            // this binding.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies etRadius's text into the model as a raw String through setRadius; this listener does
     * no numeric parsing or range check.
     */
    private android.databinding.InverseBindingListener radiusTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.radius
            //         is model.setRadius((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRadius);
            // model
            app.model.model.EditFenceModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setRadius(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityEditFenceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed-object slots: slot 0 for the model's location entity and
        // slot 1 for the model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // 8 is the total number of mapped views: indices 0 to 5 come from views tagged in the
        // layout, and 6 and 7 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btDelete = (android.widget.TextView) bindings[4];
        // Clears the lookup tag that mapBindings used to find this view, because it is no longer
        // needed once the field holds the view.
        this.btDelete.setTag(null);
        this.btSubmit = (android.widget.Button) bindings[5];
        this.btSubmit.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.etName = (android.widget.EditText) bindings[1];
        this.etName.setTag(null);
        this.etRadius = (android.widget.EditText) bindings[3];
        this.etRadius.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[2];
        this.tvLocation.setTag(null);
        this.xbuttonApp = (obnovel.ui.widget.XButton) bindings[6];
        this.xbuttonMess = (obnovel.ui.widget.XButton) bindings[7];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces the first pass to include flag 0x8, which is the only flag that installs the two
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than OR-ing it; the 0x8 bit is in every mask in
                // executeBindings (0xb, 0xa, 0xc, 0x8), so every view gets refreshed.
                mDirtyFlags = 0x8L;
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
        // Ids 4 and 6 are the same ids that setModel and setOnclick pass to notifyPropertyChanged;
        // any other id returns false, meaning this layout has no such variable.
        if (4 == variableId) {
            setModel((app.model.model.EditFenceModel) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable app.model.model.EditFenceModel Model) {
        // Moves slot 1's observer from the old model to the new one, so later changes on the new
        // model set flag 0x2 through onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x2 falls inside both 0xb and 0xa, so a new model refreshes the address, name
            // and radius.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public app.model.model.EditFenceModel getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Flag 0x4 lies only in mask 0xc, so replacing the listener rewires clicks without
            // touching any text.
            mDirtyFlags |= 0x4L;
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
        // The slot number says which observed object changed; returning true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLocationEntity((app.model.data.LocationEntity) object, fieldId);
            case 1 :
                return onChangeModel((app.model.model.EditFenceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLocationEntity(app.model.data.LocationEntity ModelLocationEntity, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the location entity dirty; a change reported under any other
            // field id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(app.model.model.EditFenceModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy of the flags and clearing them under the lock means a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLocationEntityAddr = null;
        app.model.data.LocationEntity modelLocationEntity = null;
        java.lang.String modelName = null;
        app.model.model.EditFenceModel model = mModel;
        java.lang.String modelRadius = null;
        android.view.View.OnClickListener onclick = mOnclick;

        // Mask 0xb covers a location change (0x1), a model change (0x2) and invalidate-all (0x8);
        // the address is reread from the model each time.
        if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.locationEntity
                    modelLocationEntity = model.getLocationEntity();
                }
                // Re-registers slot 0 on every pass, so a replaced location entity is observed
                // from now on; a null entity leaves nothing observed in that slot.
                updateRegistration(0, modelLocationEntity);

                if (modelLocationEntity != null) {
                    // read model.locationEntity.addr
                    modelLocationEntityAddr = modelLocationEntity.getAddr();
                }
            // Mask 0xa leaves out 0x1. For example, dirty 0x1 gives 0x1 & 0xb = 1, so the address
            // is refreshed, but 0x1 & 0xa = 0, so name and radius are not reread.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                        // read model.radius
                        modelRadius = model.getRadius();
                    }
            }
        }
        // One listener receives clicks from the delete, submit and location views, so it has to
        // tell them apart by the view it is given.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btDelete.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
            this.tvLocation.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With no model, both values are null and are passed through to the two EditTexts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRadius, modelRadius);
        }
        // Only a full invalidate installs the watchers; setting the model or the listener alone
        // never adds or replaces them.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRadius, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, radiusTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // tvLocation shows the entity's address, or null when either the model or its location
            // entity is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, modelLocationEntityAddr);
        }
    }

    @NonNull
    public static ActivityEditFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates the layout and returns the binding for it, attaching the result to
        // root only when attachToRoot is true.
        return (ActivityEditFenceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_fence, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditFenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_edit_fence, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditFenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditFenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag, so passing a view from any other layout throws
        // instead of mis-mapping the views.
        if (!"layout/activity_edit_fence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditFenceBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.locationEntity
        flag 1 (0x2L): model
        flag 2 (0x4L): onclick
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
