/*
 * Fills the activity_doctor_detail layout from an observable DoctorDetailEntity and wires one
 * click listener to btSubmit. setModel registers the entity at observable slot 0, so a change
 * notice from it arrives in onFieldChange, sets the model bit and triggers a rebind in the same
 * way a setter does. executeBindings takes and clears mDirtyFlags under the lock and reads the
 * entity once through its getters. It then builds the composed display strings from string
 * resources and pushes them into the text views and the doctor image. The static inflate and bind
 * methods all end in the constructor, which begins with a full rebind.
 */
package com.welvenor.docteam.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ActivityDoctorDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by resource id instead of by binding tag: commlayout goes to slot 9 and
        // divide goes to slot 10. Neither view is bound to data.
        sViewsWithIds.put(R.id.commlayout, 9);
        sViewsWithIds.put(R.id.divide, 10);
    }
    // views
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    public final android.widget.RelativeLayout commlayout;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final android.view.View divide;
    @NonNull
    public final android.widget.TextView evaluation;
    @NonNull
    public final android.widget.ImageView ivDoctor;
    /**
     * Root of the layout at slot 0, kept private; its binding tag is cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView webContent;
    // variables
    @Nullable
    private app.model.data.DoctorDetailEntity mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public ActivityDoctorDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the one that setModel uses for the entity.
        super(bindingComponent, root, 1);
        // 11 slots, indices 0 to 10. Tagged views have their tags cleared, while commlayout and
        // divide, found by id, are left as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btSubmit = (android.widget.Button) bindings[1];
        this.btSubmit.setTag(null);
        this.commlayout = (android.widget.RelativeLayout) bindings[9];
        this.count = (android.widget.TextView) bindings[6];
        this.count.setTag(null);
        this.divide = (android.view.View) bindings[10];
        this.evaluation = (android.widget.TextView) bindings[7];
        this.evaluation.setTag(null);
        this.ivDoctor = (android.widget.ImageView) bindings[2];
        this.ivDoctor.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDes = (android.widget.TextView) bindings[4];
        this.tvDes.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[5];
        this.tvLocation.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.webContent = (android.widget.TextView) bindings[8];
        this.webContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings (0x5 and 0x6), so this single bit
                // makes the next pass set every text, the image and the listener.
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
        // Only ids 4 and 6 are accepted; any other id returns false without touching any state.
        if (4 == variableId) {
            setModel((app.model.data.DoctorDetailEntity) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable app.model.data.DoctorDetailEntity Model) {
        // Points slot 0 at the new entity, so that its later change notices reach onFieldChange
        // below.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public app.model.data.DoctorDetailEntity getModel() {
        return mModel;
    }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((app.model.data.DoctorDetailEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(app.model.data.DoctorDetailEntity Model, int fieldId) {
        // Only field id 0 marks the model dirty. Notices for any other field id return false and
        // cause no rebind, so those changes show up only after a notice with id 0 or a new
        // setModel call.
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
        // Taking and zeroing the bits together under the lock lets a change that arrives during
        // this pass set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelOffName = null;
        // These defaults stay in effect when the model is null: 0 for the rate and null for every
        // string.
        double modelFeedbackRate = 0;
        java.lang.String modelRemark = null;
        java.lang.String stringFormatEvaluationEvaluationR = null;
        java.lang.String modelHeadUrl = null;
        app.model.data.DoctorDetailEntity.OffBean modelOff = null;
        app.model.data.DoctorDetailEntity.ProBean modelPro = null;
        java.lang.String modelProName = null;
        java.lang.String modelUserNum = null;
        app.model.data.DoctorDetailEntity model = mModel;
        java.lang.String modelFullName = null;
        java.lang.String stringModelProNameModelOffName = null;
        java.lang.String evaluationFromResource = null;
        java.lang.String stringFormatCountCountRAllString = null;
        java.lang.String modelNickname = null;
        android.view.View.OnClickListener onclick = mOnclick;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every read is skipped, but the composed strings below are
                // still built from the resource text and these defaults.
                if (model != null) {
                    // read model.remark
                    modelRemark = model.getRemark();
                    // read model.feedback_rate
                    modelFeedbackRate = model.getFeedback_rate();
                    // read model.head_url
                    modelHeadUrl = model.getHead_url();
                    // read model.off
                    modelOff = model.getOff();
                    // read model.pro
                    modelPro = model.getPro();
                    // read model.user_num
                    modelUserNum = model.getUser_num();
                    // read model.full_name
                    modelFullName = model.getFull_name();
                    // read model.nickname
                    modelNickname = model.getNickname();
                }


                // @string/goodRate + model.feedback_rate
                evaluationFromResource = (evaluation.getResources().getString(R.string.goodRate)) + (modelFeedbackRate);
                // @string/service_num + model.user_num
                stringFormatCountCountRAllString = (count.getResources().getString(R.string.service_num)) + (modelUserNum);
                // pro and off are nested objects, and either may be null; the matching name then
                // stays null.
                modelOffName = (((modelOff) != null) ? modelOff.getName() : null);
                modelProName = (((modelPro) != null) ? modelPro.getName() : null);
                // Example: a feedback_rate of 98.5 gives the goodRate text, then 98.5, then the
                // Percent text. A whole value such as 98 prints as 98.0 because the rate is a
                // double.
                stringFormatEvaluationEvaluationR = (evaluationFromResource) + (evaluation.getResources().getString(R.string.Percent));


                // Example: a pro name A and an off name B give "A  ||  B". Java string
                // concatenation writes null in place of a missing name.
                stringModelProNameModelOffName = (((modelProName) + ("  ||  "))) + (modelOffName);
        }
        // Runs after setOnclick (0x2) or a full rebind (0x4), but not after a model change alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.count, stringFormatCountCountRAllString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.evaluation, stringFormatEvaluationEvaluationR);
            // The head URL, which may be null, is handed to BindingUtils.setCircleImg together
            // with ivDoctor.
            BindingUtils.setCircleImg(this.ivDoctor, modelHeadUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, stringModelProNameModelOffName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, modelFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.webContent, modelRemark);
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
    public static ActivityDoctorDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDoctorDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDoctorDetailBinding)android.databinding.DataBindingUtil.<ActivityDoctorDetailBinding>inflate(inflater, R.layout.activity_doctor_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDoctorDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDoctorDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_doctor_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDoctorDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDoctorDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag is compared first, so a view inflated from another layout is rejected with
        // an exception before the constructor's casts run.
        if (!"layout/activity_doctor_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDoctorDetailBinding(bindingComponent, view);
    }
}
