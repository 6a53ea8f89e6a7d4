/*
 * Wires the office layout's cancel text to a click listener and holds an OfficeActivity as its
 * model. setOnclick sets a dirty bit and requests a rebind, after which executeBindings attaches
 * the listener to tvCancel. setModel only stores the reference, and executeBindings reads only the
 * listener. The constructor takes six views from the inflated tree, and the static factories build
 * instances after checking the root's layout tag.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.activity.OfficeActivity;

import com.welvenor.docteam.R;

public class ActivityOfficeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EditText etSearch;
    public final ImageView ivSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OfficeActivity mModel;
    @Nullable
    private OnClickListener mOnclick;
    /**
     * Bit 2 marks the listener changed and bit 4 a full refresh; -1 sets all bits until
     * invalidateAll writes 4.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final LinearLayout searchView;
    public final TextView tvCancel;

    public ActivityOfficeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Six slots: 2 to 5 come by view id from sViewsWithIds, and 0 and 1 by binding tag; only
        // the tag-found root and tvCancel have their tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[4];
        this.ivSearch = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.searchView = (LinearLayout) bindings[2];
        this.tvCancel = (TextView) bindings[1];
        this.tvCancel.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 goes to setModel and id 6 to setOnclick; any other id returns false.
        if (4 == variableId) {
            this.setModel((OfficeActivity) variable);
        } else if (6 == variableId) {
            this.setOnclick((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable OfficeActivity Model) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so calling this
        // alone updates no view.
        this.mModel = Model;
    }

    @Nullable
    public OfficeActivity getModel() {
        return this.mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        // Requests a rebind so executeBindings attaches the new listener on the next pass.
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnclick() {
        return this.mOnclick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a setter called during binding set a fresh bit for
            // another pass.
            this.mDirtyFlags = 0L;
        }

        OnClickListener onclick = this.mOnclick;
        // Mask 6 is the listener bit plus the full-refresh bit. Example: after invalidateAll the
        // flags are 4, 4 & 6 is nonzero, so the first pass attaches whatever listener is held,
        // even null.
        if ((dirtyFlags & 6L) != 0L) {
            this.tvCancel.setOnClickListener(onclick);
        }

    }

    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOfficeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_office, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_office, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOfficeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws, naming the tag found.
        if (!"layout/activity_office_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityOfficeBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The search container, search icon, edit box and list are found by id in slots 2 to 5,
        // matching the constructor's casts.
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
}
