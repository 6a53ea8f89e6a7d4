/*
 * Wraps the activity_mannger_contact layout, exposing btAdd and recyclerView and routing one click
 * listener to btAdd. As in the other layout wrappers, the factories reach bind, bind checks the
 * root tag, and the constructor maps three views and asks for a full rebind. setOnclick marks bit
 * 1 and invalidateAll sets bit 2. executeBindings clears both bits and reapplies the listener when
 * either bit was set.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvenor.docteam.R;

public class ActivityManngerContactBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btAdd;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mOnclick;

    static {
        // Only recyclerView is found by id; slots 0 and 1 hold the root scroll view and btAdd,
        // whose tags are cleared once they are mapped.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ActivityManngerContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 3 sizes the array to slots 0 to 2, so any index used below must stay under 3.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btAdd = (Button) bindings[1];
        this.btAdd.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // This only queues a rebind, so btAdd keeps its old listener until executeBindings runs.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 6 returns false so the caller knows the value was ignored.
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The field is written before the flag, so the pass this queues reads the new listener;
     * passing null clears it from btAdd on that pass.
     */
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return this.mOnclick;
    }

    /**
     * Always false because the constructor passed 0 observed fields to the superclass, so no field
     * changes are tracked.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onclick = this.mOnclick;
        // Flags of 1 (listener set) or 2 (full refresh) each give a nonzero result with 3, and 0
        // skips the call.
        if ((dirtyFlags & 3) != 0) {
            this.btAdd.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivityManngerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManngerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityManngerContactBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mannger_contact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityManngerContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManngerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind for the tag check,
        // so a layout whose root tag differs throws here.
        return bind(inflater.inflate(R.layout.activity_mannger_contact, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityManngerContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManngerContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_mannger_contact_0".equals(view.getTag())) {
            return new ActivityManngerContactBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
