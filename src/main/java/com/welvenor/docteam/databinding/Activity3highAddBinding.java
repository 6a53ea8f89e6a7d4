/*
 * Binds the activity_3high_add layout to a single click-listener variable. The constructor gathers
 * the layout's views into public fields. One listener is pushed to five views (btBloodPresure,
 * btBloodSugar, btSubmit, tvBloodFat and tvEnsureDate) whenever it changes. Each change sets a bit
 * in mDirtyFlags under the object's lock and requests a rebind; executeBindings later reads and
 * clears those bits and applies the listener. Instances come from the static inflate and bind
 * methods or the constructor, and bind refuses any root whose tag does not match this layout.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvenor.docteam.R;

public class Activity3highAddBinding extends ViewDataBinding {
    /**
     * There are no included sub-layouts, so mapBindings gets null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding tag.
     * Slots 0 to 5 come from the layout's binding tags instead, giving 38 slots (0 to 37) in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_date, 6);
        sViewsWithIds.put(R.id.rl_height, 7);
        sViewsWithIds.put(R.id.tv_height, 8);
        sViewsWithIds.put(R.id.et_height, 9);
        sViewsWithIds.put(R.id.rl_weight, 10);
        sViewsWithIds.put(R.id.tv_weight, 11);
        sViewsWithIds.put(R.id.et_weight, 12);
        sViewsWithIds.put(R.id.tv_pressure, 13);
        sViewsWithIds.put(R.id.tv_systolic_pressure, 14);
        sViewsWithIds.put(R.id.et_systolic_pressure, 15);
        sViewsWithIds.put(R.id.tv_diastolic_pressure, 16);
        sViewsWithIds.put(R.id.et_diastolic_pressure, 17);
        sViewsWithIds.put(R.id.tv_heart_rate, 18);
        sViewsWithIds.put(R.id.et_heart_rate, 19);
        sViewsWithIds.put(R.id.rg_meal, 20);
        sViewsWithIds.put(R.id.tv_after_mail, 21);
        sViewsWithIds.put(R.id.et_after_meal, 22);
        sViewsWithIds.put(R.id.tv_allchoiesl, 23);
        sViewsWithIds.put(R.id.et_allchoiesl, 24);
        sViewsWithIds.put(R.id.tv_glycerin, 25);
        sViewsWithIds.put(R.id.et_glycerin, 26);
        sViewsWithIds.put(R.id.tv_choiesl, 27);
        sViewsWithIds.put(R.id.et_choiesl, 28);
        sViewsWithIds.put(R.id.tv_high_density, 29);
        sViewsWithIds.put(R.id.et_high_density, 30);
        sViewsWithIds.put(R.id.tv_low_density, 31);
        sViewsWithIds.put(R.id.et_low_density, 32);
        sViewsWithIds.put(R.id.tv_fat_white_a, 33);
        sViewsWithIds.put(R.id.et_fat_white_a, 34);
        sViewsWithIds.put(R.id.tv_fat_white_b, 35);
        sViewsWithIds.put(R.id.et_fat_white_b, 36);
        sViewsWithIds.put(R.id.et_mark, 37);
    }
    @NonNull
    public final TextView btBloodPresure;
    @NonNull
    public final TextView btBloodSugar;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final android.widget.EditText etAfterMeal;
    @NonNull
    public final android.widget.EditText etAllchoiesl;
    @NonNull
    public final android.widget.EditText etChoiesl;
    @NonNull
    public final android.widget.EditText etDiastolicPressure;
    @NonNull
    public final android.widget.EditText etFatWhiteA;
    @NonNull
    public final android.widget.EditText etFatWhiteB;
    @NonNull
    public final android.widget.EditText etGlycerin;
    @NonNull
    public final android.widget.EditText etHeartRate;
    @NonNull
    public final android.widget.EditText etHeight;
    @NonNull
    public final android.widget.EditText etHighDensity;
    @NonNull
    public final android.widget.EditText etLowDensity;
    @NonNull
    public final android.widget.EditText etMark;
    @NonNull
    public final android.widget.EditText etSystolicPressure;
    @NonNull
    public final android.widget.EditText etWeight;
    /**
     * Root RelativeLayout from slot 0; it is private and used only to clear its tag in the
     * constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final RadioGroup rgMeal;
    @NonNull
    public final android.widget.RelativeLayout rlHeight;
    @NonNull
    public final android.widget.RelativeLayout rlWeight;
    @NonNull
    public final TextView tvAfterMail;
    @NonNull
    public final TextView tvAllchoiesl;
    @NonNull
    public final TextView tvBloodFat;
    @NonNull
    public final TextView tvChoiesl;
    @NonNull
    public final TextView tvDiastolicPressure;
    @NonNull
    public final TextView tvEnsureDate;
    @NonNull
    public final TextView tvFatWhiteA;
    @NonNull
    public final TextView tvFatWhiteB;
    @NonNull
    public final TextView tvGlycerin;
    @NonNull
    public final TextView tvHeartRate;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvHighDensity;
    @NonNull
    public final TextView tvLowDensity;
    @NonNull
    public final TextView tvPressure;
    @NonNull
    public final TextView tvSystolicPressure;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final TextView viewDate;
    /**
     * Listener last passed to setOnclick; it stays null until then. A null value is pushed to the
     * views as it is, which clears their click listeners.
     */
    @Nullable
    private View.OnClickListener mOnclick;

    /**
     * Pulls each view out of the bindings array by slot and casts it. The slot numbers must agree
     * with sViewsWithIds and the layout's tags, or construction fails here.
     */
    public Activity3highAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns an array of 38 views indexed by slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.btBloodPresure = (TextView) bindings[3];
        // Clears the binding tag from each tagged view once it is captured; views found only by id
        // keep their tags.
        this.btBloodPresure.setTag(null);
        this.btBloodSugar = (TextView) bindings[4];
        this.btBloodSugar.setTag(null);
        this.btSubmit = (Button) bindings[1];
        this.btSubmit.setTag(null);
        this.etAfterMeal = (android.widget.EditText) bindings[22];
        this.etAllchoiesl = (android.widget.EditText) bindings[24];
        this.etChoiesl = (android.widget.EditText) bindings[28];
        this.etDiastolicPressure = (android.widget.EditText) bindings[17];
        this.etFatWhiteA = (android.widget.EditText) bindings[34];
        this.etFatWhiteB = (android.widget.EditText) bindings[36];
        this.etGlycerin = (android.widget.EditText) bindings[26];
        this.etHeartRate = (android.widget.EditText) bindings[19];
        this.etHeight = (android.widget.EditText) bindings[9];
        this.etHighDensity = (android.widget.EditText) bindings[30];
        this.etLowDensity = (android.widget.EditText) bindings[32];
        this.etMark = (android.widget.EditText) bindings[37];
        this.etSystolicPressure = (android.widget.EditText) bindings[15];
        this.etWeight = (android.widget.EditText) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgMeal = (RadioGroup) bindings[20];
        this.rlHeight = (android.widget.RelativeLayout) bindings[7];
        this.rlWeight = (android.widget.RelativeLayout) bindings[10];
        this.tvAfterMail = (TextView) bindings[21];
        this.tvAllchoiesl = (TextView) bindings[23];
        this.tvBloodFat = (TextView) bindings[5];
        this.tvBloodFat.setTag(null);
        this.tvChoiesl = (TextView) bindings[27];
        this.tvDiastolicPressure = (TextView) bindings[16];
        this.tvEnsureDate = (TextView) bindings[2];
        this.tvEnsureDate.setTag(null);
        this.tvFatWhiteA = (TextView) bindings[33];
        this.tvFatWhiteB = (TextView) bindings[35];
        this.tvGlycerin = (TextView) bindings[25];
        this.tvHeartRate = (TextView) bindings[18];
        this.tvHeight = (TextView) bindings[8];
        this.tvHighDensity = (TextView) bindings[29];
        this.tvLowDensity = (TextView) bindings[31];
        this.tvPressure = (TextView) bindings[13];
        this.tvSystolicPressure = (TextView) bindings[14];
        this.tvWeight = (TextView) bindings[11];
        this.viewDate = (TextView) bindings[6];
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Sets the invalidate-all bit so the listener is applied on the first pass even if
        // setOnclick is never called.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing them in. executeBindings treats every bit
     * inside 0x3 alike, so no pending work is dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted and cast to View.OnClickListener; any other id returns false
     * and leaves state untouched. A value of another type fails with a ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (6 == variableId) {
                setOnclick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1, so executeBindings, which reads mOnclick after
     * clearing the flags, sees the new value. It then notifies observers of property 6 and
     * schedules a rebind.
     */
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setOnclick racing with this pass
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;


        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listener
        // (null if none was set) goes to all five views. After setOnclick alone they are 0x1, with
        // the same result. One listener instance receives clicks from all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btBloodPresure.setOnClickListener(onclick);
            this.btBloodSugar.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
            this.tvBloodFat.setOnClickListener(onclick);
            this.tvEnsureDate.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static Activity3highAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_3high_add through DataBindingUtil, which attaches the view to root only
     * when attachToRoot is true and returns the binding for the inflated root.
     */
    @NonNull
    public static Activity3highAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Activity3highAddBinding>inflate(inflater, R.layout.activity_3high_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Activity3highAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then hands the view to bind for the tag
     * check.
     */
    @NonNull
    public static Activity3highAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_3high_add, null, false), bindingComponent);
    }
    @NonNull
    public static Activity3highAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's tag string. Any other tag, or no tag at
     * all, throws a RuntimeException that reports the tag found.
     */
    @NonNull
    public static Activity3highAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_3high_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Activity3highAddBinding(bindingComponent, view);
    }
}
