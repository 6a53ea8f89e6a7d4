/*
 * Attaches one click listener to the start and end date buttons of an inflated
 * fragment_chronic_chart tree, and exposes those buttons, their date texts and the CombinedChart
 * as fields for the fragment to fill. bind checks the root's layout tag before the constructor
 * maps the views into a six-slot array and marks the binding dirty. setOnclick stores the
 * listener, sets bit 0x1 and asks for a rebind. executeBindings then copies and clears the dirty
 * bits under the object lock and gives the listener to both buttons.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;

import com.welvenor.docteam.R;

/**
 * Binding for fragment_chronic_chart: the start and end date buttons and the combined chart.
 * The only variable is the click listener of the two date buttons.
 */
public class FragmentChronicChartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_start_date, 3);
        sViewsWithIds.put(R.id.tv_end_date, 4);
        sViewsWithIds.put(R.id.chart1, 5);
    }

    // views
    @NonNull
    public final RelativeLayout btEndDate;
    @NonNull
    public final RelativeLayout btStartDate;
    @NonNull
    public final CombinedChart chart1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvStartDate;
    // variables
    @Nullable
    private View.OnClickListener mOnclick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChronicChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btEndDate = (RelativeLayout) bindings[2];
        this.btEndDate.setTag(null);
        this.btStartDate = (RelativeLayout) bindings[1];
        this.btStartDate.setTag(null);
        this.chart1 = (CombinedChart) bindings[5];
        // Slot 0 is the root view itself. Clearing its tag is why a second bind on the same view
        // fails the tag check and throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndDate = (TextView) bindings[4];
        this.tvStartDate = (TextView) bindings[3];
        setRootTag(root);
        // Leaves only the full-refresh bit 0x2 set, so the first executeBindings sets the listener
        // even if setOnclick is never called. In that case the buttons get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
            // executeBindings tests 0x3 and both bits lead to the same step.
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
        // 6 is the id that setOnclick reports through notifyPropertyChanged, and any other id
        // returns false. A value that is not a View.OnClickListener makes the cast throw
        // ClassCastException.
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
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
            // Reading and clearing the bits in one locked step means a setOnclick that arrives
            // during this pass sets a fresh bit and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclick = mOnclick;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the
        // listener is applied. After only setOnclick the flags are 0x1, and 0x1 & 0x3 = 0x1, so it
        // is applied too.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btEndDate.setOnClickListener(onclick);
            this.btStartDate.setOnClickListener(onclick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentChronicChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChronicChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentChronicChartBinding>inflate(inflater, R.layout.fragment_chronic_chart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChronicChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChronicChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_chronic_chart, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChronicChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChronicChartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag gives false and this throws rather than a
        // NullPointerException.
        if (!"layout/fragment_chronic_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChronicChartBinding(bindingComponent, view);
    }
}
