/*
 * Gives typed access to the views of the activity_remind_details layout and attaches one shared
 * click listener to its cancel, delete and submit buttons. The static inflate and bind factories
 * produce or check a root view, and the constructor takes each view from the array that
 * mapBindings fills. mDirtyFlags records pending work: setOnclick sets bit 0x1 and invalidateAll
 * sets 0x2, and each then requests a rebind. executeBindings later reads and clears the bits under
 * the object lock and, if either bit was set, hands the current listener to the three buttons.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;

public class ActivityRemindDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0–3 are absent because the root
     * and the three buttons are captured without an id entry, and every slot here must stay below
     * the count of 25 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.iv_remind, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.rl_eat, 7);
        sViewsWithIds.put(R.id.iv_eat, 8);
        sViewsWithIds.put(R.id.ll_time, 9);
        sViewsWithIds.put(R.id.rl_time, 10);
        sViewsWithIds.put(R.id.iv_moretime, 11);
        sViewsWithIds.put(R.id.rl_repeat, 12);
        sViewsWithIds.put(R.id.view_iv_repeat, 13);
        sViewsWithIds.put(R.id.view_tv_repeat, 14);
        sViewsWithIds.put(R.id.tv_repeat, 15);
        sViewsWithIds.put(R.id.iv_repeat, 16);
        sViewsWithIds.put(R.id.rl_dosage, 17);
        sViewsWithIds.put(R.id.view_iv_dosage, 18);
        sViewsWithIds.put(R.id.view_tv_dosage, 19);
        sViewsWithIds.put(R.id.tv_dosage, 20);
        sViewsWithIds.put(R.id.iv_dosage, 21);
        sViewsWithIds.put(R.id.tv_remark, 22);
        sViewsWithIds.put(R.id.et_remark, 23);
        sViewsWithIds.put(R.id.buttons, 24);
    }

    @Nullable
    private View.OnClickListener mOnclick;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final Button btCancel;
    @NonNull
    public final Button btDelete;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final ImageView ivDosage;
    @NonNull
    public final ImageView ivEat;
    @NonNull
    public final ImageView ivMoretime;
    @NonNull
    public final ImageView ivRemind;
    @NonNull
    public final ImageView ivRepeat;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final RelativeLayout rlDosage;
    @NonNull
    public final RelativeLayout rlEat;
    @NonNull
    public final RelativeLayout rlRepeat;
    @NonNull
    public final RelativeLayout rlTime;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvDosage;
    @NonNull
    public final TextView tvRepeat;
    @NonNull
    public final ImageView viewIvDosage;
    @NonNull
    public final ImageView viewIvRepeat;
    @NonNull
    public final TextView viewTvDosage;
    @NonNull
    public final TextView viewTvRepeat;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView etRemark;
    @NonNull
    public final TextView etName;


    public ActivityRemindDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed fields to the base class, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btCancel = (Button) bindings[2];
        // Only the views at slots 0–3 have their tag reset to null after capture; views found by
        // id are left untouched.
        this.btCancel.setTag(null);
        this.btDelete = (Button) bindings[1];
        this.btDelete.setTag(null);
        this.btSubmit = (Button) bindings[3];
        this.btSubmit.setTag(null);
        this.buttons = (LinearLayout) bindings[24];
        this.ivDosage = (ImageView) bindings[21];
        this.ivEat = (ImageView) bindings[8];
        this.ivMoretime = (ImageView) bindings[11];
        this.ivRemind = (ImageView) bindings[5];
        this.ivRepeat = (ImageView) bindings[16];
        this.llTime = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlDosage = (RelativeLayout) bindings[17];
        this.rlEat = (RelativeLayout) bindings[7];
        this.rlRepeat = (RelativeLayout) bindings[12];
        this.rlTime = (RelativeLayout) bindings[10];
        this.textView = (TextView) bindings[4];
        this.tvDosage = (TextView) bindings[20];
        this.tvRepeat = (TextView) bindings[15];
        this.viewIvDosage = (ImageView) bindings[18];
        this.viewIvRepeat = (ImageView) bindings[13];
        this.viewTvDosage = (TextView) bindings[19];
        this.viewTvRepeat = (TextView) bindings[14];
        etName = (TextView) bindings[6];
        etRemark = (TextView) bindings[23];
        tvRemark = (TextView) bindings[22];
        setRootTag(root);
        // Schedules the first binding pass, so the buttons receive the listener, which is null
        // until setOnclick is called.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing. That bit still falls inside the 0x3 mask
     * checked by executeBindings, so the next pass reassigns the listener whether or not it
     * changed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 6 is handled: the value is cast to a click listener and passed to
     * setOnclick. Any other id changes nothing and returns false, and a value of another type
     * makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is put on the buttons here. The listener is stored, bit 0x1 is marked, observers of
     * property 6 are notified, and the buttons pick it up on the next executeBindings. Passing
     * null removes the listener from all three buttons on that pass.
     */
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a setOnclick arriving during the pass sets a
     * fresh bit and triggers another pass instead of being lost. Example: after construction the
     * flags are 0x2, and setOnclick makes them 0x3; here 0x3 & 0x3 = 3, so all three buttons get
     * the listener and the flags end at 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclick = mOnclick;

        if ((dirtyFlags & 0x3L) != 0) {
            this.btCancel.setOnClickListener(onclick);
            this.btDelete.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivityRemindDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRemindDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRemindDetailsBinding) DataBindingUtil.<ActivityRemindDetailsBinding>inflate(inflater, R.layout.activity_remind_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRemindDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then validates the root through bind.
     */
    @NonNull
    public static ActivityRemindDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_remind_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRemindDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root whose tag is exactly layout/activity_remind_details_0 reaches the constructor.
     * Any other tag, including none, raises a RuntimeException that names the tag (null in that
     * case).
     */
    @NonNull
    public static ActivityRemindDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_remind_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRemindDetailsBinding(bindingComponent, view);
    }
}
