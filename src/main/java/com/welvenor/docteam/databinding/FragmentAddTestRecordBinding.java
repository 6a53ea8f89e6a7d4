/*
 * Holds typed references to the views of the fragment_add_test_record layout and sets one shared
 * click listener on five of them. The static inflate and bind methods check the root view's layout
 * tag and then build the binding, whose constructor fills a 13-slot view array and calls
 * invalidateAll. setOnclick, directly or through setVariable, raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the same lock and,
 * when a relevant bit is set, assigns the current listener. mDirtyFlags is the only state the
 * setters and the rebind pass share.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;

public class FragmentAddTestRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the view's slot in the array that mapBindings fills. Slots 0 to 5 have no
        // entry here; the constructor reads them and then clears their tags.
        sViewsWithIds.put(R.id.iv_yang, 6);
        sViewsWithIds.put(R.id.iv_yin, 7);
        sViewsWithIds.put(R.id.iv_invaild, 8);
        sViewsWithIds.put(R.id.view_result, 9);
        sViewsWithIds.put(R.id.tv_show, 10);
        sViewsWithIds.put(R.id.tv_result, 11);
        sViewsWithIds.put(R.id.frame_content, 12);
    }

    /**
     * Per the flag mapping at the end, 0x1 marks a new listener and 0x2 a full rebind. Starting at
     * -1 sets every bit, so a binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    public final LinearLayout btInvaild;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final LinearLayout btYang;
    @NonNull
    public final LinearLayout btYin;
    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final ImageView ivInvaild;
    @NonNull
    public final ImageView ivYang;
    @NonNull
    public final ImageView ivYin;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvShow;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final LinearLayout viewResult;
    @Nullable
    private View.OnClickListener mOnclick;
    public FragmentAddTestRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count, indexes 0 to 12, which covers the highest index (12,
        // frame_content) in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btInvaild = (LinearLayout) bindings[4];
        // The tag was only needed to find this view, so it is cleared once the reference is held.
        this.btInvaild.setTag(null);
        this.btSubmit = (Button) bindings[5];
        this.btSubmit.setTag(null);
        this.btYang = (LinearLayout) bindings[2];
        this.btYang.setTag(null);
        this.btYin = (LinearLayout) bindings[3];
        this.btYin.setTag(null);
        this.frameContent = (FrameLayout) bindings[12];
        this.ivInvaild = (ImageView) bindings[8];
        this.ivYang = (ImageView) bindings[6];
        this.ivYin = (ImageView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResult = (TextView) bindings[11];
        this.tvShow = (TextView) bindings[10];
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        this.viewResult = (LinearLayout) bindings[9];
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass, so the listener
        // is assigned once even if setOnclick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 bit is dropped. The listener is still
            // applied because 0x2 falls inside the 0x3 mask in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id for onclick, the same id passed to notifyPropertyChanged in setOnclick. Any
        // other id returns false and changes nothing. A value that is not a View.OnClickListener
        // makes the cast throw ClassCastException.
        if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // The field is written before the dirty bit is raised, so a pass that sees the bit also
        // reads the new listener.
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
            // Copying and clearing under one lock means a setter that runs during the pass raises
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;


        // 0x3 covers both bits, so flags of 0x2 after invalidateAll or 0x1 after setOnclick both
        // pass. A null listener is passed through as-is to all five views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btInvaild.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
            this.btYang.setOnClickListener(onclick);
            this.btYin.setOnClickListener(onclick);
            this.tvTime.setOnClickListener(onclick);
        }
    }
    @NonNull
    public static FragmentAddTestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddTestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAddTestRecordBinding>inflate(inflater, R.layout.fragment_add_test_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddTestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // container itself.
        return bind(inflater.inflate(R.layout.fragment_add_test_record, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAddTestRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddTestRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // with a null tag, throws before a binding is built.
        if (!"layout/fragment_add_test_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddTestRecordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
