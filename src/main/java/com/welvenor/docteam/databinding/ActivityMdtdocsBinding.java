/*
 * Wraps the activity_mdtdocs layout and copies four values from an MDTDocsActivity model into two
 * image views and two text views, besides routing one click listener to btFiles. The factories
 * lead to bind, which checks the root tag, and the constructor maps eight slots and asks for a
 * full refresh. setModel marks bit 1, setOnclick marks bit 2 and invalidateAll sets bit 4.
 * executeBindings clears the flags under the lock and, through masks 5 and 6, updates only the
 * views whose inputs changed. The model fields are read only during that pass, so later edits to
 * them show only after another setModel or invalidateAll.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.activity.MDTDocsActivity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ActivityMdtdocsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout btFiles;
    @NonNull
    public final ImageView ivFile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bit 1 marks a model change, bit 2 a listener change and bit 4 a full refresh; 0 means
     * nothing is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private MDTDocsActivity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    static {
        // Only ivFile and recyclerView are found by id; slots 0 to 5 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.iv_file, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public ActivityMdtdocsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btFiles = (RelativeLayout) bindings[1];
        this.btFiles.setTag(null);
        this.ivFile = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit, chosen so that it passes both masks in
            // executeBindings: 5&4 and 6&4 are nonzero.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 takes the model and id 6 the listener; any other id returns false, and a value of
        // the wrong type fails its cast.
        if (4 == variableId) {
            setModel((MDTDocsActivity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The model is stored before the flag so the queued pass sees it, and null is accepted; that
     * pass then writes null to all four views.
     */
    public void setModel(@Nullable MDTDocsActivity Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public MDTDocsActivity getModel() {
        return this.mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return this.mOnclick;
    }

    /**
     * Always false because no observed fields were registered, which is why changes to the model's
     * fields are not picked up on their own.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // All four strings start null and stay null when the model is null or its bit is clear, so
        // they are only used under the same mask.
        String modelPaientName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MDTDocsActivity model = this.mModel;
        String modelCusUrl = null;
        String modelCusName = null;
        View.OnClickListener onclick = this.mOnclick;
        String modelPaientUrl = null;
        // Mask 5 is the model bit plus the full-refresh bit: after setModel alone the flags are 1
        // and 5&1 is 1, after setOnclick alone they are 2 and 5&2 is 0, so the model is not read.
        if ((5 & dirtyFlags) != 0) {
            if (model != null) {
                modelPaientName = model.paientName;
                modelCusUrl = model.cusUrl;
                modelCusName = model.cusName;
                modelPaientUrl = model.paientUrl;
            }
        }
        // Mask 6 is the listener bit plus the full-refresh bit: flags of 2 give 6&2 = 2 and
        // btFiles gets the listener, while flags of 1 give 0 and leave it unchanged.
        if ((6 & dirtyFlags) != 0) {
            this.btFiles.setOnClickListener(onclick);
        }
        if ((5 & dirtyFlags) != 0) {
            // The patient image and name go to slots 2 and 3 and the cus image and name to slots 4
            // and 5, in the order these fields were read above.
            BindingUtils.setCircleImg(this.mboundView2, modelPaientUrl);
            TextViewBindingAdapter.setText(this.mboundView3, modelPaientName);
            BindingUtils.setCircleImg(this.mboundView4, modelCusUrl);
            TextViewBindingAdapter.setText(this.mboundView5, modelCusName);
        }
    }

    @NonNull
    public static ActivityMdtdocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMdtdocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMdtdocsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mdtdocs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMdtdocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMdtdocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result to bind, so a view whose root tag is not
        // this layout's string throws instead of being wrapped.
        return bind(inflater.inflate(R.layout.activity_mdtdocs, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMdtdocsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMdtdocsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_mdtdocs_0".equals(view.getTag())) {
            return new ActivityMdtdocsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
