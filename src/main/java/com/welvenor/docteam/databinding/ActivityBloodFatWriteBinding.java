/*
 * Connects the activity_blood_fat_write layout to typed view fields and routes one click listener
 * to btSubmit and tvTime. Instances come from the static inflate and bind methods. The constructor
 * resolves 9 views and calls invalidateAll so that a first executeBindings pass runs. setOnclick,
 * or setVariable with id 6, stores the listener and raises a dirty bit. executeBindings takes and
 * clears that bit under the object lock before giving the listener to both views. The six EditText
 * fields are only exposed; this class never reads or sets their content.
 */
package com.welvenor.docteam.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welvenor.docteam.R;

public class ActivityBloodFatWriteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers for the id-only EditTexts start at 3 because the root, tvTime and btSubmit
        // occupy slots 0 to 2 and are found by tag.
        sViewsWithIds.put(R.id.et_allchoiesl,3);
        sViewsWithIds.put(R.id.et_glycerin,4);
        sViewsWithIds.put(R.id.et_high_density,5);
        sViewsWithIds.put(R.id.et_low_density,6);
        sViewsWithIds.put(R.id.et_fat_white_a,7);
        sViewsWithIds.put(R.id.et_fat_white_b,8);
    }
    // views
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    public final android.widget.EditText etAllchoiesl;
    @NonNull
    public final android.widget.EditText etFatWhiteA;
    @NonNull
    public final android.widget.EditText etFatWhiteB;
    @NonNull
    public final android.widget.EditText etGlycerin;
    @NonNull
    public final android.widget.EditText etHighDensity;
    @NonNull
    public final android.widget.EditText etLowDensity;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Listener for both btSubmit and tvTime. Null is allowed and clears their listeners on the
     * next pass.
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
        // Set under the same lock that executeBindings uses to copy and clear the flags, so the
        // bit survives a pass already in progress.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ActivityBloodFatWriteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 9 slots: root at 0, tvTime at 1, btSubmit at 2, and the six EditTexts at 3 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btSubmit = (android.widget.Button) bindings[2];
        this.btSubmit.setTag(null);
        this.etAllchoiesl = (android.widget.EditText) bindings[3];
        this.etFatWhiteA = (android.widget.EditText) bindings[7];
        this.etFatWhiteB = (android.widget.EditText) bindings[8];
        this.etGlycerin = (android.widget.EditText) bindings[4];
        this.etHighDensity = (android.widget.EditText) bindings[5];
        this.etLowDensity = (android.widget.EditText) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        // Only the tag-located views have their tags cleared. Because the root's tag is cleared,
        // bind rejects this view afterwards.
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. A pending 0x1 is dropped without effect, since
                // executeBindings checks 0x3: for example, 0x2 & 0x3 = 2.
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
            // Ids other than 6 return false. A wrong object type under id 6 throws
            // ClassCastException at the cast.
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
        // No observable fields are registered (0 is passed to the superclass), so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear happens in one locked step, so a concurrent setOnclick keeps its bit for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        if ((dirtyFlags & 0x3L) != 0) {
                    this.btSubmit.setOnClickListener(onclick);
                    // tvTime gets the same listener as the submit button, so a click on the time
                    // text reaches it too. The listener tells the two apart by the View it
                    // receives.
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
    public static ActivityBloodFatWriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodFatWriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBloodFatWriteBinding>inflate(inflater, R.layout.activity_blood_fat_write, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBloodFatWriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodFatWriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent ignores the root's XML layout params; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.activity_blood_fat_write, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBloodFatWriteBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodFatWriteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for a view from any other layout, or for a root whose tag
        // this class has already cleared.
        if (!"layout/activity_blood_fat_write_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodFatWriteBinding(bindingComponent, view);
    }
}
