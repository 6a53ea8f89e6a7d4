/*
 * Binds the fragment_intelligence layout: it holds typed references to 38 indexed views, copies 21
 * strings from an IntelligenceModel into text views, and attaches one shared click listener to
 * five views. Callers supply the model and the listener through setModel, setOnclick or
 * setVariable; each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under a lock and rewrites only the views whose inputs changed. The
 * model is also observed through slot 0, so a whole-object change notification from it marks the
 * model bit again. Instances are built by the static inflate and bind helpers, which check the
 * root view's layout tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.model.IntelligenceModel;

import com.welvenor.docteam.R;

/**
 * Holds the view references, the two bound variables and the dirty bits that decide which views
 * the next binding pass rewrites.
 */
public class FragmentIntelligenceBinding extends android.databinding.ViewDataBinding {

    /**
     * No layouts are included from other files, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but no binding expression to array slots 27 to 37, so
     * mapBindings can find these eleven views by resource id instead of by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_excel, 27);
        sViewsWithIds.put(R.id.ll_serious, 28);
        sViewsWithIds.put(R.id.ll_less_serious, 29);
        sViewsWithIds.put(R.id.ll_little_serious, 30);
        sViewsWithIds.put(R.id.ll_normal_high, 31);
        sViewsWithIds.put(R.id.ll_normal, 32);
        sViewsWithIds.put(R.id.view_normal, 33);
        sViewsWithIds.put(R.id.ll_low, 34);
        sViewsWithIds.put(R.id.view_low, 35);
        sViewsWithIds.put(R.id.view_manual_record, 36);
        sViewsWithIds.put(R.id.view_machine_record, 37);
    }
    // views
    @NonNull
    public final android.widget.TextView btCheckall;
    @NonNull
    public final android.widget.RelativeLayout btEndDate;
    @NonNull
    public final android.widget.TextView btMachineRecord;
    @NonNull
    public final android.widget.TextView btManualRecord;
    @NonNull
    public final android.widget.RelativeLayout btStartDate;
    @NonNull
    public final android.widget.LinearLayout llExcel;
    @NonNull
    public final android.widget.LinearLayout llLessSerious;
    @NonNull
    public final android.widget.LinearLayout llLittleSerious;
    @NonNull
    public final android.widget.LinearLayout llLow;
    @NonNull
    public final android.widget.LinearLayout llNormal;
    @NonNull
    public final android.widget.LinearLayout llNormalHigh;
    @NonNull
    public final android.widget.LinearLayout llSerious;
    /**
     * The root ScrollView in slot 0; it is private because no caller needs it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvLessSerious;
    @NonNull
    public final android.widget.TextView tvLessSeriousRate;
    @NonNull
    public final android.widget.TextView tvLessSeriousTime;
    @NonNull
    public final android.widget.TextView tvLittleSerious;
    @NonNull
    public final android.widget.TextView tvLittleSeriousRate;
    @NonNull
    public final android.widget.TextView tvLittleSeriousTime;
    @NonNull
    public final android.widget.TextView tvLow;
    @NonNull
    public final android.widget.TextView tvLowRate;
    @NonNull
    public final android.widget.TextView tvLowTime;
    @NonNull
    public final android.widget.TextView tvNormal;
    @NonNull
    public final android.widget.TextView tvNormalHigh;
    @NonNull
    public final android.widget.TextView tvNormalHighRate;
    @NonNull
    public final android.widget.TextView tvNormalHighTime;
    @NonNull
    public final android.widget.TextView tvNormalRate;
    @NonNull
    public final android.widget.TextView tvNormalTime;
    @NonNull
    public final android.widget.TextView tvSerious;
    @NonNull
    public final android.widget.TextView tvSeriousRate;
    @NonNull
    public final android.widget.TextView tvSeriousTime;
    @NonNull
    public final android.widget.TextView tvStartDate;
    @NonNull
    public final android.view.View viewLow;
    @NonNull
    public final android.widget.RelativeLayout viewMachineRecord;
    @NonNull
    public final android.widget.RelativeLayout viewManualRecord;
    @NonNull
    public final android.view.View viewNormal;
    // variables
    @Nullable
    private IntelligenceModel mModel;
    /**
     * One listener shared by btCheckall, btEndDate, btMachineRecord, btManualRecord and
     * btStartDate; the fragment has to tell the views apart itself, for example by view id.
     */
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    // runtime
    private long mDirtyFlags = -1L;


