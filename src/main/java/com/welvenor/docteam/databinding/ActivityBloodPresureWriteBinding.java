/*
 * Connects the activity_blood_presure_write layout to typed view fields and routes one click
 * listener to btSubmit and tvTime. The static inflate and bind methods create the instance. Its
 * constructor resolves 6 views and calls invalidateAll so that the first executeBindings pass
 * applies the listener. setOnclick, or setVariable with id 6, stores the listener and raises a
 * dirty bit, which executeBindings takes and clears under the object lock. The three EditText
 * fields are only exposed; this class never reads or sets their content.
 */
package com.welvenor.docteam.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welvenor.docteam.R;

public class ActivityBloodPresureWriteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The three id-only EditTexts take slots 3 to 5. Slots 0 to 2 go to the root, tvTime and
        // btSubmit, which are located by tag.
        sViewsWithIds.put(R.id.et_systolic_pressure,3);
        sViewsWithIds.put(R.id.et_diastolic_pressure,4);
        sViewsWithIds.put(R.id.et_heart_rate,5);
    }
    // views
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    public final android.widget.EditText etDiastolicPressure;
    @NonNull
    public final android.widget.EditText etHeartRate;
    @NonNull
    public final android.widget.EditText etSystolicPressure;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Shared by btSubmit and tvTime. Null clears the listener on both at the next pass.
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
        synchronized (this) {
            // Raised under the lock that executeBindings uses, so a call during a pass keeps its
            // bit for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ActivityBloodPresureWriteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 6 slots: root at 0, tvTime at 1, btSubmit at 2, then the three EditTexts at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btSubmit = (android.widget.Button) bindings[2];
        this.btSubmit.setTag(null);
        this.etDiastolicPressure = (android.widget.EditText) bindings[4];
        this.etHeartRate = (android.widget.EditText) bindings[5];
        this.etSystolicPressure = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        // With the root's tag cleared, a later bind on the same view fails its tag check.
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x2 rather than OR-ing. Since executeBindings masks with 0x3, a
                // dropped 0x1 changes nothing (0x2 & 0x3 = 2).
                mDirtyFlags = 0x2L;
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
            // Any id but 6 returns false. A non-listener object under id 6 throws
            // ClassCastException.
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
        // 0 observable fields were registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock, so a bit set mid-pass is not
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        // Mask 0x3 covers both flags. tvTime and btSubmit share the listener, which distinguishes
        // them by the View passed in.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.btSubmit.setOnClickListener(onclick);
                    this.tvTime.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
        flag mapping end*/

    @NonNull
    public static ActivityBloodPresureWriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodPresureWriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBloodPresureWriteBinding>inflate(inflater, R.layout.activity_blood_presure_write, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBloodPresureWriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodPresureWriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout params are ignored before bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_blood_presure_write, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBloodPresureWriteBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodPresureWriteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other layout's root, or a root already bound here, ends in a RuntimeException
        // showing the tag found.
        if (!"layout/activity_blood_presure_write_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodPresureWriteBinding(bindingComponent, view);
    }
}
