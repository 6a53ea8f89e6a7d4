/*
 * Binds the settings screen's views to public fields and puts one shared click listener on five of
 * them. The constructor maps the view tree into seven slots, clears the tags on the bound views
 * and calls invalidateAll, so the first rebind always runs. setOnclick stores the listener, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings then takes and clears the dirty bits under
 * the lock and applies the listener when bit 0x1 or 0x2 is set.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_clear, 6);
    }

    @NonNull
    public final Button butApprove;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAboutus;
    @NonNull
    public final RelativeLayout rlFeedback;
    @NonNull
    public final RelativeLayout rlUpdatepass;
    @NonNull
    public final TextView tvClearcache;
    @NonNull
    public final TextView viewClear;
    @Nullable
    private View.OnClickListener mOnclick;
    /**
     * Bit 0x1 means the listener changed and bit 0x2 means a full rebind; the starting value of -1
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slots 0 to 5 are found through their binding tags and slot 6 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.butApprove = (Button) bindings[5];
        // Clearing the tag mapBindings used to find this view frees the view's tag for other code.
        this.butApprove.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAboutus = (RelativeLayout) bindings[3];
        this.rlAboutus.setTag(null);
        this.rlFeedback = (RelativeLayout) bindings[2];
        this.rlFeedback.setTag(null);
        this.rlUpdatepass = (RelativeLayout) bindings[1];
        this.rlUpdatepass.setTag(null);
        this.tvClearcache = (TextView) bindings[4];
        this.tvClearcache.setTag(null);
        // Found by id rather than by a binding tag, so its tag is left as it is.
        this.viewClear = (TextView) bindings[6];
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings applies the listener even if setOnclick
        // is never called, which leaves the five views with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending 0x1 bit is replaced, but the 0x3 mask
            // in executeBindings still catches 0x2.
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
        // Variable id 6 is the only one accepted; any other id returns false. A non-listener value
        // throws ClassCastException from the cast in this branch.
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
        // Tells any registered property callbacks that variable id 6 changed before the rebind is
        // scheduled.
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
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        // Example: after setOnclick alone the flags are 0x1, and 0x1 & 0x3 = 1, so all five views
        // get the listener; a null listener removes their click handling.
        if ((dirtyFlags & 0x3L) != 0) {

            this.butApprove.setOnClickListener(onclick);
            this.rlAboutus.setOnClickListener(onclick);
            this.rlFeedback.setOnClickListener(onclick);
            this.rlUpdatepass.setOnClickListener(onclick);
            this.tvClearcache.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the layout marker is accepted; any other tag, including
        // null, throws a RuntimeException that quotes the tag.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }


}
