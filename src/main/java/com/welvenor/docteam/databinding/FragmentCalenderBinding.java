/*
 * Binds the fragment_calender layout: a date button (btDate) with a date TextView, a button row
 * and a CalendarView. It takes two variables: a CalendarFragment model, whose currentDateShow
 * field becomes tvDate's text, and a click listener set on btDate. setModel raises 0x1 and
 * setOnclick raises 0x2, each followed by a notification and a rebind request; invalidateAll sets
 * 0x4. executeBindings takes and clears the bits under the lock, then updates only the views whose
 * bit, or the full bit, is set. currentDateShow is read only during a pass, so changing that field
 * alone does not update tvDate until a setter or invalidateAll schedules another pass.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.fragment.CalendarFragment;

import com.welvenor.docteam.R;

import obnovel.ui.widget.CalendarView;

public class FragmentCalenderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three views take slots 3 to 5. Slots 0 to 2 (the root, btDate and tvDate) have no
        // entry here and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.buttons, 4);
        sViewsWithIds.put(R.id.calendar, 5);
    }

    /**
     * -1 sets all three bits, so a binding is pending from creation.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    public final RelativeLayout btDate;
    @NonNull
    public final RelativeLayout buttons;
    @NonNull
    public final CalendarView calendar;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDate;
    @Nullable
    private CalendarFragment mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    public FragmentCalenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots, indexes 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btDate = (RelativeLayout) bindings[1];
        this.btDate.setTag(null);
        this.buttons = (RelativeLayout) bindings[4];
        this.calendar = (CalendarView) bindings[5];
        this.content = (RelativeLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (TextView) bindings[2];
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops pending 0x1 and 0x2 bits, but 0x4 is inside both masks in
            // executeBindings, so every view is still updated.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setModel and id 6 to setOnclick; any other id returns false. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setModel((CalendarFragment) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CalendarFragment Model) {
        // The model is stored before bit 0x1 is raised, so the next pass reads it.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public CalendarFragment getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        // 0x2 triggers only the btDate listener step and leaves tvDate alone.
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits raised during the pass for the
            // following pass.
            mDirtyFlags = 0;
        }
        CalendarFragment model = mModel;
        android.view.View.OnClickListener onclick = mOnclick;
        // Stays null when the model is null, so tvDate is then given null text.
        java.lang.String modelCurrentDateShow = null;

        // 0x5 is the model bit 0x1 plus the full bit 0x4. After setModel alone the flags are 0x1:
        // 0x1 & 0x5 = 0x1, so the date is read and set, while 0x1 & 0x6 = 0, so the listener is
        // not reassigned.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    modelCurrentDateShow = model.currentDateShow;
                }
        }
        // 0x6 is the listener bit 0x2 plus the full bit 0x4, so btDate is reassigned after
        // setOnclick or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btDate.setOnClickListener(onclick);
        }
        // This repeats the earlier mask and writes the value read above, after the listener step.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, modelCurrentDateShow);
        }
    }
    @NonNull
    public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCalenderBinding>inflate(inflater, R.layout.fragment_calender, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the root.
        return bind(inflater.inflate(R.layout.fragment_calender, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCalenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCalenderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws before a binding is built.
        if (!"layout/fragment_calender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCalenderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
}
