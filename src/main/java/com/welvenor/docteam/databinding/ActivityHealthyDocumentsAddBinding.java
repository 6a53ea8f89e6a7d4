/*
 * Wraps an activity_healthy_documents_add view tree and exposes the form's text inputs, labels,
 * type row and picture list as typed fields. Trees arrive through the inflate overloads or through
 * bind after a layout-tag check. The constructor pulls all nine views out of one mapBindings pass
 * and schedules a first rebind. Nothing is bound, so the one dirty flag that invalidateAll,
 * hasPendingBindings and executeBindings share under this object's monitor is only set and
 * cleared.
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
import android.widget.TextView;

import com.welvenor.docteam.R;

/**
 * Binding for adding an inspection report or a physical-exam record: name, report type (shown
 * for reports only), date, remark and the picture grid. The date, type, photo and camera views
 * call the activity's doClick through android:onClick, so the binding declares no variables.
 */
public class ActivityHealthyDocumentsAddBinding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings searches only this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are found by id; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_title, 1);
        sViewsWithIds.put(R.id.ll_type, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.et_remark, 5);
        sViewsWithIds.put(R.id.tv_photo, 6);
        sViewsWithIds.put(R.id.tv_camera, 7);
        sViewsWithIds.put(R.id.rv_pic, 8);
    }
    // views
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPhoto;
    @NonNull
    public final TextView tvType;

    public ActivityHealthyDocumentsAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 9 covers the root at index 0 and the eight ids at 1 to 8; adding a view means
        // raising this count along with its put above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast index must match the put for that id. For example, etRemark reads index 5
        // because et_remark was put with 5, even though the fields are assigned in name order
        // rather than index order.
        this.etRemark = (EditText) bindings[5];
        this.etTitle = (EditText) bindings[1];
        this.llType = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a later bind on it fail, so bind cannot wrap the
        // same root twice.
        this.mboundView0.setTag(null);
        this.rvPic = (RecyclerView) bindings[8];
        this.tvCamera = (TextView) bindings[7];
        this.tvDate = (TextView) bindings[4];
        this.tvPhoto = (TextView) bindings[6];
        this.tvType = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first pass, since the field starts with
            // every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables; like the other variable-free bindings it reports true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flag under one lock keeps an invalidateAll that lands during
            // the pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables: the pass only clears the flags.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityHealthyDocumentsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHealthyDocumentsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the tree is kept out of root while root is still used for its
        // layout params.
        return DataBindingUtil.<ActivityHealthyDocumentsAddBinding>inflate(inflater, R.layout.activity_healthy_documents_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHealthyDocumentsAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHealthyDocumentsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout params are ignored; the result still passes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_healthy_documents_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHealthyDocumentsAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHealthyDocumentsAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged layout/activity_healthy_documents_add_0 is accepted. Any other
        // tag, or the null a previous binding left, throws a RuntimeException that names it.
        if (!"layout/activity_healthy_documents_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHealthyDocumentsAddBinding(bindingComponent, view);
    }
}
