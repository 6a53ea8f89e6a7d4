/*
 * Finds the search field, the date-range controls and the refreshable list of an inflated
 * fragment_documents tree, and routes one click listener to the cancel text and both date buttons.
 * The constructor maps the views into a nine-slot array and starts with a full refresh pending.
 * setOnclick records the listener under bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits atomically and, when either 0x1 or 0x2 is set, applies the listener to the three
 * clickable views. The search field, refresh layout, list and date texts are exposed for the
 * fragment to drive itself.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.welvenor.docteam.R;

/**
 * Binding for fragment_documents: the name search, the date range and the paged list. The
 * click listener goes to the cancel/confirm text and both date buttons.
 */
public class FragmentDocumentsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.tv_start_date, 5);
        sViewsWithIds.put(R.id.tv_end_date, 6);
        sViewsWithIds.put(R.id.refresh_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    // views
    @NonNull
    public final RelativeLayout btEndDate;
    @NonNull
    public final RelativeLayout btStartDate;
    @NonNull
    public final EditText etSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvStartDate;
    // variables
    @Nullable
    private View.OnClickListener mOnclick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDocumentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout, slot 1 the cancel text, and slots 2 and 3 the start and
        // end buttons. The rest come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btEndDate = (RelativeLayout) bindings[3];
        this.btEndDate.setTag(null);
        this.btStartDate = (RelativeLayout) bindings[2];
        this.btStartDate.setTag(null);
        this.etSearch = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.refreshView = (SmartRefreshLayout) bindings[7];
        this.tvCancel = (TextView) bindings[1];
        // Only the views that receive the listener, plus the root, have their tags cleared here.
        // The views found by id keep their tags.
        this.tvCancel.setTag(null);
        this.tvEndDate = (TextView) bindings[6];
        this.tvStartDate = (TextView) bindings[5];
        setRootTag(root);
        // Queues the first pass, so the listener is set, possibly to null, before the fragment
        // ever calls setOnclick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1. This is harmless because mOnclick is read fresh in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 6 is refused with false. A wrong value type fails in the cast.
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules the pass only; the three views keep their old listener until executeBindings
        // runs.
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
            // Taking and zeroing the bits in one locked block keeps a concurrent setOnclick from
            // having its bit cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclick = mOnclick;
        // Example: setOnclick sets 0x1, then invalidateAll replaces it with 0x2. The test 0x2 &
        // 0x3 still passes, and the newest listener is applied because it is read from mOnclick,
        // not from the flags.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btEndDate.setOnClickListener(onclick);
            this.btStartDate.setOnClickListener(onclick);
            // All three views share one listener, so the handler has to tell them apart by the
            // View it receives, for example by its id.
            this.tvCancel.setOnClickListener(onclick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDocumentsBinding>inflate(inflater, R.layout.fragment_documents, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_documents, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDocumentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDocumentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or the tag of another layout, fails the check and throws. So does a root
        // whose tag was already cleared by an earlier bind.
        if (!"layout/fragment_documents_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDocumentsBinding(bindingComponent, view);
    }
}
