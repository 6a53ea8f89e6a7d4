/*
 * Wraps the activity_mdtdetail layout, giving typed access to tv, recyclerView and btSubmit and
 * binding one click listener to btSubmit. Callers reach the constructor through inflate or bind,
 * and bind first checks the root view's tag. The constructor maps four slots and requests a full
 * rebind. Setting the listener marks bit 1 and a full refresh marks bit 2. executeBindings
 * consumes both bits at once under the instance lock.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;

public class ActivityMdtdetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btSubmit;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tv;
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mOnclick;

    static {
        // tv and recyclerView sit in slots 2 and 3 and are found by id, while slots 0 and 1 are
        // the root and btSubmit.
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityMdtdetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots cover indexes 0 to 3, matching the highest index used below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btSubmit = (Button) bindings[1];
        this.btSubmit.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.tv = (TextView) bindings[2];
        setRootTag(root);
        // Runs after setRootTag so the first queued pass applies the listener, even a null one, to
        // btSubmit.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, including the -1 the constructor stores before invalidateAll
     * replaces it.
     */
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
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Each call sets bit 1 and queues a rebind, so several calls before the pass leave only the
     * last listener applied.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing inside the same lock that setters use keeps a change made during this pass
            // from being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onclick = this.mOnclick;
        // With flags 1 or 2 the mask 3 test passes, and with 0 btSubmit keeps whatever listener it
        // already has.
        if ((dirtyFlags & 3) != 0) {
            this.btSubmit.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivityMdtdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMdtdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMdtdetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mdtdetail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMdtdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMdtdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mdtdetail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMdtdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMdtdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor runs only for a view whose tag matches this layout's string; anything
        // else, null included, throws RuntimeException.
        if ("layout/activity_mdtdetail_0".equals(view.getTag())) {
            return new ActivityMdtdetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
