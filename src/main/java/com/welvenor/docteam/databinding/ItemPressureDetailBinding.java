/*
 * Wraps one inflated item_pressure_detail view and exposes its root layout and seven text views as
 * fields, so callers write the texts directly. Creation goes through the inflate or bind
 * factories, which check the root's layout tag and then call the constructor. The constructor
 * finds each view by id through the static table and schedules a first binding pass. The model and
 * click listener are only stored: their setters set no dirty bits, and executeBindings writes
 * nothing to the views, so a binding pass just clears the dirty flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.IntellgienceViewEntity;

import com.welvenor.docteam.R;

/**
 * Binding for one item_pressure_detail row (pressure, sugar or lipid reading). The presenter's
 * holder writes every text and the level badge itself, so the model and listener are only held.
 */
public class ItemPressureDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 to 7, and mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.iv_level, 1);
        sViewsWithIds.put(R.id.tv_degree, 2);
        sViewsWithIds.put(R.id.tv_pressure, 3);
        sViewsWithIds.put(R.id.tv_notify, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_record, 6);
        sViewsWithIds.put(R.id.tv_ensure_date, 7);
    }

    // views
    @NonNull
    public final TextView ivLevel;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final TextView tvDegree;
    @NonNull
    public final TextView tvEnsureDate;
    @NonNull
    public final TextView tvNotify;
    @NonNull
    public final TextView tvPressure;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvTime;
    // variables
    @Nullable
    private IntellgienceViewEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPressureDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot indexes read below must match the table above; for example, tv_ensure_date is
        // registered as 7, so bindings[7] is cast to tvEnsureDate.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivLevel = (TextView) bindings[1];
        this.rlBack = (RelativeLayout) bindings[0];
        // Only the root's layout tag is cleared here; the other views are found by id.
        this.rlBack.setTag(null);
        this.tvDegree = (TextView) bindings[2];
        this.tvEnsureDate = (TextView) bindings[7];
        this.tvNotify = (TextView) bindings[4];
        this.tvPressure = (TextView) bindings[3];
        this.tvRecord = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit in the flag mapping below, and it replaces the old flags
            // rather than adding to them.
            mDirtyFlags = 0x4L;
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
        // Variable id 4 is the model and 6 is the listener; any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setModel((IntellgienceViewEntity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IntellgienceViewEntity Model) {
        // Stores the reference only; no dirty bit or rebind request follows, so the row's views
        // are not touched.
        this.mModel = Model;
    }

    @Nullable
    public IntellgienceViewEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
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
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, but nothing is read from them because no
            // view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemPressureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPressureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPressureDetailBinding>inflate(inflater, R.layout.item_pressure_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPressureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPressureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.item_pressure_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPressureDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPressureDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout's first variant. Any other view,
        // including one with a null tag, throws before a binding is built.
        if (!"layout/item_pressure_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPressureDetailBinding(bindingComponent, view);
    }
}
