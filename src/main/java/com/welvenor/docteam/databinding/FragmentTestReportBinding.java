/*
 * Gives the report screen typed references to its three tab buttons, its content frame and its
 * root, each found once in the constructor. Nothing is bound: the binding keeps no variables and
 * observes nothing. Its pass only clears the one dirty bit that invalidateAll set. Any text,
 * selection or content on these views has to be set from outside through the public fields.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welvenor.docteam.R;

import obnovel.ui.widget.XButton;

/**
 * Binding for fragment_test_report: three tab buttons (lab, imaging, expert consultation) over
 * the frame that holds the selected report list. No variables.
 */
public class FragmentTestReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every view other than the root is found by id: the buttons in slots 1 to 3 and the frame
        // in slot 4.
        sViewsWithIds.put(R.id.xb_test, 1);
        sViewsWithIds.put(R.id.xb_img, 2);
        sViewsWithIds.put(R.id.xb_mdt, 3);
        sViewsWithIds.put(R.id.frame_content, 4);
    }

    // views
    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XButton xbImg;
    @NonNull
    public final XButton xbMdt;
    @NonNull
    public final XButton xbTest;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTestReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed objects, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Five views in all, the root in slot 0 included.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frameContent = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The buttons keep their tags, because mapBindings found them by id rather than by tag.
        this.xbImg = (XButton) bindings[2];
        this.xbMdt = (XButton) bindings[3];
        this.xbTest = (XButton) bindings[1];
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit stands for a full rebind; no variable bits exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so no change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The pass only takes and clears the bit; no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragmentTestReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the given parent and returns this binding for the root.
        return DataBindingUtil.<FragmentTestReportBinding>inflate(inflater, R.layout.fragment_test_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTestReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_test_report, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTestReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for fragment_test_report. Because the constructor clears that
        // tag, binding the same view twice throws.
        if (!"layout/fragment_test_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTestReportBinding(bindingComponent, view);
    }
}
