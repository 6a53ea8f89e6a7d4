/*
 * Connects the activity_vip_detail layout to a VipDetailActivity model. Construction locates the
 * views once, setModel stores the model and marks it dirty, and a later binding pass copies the
 * model's vipNo, startTime and time into three text views. The only state shared between the
 * setters and that pass is a bit mask in mDirtyFlags, guarded by synchronizing on the binding. The
 * static inflate and bind methods are the entry points that create an instance.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.activity.VipDetailActivity;

import com.welvenor.docteam.R;

public class ActivityVipDetailBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag, and each is keyed to its
     * slot in the bindings array. Slots 4 and 5 come after the four tag-located views in slots 0
     * to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_vip, 4);
        sViewsWithIds.put(R.id.iv_vip_back, 5);
    }
    // views
    @NonNull
    public final RelativeLayout btVip;
    @NonNull
    public final ImageView ivVipBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private VipDetailActivity mModel;

    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityVipDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers slots 0 to 3 plus the two id-mapped slots. Each cast below depends on
        // the layout putting the matching view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btVip = (RelativeLayout) bindings[4];
        this.ivVipBack = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only views located through binding tags have their tags cleared. The id-mapped btVip and
        // ivVipBack keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // After the binding is linked to the root view, invalidateAll schedules the first pass, so
        // the texts are filled even if setModel is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit and bit 0x1 marks a model change. Assigning
                // instead of OR-ing is enough here because 0x2 alone already passes the 0x3 check
                // in executeBindings.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until a binding pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setModel((VipDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable VipDetailActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses, so a model set while a
            // pass is running keeps its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public VipDetailActivity getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable objects, so there are no field changes to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means bits set by setters during the
            // pass are not wiped, and they trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTimeJavaLangString = null;
        app.ui.activity.VipDetailActivity model = mModel;
        java.lang.String modelStartTimeJavaLangString = null;
        java.lang.String stringValueOfModelVipNo = null;
        java.lang.String stringValueOfModelVipNo1 = null;

        // Either a model change or a full invalidate rereads all three fields. They are plain
        // field reads, so later edits to them appear only after setModel or invalidateAll runs
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.time
                    modelTimeJavaLangString = model.time;
                    // read model.startTime
                    modelStartTimeJavaLangString = model.startTime;
                    // read model.vipNo
                    stringValueOfModelVipNo = model.vipNo;
                }


                // R.string.NO_ followed by model.vipNo
                stringValueOfModelVipNo1 = mboundView1.getResources().getString(R.string.NO_) + stringValueOfModelVipNo;
        }
        // Java concatenation renders a null vipNo as the text null. With no model, the first view
        // therefore shows the NO_ resource followed by null, and the other two views get null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfModelVipNo1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelStartTimeJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTimeJavaLangString);
        }
    }

    @NonNull
    public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVipDetailBinding>inflate(inflater, R.layout.activity_vip_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_vip_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVipDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for activity_vip_detail. A view from any other layout
        // fails here with a RuntimeException.
        if (!"layout/activity_vip_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipDetailBinding(bindingComponent, view);
    }
}
