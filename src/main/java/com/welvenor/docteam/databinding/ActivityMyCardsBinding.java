/*
 * Connects the my-cards layout's submit button to a click listener and holds no model. setOnclick
 * stores the listener, sets dirty bit 1 and requests a rebind. executeBindings later attaches the
 * listener to btSubmit. The constructor takes four views from the inflated tree, and the static
 * inflate and bind factories create instances after checking the root's layout tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welvenor.docteam.R;

public class ActivityMyCardsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btSubmit;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private OnClickListener mOnclick;
    /**
     * Bit 1 marks the listener changed and bit 2 a full refresh; -1 sets every bit until
     * invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshView;

    public ActivityMyCardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so nothing is tracked and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four slots: 2 and 3 are taken by view id from sViewsWithIds, and 0 and 1 by binding tag;
        // only the tag-found views have their tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btSubmit = (Button) bindings[1];
        this.btSubmit.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshView = (SwipeRefreshLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the mask 3 in executeBindings, so the first pass attaches
            // whatever listener is held.
            this.mDirtyFlags = 2L;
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
        // Only id 6 is accepted; anything else returns false, because this layout declares no
        // other variable.
        if (6 == variableId) {
            this.setOnclick((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of this binding object under id 6, then requests a rebind.
        this.notifyPropertyChanged(6);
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
            // Clearing under the lock means a setOnclick during binding sets a new bit and
            // schedules another pass.
            this.mDirtyFlags = 0L;
        }

        OnClickListener onclick = this.mOnclick;
        // Mask 3 covers the listener bit and the full-refresh bit; a null listener is attached as
        // well, which removes any earlier one from the button.
        if ((dirtyFlags & 3L) != 0L) {
            this.btSubmit.setOnClickListener(onclick);
        }

    }

    @NonNull
    public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyCardsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_cards, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then passes the root to bind, which verifies its tag.
        return bind(inflater.inflate(R.layout.activity_my_cards, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCardsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException names the
        // tag found.
        if (!"layout/activity_my_cards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMyCardsBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh view and recycler view are found by id in slots 2 and 3, matching the
        // constructor's casts.
        sViewsWithIds.put(R.id.refresh_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
}
