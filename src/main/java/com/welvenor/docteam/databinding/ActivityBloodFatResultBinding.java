/*
 * Connects the activity_blood_fat_result layout to typed view fields and routes one click listener
 * to its two buttons. The static inflate and bind methods create an instance. Its constructor
 * resolves 33 views through mapBindings and then calls invalidateAll to schedule a first pass.
 * setOnclick, or setVariable with id 6, stores the listener and raises a dirty bit.
 * executeBindings later takes and clears those bits under the object lock and hands the listener
 * to butFinish and butIgnore. mDirtyFlags is the state these calls share; apart from its initial
 * value, it is written only inside synchronized(this).
 */
package com.welvenor.docteam.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welvenor.docteam.R;

public class ActivityBloodFatResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with an id but no binding expression are looked up by id, and each value is the
        // view's slot in the bindings array. Numbering starts at 3 because slots 0 to 2 hold the
        // root and the two buttons, which the constructor takes without an id entry.
        sViewsWithIds.put(R.id.tv_time,3);
        sViewsWithIds.put(R.id.tv_allchoiesl,4);
        sViewsWithIds.put(R.id.et_allchoiesl,5);
        sViewsWithIds.put(R.id.tv_type1,6);
        sViewsWithIds.put(R.id.tv_advice1,7);
        sViewsWithIds.put(R.id.tv_glycerin,8);
        sViewsWithIds.put(R.id.et_glycerin,9);
        sViewsWithIds.put(R.id.tv_type2,10);
        sViewsWithIds.put(R.id.tv_advice2,11);
        sViewsWithIds.put(R.id.tv_choiesl,12);
        sViewsWithIds.put(R.id.et_choiesl,13);
        sViewsWithIds.put(R.id.tv_high_density,14);
        sViewsWithIds.put(R.id.et_high_density,15);
        sViewsWithIds.put(R.id.tv_type3,16);
        sViewsWithIds.put(R.id.tv_advice3,17);
        sViewsWithIds.put(R.id.tv_low_density,18);
        sViewsWithIds.put(R.id.et_low_density,19);
        sViewsWithIds.put(R.id.tv_type4,20);
        sViewsWithIds.put(R.id.tv_advice4,21);
        sViewsWithIds.put(R.id.tv_fat_white_a,22);
        sViewsWithIds.put(R.id.et_fat_white_a,23);
        sViewsWithIds.put(R.id.textView2,24);
        sViewsWithIds.put(R.id.tv_type5,25);
        sViewsWithIds.put(R.id.tv_advice5,26);
        sViewsWithIds.put(R.id.tv_fat_white_b,27);
        sViewsWithIds.put(R.id.et_fat_white_b,28);
        sViewsWithIds.put(R.id.tv_type6,29);
        sViewsWithIds.put(R.id.tv_advice6,30);
        sViewsWithIds.put(R.id.et_remark,31);
        sViewsWithIds.put(R.id.buttons,32);
    }
    // views
    @NonNull
    public final android.widget.Button butFinish;
    @NonNull
    public final android.widget.Button butIgnore;
    @NonNull
    public final android.widget.LinearLayout buttons;
    @NonNull
    public final android.widget.TextView etAllchoiesl;
    @NonNull
    public final android.widget.TextView etChoiesl;
    @NonNull
    public final android.widget.TextView etFatWhiteA;
    @NonNull
    public final android.widget.TextView etFatWhiteB;
    @NonNull
    public final android.widget.TextView etGlycerin;
    @NonNull
    public final android.widget.TextView etHighDensity;
    @NonNull
    public final android.widget.TextView etLowDensity;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView tvAdvice1;
    @NonNull
    public final android.widget.TextView tvAdvice2;
    @NonNull
    public final android.widget.TextView tvAdvice3;
    @NonNull
    public final android.widget.TextView tvAdvice4;
    @NonNull
    public final android.widget.TextView tvAdvice5;
    @NonNull
    public final android.widget.TextView tvAdvice6;
    @NonNull
    public final android.widget.TextView tvAllchoiesl;
    @NonNull
    public final android.widget.TextView tvChoiesl;
    @NonNull
    public final android.widget.TextView tvFatWhiteA;
    @NonNull
    public final android.widget.TextView tvFatWhiteB;
    @NonNull
    public final android.widget.TextView tvGlycerin;
    @NonNull
    public final android.widget.TextView tvHighDensity;
    @NonNull
    public final android.widget.TextView tvLowDensity;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvType1;
    @NonNull
    public final android.widget.TextView tvType2;
    @NonNull
    public final android.widget.TextView tvType3;
    @NonNull
    public final android.widget.TextView tvType4;
    @NonNull
    public final android.widget.TextView tvType5;
    @NonNull
    public final android.widget.TextView tvType6;

    /**
     * Listener that executeBindings gives to both buttons. It may be null, which leaves the
     * buttons with no listener after the next pass.
     */
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    // getters
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    // setters
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        // The bit is set under the same lock that executeBindings uses to copy and clear the
        // flags, so a call that races a pending pass keeps its bit for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable id 6 are notified first. requestRebind then schedules
        // executeBindings instead of touching the buttons here, so the listener takes effect on a
        // later pass or on executePendingBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ActivityBloodFatResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 33 slots: the root at 0, butIgnore at 1, butFinish at 2, and the 30 id-only views at 3
        // to 32 listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.butFinish = (android.widget.Button) bindings[2];
        // Tags that marked the bound views are cleared once the views are resolved. For the root,
        // this means a second bind call on the same view fails its tag check.
        this.butFinish.setTag(null);
        this.butIgnore = (android.widget.Button) bindings[1];
        this.butIgnore.setTag(null);
        this.buttons = (android.widget.LinearLayout) bindings[32];
        this.etAllchoiesl = (android.widget.TextView) bindings[5];
        this.etChoiesl = (android.widget.TextView) bindings[13];
        this.etFatWhiteA = (android.widget.TextView) bindings[23];
        this.etFatWhiteB = (android.widget.TextView) bindings[28];
        this.etGlycerin = (android.widget.TextView) bindings[9];
        this.etHighDensity = (android.widget.TextView) bindings[15];
        this.etLowDensity = (android.widget.TextView) bindings[19];
        this.etRemark = (android.widget.EditText) bindings[31];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[24];
        this.tvAdvice1 = (android.widget.TextView) bindings[7];
        this.tvAdvice2 = (android.widget.TextView) bindings[11];
        this.tvAdvice3 = (android.widget.TextView) bindings[17];
        this.tvAdvice4 = (android.widget.TextView) bindings[21];
        this.tvAdvice5 = (android.widget.TextView) bindings[26];
        this.tvAdvice6 = (android.widget.TextView) bindings[30];
        this.tvAllchoiesl = (android.widget.TextView) bindings[4];
        this.tvChoiesl = (android.widget.TextView) bindings[12];
        this.tvFatWhiteA = (android.widget.TextView) bindings[22];
        this.tvFatWhiteB = (android.widget.TextView) bindings[27];
        this.tvGlycerin = (android.widget.TextView) bindings[8];
        this.tvHighDensity = (android.widget.TextView) bindings[14];
        this.tvLowDensity = (android.widget.TextView) bindings[18];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvType1 = (android.widget.TextView) bindings[6];
        this.tvType2 = (android.widget.TextView) bindings[10];
        this.tvType3 = (android.widget.TextView) bindings[16];
        this.tvType4 = (android.widget.TextView) bindings[20];
        this.tvType5 = (android.widget.TextView) bindings[25];
        this.tvType6 = (android.widget.TextView) bindings[29];
        // setRootTag ties the root view to this binding. invalidateAll must come after the field
        // assignments because the pass it schedules touches butFinish and butIgnore.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns flag 1 instead of OR-ing, so a pending flag 0 is replaced. Nothing is lost
        // because executeBindings tests mask 0x3: for example, 0x1 becomes 0x2, and 0x2 & 0x3 = 2
        // still applies the listener.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // sIncludes is null, so there are no child bindings and this binding's own flags alone
        // decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 is accepted and routed to setOnclick. Any other id yields false, so the caller
        // knows nothing was set. A non-listener object passed with id 6 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
            if (6 == variableId) {
                setOnclick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields with the superclass, so no field can
        // report a change and false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a bit set while the views are
        // being updated is kept for the next pass rather than wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read after the lock is released, so it can be newer than the copied
        // flags. The pass triggered by that newer call simply applies it again.
        android.view.View.OnClickListener onclick = mOnclick;

        // Either bit triggers the update: 0x1 after setOnclick, 0x2 after invalidateAll. Both
        // buttons receive the same listener, which has to tell them apart by the View passed to
        // onClick.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.butFinish.setOnClickListener(onclick);
                    this.butIgnore.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
        flag mapping end*/

    @NonNull
    public static ActivityBloodFatResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodFatResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding together, attaching to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityBloodFatResultBinding>inflate(inflater, R.layout.activity_blood_fat_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBloodFatResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodFatResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are ignored, then passes the
        // view through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_blood_fat_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBloodFatResultBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodFatResultBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, a null tag, or a root this class has already bound fails
        // here with a RuntimeException naming the tag found.
        if (!"layout/activity_blood_fat_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodFatResultBinding(bindingComponent, view);
    }
}
