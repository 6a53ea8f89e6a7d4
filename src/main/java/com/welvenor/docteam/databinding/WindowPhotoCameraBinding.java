/*
 * Binds the window_photo_camera layout to one click listener. A static factory inflates or checks
 * the root view, the constructor takes the root and three buttons out of the view tree, and
 * setOnclick stores the listener and marks it dirty. executeBindings later copies that listener
 * onto all three buttons. The steps share the mDirtyFlags bit set, which is guarded by
 * synchronizing on the binding, so a setter records a change and the views are only touched when
 * the rebind runs.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.docteam.R;

public class WindowPhotoCameraBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both lookup tables are null because every view used here is reached through its layout
     * binding tag, not through an id map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.Button btCamera;
    @NonNull
    public final android.widget.Button btCancel;
    @NonNull
    public final android.widget.Button btPhoto;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    public WindowPhotoCameraBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a four-slot array: slot 0 is the root RelativeLayout, and slots 1 to 3
        // are the camera, photo and cancel buttons, which is why the indices below do not follow
        // field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btCamera = (android.widget.Button) bindings[1];
        // Clearing the tag after lookup removes the binding marker, so the view's plain tag is
        // free for other use.
        this.btCamera.setTag(null);
        this.btCancel = (android.widget.Button) bindings[3];
        this.btCancel.setTag(null);
        this.btPhoto = (android.widget.Button) bindings[2];
        this.btPhoto.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is linked to this binding first, and then the first pass is requested with the
        // full-refresh bit set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: it replaces the field's all-ones starting
                // value with just the refresh bit 0x2, so executeBindings sees a nonzero mask and
                // applies the current listener even if setOnclick was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 6 is the only id accepted; any other id returns false and leaves the
            // binding unchanged. A value of the wrong type fails at the cast with
            // ClassCastException.
            if (6 == variableId) {
                setOnclick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0 marks the listener as changed; using OR keeps a pending refresh bit from being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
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
            // Flags are read and cleared together under the lock, so a setOnclick that arrives
            // during this pass sets a fresh bit and gets its own pass instead of being wiped.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;

        // The 0x3 mask covers both bits. For example, a state of 0x2 from invalidateAll or 0x1
        // from setOnclick each give all three buttons the listener, and a null listener replaces
        // whatever was set before.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btCamera.setOnClickListener(onclick);
            this.btCancel.setOnClickListener(onclick);
            this.btPhoto.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static WindowPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WindowPhotoCameraBinding) DataBindingUtil.inflate(inflater, R.layout.window_photo_camera, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WindowPhotoCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.window_photo_camera, null, false), bindingComponent);
    }

    @NonNull
    public static WindowPhotoCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowPhotoCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one whose tag has
        // been cleared, throws here with the tag it found.
        if (!"layout/window_photo_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WindowPhotoCameraBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
