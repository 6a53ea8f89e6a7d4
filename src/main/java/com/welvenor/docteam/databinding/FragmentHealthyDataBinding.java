/*
 * Shows the latest readings held in a HealthyDataModel in eighteen text views, and routes one
 * click listener to two icons and a row. setModel registers the model in observable slot 0 as well
 * as storing it. When the model signals a whole-object change, onFieldChange passes the event to
 * onChangeModel, which sets bit 0x1 and makes the base class schedule a rebind. executeBindings
 * reads all eighteen getters into locals and rewrites every text whenever 0x1 or the full-refresh
 * bit 0x4 is set. Bit 0x2 tracks the click listener on its own.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.model.HealthyDataModel;

import com.welvenor.docteam.R;

/**
 * Binding for fragment_healthy_data: the watch's latest readings. The model is observed, so
 * every setter of HealthyDataModel (each calls notifyChange) rewrites the texts. The click
 * listener goes to the device-info and sleep-tip icons and to the fitness row.
 */
public class FragmentHealthyDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // frame sits in slot 22 and is the only view found by id. Slots 0 to 21 carry binding
        // tags.
        sViewsWithIds.put(R.id.frame, 22);
    }

    // views
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView ivDeviceInfo;
    @NonNull
    public final ImageView ivSleepTip;
    @NonNull
    public final LinearLayout llWanto;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvHeartRate;
    @NonNull
    public final TextView tvHeartRateAvg;
    @NonNull
    public final TextView tvOxygen;
    @NonNull
    public final TextView tvOxygenTime;
    @NonNull
    public final TextView tvPressureHeight;
    @NonNull
    public final TextView tvPressureLow;
    @NonNull
    public final TextView tvPressureTime;
    @NonNull
    public final TextView tvSleepDeep;
    @NonNull
    public final TextView tvSleepQuailty;
    @NonNull
    public final TextView tvSleepShallow;
    @NonNull
    public final TextView tvSleepState;
    @NonNull
    public final TextView tvSleepWaking;
    @NonNull
    public final TextView tvStep;
    @NonNull
    public final TextView tvStepAvg;
    @NonNull
    public final TextView tvTotalStep;
    @NonNull
    public final TextView tvUpHeartTime;
    @NonNull
    public final TextView tvWorkTime;
    // variables
    @Nullable
    private HealthyDataModel mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHealthyDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, used by updateRegistration(0, …) in
        // setModel.
        super(bindingComponent, root, 1);
        // Slot 0 is the root ScrollView, 1 the device-info icon, 2 to 19 the texts, 20 the
        // sleep-tip icon, 21 the row and 22 the frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // frame gets no binding, so its tag is left untouched.
        this.frame = (FrameLayout) bindings[22];
        this.ivDeviceInfo = (ImageView) bindings[1];
        this.ivDeviceInfo.setTag(null);
        this.ivSleepTip = (ImageView) bindings[20];
        this.ivSleepTip.setTag(null);
        this.llWanto = (LinearLayout) bindings[21];
        this.llWanto.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrentTime = (TextView) bindings[2];
        this.tvCurrentTime.setTag(null);
        this.tvHeartRate = (TextView) bindings[3];
        this.tvHeartRate.setTag(null);
        this.tvHeartRateAvg = (TextView) bindings[4];
        this.tvHeartRateAvg.setTag(null);
        this.tvOxygen = (TextView) bindings[15];
        this.tvOxygen.setTag(null);
        this.tvOxygenTime = (TextView) bindings[16];
        this.tvOxygenTime.setTag(null);
        this.tvPressureHeight = (TextView) bindings[17];
        this.tvPressureHeight.setTag(null);
        this.tvPressureLow = (TextView) bindings[18];
        this.tvPressureLow.setTag(null);
        this.tvPressureTime = (TextView) bindings[19];
        this.tvPressureTime.setTag(null);
        this.tvSleepDeep = (TextView) bindings[12];
        this.tvSleepDeep.setTag(null);
        this.tvSleepQuailty = (TextView) bindings[11];
        this.tvSleepQuailty.setTag(null);
        this.tvSleepShallow = (TextView) bindings[13];
        this.tvSleepShallow.setTag(null);
        this.tvSleepState = (TextView) bindings[10];
        this.tvSleepState.setTag(null);
        this.tvSleepWaking = (TextView) bindings[14];
        this.tvSleepWaking.setTag(null);
        this.tvStep = (TextView) bindings[6];
        this.tvStep.setTag(null);
        this.tvStepAvg = (TextView) bindings[7];
        this.tvStepAvg.setTag(null);
        this.tvTotalStep = (TextView) bindings[8];
        this.tvTotalStep.setTag(null);
        this.tvUpHeartTime = (TextView) bindings[5];
        this.tvUpHeartTime.setTag(null);
        this.tvWorkTime = (TextView) bindings[9];
        this.tvWorkTime.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the texts and listeners are set even before setModel or
        // setOnclick. With neither set, the texts get null and the views get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit, which every mask below
            // includes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the model and id 6 the listener; any other id returns false. A value of the
        // wrong type makes the cast throw.
        if (4 == variableId) {
            setModel((HealthyDataModel) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable HealthyDataModel Model) {
        // Stops listening to any previous model and starts listening to this one in slot 0.
        // Passing null only removes the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules the pass rather than running it, so several setter calls in a row lead to one
        // rewrite of the texts.
        super.requestRebind();
    }

    @Nullable
    public HealthyDataModel getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The listener bit does not touch the texts, so swapping listeners leaves the shown
        // readings as they are.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other local field id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModel((HealthyDataModel) object, fieldId);
        }
        return false;
    }

    /**
     * The model argument is not read; only the field id decides the result.
     */
    private boolean onChangeModel(HealthyDataModel Model, int fieldId) {
        // BaseData.notifyChange reports field id 0 (BR._all): the whole object changed.
        if (fieldId == 0) {
            // Setting 0x1 sends the change down the same path as setModel, so every getter is read
            // again.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        // A notification for one named property rather than the whole object leaves the flags
        // unchanged and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps a change event that arrives during this
            // pass from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so with no model all eighteen texts are set to null.
        java.lang.String modelCurrentTime = null;
        java.lang.String modelHeartRate = null;
        java.lang.String modelHeartRateAvg = null;
        java.lang.String modelUpHeartTime = null;
        java.lang.String modelStep = null;
        java.lang.String modelStepAvg = null;
        java.lang.String modelTotalStep = null;
        java.lang.String modelWorkTime = null;
        java.lang.String modelSleepState = null;
        java.lang.String modelSleepQuailty = null;
        java.lang.String modelSleepDeep = null;
        java.lang.String modelSleepShallow = null;
        java.lang.String modelSleepWaking = null;
        java.lang.String modelOxygen = null;
        java.lang.String modelOxygenTime = null;
        java.lang.String modelPressureHeight = null;
        java.lang.String modelPressureLow = null;
        java.lang.String modelPressureTime = null;
        HealthyDataModel model = mModel;
        View.OnClickListener onclick = mOnclick;

        // Example: a notifyChange from the model sets 0x1. 0x1 & 0x5 is nonzero, so the getters
        // are read. 0x1 & 0x6 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // read model.getCurrentTime()
                modelCurrentTime = model.getCurrentTime();
                // read model.getHeartRate()
                modelHeartRate = model.getHeartRate();
                // read model.getHeartRateAvg()
                modelHeartRateAvg = model.getHeartRateAvg();
                // read model.getUpHeartTime()
                modelUpHeartTime = model.getUpHeartTime();
                // read model.getStep()
                modelStep = model.getStep();
                // read model.getStepAvg()
                modelStepAvg = model.getStepAvg();
                // read model.getTotalStep()
                modelTotalStep = model.getTotalStep();
                // read model.getWorkTime()
                modelWorkTime = model.getWorkTime();
                // read model.getSleepState()
                modelSleepState = model.getSleepState();
                // read model.getSleepQuailty()
                modelSleepQuailty = model.getSleepQuailty();
                // read model.getSleep_deep()
                modelSleepDeep = model.getSleep_deep();
                // read model.getSleep_shallow()
                modelSleepShallow = model.getSleep_shallow();
                // read model.getSleep_waking()
                modelSleepWaking = model.getSleep_waking();
                // read model.getOxygen()
                modelOxygen = model.getOxygen();
                // read model.getOxygen_time()
                modelOxygenTime = model.getOxygen_time();
                // read model.getPressure_height()
                modelPressureHeight = model.getPressure_height();
                // read model.getPressure_low()
                modelPressureLow = model.getPressure_low();
                // read model.getPressure_time()
                modelPressureTime = model.getPressure_time();
            }
        }
        // Set by setOnclick (0x2) or a full refresh (0x4). A model update alone does not reach
        // this branch.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivDeviceInfo.setOnClickListener(onclick);
            this.ivSleepTip.setOnClickListener(onclick);
            // One listener serves all three views, so the handler has to tell them apart by the
            // View it receives.
            this.llWanto.setOnClickListener(onclick);
        }
        // All eighteen texts are rewritten even when only one value changed. setText returns early
        // for any text that matches what is already shown.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentTime, modelCurrentTime);
            TextViewBindingAdapter.setText(this.tvHeartRate, modelHeartRate);
            TextViewBindingAdapter.setText(this.tvHeartRateAvg, modelHeartRateAvg);
            TextViewBindingAdapter.setText(this.tvUpHeartTime, modelUpHeartTime);
            TextViewBindingAdapter.setText(this.tvStep, modelStep);
            TextViewBindingAdapter.setText(this.tvStepAvg, modelStepAvg);
            TextViewBindingAdapter.setText(this.tvTotalStep, modelTotalStep);
            TextViewBindingAdapter.setText(this.tvWorkTime, modelWorkTime);
            TextViewBindingAdapter.setText(this.tvSleepState, modelSleepState);
            TextViewBindingAdapter.setText(this.tvSleepQuailty, modelSleepQuailty);
            TextViewBindingAdapter.setText(this.tvSleepDeep, modelSleepDeep);
            TextViewBindingAdapter.setText(this.tvSleepShallow, modelSleepShallow);
            TextViewBindingAdapter.setText(this.tvSleepWaking, modelSleepWaking);
            TextViewBindingAdapter.setText(this.tvOxygen, modelOxygen);
            TextViewBindingAdapter.setText(this.tvOxygenTime, modelOxygenTime);
            TextViewBindingAdapter.setText(this.tvPressureHeight, modelPressureHeight);
            TextViewBindingAdapter.setText(this.tvPressureLow, modelPressureLow);
            TextViewBindingAdapter.setText(this.tvPressureTime, modelPressureTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FragmentHealthyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHealthyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHealthyDataBinding>inflate(inflater, R.layout.fragment_healthy_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHealthyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHealthyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_healthy_data, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHealthyDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHealthyDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root of another layout, one with no tag, or one already bound and so with its tag
        // cleared, throws here.
        if (!"layout/fragment_healthy_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHealthyDataBinding(bindingComponent, view);
    }
}
