/*
 * Holds the views of the ranking-list layout and four binding variables for the fragment to set
 * and read back. The static inflate and bind methods lead to the constructor, which maps two views
 * into an array, keeps the list as frvData and calls invalidateAll. Each setter only stores its
 * value: none sets a dirty bit or requests a rebind. executeBindings takes and clears mDirtyFlags
 * and writes to no view. mDirtyFlags is the one piece of shared state, and it is read and written
 * under the instance lock.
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

import app.model.data.ToplistEntity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.welvenor.docteam.R;

/**
 * Binding for fragment_toplist: the ranking list. The three top entries and the click listener
 * are held as variables for the fragment; no view reads them.
 */
public class FragmentToplistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the list's view id to slot 1 of the bindings array, so mapBindings finds it by id. Slot
     * 0 holds the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frv_data, 1);
    }

    // views
    @NonNull
    public final XRecyclerView frvData;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private View.OnClickListener mOnclick;
    @Nullable
    private ToplistEntity mTopOne;
    @Nullable
    private ToplistEntity mTopThree;
    @Nullable
    private ToplistEntity mTopTwo;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentToplistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root into a two-slot array. The casts below rely on slot 0 being a
        // LinearLayout and slot 1 an XRecyclerView, so changing the layout's root type or the
        // list's id breaks them with a ClassCastException or a null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frvData = (XRecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root layout's plain tag once mapBindings has found it through that tag.
        // setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4 (0x10), the catch-all bit of the flag mapping, and drops any other
            // bits.
            mDirtyFlags = 0x10L;
        }
        // Asks the library to schedule executeBindings. That run clears the flags and changes no
        // view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending. Because no setter here sets a bit, this is false
            // after the first executeBindings until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            setTopOne((ToplistEntity) variable);
        } else if (10 == variableId) {
            setTopThree((ToplistEntity) variable);
        } else if (11 == variableId) {
            setTopTwo((ToplistEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // Stores the listener without touching mDirtyFlags, so no rebind follows this call.
        this.mOnclick = Onclick;
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    public void setTopOne(@Nullable ToplistEntity TopOne) {
        // Kept for getTopOne. No flag is set and no rebind is requested, the same as for topTwo
        // and topThree.
        this.mTopOne = TopOne;
    }

    @Nullable
    public ToplistEntity getTopOne() {
        return mTopOne;
    }

    public void setTopThree(@Nullable ToplistEntity TopThree) {
        this.mTopThree = TopThree;
    }

    @Nullable
    public ToplistEntity getTopThree() {
        return mTopThree;
    }

    public void setTopTwo(@Nullable ToplistEntity TopTwo) {
        this.mTopTwo = TopTwo;
    }

    @Nullable
    public ToplistEntity getTopTwo() {
        return mTopTwo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, which lets hasPendingBindings turn false
        // after this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): topOne
        flag 2 (0x4L): topThree
        flag 3 (0x8L): topTwo
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static FragmentToplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default component. The four-argument form hands inflation
        // and binding creation to DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentToplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentToplistBinding>inflate(inflater, R.layout.fragment_toplist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentToplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentToplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check there applies to
        // this path too.
        return bind(inflater.inflate(R.layout.fragment_toplist, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentToplistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentToplistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this string is accepted. A null tag, or a view from
        // another layout such as one tagged layout/item_notice_0, throws a RuntimeException that
        // names the tag it found.
        if (!"layout/fragment_toplist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentToplistBinding(bindingComponent, view);
    }
}
