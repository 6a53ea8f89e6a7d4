/*
 * Binds the article web screen layout, giving typed access to its root layout, progress bar, web
 * view and submit button. The constructor finds all four views and schedules one rebind. Because
 * executeBindings only clears the pending flags, no view is changed by binding. The click listener
 * is held for callers through setOnclick and getOnclick, and is never attached to a view here.
 * Creation goes through the static inflate and bind methods, and bind checks the root's layout tag
 * first.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welvenor.docteam.R;

public class ActivityArticleWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All three child views are found by id, so only the root in slot 0 is found by its
        // binding tag.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.enroll_user_guid, 2);
        sViewsWithIds.put(R.id.bt_submit, 3);
    }
    // views
    @NonNull
    public final RelativeLayout activityWeb;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final WebView enrollUserGuid;
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Nullable
    private View.OnClickListener mOnclick;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityArticleWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root (0) and the three id-mapped views (1 to 3).
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityWeb = (RelativeLayout) bindings[0];
        // Only the root had a binding tag to clear, and the id-mapped children never carried one.
        this.activityWeb.setTag(null);
        this.btSubmit = (Button) bindings[3];
        this.enrollUserGuid = (WebView) bindings[2];
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag, and hasPendingBindings reports true until the
                // next executeBindings pass clears it.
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
        // Id 6 is the only variable this layout takes, and any other id returns false.
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // Only stores the listener for getOnclick, without setting a dirty flag or requesting a
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, so after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityArticleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArticleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityArticleWebBinding)DataBindingUtil.<ActivityArticleWebBinding>inflate(inflater, R.layout.activity_article_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityArticleWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArticleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_article_web, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityArticleWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArticleWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and fails here with a
        // RuntimeException naming that tag.
        if (!"layout/activity_article_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleWebBinding(bindingComponent, view);
    }
}