    /**
     * The 1 passed to super is the number of observed slots, and slot 0 is the model registered in
     * setModel. mapBindings fills a 38-entry array, indexes 0 to 37, from the tagged views and the
     * sViewsWithIds ids.
     */
    public FragmentIntelligenceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.btCheckall = (android.widget.TextView) bindings[24];
        // Views found through their binding tag have that tag cleared once captured; views found
        // by id through sViewsWithIds, such as llExcel, are not touched.
        this.btCheckall.setTag(null);
        this.btEndDate = (android.widget.RelativeLayout) bindings[3];
        this.btEndDate.setTag(null);
        this.btMachineRecord = (android.widget.TextView) bindings[26];
        this.btMachineRecord.setTag(null);
        this.btManualRecord = (android.widget.TextView) bindings[25];
        this.btManualRecord.setTag(null);
        this.btStartDate = (android.widget.RelativeLayout) bindings[1];
        this.btStartDate.setTag(null);
        this.llExcel = (android.widget.LinearLayout) bindings[27];
        this.llLessSerious = (android.widget.LinearLayout) bindings[29];
        this.llLittleSerious = (android.widget.LinearLayout) bindings[30];
        this.llLow = (android.widget.LinearLayout) bindings[34];
        this.llNormal = (android.widget.LinearLayout) bindings[32];
        this.llNormalHigh = (android.widget.LinearLayout) bindings[31];
        this.llSerious = (android.widget.LinearLayout) bindings[28];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[5];
        this.tvCount.setTag(null);
        this.tvEndDate = (android.widget.TextView) bindings[4];
        this.tvEndDate.setTag(null);
        this.tvLessSerious = (android.widget.TextView) bindings[9];
        this.tvLessSerious.setTag(null);
        this.tvLessSeriousRate = (android.widget.TextView) bindings[11];
        this.tvLessSeriousRate.setTag(null);
        this.tvLessSeriousTime = (android.widget.TextView) bindings[10];
        this.tvLessSeriousTime.setTag(null);
        this.tvLittleSerious = (android.widget.TextView) bindings[12];
        this.tvLittleSerious.setTag(null);
        this.tvLittleSeriousRate = (android.widget.TextView) bindings[14];
        this.tvLittleSeriousRate.setTag(null);
        this.tvLittleSeriousTime = (android.widget.TextView) bindings[13];
        this.tvLittleSeriousTime.setTag(null);
        this.tvLow = (android.widget.TextView) bindings[21];
        this.tvLow.setTag(null);
        this.tvLowRate = (android.widget.TextView) bindings[23];
        this.tvLowRate.setTag(null);
        this.tvLowTime = (android.widget.TextView) bindings[22];
        this.tvLowTime.setTag(null);
        this.tvNormal = (android.widget.TextView) bindings[18];
        this.tvNormal.setTag(null);
        this.tvNormalHigh = (android.widget.TextView) bindings[15];
        this.tvNormalHigh.setTag(null);
        this.tvNormalHighRate = (android.widget.TextView) bindings[17];
        this.tvNormalHighRate.setTag(null);
        this.tvNormalHighTime = (android.widget.TextView) bindings[16];
        this.tvNormalHighTime.setTag(null);
        this.tvNormalRate = (android.widget.TextView) bindings[20];
        this.tvNormalRate.setTag(null);
        this.tvNormalTime = (android.widget.TextView) bindings[19];
        this.tvNormalTime.setTag(null);
        this.tvSerious = (android.widget.TextView) bindings[6];
        this.tvSerious.setTag(null);
        this.tvSeriousRate = (android.widget.TextView) bindings[8];
        this.tvSeriousRate.setTag(null);
        this.tvSeriousTime = (android.widget.TextView) bindings[7];
        this.tvSeriousTime.setTag(null);
        this.tvStartDate = (android.widget.TextView) bindings[2];
        this.tvStartDate.setTag(null);
        this.viewLow = (android.view.View) bindings[35];
        this.viewMachineRecord = (android.widget.RelativeLayout) bindings[37];
        this.viewManualRecord = (android.widget.RelativeLayout) bindings[36];
        this.viewNormal = (android.view.View) bindings[33];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the starting mDirtyFlags of -1 with the full-refresh bit, so the first pass
        // fills every text and attaches every listener.
        invalidateAll();
    }

    /**
     * Assigns 0x4 outright rather than OR-ing it; 0x4 lies inside both masks 0x5 and 0x6, so the
     * next pass rewrites the texts and the listeners alike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
     */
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
     * Routes by variable id: 4 goes to setModel and 6 to setOnclick; any other id returns false
     * and changes nothing. A value of the wrong type for a matched id throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((IntelligenceModel) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the observer in slot 0 from the previous model to this one, so
     * change notifications from the old model no longer reach this binding.
     */
    public void setModel(@Nullable IntelligenceModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 selects only the text views. Example: with flags at 0, setModel makes them
            // 0x1; 0x1 & 0x5 is non-zero so the texts are rewritten, while 0x1 & 0x6 is 0 so the
            // listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 4 changed; the views update through
        // requestRebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public IntelligenceModel getModel() {
        return mModel;
    }
    /**
     * The listener is not observed, so unlike setModel there is no updateRegistration; bit 0x2
     * selects only the listener block.
     */
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    /**
     * Slot 0 is the only observed slot, so every other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((IntelligenceModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any other fieldId, such as the id of one property, returns false without setting a bit, so
     * per-property notifications from the model do not refresh the texts; only a whole-object
     * notification does.
     */
    private boolean onChangeModel(IntelligenceModel Model, int fieldId) {
        // field id 0 means the whole model changed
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
        // Copies the flags and zeroes them under the lock before any view is touched, so a setter
        // that runs during the pass sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLowRate = null;
        java.lang.String modelLittleSeriousRate = null;
        java.lang.String modelSeriousRate = null;
        java.lang.String modelNormalRate = null;
        java.lang.String modelLow = null;
        java.lang.String modelNormal = null;
        java.lang.String modelLitleSerious = null;
        java.lang.String modelSeriousTime = null;
        java.lang.String modelStartDate = null;
        java.lang.String modelLessSeriousTime = null;
        java.lang.String modelLowTime = null;
        java.lang.String modelEndndDate = null;
        java.lang.String modelLittleSeriousTime = null;
        // Model and listener are read once into locals, so the whole pass uses one consistent pair
        // even if a setter replaces them meanwhile.
        IntelligenceModel model = mModel;
        java.lang.String modelCount = null;
        java.lang.String modelLessSeriousRate = null;
        java.lang.String modelNormalHighRate = null;
        java.lang.String modelNormalHighTime = null;
        android.view.View.OnClickListener onclick = mOnclick;
        java.lang.String modelNormalTime = null;
        java.lang.String modelSerious = null;
        java.lang.String modelNormalHigh = null;
        java.lang.String modelLessSerious = null;

        // Mask 0x5 is the model bit plus the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all 21 strings stay null, and the text views below are given
                // null.
                if (model != null) {
                    // read model.lowRate
                    modelLowRate = model.getLowRate();
                    // read model.littleSeriousRate
                    modelLittleSeriousRate = model.getLittleSeriousRate();
                    // read model.seriousRate
                    modelSeriousRate = model.getSeriousRate();
                    // read model.normalRate
                    modelNormalRate = model.getNormalRate();
                    // read model.low
                    modelLow = model.getLow();
                    // read model.normal
                    modelNormal = model.getNormal();
                    // read model.litleSerious
                    modelLitleSerious = model.getLitleSerious();
                    // read model.seriousTime
                    modelSeriousTime = model.getSeriousTime();
                    // read model.startDate
                    modelStartDate = model.getStartDate();
                    // read model.lessSeriousTime
                    modelLessSeriousTime = model.getLessSeriousTime();
                    // read model.lowTime
                    modelLowTime = model.getLowTime();
                    // read model.endndDate
                    modelEndndDate = model.getEndndDate();
                    // read model.littleSeriousTime
                    modelLittleSeriousTime = model.getLittleSeriousTime();
                    // read model.count
                    modelCount = model.getCount();
                    // read model.lessSeriousRate
                    modelLessSeriousRate = model.getLessSeriousRate();
                    // read model.normalHighRate
                    modelNormalHighRate = model.getNormalHighRate();
                    // read model.normalHighTime
                    modelNormalHighTime = model.getNormalHighTime();
                    // read model.normalTime
                    modelNormalTime = model.getNormalTime();
                    // read model.serious
                    modelSerious = model.getSerious();
                    // read model.normalHigh
                    modelNormalHigh = model.getNormalHigh();
                    // read model.lessSerious
                    modelLessSerious = model.getLessSerious();
                }
        }
        // Mask 0x6 is the listener bit plus the full-refresh bit. Example: after setOnclick alone
        // the flags are 0x2, so this block runs and the text block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null listener is passed on as well, which removes any earlier listener from
                // these views.
                this.btCheckall.setOnClickListener(onclick);
                this.btEndDate.setOnClickListener(onclick);
                this.btMachineRecord.setOnClickListener(onclick);
                this.btManualRecord.setOnClickListener(onclick);
                this.btStartDate.setOnClickListener(onclick);
        }
        // Uses the same mask as the read block above, so the texts are written only when the
        // strings were read in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, modelCount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, modelEndndDate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLessSerious, modelLessSerious);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLessSeriousRate, modelLessSeriousRate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLessSeriousTime, modelLessSeriousTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLittleSerious, modelLitleSerious);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLittleSeriousRate, modelLittleSeriousRate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLittleSeriousTime, modelLittleSeriousTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLow, modelLow);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLowRate, modelLowRate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLowTime, modelLowTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormal, modelNormal);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormalHigh, modelNormalHigh);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormalHighRate, modelNormalHighRate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormalHighTime, modelNormalHighTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormalRate, modelNormalRate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormalTime, modelNormalTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerious, modelSerious);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriousRate, modelSeriousRate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriousTime, modelSeriousTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, modelStartDate);
        }
    }

    /**
     * Uses the default binding component; the four-argument overload does the work.
     */
    @NonNull
    public static FragmentIntelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIntelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate finds the binding class for this layout; the cast holds as long
        // as that class is FragmentIntelligenceBinding.
        return (FragmentIntelligenceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_intelligence, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentIntelligenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIntelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.fragment_intelligence, null, false), bindingComponent);
    }
    /**
     * Same check and construction as the two-argument bind, with the default component.
     */
    @NonNull
    public static FragmentIntelligenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIntelligenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view inflated from another layout
        // fails here, and the exception message includes its actual tag.
        if (!"layout/fragment_intelligence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor clears the captured views' tags and schedules the first full pass.
        return new FragmentIntelligenceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
}
