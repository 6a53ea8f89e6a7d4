/*
 * Turns a tagged activity_data_statics view tree into typed view fields, then keeps four text
 * views and one click listener in step with two variables. Setters and model change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the object lock and touches only the views whose bits are set. The model is registered as
 * an observable at local field 0, so its change events come back through onFieldChange; the
 * listener is not observed and is applied only when setOnclick runs.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.model.DataStaticsModel;

import com.welvenor.docteam.R;

/**
 * Binding for the monthly statistics: its own title bar (toolbar, with iv_left, tv_title and
 * iv_title), the day strip, the chart container and the chosen day's heart rate, steps, abnormal
 * flag and remark from an observed DataStaticsModel. The remark row goes to the onclick listener.
 */
public class ActivityDataStaticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the array mapBindings fills, e.g. R.id.frame
        // lands in slot 10 and becomes the frame field; slots 0 to 4 are not listed because those
        // views carry expressions and are found by tag.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_left, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_title, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.frame, 10);
    }
    // views
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView remark;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private DataStaticsModel mModel;
    @Nullable
    private OnClickListener mOnclick;

    public ActivityDataStaticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used by updateRegistration(0, Model) in setModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.frame = (FrameLayout) bindings[10];
        this.ivLeft = (ImageView) bindings[6];
        this.ivTitle = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that located each expression view leaves that tag free; views found
        // only by id are not touched here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.remark = (TextView) bindings[4];
        this.remark.setTag(null);
        this.toolbar = (View) bindings[5];
        this.tvTitle = (TextView) bindings[7];
        setRootTag(root);
        // Starting from the all-bit makes the first executeBindings pass write every text and the
        // listener, even while both variables are still null.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for id 4 or 6 throws ClassCastException at the cast; other ids
        // return false and change nothing.
        if (4 == variableId) {
            setModel((DataStaticsModel) variable);
        }
        else if (6 == variableId) {
            setOnclick((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is observed, so each of its setters refreshes the texts.
     */
    public void setModel(@Nullable DataStaticsModel Model) {
        // Registration moves the change listener from any previous model to this one, or drops it
        // when Model is null, so a replaced model no longer triggers rebinds.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass rereads the four strings but leaves the remark
            // listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public DataStaticsModel getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DataStaticsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, which makes the caller schedule a rebind; any other field
     * id returns false and sets no bit, so the texts are not refreshed for it.
     */
    private boolean onChangeModel(DataStaticsModel Model, int fieldId) {
        // notifyChange() reports fieldId 0 (BR._all): every value read from the model is read again.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataStaticsModel model = mModel;
        View.OnClickListener onclick = mOnclick;
        java.lang.String modelHeartRate = null;
        java.lang.String modelStep = null;
        java.lang.String modelException = null;
        java.lang.String modelRemark = null;

        // 0x5 is the model bit or the all-bit: flags 0x2 from setOnclick alone give 0x2 & 0x5 = 0,
        // so the getters are skipped and the texts keep their values.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves all four strings null, so the texts below are cleared.
                if (model != null) {
                    // read model.heartRate
                    modelHeartRate = model.getHeartRate();
                    // read model.step
                    modelStep = model.getStep();
                    // read model.exception
                    modelException = model.getException();
                    // read model.remark
                    modelRemark = model.getRemark();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for bit 0x2 or 0x4; a null onclick clears the listener on the remark row.
            this.remark.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelHeartRate);
            TextViewBindingAdapter.setText(this.mboundView2, modelStep);
            TextViewBindingAdapter.setText(this.mboundView3, modelException);
            TextViewBindingAdapter.setText(this.remark, modelRemark);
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
    public static ActivityDataStaticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDataStaticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDataStaticsBinding>inflate(inflater, R.layout.activity_data_statics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDataStaticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDataStaticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so a container's layout params are not applied, then binds
        // the new root.
        return bind(inflater.inflate(R.layout.activity_data_statics, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDataStaticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDataStaticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_data_statics lacks this root tag and is rejected
        // with a RuntimeException before mapBindings casts its children.
        if (!"layout/activity_data_statics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDataStaticsBinding(bindingComponent, view);
    }
}
