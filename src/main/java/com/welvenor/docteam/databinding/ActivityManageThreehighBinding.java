/*
 * Wraps the activity_manage_threehigh layout so callers get typed references to its fourteen
 * mapped views and can attach one click listener to btSubmit. The static factories inflate or
 * adopt a view, and bind checks the root tag before the constructor runs. The constructor maps the
 * views and schedules a first full rebind. setOnclick stores the listener and sets a bit in
 * mDirtyFlags, and executeBindings later reads and clears those bits under the instance lock and
 * hands the listener to btSubmit.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityManageThreehighBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout rereshView;
    @NonNull
    public final RelativeLayout rlQuestion;
    @NonNull
    public final RelativeLayout rlSuggest;
    @NonNull
    public final RelativeLayout rlSymptom;
    @NonNull
    public final TextView tvEnsureDate;
    @NonNull
    public final EditText tvQuestion;
    @NonNull
    public final TextView tvSuggest;
    @NonNull
    public final TextView tvSymptom;
    @NonNull
    public final TextView viewQuestion;
    @NonNull
    public final TextView viewSuggest;
    @NonNull
    public final TextView viewSymptom;
    /**
     * Bit value 1 means the listener changed, bit value 2 means a full refresh was asked for, and
     * 0 means nothing is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mOnclick;

    static {
        sViewsWithIds.put(R.id.reresh_view, 2);
        sViewsWithIds.put(R.id.tv_ensure_date, 3);
        sViewsWithIds.put(R.id.ll_data, 4);
        sViewsWithIds.put(R.id.rl_question, 5);
        sViewsWithIds.put(R.id.view_question, 6);
        sViewsWithIds.put(R.id.tv_question, 7);
        sViewsWithIds.put(R.id.rl_symptom, 8);
        sViewsWithIds.put(R.id.view_symptom, 9);
        sViewsWithIds.put(R.id.tv_symptom, 10);
        sViewsWithIds.put(R.id.rl_suggest, 11);
        sViewsWithIds.put(R.id.view_suggest, 12);
        sViewsWithIds.put(R.id.tv_suggest, 13);
    }

    public ActivityManageThreehighBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit so the binding counts as pending until invalidateAll narrows the flags
        // to the full-refresh bit 2.
        this.mDirtyFlags = -1;
        // Fills a 14-slot array from the root, one slot per view, and each cast below must match
        // the view type at that slot or a ClassCastException follows.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btSubmit = (Button) bindings[1];
        this.btSubmit.setTag(null);
        this.llData = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rereshView = (SmartRefreshLayout) bindings[2];
        this.rlQuestion = (RelativeLayout) bindings[5];
        this.rlSuggest = (RelativeLayout) bindings[11];
        this.rlSymptom = (RelativeLayout) bindings[8];
        this.tvEnsureDate = (TextView) bindings[3];
        this.tvQuestion = (EditText) bindings[7];
        this.tvSuggest = (TextView) bindings[13];
        this.tvSymptom = (TextView) bindings[10];
        this.viewQuestion = (TextView) bindings[6];
        this.viewSuggest = (TextView) bindings[12];
        this.viewSymptom = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first pass, so btSubmit gets the current listener, which is null if
        // setOnclick was never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which drops bit 1, but bit 2 alone already passes the
            // mask-3 check in executeBindings.
            this.mDirtyFlags = 2;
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
        // Only id 6 is taken and any other id returns false; a value that is not a
        // View.OnClickListener fails the cast with ClassCastException.
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return this.mOnclick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit and triggers a later pass of its own.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onclick = this.mOnclick;
        // Mask 3 covers both bits: after setOnclick alone the flags are 1 and 1&3 is 1, after
        // invalidateAll they are 2 and 2&3 is 2, and at 0 the listener is left alone.
        if ((dirtyFlags & 3) != 0) {
            this.btSubmit.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivityManageThreehighBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageThreehighBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityManageThreehighBinding) DataBindingUtil.inflate(inflater, R.layout.activity_manage_threehigh, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityManageThreehighBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageThreehighBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_manage_threehigh, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityManageThreehighBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageThreehighBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including a null one, fails this check and throws with the actual tag in
        // the message.
        if ("layout/activity_manage_threehigh_0".equals(view.getTag())) {
            return new ActivityManageThreehighBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
