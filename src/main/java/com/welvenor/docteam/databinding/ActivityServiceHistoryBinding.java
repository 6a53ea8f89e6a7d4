/*
 * Gives typed access to the activity_service_history layout: a search bar, a PagerSlidingTabStrip
 * above a ViewPager, and a cancel text. Only the cancel text takes a bound value, the click
 * listener held in mOnclick. The factories inflate or validate a root and then construct the
 * binding from the 8-slot array produced by mapBindings. setOnclick and invalidateAll set bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes those bits to apply the listener.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gxz.PagerSlidingTabStrip;
import com.welvenor.docteam.R;

public class ActivityServiceHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2–7 are views located by id. Slot 0 (root) and slot 1 (tvCancel) are filled
        // without an entry here, and every slot must stay below the 8 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 2);
        sViewsWithIds.put(R.id.rl_et, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    @Nullable
    private View.OnClickListener mOnclick;
    /**
     * Begins with all bits set; invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RelativeLayout rlEt;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final PagerSlidingTabStrip tab;
    @NonNull
    public final TextView tvCancel;

    public ActivityServiceHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots hold indices 0 through 7, the highest being pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[5];
        this.ivSearch = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[7];
        this.rlEt = (RelativeLayout) bindings[3];
        this.rlSearch = (RelativeLayout) bindings[2];
        this.tab = (PagerSlidingTabStrip) bindings[6];
        // tvCancel is the only child taken from a non-id slot, and so the only child whose tag is
        // cleared.
        this.tvCancel = (TextView) bindings[1];
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Queues the first pass, so tvCancel gets the current listener, null until setOnclick
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x2, which the 0x3 mask in executeBindings accepts, forcing the
            // listener to be reapplied.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 maps to a setter here; every other id returns false, and a non-listener value
        // for id 6 fails the cast.
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The listener is stored now but reaches tvCancel only when executeBindings next runs, after
     * bit 0x1 is marked, property 6 is announced and a rebind is requested.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps an update made during the pass from
        // being cleared unseen. Example: flags 0x3; 0x3 & 0x3 = 3, so tvCancel gets the listener
        // and the flags become 0.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclick = mOnclick;

        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCancel.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityServiceHistoryBinding) DataBindingUtil.<ActivityServiceHistoryBinding>inflate(inflater, R.layout.activity_service_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_service_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityServiceHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than layout/activity_service_history_0, a missing one included, raises a
        // RuntimeException before construction.
        if (!"layout/activity_service_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceHistoryBinding(bindingComponent, view);
    }
}
