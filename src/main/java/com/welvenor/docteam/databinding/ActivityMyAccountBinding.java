/*
 * Binds the my-account layout's views to a MineModel and a click listener. The constructor takes
 * nine views from the inflated tree. setModel and setOnclick store their values, set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views they cover. The model is also observed, so a change it reports through
 * onFieldChange marks it dirty again. Instances come from the static inflate and bind factories,
 * which check the root view's layout tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.model.MineModel;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ActivityMyAccountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout btHead;
    public final RelativeLayout btName;
    public final ImageView ivHead;
    public final ImageView ivJump;
    public final ImageView ivRight;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private MineModel mModel;
    @Nullable
    private OnClickListener mOnclick;
    /**
     * Bit 1 marks the model changed, bit 2 the listener and bit 4 a full refresh; starting at -1
     * sets every bit until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout rlPhone;
    public final TextView tvName;
    public final TextView tvPhone;

    public ActivityMyAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; the model is the only one,
        // registered under slot 0 in setModel.
        super(bindingComponent, root, 1);
        // Nine slots: indices 6 to 8 come from sViewsWithIds by view id, and the rest come from
        // the layout's binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btHead = (RelativeLayout) bindings[1];
        // Views found by binding tag have their tag cleared; ivJump, ivRight and rlPhone were
        // found by id and keep theirs.
        this.btHead.setTag((Object) null);
        this.btName = (RelativeLayout) bindings[3];
        this.btName.setTag((Object) null);
        this.ivHead = (ImageView) bindings[2];
        this.ivHead.setTag((Object) null);
        this.ivJump = (ImageView) bindings[7];
        this.ivRight = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rlPhone = (RelativeLayout) bindings[8];
        this.tvName = (TextView) bindings[4];
        this.tvName.setTag((Object) null);
        this.tvPhone = (TextView) bindings[5];
        this.tvPhone.setTag((Object) null);
        this.setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone satisfies both masks 5 and 6 in
            // executeBindings, so the other bits add nothing.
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
        // Any id other than 4 or 6 returns false, telling the caller this layout has no such
        // variable; a value of the wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            this.setModel((MineModel) variable);
        } else if (6 == variableId) {
            this.setOnclick((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable MineModel Model) {
        // Moves the observer in slot 0 from the old model to the new one, so later changes to the
        // model come back through onFieldChange.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of this binding object under id 4, the same id setVariable routes to
        // setModel.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public MineModel getModel() {
        return this.mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnclick() {
        return this.mOnclick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeModel((MineModel) object, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    private boolean onChangeModel(MineModel Model, int fieldId) {
        boolean changed;
        // Only field id 0 marks the model dirty; any other id returns false and schedules nothing
        // here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called while views are
            // being updated sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String modelHeadUrl = null;
        String modelPhone = null;
        MineModel model = this.mModel;
        OnClickListener onclick = this.mOnclick;
        String modelName = null;
        // Mask 5 is the model bit plus the full-refresh bit; with a null model all three strings
        // stay null and are still applied below.
        if ((5L & dirtyFlags) != 0L && model != null) {
            modelHeadUrl = model.getHeadUrl();
            modelPhone = model.getPhone();
            modelName = model.getName();
        }

        // Example: after only setOnclick the flags are 2; 2 & 6 is nonzero, so both rows get the
        // listener, while 2 & 5 is zero, so the image and texts are left alone.
        if ((6L & dirtyFlags) != 0L) {
            // One listener serves both btHead and btName, so it must tell them apart by the
            // clicked view.
            this.btHead.setOnClickListener(onclick);
            this.btName.setOnClickListener(onclick);
        }

        if ((5L & dirtyFlags) != 0L) {
            BindingUtils.setCircleImg(this.ivHead, modelHeadUrl);
            TextViewBindingAdapter.setText(this.tvName, modelName);
            TextViewBindingAdapter.setText(this.tvPhone, modelPhone);
        }

    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then passes the new root to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_my_account, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws here instead
        // of being cast into the wrong views.
        if (!"layout/activity_my_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMyAccountBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Maps view ids to binding slots for views found by id rather than by tag; the slot
        // numbers match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.iv_jump, 7);
        sViewsWithIds.put(R.id.rl_phone, 8);
    }
}
