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

import com.welvenor.docteam.R;

/**
 * Holds the views of activity_blood_sugar_write and one variable, onclick, which is shared by the
 * submit button and the time text.
 */
public class ActivityBloodSugarWriteBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions, mapped to their slots in the bindings array. Slots 0 to 2
     * are the root, the time text and the submit button, and are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rg_meal_time, 3);
        sViewsWithIds.put(R.id.et_sugar, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    public final android.widget.EditText etSugar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RadioGroup rgMealTime;
    @NonNull
    public final android.widget.TextView tvTime;
    // variables
    @Nullable
    private View.OnClickListener mOnclick;

    /**
     * Bit 0x1 means onclick changed and 0x2 means full rebind. Starting at -1 sets every bit until
     * the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityBloodSugarWriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 must be the highest slot, 4, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btSubmit = (android.widget.Button) bindings[2];
        // Clears the tag used to find this view once the view is mapped.
        this.btSubmit.setTag(null);
        this.etSugar = (android.widget.EditText) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rgMealTime = (android.widget.RadioGroup) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x2 alone is enough because executeBindings tests
                // 0x3, which covers both bits.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "onclick" variable
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is stored before the dirty bit is set, so the pass that the bit triggers reads
     * the new value.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A setter running during the pass then sets fresh bits
            // and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;
        // 0x3 = 0x1 | 0x2. A null onclick is applied too, which removes the listeners from both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btSubmit.setOnClickListener(onclick);
            this.tvTime.setOnClickListener(onclick);
        }
    }

    /**
     * Inflates the layout into the given [root], adding the view to it if
     * [attachToRoot] is true.
     *
     * @param inflater The LayoutInflater object to inflate the new view
     * @param root The view group hosting the inflated view.
     * @param attachToRoot Whether the inflated view should be added to the root
     * @return View to add to the view hierarchy
     */
    @NonNull
    public static ActivityBloodSugarWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodSugarWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBloodSugarWriteBinding)DataBindingUtil.inflate(inflater, R.layout.activity_blood_sugar_write, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given LayoutInflater.
     *
     * @param inflater The LayoutInflater object to use to inflate the child views.
     */
    @NonNull
    public static ActivityBloodSugarWriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is equivalent to {link inflate(android.view.LayoutInflater)},
     * but also accepts a &#64;link android.databinding.DataBindingComponent}.
     */
    @NonNull
    public static ActivityBloodSugarWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root is never attached here.
        return bind(inflater.inflate(R.layout.activity_blood_sugar_write, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view hierarchy of this layout.
     */
    @NonNull
    public static ActivityBloodSugarWriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is equivalent to {link bind(android.view.View)},
     * but also accepts a &#64;link android.databinding.DataBindingComponent}.
     */
    @NonNull
    public static ActivityBloodSugarWriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound; any other view throws.
        if (!"layout/activity_blood_sugar_write_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodSugarWriteBinding(bindingComponent, view);
    }
}
