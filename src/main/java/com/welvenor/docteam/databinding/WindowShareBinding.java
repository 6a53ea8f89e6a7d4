/*
 * Binds the window_share layout. It maps a root RelativeLayout, a cancel TextView and four
 * icon-and-label rows into public fields, and wires one click listener to the cancel view. The
 * rows are found by id and exposed with no listener, while the cancel view and the root are found
 * by binding tag. setOnclick and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits under the lock before touching the view.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.docteam.R;

public class WindowShareBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 13 come from this id map in groups of three per row: container, then icon,
        // then label. Slots 0 and 1 are filled from binding tags, giving 14 in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_wechat_friend, 2);
        sViewsWithIds.put(R.id.iv_wx, 3);
        sViewsWithIds.put(R.id.tv_wx, 4);
        sViewsWithIds.put(R.id.rl_wechat_circle, 5);
        sViewsWithIds.put(R.id.iv_circle, 6);
        sViewsWithIds.put(R.id.tv_circle, 7);
        sViewsWithIds.put(R.id.rl_qq, 8);
        sViewsWithIds.put(R.id.iv_qq, 9);
        sViewsWithIds.put(R.id.tv_qq, 10);
        sViewsWithIds.put(R.id.rl_qq_zone, 11);
        sViewsWithIds.put(R.id.iv_zone, 12);
        sViewsWithIds.put(R.id.tv_zone, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCircle;
    @NonNull
    public final android.widget.ImageView ivQq;
    @NonNull
    public final android.widget.ImageView ivWx;
    @NonNull
    public final android.widget.ImageView ivZone;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlQq;
    @NonNull
    public final android.widget.RelativeLayout rlQqZone;
    @NonNull
    public final android.widget.RelativeLayout rlWechatCircle;
    @NonNull
    public final android.widget.RelativeLayout rlWechatFriend;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCircle;
    @NonNull
    public final android.widget.TextView tvQq;
    @NonNull
    public final android.widget.TextView tvWx;
    @NonNull
    public final android.widget.TextView tvZone;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public WindowShareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are fourteen slots: the root at 0, tvCancel at 1 and the id-mapped views after
        // them. Each cast below must match the widget type at that slot, or construction fails
        // with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivCircle = (android.widget.ImageView) bindings[6];
        this.ivQq = (android.widget.ImageView) bindings[9];
        this.ivWx = (android.widget.ImageView) bindings[3];
        this.ivZone = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the tag-located views, the root and tvCancel, have their tag cleared; the
        // id-located rows keep whatever tags the layout gives them.
        this.mboundView0.setTag(null);
        this.rlQq = (android.widget.RelativeLayout) bindings[8];
        this.rlQqZone = (android.widget.RelativeLayout) bindings[11];
        this.rlWechatCircle = (android.widget.RelativeLayout) bindings[5];
        this.rlWechatFriend = (android.widget.RelativeLayout) bindings[2];
        this.tvCancel = (android.widget.TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvCircle = (android.widget.TextView) bindings[7];
        this.tvQq = (android.widget.TextView) bindings[10];
        this.tvWx = (android.widget.TextView) bindings[4];
        this.tvZone = (android.widget.TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with the refresh bit alone, so the first
                // executeBindings pass still enters the listener branch.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 6 goes to setOnclick; every other id returns false and stores nothing.
            if (6 == variableId) {
                setOnclick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0 is ORed in alongside any pending refresh bit; either bit alone is enough to
            // trigger the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Observers of this binding hear about variable 6 here, while the view update itself waits
        // for executeBindings.
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        // For example, a state of 0x3 (refresh plus a new listener) still gives one call. Only
        // tvCancel receives the listener, so the four share rows get nothing from this binding.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCancel.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static WindowShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WindowShareBinding) DataBindingUtil.inflate(inflater, R.layout.window_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WindowShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent; bind checks the root tag before constructing the
        // binding.
        return bind(inflater.inflate(R.layout.window_share, null, false), bindingComponent);
    }

    @NonNull
    public static WindowShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that does not carry this layout's tag is rejected with a RuntimeException that
        // shows the tag it found.
        if (!"layout/window_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WindowShareBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
