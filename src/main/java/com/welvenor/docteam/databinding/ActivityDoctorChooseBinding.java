/*
 * Keeps the views of the activity_doctor_choose layout in step with a DoctorChooseActivity model
 * and a click listener. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views tied to the bits that were set. The search box is bound both ways: keyword and
 * officeName are pushed into etSearch and tvStartDate, and etSearchTextAttrChanged writes edits in
 * etSearch back into model.keyword. Instances come from the static inflate and bind methods, which
 * all end in the constructor.
 */
package com.welvenor.docteam.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.docteam.R;

public class ActivityDoctorChooseBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of by binding tag, each mapped to its slot in the
     * bindings array: iv_search to 5 and recycler_view to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout btStartDate;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshView;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvStartDate;
    // variables
    @Nullable
    private app.ui.activity.DoctorChooseActivity mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    // writes the edited search text back to model.keyword
    private android.databinding.InverseBindingListener etSearchTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once executeBindings has installed the watcher, and reads
            // the current EditText content as a String.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // model
            app.ui.activity.DoctorChooseActivity model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            // With no model set the edit is dropped, and nothing is stored until setModel supplies
            // a model.
            if (modelJavaLangObjectNull) {




                model.keyword = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    public ActivityDoctorChooseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Splits the inflated tree into 7 slots, indices 0 to 6, which match the array reads
        // below. Views reached through binding tags have their tags cleared, while ivSearch and
        // recyclerView, found by id, keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btStartDate = (android.widget.RelativeLayout) bindings[1];
        this.btStartDate.setTag(null);
        this.etSearch = (android.widget.EditText) bindings[3];
        this.etSearch.setTag(null);
        this.ivSearch = (android.widget.ImageView) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.refreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshView.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[4];
        this.tvCancel.setTag(null);
        this.tvStartDate = (android.widget.TextView) bindings[2];
        this.tvStartDate.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings pass runs every block, including the
        // text watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field is overwritten rather than ORed, and 0x4 alone is enough because every
                // mask in executeBindings (0x5, 0x6 and 0x4) contains it.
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
        // Only ids 4 and 6 are accepted. Any other id leaves all state untouched and returns
        // false, telling the caller that the variable is not part of this layout.
        if (4 == variableId) {
            setModel((app.ui.activity.DoctorChooseActivity) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable app.ui.activity.DoctorChooseActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x5 blocks, so a model change resets the two texts but does
            // not reassign the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public app.ui.activity.DoctorChooseActivity getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 feeds only the 0x6 block, which reattaches the listener to btStartDate and
            // tvCancel.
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
        // No observable fields are registered, since super is given 0, so no field change ever
        // arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so a setter that runs during
        // this pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelKeyword = null;
        app.ui.activity.DoctorChooseActivity model = mModel;
        java.lang.String modelOfficeName = null;
        android.view.View.OnClickListener onclick = mOnclick;

        // Example: after setModel alone, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero, keyword
        // and officeName are read, and since 0x1 & 0x6 is zero, the listeners are left as they
        // are. A null model leaves both strings null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.keyword
                    modelKeyword = model.keyword;
                    // read model.officeName
                    modelOfficeName = model.officeName;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btStartDate.setOnClickListener(onclick);
            this.tvCancel.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, modelKeyword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, modelOfficeName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is installed only on a full rebind (0x4), so it is attached once per
            // invalidateAll and not on every model change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActivityDoctorChooseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDoctorChooseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDoctorChooseBinding)android.databinding.DataBindingUtil.<ActivityDoctorChooseBinding>inflate(inflater, R.layout.activity_doctor_choose, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDoctorChooseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDoctorChooseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_doctor_choose, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDoctorChooseBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDoctorChooseBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag is compared first, so a view inflated from another layout is rejected with
        // an exception before the constructor's casts run.
        if (!"layout/activity_doctor_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDoctorChooseBinding(bindingComponent, view);
    }
}
