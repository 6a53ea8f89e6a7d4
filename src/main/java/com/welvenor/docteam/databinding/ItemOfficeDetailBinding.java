/*
 * Fills one office-detail row from an OfficeDetailEntity.ListBean: iv gets the head URL through
 * BindingUtils.setCircleImg, and text views get a name line built from nickname and pro name, the
 * hospital, a feedback figure and a "(now/max)" count. Setters record what changed as bits in
 * mDirtyFlags (0x1 for the model, 0x4 for a full refresh) and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and rewrites the model-driven views. The
 * static inflate and bind methods build instances, and bind rejects any root view whose tag does
 * not match this layout.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.OfficeDetailEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemOfficeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here have no binding expression and are found by id; the value is their
        // slot in the bindings array, so progressBar lands at index 6, after the root and the five
        // bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvHos;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    // variables
    @Nullable
    private OfficeDetailEntity.ListBean mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemOfficeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks root and fills 7 slots: 0 to 5 for the root and the tagged views, 6
        // for the id-only progress bar. The 1 passed to super is the number of observable slots
        // this binding can register, used by updateRegistration(0, ...).
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[1];
        // Clearing the tag after lookup removes the marker mapBindings used to find the view;
        // progressBar is not cleared because it was found by id.
        this.iv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.tvFeedback = (TextView) bindings[4];
        this.tvFeedback.setTag(null);
        this.tvHos = (TextView) bindings[3];
        this.tvHos.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvNum = (TextView) bindings[5];
        this.tvNum.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its field initializer, which runs before this body;
        // invalidateAll narrows it to 0x4, so the first executeBindings fills every model-driven
        // view even when no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x4 alone passes the 0x5 mask that gates
                // every model-driven view, so any pending 0x1 bit adds nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested but executeBindings has not yet taken
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setModel and id 6 to setOnclick, and a value of the wrong type throws
        // ClassCastException on the cast; any other id returns false so the caller knows this
        // layout has no such variable.
        if (4 == variableId) {
            setModel((OfficeDetailEntity.ListBean) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OfficeDetailEntity.ListBean Model) {
        // Registers the new model in observable slot 0, replacing any earlier registration there,
        // so change notices from it reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules the pass instead of running it here, so several setter calls
        // before the next pass collapse into one executeBindings.
        super.requestRebind();
    }
    @Nullable
    public OfficeDetailEntity.ListBean getModel() {
        return mModel;
    }
    /**
     * Only stores the listener for getOnclick; no dirty bit is set and no view is touched.
     */
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot id falls through to
                // false and causes no rebind.
                return onChangeModel((OfficeDetailEntity.ListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(OfficeDetailEntity.ListBean Model, int fieldId) {
        // fieldId 0 means the whole model changed, so every model-driven view is marked stale;
        // notices for a single property return false and leave the views as they are.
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
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and gets its own rebind instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String tvNumJavaLangStringOnline = "";
            app.model.data.OfficeDetailEntity.ListBean model = mModel;
            boolean tvFeedbackJavaLangObjectNull = false;
            java.lang.Integer modelFeedbackRate = null;
            java.lang.String modelHeadUrl = null;
            int modelMaxServer = 0;
            java.lang.String modelHospital = null;
            app.model.data.DoctorDetailEntity.ProBean modelPro = null;
            java.lang.String modelProName = null;
            int modelNowServer = 0;
            java.lang.String tvNumJavaLangStringOnlineModelPron = null;
            java.lang.String modelNickname = null;
            java.lang.String tvFeedbackPercent = null;
            java.lang.String tvFeedbackJavaLangObjectNullTvFeedba = null;
            java.lang.String tvNumJavaLangStringMaxServer = null;

        // 0x5 matches when the model changed (0x1) or a full refresh was asked (0x4). With a null
        // model every read keeps its default, so the name line becomes "null null", the count
        // "(0/0)" and the feedback "0".
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.feedback_rate
                    modelFeedbackRate = model.getFeedback_rate();
                    // read model.head_url
                    modelHeadUrl = model.getHead_url();
                    // read model.max_server
                    modelMaxServer = model.getMax_server();
                    // read model.hospital
                    modelHospital = model.getHospital();
                    // read model.pro
                    modelPro = model.getPro();
                    // read model.now_server
                    modelNowServer = model.getNow_server();
                    // read model.nickname
                    modelNickname = model.getNickname();
                }

                // read (model.feedback_rate) == (null)
                tvFeedbackJavaLangObjectNull = (modelFeedbackRate) == (null);
                // read ("(") + (model.now_server)
                tvNumJavaLangStringOnlineModelPron = ("(") + (modelNowServer);
                // read (model.nickname) + (" ")
                modelNickname = (modelNickname) + (" ");
            // Bits 0x8 and 0x10 exist only in the local copy: 0x8 marks a present feedback rate
            // and gates the resource lookup below, 0x10 marks a null rate.
            if((dirtyFlags & 0x5L) != 0) {
                if(tvFeedbackJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // pro may be null even when the model is not, and then the name line ends in
                // "null", since string concatenation renders a null reference that way. Next, the
                // "(" + now_server prefix stored in tvNumJavaLangStringOnlineModelPron is read
                // before that variable is reused for the name line; with now_server 3 and
                // max_server 10, tvNum gets "(3/10)".
                if (modelPro != null) {
                    // read model.pro.name
                    modelProName = modelPro.getName();
                }

                // read (("(") + (model.now_server)) + ("/")
                tvNumJavaLangStringOnline = (tvNumJavaLangStringOnlineModelPron) + ("/");
                // read ((model.nickname) + (" ")) + (model.pro.name)
                tvNumJavaLangStringOnlineModelPron = (modelNickname) + (modelProName);
                // read (((("(") + (model.now_server)) + ("/")) + (model.max_server)) + (")")
                tvNumJavaLangStringMaxServer = ((tvNumJavaLangStringOnline) + (modelMaxServer)) + (")");
        }
        // Runs only for a non-null rate, so the Percent string resource is read only when it will
        // be shown; a rate of 85 shows as "85" followed by that resource's text.
        if ((dirtyFlags & 0x8L) != 0) {
                // read (model.feedback_rate) + (@string/Percent)
                tvFeedbackPercent = ((modelFeedbackRate) + ((tvFeedback.getResources().getString(R.string.Percent))));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // A null rate shows as a plain "0" with no percent suffix.
                if (tvFeedbackJavaLangObjectNull) {
                    tvFeedbackJavaLangObjectNullTvFeedba = "0";
                }
                else {
                    tvFeedbackJavaLangObjectNullTvFeedba = tvFeedbackPercent;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All five views are rewritten together whenever 0x5 matches, even if only one field
            // of the model changed.
            BindingUtils.setCircleImg(this.iv, modelHeadUrl);
            TextViewBindingAdapter.setText(this.tvFeedback, tvFeedbackJavaLangObjectNullTvFeedba);
            TextViewBindingAdapter.setText(this.tvHos, modelHospital);
            TextViewBindingAdapter.setText(this.tvName, tvNumJavaLangStringOnlineModelPron);
            TextViewBindingAdapter.setText(this.tvNum, tvNumJavaLangStringMaxServer);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With a parent, DataBindingUtil inflates and binds in one step; attachToRoot decides whether
     * the row is added to root or only takes its layout params.
     */
    @NonNull
    public static ItemOfficeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOfficeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOfficeDetailBinding>inflate(inflater, R.layout.item_office_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOfficeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOfficeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind, so the row gets no
        // layout params from a container.
        return bind(inflater.inflate(R.layout.item_office_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOfficeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOfficeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_office_detail carries this tag; any other view fails with
        // a RuntimeException that names the tag it has.
        if (!"layout/item_office_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOfficeDetailBinding(bindingComponent, view);
    }
}
