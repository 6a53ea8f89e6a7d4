/*
 * Binds the views of a card item layout to typed fields and applies one click-listener variable to
 * the btnToActive button. The constructor passes the inflated tree to mapBindings, casts each
 * array slot to its field, tags the root and calls invalidateAll so that the first rebind runs.
 * setOnclick stores the listener, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the dirty bits under the object lock and sets the listener when bit 0x1 or bit
 * 0x2 is set. bind checks the root's layout tag before it constructs the binding.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.widget.RoatTextView;

import com.welvenor.docteam.R;

/**
 * Only btnToActive receives a bound value. Every other view is just exposed as a final field for
 * callers to use directly.
 */
public class LayoutMyCardsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots 2–9 of the bindings array. Slots 0 and 1 (root and button) are
        // not in this table, and the constructor clears their tags after lookup.
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.tv_card_name, 4);
        sViewsWithIds.put(R.id.tv_active_time1, 5);
        sViewsWithIds.put(R.id.tv_active_time2, 6);
        sViewsWithIds.put(R.id.layout_label, 7);
        sViewsWithIds.put(R.id.iv_background, 8);
        sViewsWithIds.put(R.id.tv_card_label, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private View.OnClickListener mOnclick;

    public LayoutMyCardsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 10 slots, one for each index from 0 to 9 used in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnToActive = (android.widget.TextView) bindings[1];
        // Clears the tag that was on the view when it was looked up, so the view no longer carries
        // a tag.
        this.btnToActive.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[8];
        this.ivBg = (android.widget.ImageView) bindings[2];
        this.ivVip = (android.widget.ImageView) bindings[3];
        this.layoutLabel = (android.widget.RelativeLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActiveTime1 = (android.widget.TextView) bindings[5];
        this.tvActiveTime2 = (android.widget.TextView) bindings[6];
        this.tvCardLabel = (app.ui.widget.RoatTextView) bindings[9];
        this.tvCardName = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the listener even if
        // setOnclick is never called; a null listener is set in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending bits are replaced by 0x2
                // alone. That still covers the listener, because 0x2 falls inside the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 6 is the only id this binding accepts. Any other id returns false and
            // changes nothing, and a value of another type fails the cast.
            if (6 == variableId) {
                setOnclick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // OR keeps any other pending bits, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told about id 6 before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs after this point
            // sets fresh bits, which stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onclick
        android.view.View.OnClickListener onclick = mOnclick;
        // 0x3 combines the listener bit and the invalidate bit. For example, flags 0x1 after
        // setOnclick give 0x1 & 0x3 = 1, so the listener is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnToActive.setOnClickListener(onclick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static LayoutMyCardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyCardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutMyCardsItemBinding>inflate(inflater, com.welvenor.docteam.R.layout.layout_my_cards_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMyCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyCardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the layout tag check
        // still applies.
        return bind(inflater.inflate(com.welvenor.docteam.R.layout.layout_my_cards_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMyCardsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyCardsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with a null tag, fails this equality and throws,
        // and the message includes the tag found.
        if (!"layout/layout_my_cards_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyCardsItemBinding(bindingComponent, view);
    }
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final RelativeLayout layoutLabel;
    @NonNull
    public final TextView btnToActive;
    @NonNull
    public final TextView tvActiveTime1;
    @NonNull
    public final TextView tvActiveTime2;
    @NonNull
    public final RoatTextView tvCardLabel;
    @NonNull
    public final TextView tvCardName;
}
