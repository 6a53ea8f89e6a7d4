/*
 * Binds the fragment_map layout to a MapModel and a click listener. inflate or bind finds the
 * views. setModel and setOnclick record which input changed as a bit in mDirtyFlags and request a
 * rebind, and executeBindings later copies the model's state, addr and code into the views. Bit
 * 0x1 stands for the model, 0x2 for the listener and 0x4 for a full refresh, so a change reaches
 * the screen only after its bit is set. A code of 998 shows the fence icon and two other views and
 * the guide_to text; any other code hides them and shows close_guide.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.model.MapModel;

import com.amap.api.maps2d.MapView;
import com.welvenor.docteam.R;

public class FragmentMapBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that carry an id but no binding expression are found by id and stored at these
        // slots, after the tagged views at slots 0 to 7.
        sViewsWithIds.put(R.id.map, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
    }
    @NonNull
    public final LinearLayout btGuide;
    @NonNull
    public final ImageView ivFence;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final MapView map;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final LinearLayout view;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @Nullable
    private MapModel mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 0x4, which both the 0x5 and 0x6 masks in
            // executeBindings include, so every expression is evaluated again.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public FragmentMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, which setModel uses through updateRegistration(0, ...)
        // to follow changes in the model.
        super(bindingComponent, root, 1);
        // Walks the view tree into 11 slots: tagged views land at their tag index and id-only
        // views at the index given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btGuide = (LinearLayout) bindings[5];
        // Each tagged view has its binding tag cleared once captured, while the id-only views
        // ivLocation, map and view are left as found.
        this.btGuide.setTag(null);
        this.ivFence = (ImageView) bindings[1];
        this.ivFence.setTag(null);
        this.ivLocation = (ImageView) bindings[10];
        this.map = (MapView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvState = (TextView) bindings[4];
        this.tvState.setTag(null);
        this.view = (LinearLayout) bindings[9];
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x4, so the first
        // executeBindings sets both listeners and every model-driven view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a setter that runs while the views are
        // being updated sets a fresh bit and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCodeMapFragmentLOCATIONINFOMboundView7AndroidStringGuideToMboundView7AndroidStringCloseGuide = null;
        java.lang.String modelState = null;
        MapModel model = mModel;
        int modelCode = 0;
        int modelCodeMapFragmentLOCATIONINFOViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener onclick = mOnclick;
        java.lang.String modelAddr = null;
        boolean modelCodeMapFragmentLOCATIONINFO = false;

        // Mask 0x5 means the model changed (0x1) or a full refresh is due (0x4). With a null
        // model, state and addr stay null and code stays 0, so the not-998 branch applies: for
        // example code 998 gives VISIBLE and guide_to, while code 0 or a null model gives GONE and
        // close_guide.
        if ((dirtyFlags & 5) != 0) {



                if (model != null) {
                    // read model.state
                    modelState = model.getState();
                    // read model.code
                    modelCode = model.getCode();
                    // read model.addr
                    modelAddr = model.getAddr();
                }


                // read model.code == 998
                modelCodeMapFragmentLOCATIONINFO = (modelCode) == (998);
            if((dirtyFlags & 5) != 0) {
                if(modelCodeMapFragmentLOCATIONINFO) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.code == 998 ? View.VISIBLE : View.GONE
                modelCodeMapFragmentLOCATIONINFOViewVISIBLEViewGONE = ((modelCodeMapFragmentLOCATIONINFO) ? (View.VISIBLE) : (View.GONE));


                // read model.code == 998 ? @string/guide_to : @string/close_guide
                modelCodeMapFragmentLOCATIONINFOMboundView7AndroidStringGuideToMboundView7AndroidStringCloseGuide = ((modelCodeMapFragmentLOCATIONINFO) ? (mboundView7.getResources().getString(R.string.guide_to)) : (mboundView7.getResources().getString(R.string.close_guide)));
        }

        // Mask 0x6 covers a new listener (0x2) or a full refresh (0x4); the same listener,
        // possibly null, goes on both btGuide and ivFence.
        if ((dirtyFlags & 6) != 0) {

            this.btGuide.setOnClickListener(onclick);
            this.ivFence.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 5) != 0) {

            // One shared visibility value is applied to ivFence, mboundView2 and mboundView6, so
            // these three are shown or hidden as a group.
            this.ivFence.setVisibility(modelCodeMapFragmentLOCATIONINFOViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelCodeMapFragmentLOCATIONINFOViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelAddr);
            this.mboundView6.setVisibility(modelCodeMapFragmentLOCATIONINFOViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelCodeMapFragmentLOCATIONINFOMboundView7AndroidStringGuideToMboundView7AndroidStringCloseGuide);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, modelState);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets generic code set variables by id: 4 goes to setModel, 6 goes to setOnclick, and any
        // other id changes nothing and returns false.
        if (4 == variableId) {
            setModel((MapModel) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MapModel Model) {
        // Moves the observer from any previous model to this one, so later property changes from
        // the model arrive through onFieldChange as local field 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding that the variable changed;
        // requestRebind then schedules executeBindings for later.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public MapModel getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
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
        // Only local field 0, the model registered in setModel, is handled; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MapModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MapModel Model, int fieldId) {
        // Only a fieldId of 0 marks the model dirty and returns true, which has the base class
        // request a rebind; other field ids return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @NonNull
    public static FragmentMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMapBinding>inflate(inflater, R.layout.fragment_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_map, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMapBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMapBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_map_0; a view from any other layout, or an
        // untagged one, fails here with a RuntimeException naming the tag it had.
        if (!"layout/fragment_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMapBinding(bindingComponent, view);
    }
}
