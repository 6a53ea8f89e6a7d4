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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.data.MDTReportEntity;

import com.welvenor.docteam.R;

/**
 * Binds layout activity_mdtreport to an MDTReportEntity model. The text view shows the model's
 * content behind eight leading spaces.
 */
public class ActivityMdtreportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // recycler_view has no expression, so it is located by id into slot 2, and its tag is left
        // untouched.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private MDTReportEntity mModel;

    public ActivityMdtreportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 3 slots: 0 and 1 for the tagged bound views, and 2 for recycler_view, which is
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. That is enough because 0x2 falls inside every mask
            // checked in executeBindings.
            mDirtyFlags = 0x2L;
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
        // Variable id 4 is the model. Any other id returns false so the caller knows it was not
        // handled.
        if (4 == variableId) {
            setModel((MDTReportEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable MDTReportEntity Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public MDTReportEntity getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // sets a fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String modelContent = null;
        MDTReportEntity model = mModel;
        java.lang.String javaLangStringModelContent = null;

        // Mask 0x3 covers the model bit 0x1 and the invalidate-all bit 0x2. A new model or a full
        // invalidation therefore rebuilds the text. With a null model or null content, Java string
        // concatenation yields eight spaces followed by "null".
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read Model.content
                modelContent = model.getContent();
            }
            // is "        " + Model.content
            javaLangStringModelContent = ("        ") + (modelContent);
        }
        // batch bindings

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, javaLangStringModelContent);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates and binds a view.
     *
     * @param inflater an inflater to use
     * @return a binding
     */
    @NonNull
    public static ActivityMdtreportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     *
     * @param inflater  an inflater to use
     * @param component The configured component to use
     * @return a binding
     */
    @NonNull
    public static ActivityMdtreportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_mdtreport, null, false), component);
    }

    /**
     * Inflates and binds a view.
     *
     * @param inflater an inflater to use
     * @return a binding
     */
    @NonNull
    public static ActivityMdtreportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     *
     * @param inflater  an inflater to use
     * @param component The configured component to use
     * @return a binding
     */
    @NonNull
    public static ActivityMdtreportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityMdtreportBinding) DataBindingUtil.<ActivityMdtreportBinding>inflate(inflater, R.layout.activity_mdtreport, root, attachToRoot, component);
    }

    /**
     * Binds a view.
     *
     * @param view The root binding. This must have a tag.
     * @return a binding
     */
    @NonNull
    public static ActivityMdtreportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view.
     *
     * @param view      The root binding. This must have a tag.
     * @param component The configured component to use
     * @return a binding
     */
    @NonNull
    public static ActivityMdtreportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this layout's tag is accepted. A view from any other layout throws
        // here.
        if (!"layout/activity_mdtreport_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMdtreportBinding(component, view);
    }
}
