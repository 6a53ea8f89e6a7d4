/*
 * Binds the activity_3high_manage layout so that one click listener reaches flaotingActionButton
 * and tvAdd. Four other views (main and three frames) are only exposed as fields. setOnclick
 * stores the listener and sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears the
 * flags under the lock and applies the listener when either bit is set. bind checks the root's tag
 * before constructing.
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
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvenor.docteam.R;

public class Activity3highManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id get slots 3 to 6; slots 0 to 2 come from binding tags, so mapBindings
     * needs 7 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.frame_calendar, 4);
        sViewsWithIds.put(R.id.frame_bloodpressure, 5);
        sViewsWithIds.put(R.id.frame_bloddsugar, 6);
    }
    @NonNull
    public final android.support.design.widget.FloatingActionButton flaotingActionButton;
    @NonNull
    public final FrameLayout frameBloddsugar;
    @NonNull
    public final FrameLayout frameBloodpressure;
    @NonNull
    public final FrameLayout frameCalendar;
    @NonNull
    public final ScrollView main;
    /**
     * Root CoordinatorLayout from slot 0; it is private and used only to clear its tag.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final TextView tvAdd;
    @Nullable
    private View.OnClickListener mOnclick;

    /**
     * Casts each slot to its view type. A layout whose ids or tags do not line up with these slots
     * fails here at construction.
     */
    public Activity3highManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flaotingActionButton = (android.support.design.widget.FloatingActionButton) bindings[2];
        this.flaotingActionButton.setTag(null);
        this.frameBloddsugar = (FrameLayout) bindings[6];
        this.frameBloodpressure = (FrameLayout) bindings[5];
        this.frameCalendar = (FrameLayout) bindings[4];
        this.main = (ScrollView) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd = (TextView) bindings[1];
        this.tvAdd.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so both views receive the listener, possibly null, on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (6 == variableId) {
                setOnclick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Writes the listener before flagging it, then notifies property 6 and schedules
     * executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass schedules its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;


        // Either bit (0x1 from setOnclick, 0x2 from invalidateAll) re-applies the one listener to
        // both views. For example, flags of 0x3 give 0x3 & 0x3 = 3, so both views are updated
        // once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flaotingActionButton.setOnClickListener(onclick);
            this.tvAdd.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static Activity3highManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Activity3highManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Activity3highManageBinding>inflate(inflater, R.layout.activity_3high_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Activity3highManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Activity3highManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_3high_manage, null, false), bindingComponent);
    }
    @NonNull
    public static Activity3highManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Activity3highManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reporting the actual
        // tag is thrown.
        if (!"layout/activity_3high_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Activity3highManageBinding(bindingComponent, view);
    }
}
