/*
 * Binds the views of the activity_card_detail layout to public fields so callers can fill them in
 * directly. The binding has no variables and watches no observable fields, so its dirty flag only
 * records that a first pass is pending, and executeBindings just clears it. Instances come from
 * the static inflate or bind methods. Each path ends in bind's tag check, or in DataBindingUtil
 * for the attached inflate, before the constructor maps the views by index.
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

import com.welvenor.docteam.R;

public class ActivityCardDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * layout, which is found without an id entry, so the indices here run from 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_card_type, 1);
        sViewsWithIds.put(R.id.tv_card_use_time, 2);
        sViewsWithIds.put(R.id.tv_card_status, 3);
        sViewsWithIds.put(R.id.tv_card_no, 4);
        sViewsWithIds.put(R.id.tv_card_buy_time, 5);
        sViewsWithIds.put(R.id.tv_card_period_validity, 6);
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.btn_to_active, 8);
        sViewsWithIds.put(R.id.iv_vip, 9);
        sViewsWithIds.put(R.id.tv_card_name, 10);
        sViewsWithIds.put(R.id.tv_active_time1, 11);
        sViewsWithIds.put(R.id.tv_active_time2, 12);
        sViewsWithIds.put(R.id.layout_label, 13);
        sViewsWithIds.put(R.id.iv_background, 14);
        sViewsWithIds.put(R.id.tv_card_label, 15);
    }
    // views
    @NonNull
    public final android.widget.TextView btnToActive;
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final android.widget.RelativeLayout layoutLabel;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvActiveTime1;
    @NonNull
    public final android.widget.TextView tvActiveTime2;
    @NonNull
    public final android.widget.TextView tvCardBuyTime;
    @NonNull
    public final app.ui.widget.RoatTextView tvCardLabel;
    @NonNull
    public final android.widget.TextView tvCardName;
    @NonNull
    public final android.widget.TextView tvCardNo;
    @NonNull
    public final android.widget.TextView tvCardPeriodValidity;
    @NonNull
    public final android.widget.TextView tvCardStatus;
    @NonNull
    public final android.widget.TextView tvCardType;
    @NonNull
    public final android.widget.TextView tvCardUseTime;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from the moment of
     * construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityCardDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 gives the base class no observed-field slots, which is why onFieldChange has no
        // cases to handle.
        super(bindingComponent, root, 0);
        // The array size of 16 must be one more than the largest index in sViewsWithIds (15), or
        // the lookup for tvCardLabel would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnToActive = (android.widget.TextView) bindings[8];
        this.ivBackground = (android.widget.ImageView) bindings[14];
        this.ivBg = (android.widget.ImageView) bindings[7];
        this.ivVip = (android.widget.ImageView) bindings[9];
        this.layoutLabel = (android.widget.RelativeLayout) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is located by its layout tag rather than by an id, and that tag is cleared here
        // once the view is stored.
        this.rootLayout.setTag(null);
        this.tvActiveTime1 = (android.widget.TextView) bindings[11];
        this.tvActiveTime2 = (android.widget.TextView) bindings[12];
        this.tvCardBuyTime = (android.widget.TextView) bindings[5];
        this.tvCardLabel = (app.ui.widget.RoatTextView) bindings[15];
        this.tvCardName = (android.widget.TextView) bindings[10];
        this.tvCardNo = (android.widget.TextView) bindings[4];
        this.tvCardPeriodValidity = (android.widget.TextView) bindings[6];
        this.tvCardStatus = (android.widget.TextView) bindings[3];
        this.tvCardType = (android.widget.TextView) bindings[1];
        this.tvCardUseTime = (android.widget.TextView) bindings[2];
        // Records this binding on the root view, so the same binding can later be looked up from
        // that view.
        setRootTag(root);
        // Schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read and written only under this object's lock in every method of the
        // class.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slot was reserved in the constructor, so every id falls through and false is
        // returned, which means no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. Nothing reads the copy afterwards,
        // because no view here has a bound expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates the layout into the given [root], adding the view to it if
     * [attachToRoot] is true.
     *
     * @param inflater The LayoutInflater object to inflate the new view
     * @param root The view group hosting the inflated view.
     * @param attachToRoot Whether the inflated view should be added to the root
     * @return View to add to the view hierarchy
     */
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it; the cast
        // only narrows that result to this class.
        return (ActivityCardDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_card_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given LayoutInflater.
     *
     * @param inflater The LayoutInflater object to use to inflate the child views.
     */
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is equivalent to {link inflate(android.view.LayoutInflater)},
     * but also accepts a &#64;link android.databinding.DataBindingComponent}.
     */
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false yields a detached root view, which
        // bind then checks and wraps.
        return bind(inflater.inflate(R.layout.activity_card_detail, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view hierarchy of this layout.
     */
    @NonNull
    public static ActivityCardDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is equivalent to {link bind(android.view.View)},
     * but also accepts a &#64;link android.databinding.DataBindingComponent}.
     */
    @NonNull
    public static ActivityCardDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a view whose tag is null fails the check and
        // throws the RuntimeException instead of a NullPointerException. A view inflated from
        // another layout fails the same way, and its tag text is included in the message.
        if (!"layout/activity_card_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCardDetailBinding(bindingComponent, view);
    }
}
