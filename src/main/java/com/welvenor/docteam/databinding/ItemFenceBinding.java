/*
 * Binds a fence list row to a FenceEntity.FenceListEntity and one shared click listener. The
 * static inflate and bind methods check the root's layout tag, the constructor maps ten views, and
 * each setter sets its own dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the object lock. It writes the title, location and radius-with-unit texts when the
 * model bit or the full invalidate bit is set, and attaches the listener to the delete, edit and
 * set-location views when the listener bit or the full invalidate bit is set. Because one listener
 * serves three views, it can tell them apart only by the View it receives.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.model.data.FenceEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.XButton;

public class ItemFenceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are located by resource id into slots 7 to 9, after the seven views
        // found by tag.
        sViewsWithIds.put(R.id.view_radius, 7);
        sViewsWithIds.put(R.id.bt_switch, 8);
        sViewsWithIds.put(R.id.bt_set_location, 9);
    }
    // views
    @NonNull
    public final RadioButton btDelete;
    @NonNull
    public final RadioButton btEdit;
    @NonNull
    public final XButton btSetLocation;
    @NonNull
    public final XButton btSwitch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRadius;
    @NonNull
    public final TextView tvSetLocation;
    @NonNull
    public final TextView viewRadius;
    // variables
    @Nullable
    private FenceEntity.FenceListEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemFenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 6 hold the views found by tag and 7 to 9 the id-only views from
        // sViewsWithIds; the casts below rely on these positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btDelete = (RadioButton) bindings[5];
        this.btDelete.setTag(null);
        this.btEdit = (RadioButton) bindings[6];
        this.btEdit.setTag(null);
        // The id-only views keep their tags; only views located by tag are cleared.
        this.btSetLocation = (XButton) bindings[9];
        this.btSwitch = (XButton) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvRadius = (TextView) bindings[2];
        this.tvRadius.setTag(null);
        this.tvSetLocation = (TextView) bindings[4];
        this.tvSetLocation.setTag(null);
        this.viewRadius = (TextView) bindings[7];
        setRootTag(root);
        // invalidateAll sets the mask to 0x4, which passes both the 0x5 and 0x6 tests, so the
        // first pass writes the texts and attaches the listener even before a model or listener is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters running while executeBindings reads and
        // clears it.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means marked work that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 6 are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (4 == variableId) {
            setModel((FenceEntity.FenceListEntity) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable FenceEntity.FenceListEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 & 0x5 is nonzero but 0x1 & 0x6 is zero, so a new model rewrites the three texts
            // and leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public FenceEntity.FenceListEntity getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // 0x2 passes only the 0x6 test, so a new listener is reattached to all three clickable
            // views without touching the texts.
            mDirtyFlags |= 0x2L;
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
        // Returning false means no observed field change ever schedules a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String radiusText = null;
        java.lang.String modelTitle = null;
        synchronized(this) {
            // Copying then zeroing the flags inside the lock means a bit set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FenceEntity.FenceListEntity model = mModel;
        java.lang.String modelLocation = null;
        android.view.View.OnClickListener onclick = mOnclick;
        java.lang.String modelRadius = null;

        // The radius text appends the meter resource to the raw radius string: a radius of "50"
        // becomes 50 followed by that unit text, and with a null model Java concatenation puts the
        // text null before the unit.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.location
                    modelLocation = model.getLocation();
                    // read model.radius
                    modelRadius = model.getRadius();
                }


                // read @{model.radius+@string/meter}
                radiusText = modelRadius+tvRadius.getResources().getString(R.string.meter);
        }
        // Under a full invalidate (0x4) both this block and the text block run; a null listener is
        // set as is on all three views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btDelete.setOnClickListener(onclick);
            this.btEdit.setOnClickListener(onclick);
            this.tvSetLocation.setOnClickListener(onclick);
        }
        // mboundView3 is the unnamed text view in slot 3; it receives the location, and the writes
        // use the locals read above.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, modelLocation);
            TextViewBindingAdapter.setText(this.tvName, modelTitle);
            TextViewBindingAdapter.setText(this.tvRadius, radiusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The forms without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil honours root and attachToRoot and returns the binding
        // for this layout.
        return DataBindingUtil.<ItemFenceBinding>inflate(inflater, R.layout.item_fence, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_fence, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other view throws a
        // RuntimeException naming the tag it had.
        if ("layout/item_fence_0".equals(view.getTag())) {
            return new ItemFenceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
