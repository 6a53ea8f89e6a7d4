/*
 * Shows a LogisticsEntity's mail name and mail number in two text views, and exposes the refresh
 * layout and recycler view as plain fields for the caller to drive. Setting the model sets a dirty
 * bit and requests a rebind. executeBindings later reads and clears the bits under the object's
 * lock and writes both texts. Instances come from the static inflate or bind methods, which check
 * the root's layout tag before the constructor maps the views.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.data.shop.LogisticsEntity;

import com.welvenor.docteam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityLogisticsInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views carry ids but no bound expressions, so mapBindings finds them by id and
        // puts them in slots 3 and 4; slots 0 to 2 are the tagged bound views.
        sViewsWithIds.put(R.id.refresh_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshView;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private LogisticsEntity mModel;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityLogisticsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into a 5-slot array whose indices match the casts below; an index of
        // 5 or more would fall outside it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag once the view has been captured; the id-located views further down
        // keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshView = (SmartRefreshLayout) bindings[3];
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, not every bit, but executeBindings tests mask 0x3, so this
                // bit alone makes the first pass read the model and set both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id setModel passes to notifyPropertyChanged and the only one accepted;
        // any other id returns false, telling the caller this layout has no such variable.
        if (4 == variableId) {
            setModel((LogisticsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable LogisticsEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public LogisticsEntity getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is not observed, so changes made inside it after setModel reach the views
        // only on the next setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so bits set by another thread during this pass trigger
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMailName = null;
        java.lang.String modelMailNo = null;
        app.model.data.shop.LogisticsEntity model = mModel;

        // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // values are read; a pass with flags 0 skips everything.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null, and the views below are set from those
                // null values.
                if (model != null) {
                    // read model.mailName
                    modelMailName = model.getMail_name();
                    // read model.mailNo
                    modelMailNo = model.getMail_no();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelMailName);
            TextViewBindingAdapter.setText(this.mboundView2, modelMailNo);
        }
    }
    @NonNull
    public static ActivityLogisticsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogisticsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLogisticsInfoBinding)DataBindingUtil.<ActivityLogisticsInfoBinding>inflate(inflater, R.layout.activity_logistics_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLogisticsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogisticsInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_logistics_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLogisticsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogisticsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's first configuration is accepted; any other
        // view, including one with no tag, throws.
        if (!"layout/activity_logistics_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLogisticsInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
