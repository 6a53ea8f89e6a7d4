/*
 * Connects the home tab's layout to two listeners. The constructor finds the seventeen views once.
 * setOnclick and setOnLongClick each store a listener, set a dirty bit and schedule a rebind.
 * executeBindings later applies only the listeners whose bit is set, so changing one listener
 * leaves the other alone. The setters, invalidateAll and executeBindings share one long of dirty
 * bits guarded by the binding's own lock. setModel only stores its value and marks no bit.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.model.model.MineModel;

import com.welvenor.docteam.R;

/**
 * Binding for fragment_main, the home tab: the top bar, the SOS strip, the consultation and
 * service shortcuts and the four frames the child fragments go into. The click listener goes to
 * every shortcut and the long-click listener to the SOS strip. The model is kept for the
 * fragment; no view reads it.
 */
public class FragmentMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The four frames take slots 13 to 16. The twelve bound views sit at 1 to 12 and the root
        // at 0, and the constructor reads each view back from its slot.
        sViewsWithIds.put(R.id.frame_banner, 13);
        sViewsWithIds.put(R.id.frame_aritcle, 14);
        sViewsWithIds.put(R.id.frame_office, 15);
        sViewsWithIds.put(R.id.frame_mannger, 16);
    }

    // views
    @NonNull
    public final FrameLayout frameAritcle;
    @NonNull
    public final FrameLayout frameBanner;
    @NonNull
    public final FrameLayout frameMannger;
    @NonNull
    public final FrameLayout frameOffice;
    @NonNull
    public final ImageView ivDifficultDiseases;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivOnlineConsult;
    @NonNull
    public final ImageView ivProfessionDecode;
    @NonNull
    public final ImageView ivProfessionDiagnose;
    @NonNull
    public final ImageView ivScanQrcode;
    @NonNull
    public final ImageView ivTestService;
    @NonNull
    public final LinearLayout llDiseaseManager;
    @NonNull
    public final LinearLayout llRemindeMedicine;
    @NonNull
    public final LinearLayout llTumourService;
    @NonNull
    public final LinearLayout llVipPassageway;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout rlSos;
    // variables
    @Nullable
    private MineModel mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    @Nullable
    private View.OnLongClickListener mOnLongClick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed here means this binding observes no objects.
        super(bindingComponent, root, 0);
        // 17 is the number of views to collect, root included. The returned array is indexed by
        // the slots in sViewsWithIds and by the binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // The frames are found by id, not by a binding tag, so no setTag(null) follows them.
        this.frameAritcle = (FrameLayout) bindings[14];
        this.frameBanner = (FrameLayout) bindings[13];
        this.frameMannger = (FrameLayout) bindings[16];
        this.frameOffice = (FrameLayout) bindings[15];
        this.ivDifficultDiseases = (ImageView) bindings[12];
        // Clears the binding tag by which mapBindings located this view.
        this.ivDifficultDiseases.setTag(null);
        this.ivMessage = (ImageView) bindings[2];
        this.ivMessage.setTag(null);
        this.ivOnlineConsult = (ImageView) bindings[4];
        this.ivOnlineConsult.setTag(null);
        this.ivProfessionDecode = (ImageView) bindings[5];
        this.ivProfessionDecode.setTag(null);
        this.ivProfessionDiagnose = (ImageView) bindings[6];
        this.ivProfessionDiagnose.setTag(null);
        this.ivScanQrcode = (ImageView) bindings[1];
        this.ivScanQrcode.setTag(null);
        this.ivTestService = (ImageView) bindings[11];
        this.ivTestService.setTag(null);
        this.llDiseaseManager = (LinearLayout) bindings[7];
        this.llDiseaseManager.setTag(null);
        this.llRemindeMedicine = (LinearLayout) bindings[10];
        this.llRemindeMedicine.setTag(null);
        this.llTumourService = (LinearLayout) bindings[8];
        this.llTumourService.setTag(null);
        this.llVipPassageway = (LinearLayout) bindings[9];
        this.llVipPassageway.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSos = (RelativeLayout) bindings[3];
        this.rlSos.setTag(null);
        // Records this binding on the root so DataBindingUtil can get it back from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass applies both listeners; each is still null
        // until the fragment sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 alone passes both tests in executeBindings (0x8 &
            // 0xa and 0x8 & 0xc are both nonzero), so it stands for every bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 5 are the ones the listener setters pass to notifyPropertyChanged. An unlisted
        // id returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            setModel((MineModel) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else if (5 == variableId) {
            setOnLongClick((View.OnLongClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable MineModel Model) {
        // Only stores the value: no bit, no notification and no rebind follow, so the views stay
        // as they are.
        this.mModel = Model;
    }

    @Nullable
    public MineModel getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            // Bit 0x2 is inside mask 0xa but not inside 0xc. The next pass therefore resets the
            // twelve click listeners and leaves the long-click listener untouched.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 6 changed. requestRebind then queues a
        // pass rather than binding at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    public void setOnLongClick(@Nullable View.OnLongClickListener OnLongClick) {
        this.mOnLongClick = OnLongClick;
        synchronized (this) {
            // 0x4 & 0xa is 0 and 0x4 & 0xc is 0x4, so only rlSos's long-click listener is set on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public View.OnLongClickListener getOnLongClick() {
        return mOnLongClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock. A setter running during this pass then
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every view in the block below gets the same listener.
        View.OnClickListener onclick = mOnclick;
        View.OnLongClickListener onLongClick = mOnLongClick;
        // 0xa is the click bit 0x2 plus the full-rebind bit 0x8. After only setOnLongClick,
        // dirtyFlags is 0x4 and this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivDifficultDiseases.setOnClickListener(onclick);
            this.ivMessage.setOnClickListener(onclick);
            this.ivOnlineConsult.setOnClickListener(onclick);
            this.ivProfessionDecode.setOnClickListener(onclick);
            this.ivProfessionDiagnose.setOnClickListener(onclick);
            this.ivScanQrcode.setOnClickListener(onclick);
            this.ivTestService.setOnClickListener(onclick);
            this.llDiseaseManager.setOnClickListener(onclick);
            this.llRemindeMedicine.setOnClickListener(onclick);
            this.llTumourService.setOnClickListener(onclick);
            this.llVipPassageway.setOnClickListener(onclick);
            // rlSos gets the click listener here as well as the long-click listener below.
            this.rlSos.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passing null removes any long-click listener set earlier.
            this.rlSos.setOnLongClickListener(onLongClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): onLongClick
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout against the given parent and returns this binding
        // for its root.
        return DataBindingUtil.<FragmentMainBinding>inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_main, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a view from another layout never
        // gets these casts. The constructor clears the tag of the root in slot 0, so binding the
        // same view a second time also fails here.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
}
