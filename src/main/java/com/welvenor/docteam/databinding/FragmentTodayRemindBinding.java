/*
 * Gives the reminder fragment typed access to its root, the date header with its two texts, a
 * SmartRefreshLayout and a RecyclerView, all found once in the constructor. There are no variables
 * or observed objects, so a binding pass only clears the dirty bit. The header texts, their
 * visibility and the list content are set by nothing in this class. They have to be filled from
 * outside through the public fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.welvenor.docteam.R;

/**
 * Binding for fragment_today_remind: the date header (shown only for today's reminders) and the
 * paged reminder list. No variables.
 */
public class FragmentTodayRemindBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All five non-root views are found by id, in slots 1 to 5 under the root at 0. The
        // constructor casts each slot to its field's type, so a view of another type in the layout
        // fails there with ClassCastException.
        sViewsWithIds.put(R.id.rl_date, 1);
        sViewsWithIds.put(R.id.tv_ensure_date, 2);
        sViewsWithIds.put(R.id.tv_week, 3);
        sViewsWithIds.put(R.id.refresh_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshView;
    @NonNull
    public final RelativeLayout rlDate;
    @NonNull
    public final TextView tvEnsureDate;
    @NonNull
    public final TextView tvWeek;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTodayRemindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed objects.
        super(bindingComponent, root, 0);
        // Six views in all, the root included.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other five were found by id and keep theirs.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        // The refresh layout is held as its library type so the fragment can use its refresh and
        // paging calls directly.
        this.refreshView = (SmartRefreshLayout) bindings[4];
        this.rlDate = (RelativeLayout) bindings[1];
        this.tvEnsureDate = (TextView) bindings[2];
        this.tvWeek = (TextView) bindings[3];
        setRootTag(root);
        // Leaves bit 0x1 set until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one bit means a full rebind; there are no variable bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // With no variables, every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bit is all the pass does.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragmentTodayRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTodayRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the given parent and returns this binding for the root.
        return DataBindingUtil.<FragmentTodayRemindBinding>inflate(inflater, R.layout.fragment_today_remind, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTodayRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTodayRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind.
        return bind(inflater.inflate(R.layout.fragment_today_remind, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTodayRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTodayRemindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for fragment_today_remind. The constructor clears that tag,
        // so binding the same view again throws.
        if (!"layout/fragment_today_remind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTodayRemindBinding(bindingComponent, view);
    }
}
