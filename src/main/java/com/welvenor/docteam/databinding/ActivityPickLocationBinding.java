/*
 * Binds the pick-location screen's inflated views to a PickLocationActivity model and to one click
 * listener. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views that each bit
 * affects. The search box is bound both ways: the model's keyword is pushed into the EditText, and
 * a text watcher carrying etKeywordTextAttrChanged writes edits back through setKeyword. Instances
 * come from the static inflate and bind methods, which check the root view's layout tag before
 * constructing.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.docteam.R;

public class ActivityPickLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The map and list are looked up by id into fixed slots 4 and 5 of the bindings array;
        // slots 0 to 3 hold the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView btSearch;
    @NonNull
    public final android.widget.TextView btSubmit;
    @NonNull
    public final com.amap.api.maps2d.MapView map;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.EditText searchLocation;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private app.ui.activity.heartwork.PickLocationActivity mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public ActivityPickLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the total slot count, matching the six array entries read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btSearch = (android.widget.TextView) bindings[2];
        this.btSearch.setTag(null);
        this.btSubmit = (android.widget.TextView) bindings[3];
        this.btSubmit.setTag(null);
        this.map = (com.amap.api.maps2d.MapView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchLocation = (android.widget.EditText) bindings[1];
        this.searchLocation.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // The field initializer's all-ones value is replaced here by 0x4, which is enough to make
        // the first executeBindings fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps every mask in executeBindings (0x4 & 0x5, 0x4 & 0x6 and 0x4 & 0x4
                // are all nonzero), so a full invalidation reapplies the text, both click
                // listeners and the text watcher; assigning instead of OR-ing drops earlier bits,
                // which this full pass covers anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids other than 4 and 6 change nothing and return false; a value of the wrong type
            // for a known id throws ClassCastException at the cast.
            if (4 == variableId) {
                setModel((app.ui.activity.heartwork.PickLocationActivity) variable);
            }
            else if (6 == variableId) {
                setOnclick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable app.ui.activity.heartwork.PickLocationActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 refreshes only the keyword text: 0x1 & 0x5 is nonzero, while 0x1 & 0x6 is
            // zero, so the button listeners are not reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public app.ui.activity.heartwork.PickLocationActivity getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new listener rewires the two buttons without
            // rewriting the search text.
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
        // The super constructor is given 0 observed fields, so no field change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets bits that the next pass will see, rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelKeyword = null;
        android.view.View.OnClickListener onclick = mOnclick;
        app.ui.activity.heartwork.PickLocationActivity model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null model the keyword stays null and that null is written into the
                // search box.
                if (model != null) {
                    // read model.keyword
                    modelKeyword = model.getKeyword();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both buttons share one listener; a null listener leaves them with none.
            this.btSearch.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchLocation, modelKeyword);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only when bit 0x4 is set, that is after invalidateAll, not
            // on every model or listener change.
            TextViewBindingAdapter.setTextWatcher(this.searchLocation, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etKeywordTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPickLocationBinding>inflate(inflater, R.layout.activity_pick_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.activity_pick_location, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPickLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPickLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails equals on the literal and throws.
        if (!"layout/activity_pick_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPickLocationBinding(bindingComponent, view);
    }

    // writes the edited text back into model.keyword
    private android.databinding.InverseBindingListener etKeywordTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.keyword
            //         is model.setKeyword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchLocation);
            // localize variables for thread safety
            // model
            app.ui.activity.heartwork.PickLocationActivity model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            // If no model is set, the edit is dropped instead of stored.
            if (modelJavaLangObjectNull) {
                model.setKeyword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
}
