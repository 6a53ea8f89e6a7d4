/*
 * Binds one team-detail row from an MDTEntity.ListBean: a circular avatar from head_url, the
 * nickname, the pro's name and a feedback-rate text. setModel sets dirty bit 0x1 and schedules a
 * rebind. executeBindings then reads the model once, chooses the feedback text through two local
 * branch bits, and writes four views. tvNum is looked up by id and exposed, but no value is
 * written to it here.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemMdtDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // tv_num has no binding expression, so it is found by id and gets slot 5, after the tagged
        // slots 0 to 4.
        sViewsWithIds.put(R.id.tv_num, 5);
    }

    @NonNull
    public final ImageView iv;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView feedbackRateView;
    @NonNull
    private final TextView proNameView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    // variables
    @Nullable
    private app.model.data.MDTEntity.ListBean mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    /**
     * Bit 0x1 marks a new model and 0x4 a full refresh; bits 0x8 and 0x10 appear only in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemMdtDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 4 for tagged views and 5 for tv_num.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[1];
        this.iv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.feedbackRateView = (TextView) bindings[3];
        this.feedbackRateView.setTag(null);
        this.proNameView = (TextView) bindings[4];
        this.proNameView.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        // tv_num was mapped by id, not by tag, so its tag is left as it is.
        this.tvNum = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes every 0x5 test in executeBindings, so all four bound views are
            // rewritten.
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
        // Id 4 routes to setModel and id 6 to setOnclick; any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setModel((app.model.data.MDTEntity.ListBean) variable);
        } else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable app.model.data.MDTEntity.ListBean Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told before the rebind is scheduled; the views update later.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public app.model.data.MDTEntity.ListBean getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setModel call during this pass triggers its
            // own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String modelFeedbackRate = null;
        java.lang.String modelHeadUrl = null;
        boolean modelFeedbackRateJavaLangObjectNull = false;
        java.lang.String modelProName = null;
        java.lang.String modelNickname = null;
        app.model.data.MDTEntity.ListBean model = mModel;
        java.lang.String modelFeedbackRateJavaLangStringFeedbackRatePercentResourceFeedbackRateViewGetResourcesGetStringR1 = null;
        java.lang.String stringsFeedbackPercent = null;
        app.model.data.MDTEntity.ListBean.ProBean modelPro = null;

        // Model changed or full refresh; every field is re-read even if only one of them changed.
        if ((dirtyFlags & 0x5L) != 0) {

                // With no model every read stays null: the avatar and both name texts are set from
                // null and the feedback text falls back to "0".
                if (model != null) {
                    // read model.feedback_rate
                    modelFeedbackRate = model.getFeedback_rate();
                    // read model.head_url
                    modelHeadUrl = model.getHead_url();
                    // read model.pro
                    modelPro = model.getPro();
                    // read model.nickname
                    modelNickname = model.getNickname();
                }


            // read model.feedback_rate == null
            modelFeedbackRateJavaLangObjectNull = (modelFeedbackRate) == (null);
            // This repeated check always holds here; the null test is recorded as a local bit
            // (0x10 for null, 0x8 for a value) so the percent string is built only when it will be
            // shown.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelFeedbackRateJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // pro may be null even when the model is not; then the pro-name view is set from null.
            if (modelPro != null) {
                // read model.pro.name
                modelProName = modelPro.getName();
            }
        }
        // Reached only with a non-null rate: the rate followed by the R.string.Percent text, e.g.
        // "95" becomes "95" with that resource text appended.
        if ((dirtyFlags & 0x8L) != 0) {
                // read model.feedback_rate + feedbackRateView.getResources().getString(R.string.Percent)
                stringsFeedbackPercent = modelFeedbackRate + feedbackRateView.getResources().getString(R.string.Percent);
        }
        // Picks the final text: a null rate shows "0" with no percent text, otherwise the string
        // built in the 0x8 branch.
        if ((dirtyFlags & 0x5L) != 0) {
            // read model.feedback_rate == null ? "0" : stringsFeedbackPercent
            modelFeedbackRateJavaLangStringFeedbackRatePercentResourceFeedbackRateViewGetResourcesGetStringR1 = ((modelFeedbackRateJavaLangObjectNull) ? ("0") : (stringsFeedbackPercent));
        }

        // The avatar goes through BindingUtils.setCircleImg; the three texts go through the
        // TextView adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            // read model.head_url
            BindingUtils.setCircleImg(this.iv, modelHeadUrl);
            // read model.feedback_rate == null ? "0" : stringsFeedbackPercent
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackRateView, modelFeedbackRateJavaLangStringFeedbackRatePercentResourceFeedbackRateViewGetResourcesGetStringR1);
            // read model.pro.name
            android.databinding.adapters.TextViewBindingAdapter.setText(this.proNameView, modelProName);
            // read model.nickname
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelNickname);
        }
    }

    @NonNull
    public static ItemMdtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMdtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMdtDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_mdt_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMdtDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMdtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the new root directly.
        return bind(inflater.inflate(R.layout.item_mdt_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMdtDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMdtDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker, otherwise binding fails at once with the
        // tag in the message.
        if (!"layout/item_mdt_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMdtDetailBinding(bindingComponent, view);
    }
}
