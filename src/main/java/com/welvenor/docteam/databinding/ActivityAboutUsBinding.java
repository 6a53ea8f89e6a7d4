/*
 * Binds the activity_about_us layout to two variables, a SysInfoEntity model and a click listener.
 * The model fills four text views (title, email, app name plus version, and remark), and the
 * listener goes to btPhone. Each variable has its own dirty bit: 0x1 for the model and 0x2 for the
 * listener, with 0x4 for invalidateAll. executeBindings therefore touches only the views whose
 * inputs changed. Setters record their bit under the lock and request a rebind, and bind verifies
 * the root tag first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.data.SysInfoEntity;

import com.welvenor.docteam.R;

public class ActivityAboutUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no views found only by id; all six slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout btPhone;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Source for the four text views. It may be null, in which case title, email and remark are
     * set to null text.
     */
    @Nullable
    private SysInfoEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ActivityAboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a six-slot array from the tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btPhone = (LinearLayout) bindings[1];
        this.btPhone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit, which falls inside both masks in executeBindings, so the first
        // pass sets all the texts and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Routes id 4 to setModel and id 6 to setOnclick; other ids return false. A value of the wrong
     * type throws a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setModel((SysInfoEntity) variable);
            }
            else if (6 == variableId) {
                setOnclick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x1 so only the text views are refreshed, then notifies property 4 and schedules a
     * rebind.
     */
    public void setModel(@Nullable SysInfoEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public SysInfoEntity getModel() {
        return mModel;
    }

    /**
     * Sets bit 0x2 so only btPhone's listener is refreshed.
     */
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
        // Flags are read and cleared in one locked step; a setter running during this pass raises
        // a new bit and a new rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRemark = null;
        SysInfoEntity model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelEmail = null;
        java.lang.String modelVerName = null;
        java.lang.String mboundView4AndroidStringAppNameCharModelVerName = null;
        android.view.View.OnClickListener onclick = mOnclick;

        // Mask 0x5 covers the model bit and the invalidate bit. Example: after setModel alone the
        // flags are 0x1. Then 0x1 & 0x5 = 1, so the texts are rebuilt, and 0x1 & 0x6 = 0, so the
        // listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all four strings stay null. The version line is then built
                // from the app name, a space and the word null, because Java string concatenation
                // turns a null reference into that word.
                if (model != null) {
                    // read model.remark
                    modelRemark = model.getRemark();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.email
                    modelEmail = model.getEmail();
                    // read model.verName
                    modelVerName = model.getVerName();
                }


                // read @string/app_name + " " + model.verName
                mboundView4AndroidStringAppNameCharModelVerName = mboundView4.getResources().getString(R.string.app_name) + " " + modelVerName;
        }
        // Mask 0x6 covers the listener bit and the invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btPhone.setOnClickListener(onclick);
        }
        // The strings are applied only under the same 0x5 mask that computed them. So when only
        // the listener changed, the views are never overwritten with the null defaults of the
        // locals.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelEmail);
            // app_name is looked up through mboundView4's resources on each model rebind.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringAppNameCharModelVerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelRemark);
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
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAboutUsBinding>inflate(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_about_us, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutUsBinding(bindingComponent, view);
    }
}
