package com.welvenor.mylibs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welvenor.mylibs.BR;

/**
 * CAUTION: Generated code - modify with care
 */
public class BaselibIncludeTitleBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout rlTitleBar;
    // variables
    @Nullable
    private String mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Sets only flag 0x4, which maps to no variable; the 0x6 check in executeBindings still
     * reapplies the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public BaselibIncludeTitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One view is mapped, so bindings[0] is the root title bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rlTitleBar = (RelativeLayout) bindings[0];
        this.rlTitleBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the listener is applied on the first binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets no dirty flag and requests no rebind, since executeBindings never reads model.
     */
    public void setModel(@Nullable String Model) {
        this.mModel = Model;
    }

    @Nullable
    public String getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        // Flag 0x2 marks the listener as changed so executeBindings reapplies it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than model or onclick; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((String) variable);
        }
        else if (BR.onclick == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter that runs during this pass sets
        // flags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclick = mOnclick;

        // Mask 0x6 covers an onclick change or a full invalidate; a null listener is passed
        // through as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rlTitleBar.setOnClickListener(onclick);
        }
    }
    @NonNull
    public static BaselibIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaselibIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BaselibIncludeTitleBarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.welvenor.mylibs.R.layout.baselib_include_title_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BaselibIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaselibIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds through the tag check.
        return bind(inflater.inflate(com.welvenor.mylibs.R.layout.baselib_include_title_bar, null, false), bindingComponent);
    }
    @NonNull
    public static BaselibIncludeTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaselibIncludeTitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from baselib_include_title_bar carries this tag; any other view
        // throws.
        if (!"layout/baselib_include_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaselibIncludeTitleBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
}
