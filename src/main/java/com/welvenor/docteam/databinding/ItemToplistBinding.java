/*
 * Binds one ranking row of the item_toplist layout to a ToplistEntity by copying the model's head
 * image, nickname, name, level, total count and position into the row's views. setModel registers
 * the model in observed slot 0, sets dirty bit 1 and requests a rebind; later property changes
 * arrive through onFieldChange and onChangeModel, which set the same bit. executeBindings takes
 * and clears the flags under the instance lock. When bit 1 or the invalidate-all bit 4 is present,
 * it reads the model once and writes all six bound views. Every factory method ends in the
 * constructor, which maps the views and invalidates everything so the first pass fills the row.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.ToplistEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemToplistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private ToplistEntity mModel;
    private long mDirtyFlags;
    @Nullable
    private OnClickListener mOnclick;
    @NonNull
    public final TextView tvDoctorName;
    @NonNull
    public final TextView tvDoctorSubjectName;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvNumHint;
    @NonNull
    public final TextView tvRanking;

    public ItemToplistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot: index 0, which updateRegistration uses in
        // setModel and onFieldChange handles.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Eight slots: the root at 0, six views located through their layout tags at 1 to 6, and
        // tvNumHint at 7, found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivUserIcon = (ImageView) bindings[2];
        // Each tag is cleared once its view is captured; tvNumHint, located by id, keeps its own
        // tag.
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDoctorName = (TextView) bindings[3];
        this.tvDoctorName.setTag(null);
        this.tvDoctorSubjectName = (TextView) bindings[5];
        this.tvDoctorSubjectName.setTag(null);
        this.tvLevel = (TextView) bindings[4];
        this.tvLevel.setTag(null);
        this.tvNum = (TextView) bindings[6];
        this.tvNum.setTag(null);
        this.tvNumHint = (TextView) bindings[7];
        this.tvRanking = (TextView) bindings[1];
        this.tvRanking.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidate-all bit and falls inside mask 5, which executeBindings tests, so
            // the next pass rewrites all six views.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 goes to setModel and id 6 to setOnclick; any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            this.setModel((ToplistEntity) variable);
        } else if (6 == variableId) {
            this.setOnclick((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable ToplistEntity Model) {
        // Points observation slot 0 at the new model, so that model's property changes reach
        // onChangeModel through onFieldChange.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 1 marks the model as changed; together with bit 4 it forms mask 5, which
            // executeBindings tests.
            this.mDirtyFlags |= 1L;
        }

        // Reports id 4, the same id that setVariable maps to setModel.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ToplistEntity getModel() {
        return this.mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }

    @Nullable
    public OnClickListener getOnclick() {
        return this.mOnclick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((ToplistEntity) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ToplistEntity Model, int fieldId) {
        // Only field id 0 marks the model dirty and returns true; any other id returns false and
        // leaves the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking a snapshot and clearing the flags under one lock means a change made during
            // this pass sets a bit again and is picked up by the next pass.
            this.mDirtyFlags = 0L;
        }

        String modelHeadUrl = null;
        String modelTotalNum = null;
        String modelLevel = null;
        String modelName = null;
        String javaLangStringVModelLevel = null;
        String modelPoi = null;
        String modelNickname = null;
        ToplistEntity model = this.mModel;

        // Mask 5 covers bit 1, set by setModel or onChangeModel, and bit 4, set by invalidateAll.
        // For example, flags of 4 after construction give 4 & 5 = 4, so the views are filled.
        if ((5L & dirtyFlags) != 0L) {
            // With a null model every string stays null and the views receive null text, while the
            // level text becomes "vnull" because string concatenation renders null that way.
            if (model != null) {
                // read model.getHead_url()
                modelHeadUrl = model.getHead_url();
                // read model.getTotal_num()
                modelTotalNum = model.getTotal_num();
                // read model.getLevel()
                modelLevel = model.getLevel();
                // read model.getName()
                modelName = model.getName();
                // read model.getPoi()
                modelPoi = model.getPoi();
                // read model.getNickname()
                modelNickname = model.getNickname();
            }


            // read "v" + model.getLevel()
            javaLangStringVModelLevel = "v" + modelLevel;
        }
        // The same mask guards the writes, so only values read above are applied. A level of "3",
        // for example, is shown as "v3".
        if ((5L & dirtyFlags) != 0L) {
            BindingUtils.setCircleImg(this.ivUserIcon, modelHeadUrl);
            TextViewBindingAdapter.setText(this.tvDoctorName, modelNickname);
            TextViewBindingAdapter.setText(this.tvDoctorSubjectName, modelName);
            TextViewBindingAdapter.setText(this.tvLevel, javaLangStringVModelLevel);
            TextViewBindingAdapter.setText(this.tvNum, modelTotalNum);
            TextViewBindingAdapter.setText(this.tvRanking, modelPoi);
        }
    }

    @NonNull
    public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemToplistBinding) DataBindingUtil.<ItemToplistBinding>inflate(inflater, R.layout.item_toplist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind so the root tag
        // is checked.
        return bind(inflater.inflate(R.layout.item_toplist, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemToplistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemToplistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals test and throws, with the actual tag in the
        // message.
        if (!"layout/item_toplist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemToplistBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvNumHint is looked up by id, and it lands in slot 7, the last of the eight.
        sViewsWithIds.put(R.id.tv_num_hint, 7);
    }
}
