/*
 * Binds the profile tab's views to one observed MineModel and one click listener. setModel moves
 * the observer to the new model and sets bit 0x1, and setOnclick sets 0x2. onChangeModel sets 0x1
 * again when the model reports a whole-object change. Each of these leads to a pass of
 * executeBindings, which copies the four model values or the listener into the views only for the
 * bits that are set. invalidateAll's bit 0x4 lies in both masks and redoes everything.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.model.MineModel;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;
import obnovel.ui.widget.XButton;

/**
 * Binding for fragment_mine: the profile header, the message button, the VIP card and the
 * shortcut grid. The observed MineModel fills the header and the card number; the click listener
 * goes to the header, the message button and the card's button.
 */
public class FragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 10 follow the seven bound views at 1 to 7 and the root at 0.
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.iv_vip_back, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    // views
    @NonNull
    public final XButton btSetting;
    @NonNull
    public final TextView btVip;
    @NonNull
    public final RelativeLayout cardView;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivVipBack;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvVipNo;
    // variables
    @Nullable
    private MineModel mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, the one setModel registers the model in.
        super(bindingComponent, root, 1);
        // 11 views are collected in all, the root included.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btSetting = (XButton) bindings[5];
        this.btSetting.setTag(null);
        this.btVip = (TextView) bindings[7];
        this.btVip.setTag(null);
        // cardView, ivVipBack and recyclerView were found by id, so their tags are not cleared.
        this.cardView = (RelativeLayout) bindings[8];
        this.ivHead = (ImageView) bindings[2];
        this.ivHead.setTag(null);
        this.ivVipBack = (ImageView) bindings[9];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.rlInfo = (RelativeLayout) bindings[1];
        this.rlInfo.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[4];
        this.tvPhone.setTag(null);
        this.tvVipNo = (TextView) bindings[6];
        this.tvVipNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x5 test and the 0x6 test, so the first pass sets the
            // texts, the head image and the three listeners.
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
        // Ids 4 and 6 match the ones the setters notify. Any other id returns false, and a value
        // of the wrong type fails the cast.
        if (4 == variableId) {
            setModel((MineModel) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable MineModel Model) {
        // Stops listening to the previous model and listens to the new one in slot 0, so a
        // replaced model's changes no longer reach this binding. A null model leaves the slot
        // empty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // 0x1 is inside mask 0x5 but not 0x6. The next pass rereads the model and refreshes
            // the header and card number, and leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public MineModel getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            // 0x2 is inside 0x6 only, so the next pass resets the three listeners without calling
            // the model's getters.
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
        // Slot 0 holds the model and is the only registered slot; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModel((MineModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(MineModel Model, int fieldId) {
        // BaseData.notifyChange reports field id 0 (BR._all): the whole object changed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        // A change reported under any other field id sets no bit and schedules nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock keeps a concurrent setModel or setOnclick
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as null, so with no model each view setter below receives null.
        java.lang.String modelHeadUrl = null;
        java.lang.String modelName = null;
        java.lang.String modelPhone = null;
        java.lang.String modelVipNo = null;
        MineModel model = mModel;
        View.OnClickListener onclick = mOnclick;

        // The getters run only when the model bit or the full-rebind bit is set. A pass caused
        // only by setOnclick gives 0x2 & 0x5 = 0 and skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // read model.getHeadUrl()
                modelHeadUrl = model.getHeadUrl();
                // read model.getName()
                modelName = model.getName();
                // read model.getPhone()
                modelPhone = model.getPhone();
                // read model.getVipNo()
                modelVipNo = model.getVipNo();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three views share one listener, which receives the clicked view to tell them
            // apart.
            this.btSetting.setOnClickListener(onclick);
            this.btVip.setOnClickListener(onclick);
            this.rlInfo.setOnClickListener(onclick);
        }
        // This uses the same mask as the read above, so the views get exactly the values just
        // read, or null when there is no model.
        if ((dirtyFlags & 0x5L) != 0) {
            // The head URL goes through BindingUtils.setCircleImg rather than a plain image
            // setter.
            BindingUtils.setCircleImg(this.ivHead, modelHeadUrl);
            TextViewBindingAdapter.setText(this.tvName, modelName);
            TextViewBindingAdapter.setText(this.tvPhone, modelPhone);
            TextViewBindingAdapter.setText(this.tvVipNo, modelVipNo);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the given parent and returns this binding for the root.
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_mine is accepted. The constructor then clears that tag,
        // so a second bind on the same view throws.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
