/*
 * Holds references to the nine views of the item_today_remind layout and stores a
 * DrugTaskTodayEntity model and a click listener, passed in directly or by variable id. Every
 * inflate overload and bind ends in the constructor, which maps the view tree once and then
 * schedules a rebind. The root lands in slot 0 of the mapped array, and the other eight views are
 * found by resource id through sViewsWithIds. The dirty-flag word is the only mutable state the
 * rebind pass reads, and it is guarded by synchronizing on the instance. The model and listener
 * are kept in fields and read back through their getters.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.DrugTaskTodayEntity;

import com.welvenor.docteam.R;

public class ItemTodayRemindBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout clickView;
    @Nullable
    private DrugTaskTodayEntity mModel;
    private long mDirtyFlags;
    @Nullable
    private OnClickListener mOnclick;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout llShow;
    @NonNull
    public final RelativeLayout rlFinish;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvMoretime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;

    public ItemTodayRemindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observed-field slots, and onFieldChange accordingly always returns
        // false.
        super(bindingComponent, root, 0);
        // -1 sets every bit, so the binding counts as dirty even before invalidateAll runs;
        // invalidateAll then narrows the word to 4.
        this.mDirtyFlags = -1L;
        // Allocates nine slots: index 0 receives the root and indexes 1 to 8 receive the views
        // listed in sViewsWithIds, so each cast below must match those positions.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clickView = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checks, so a second bind on this same root fails that
        // check.
        this.clickView.setTag(null);
        this.iv = (ImageView) bindings[4];
        this.llShow = (LinearLayout) bindings[1];
        this.rlFinish = (RelativeLayout) bindings[6];
        this.tvFinish = (TextView) bindings[8];
        this.tvMoretime = (TextView) bindings[7];
        this.tvName = (TextView) bindings[3];
        this.tvNum = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: any pending bits are replaced by 4, which still reads as
            // pending in hasPendingBindings.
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
        // Id 4 routes to setModel and id 6 to setOnclick; any other id leaves all state untouched
        // and returns false.
        if (4 == variableId) {
            this.setModel((DrugTaskTodayEntity)variable);
        } else if (6 == variableId) {
            this.setOnclick((OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable DrugTaskTodayEntity Model) {
        // Only stores the model: no dirty bit is set here and no rebind is requested.
        this.mModel = Model;
    }

    @Nullable
    public DrugTaskTodayEntity getModel() {
        return this.mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }

    @Nullable
    public OnClickListener getOnclick() {
        return this.mOnclick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under one lock, so a bit set by a concurrent
            // invalidateAll lands either in this pass or in the next one.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemTodayRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTodayRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTodayRemindBinding)DataBindingUtil.<ItemTodayRemindBinding>inflate(inflater, R.layout.item_today_remind, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTodayRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTodayRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // verified.
        return bind(inflater.inflate(R.layout.item_today_remind, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemTodayRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTodayRemindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag also fails here, because equals on the literal returns false for null; the
        // exception message then shows null.
        if (!"layout/item_today_remind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemTodayRemindBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the mapBindings array, leaving slot 0 for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_show, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.rl_finish, 6);
        sViewsWithIds.put(R.id.tv_moretime, 7);
        sViewsWithIds.put(R.id.tv_finish, 8);
    }
}
