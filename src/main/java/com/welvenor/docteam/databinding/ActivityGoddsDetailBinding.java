/*
 * Maps the activity_godds_detail view tree into typed fields and copies values from a product
 * entity into three text views. The entity is held but not registered as an observable, so
 * onFieldChange always returns false and edits to the entity show only after setModel is called
 * again. Setters mark bits 0x1 (model) and 0x2 (listener) in mDirtyFlags and request a rebind;
 * executeBindings snapshots the bits and rewrites texts for 0x1 or 0x4 and listeners for 0x2 or
 * 0x4. Instances come from inflate or bind, which require the layout's root tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.shop.ItemDetailEntity;
import com.youth.banner.Banner;

import com.welvenor.docteam.R;

/**
 * Binding for the product detail: title, price and remark of an ItemDetailEntity above the
 * detail page, with the add-to-cart, buy and cart buttons wired to the onclick listener. The
 * banner's parent is a RelativeLayout, because the activity sizes it with RelativeLayout params.
 */
public class ActivityGoddsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Banner, web page and bottom bar take slots 7 to 9 by id; slots 0 to 6 hold the root, the
        // texts and the buttons, which carry expressions and are found by tag.
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.web_content, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
    }
    // views
    @NonNull
    public final Banner banner;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final Button btTrolley;
    @NonNull
    public final FloatingActionButton flaotingActionButton;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final WebView webContent;
    // variables
    @Nullable
    private ItemDetailEntity mModel;
    @Nullable
    private OnClickListener mOnclick;

    public ActivityGoddsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, matching the absence of updateRegistration in setModel.
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9; each cast below takes the view its slot holds, e.g. slot 6 is the
        // floating button.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[7];
        this.btSubmit = (Button) bindings[5];
        // Clearing the locating tag frees each expression view's tag; banner, webContent and
        // llBottom are found by id and are not cleared.
        this.btSubmit.setTag(null);
        this.btTrolley = (Button) bindings[4];
        this.btTrolley.setTag(null);
        this.flaotingActionButton = (FloatingActionButton) bindings[6];
        this.flaotingActionButton.setTag(null);
        this.llBottom = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.webContent = (WebView) bindings[8];
        setRootTag(root);
        // The all-bit 0x4 falls in both masks, 0x5 and 0x6, so the first pass sets texts and
        // listeners even before either variable is set.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 6 route to the typed setters; a mismatched value type throws
        // ClassCastException at the cast, and unknown ids return false with no change.
        if (4 == variableId) {
            setModel((ItemDetailEntity) variable);
        }
        else if (6 == variableId) {
            setOnclick((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The entity is stored as given; later changes to its fields are not seen until this setter
     * runs again, since nothing listens to it.
     */
    public void setModel(@Nullable ItemDetailEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ItemDetailEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // Sets only 0x2, so the next pass reassigns the three listeners without rereading the
        // entity.
        super.requestRebind();
    }
    @Nullable
    public OnClickListener getOnclick() {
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
            // Snapshot and clear under the lock so a setter racing with this pass queues a new
            // pass rather than losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDetailEntity model = mModel;
        View.OnClickListener onclick = mOnclick;
        java.lang.String modelTitle = null;
        java.lang.String modelPrice = null;
        java.lang.String modelRemark = null;
        java.lang.String mboundView2AndroidStringRMBModelPrice = null;

        // Example: flags 0x1 after setModel give 0x1 & 0x5 = 1, so the getters run, while 0x1 &
        // 0x6 = 0 leaves the listeners as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.remark
                    modelRemark = model.getRemark();
                }
                // read @string/RMB + model.price; before the item arrives the price line stays empty.
                mboundView2AndroidStringRMBModelPrice = (model == null) ? null
                        : mboundView2.getResources().getString(R.string.RMB) + modelPrice;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three buttons get the same listener, so it receives each of the three views; a
            // null onclick clears the listener on all of them at once.
            this.btSubmit.setOnClickListener(onclick);
            this.btTrolley.setOnClickListener(onclick);
            this.flaotingActionButton.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            // The price line is the R.string.RMB text followed by the price, read from
            // mboundView2's resources; a null model gives null, and the line is cleared.
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringRMBModelPrice);
            TextViewBindingAdapter.setText(this.mboundView3, modelRemark);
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
    public static ActivityGoddsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoddsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGoddsDetailBinding>inflate(inflater, R.layout.activity_godds_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoddsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoddsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout params are ignored, then hands the view to bind
        // for its tag check.
        return bind(inflater.inflate(R.layout.activity_godds_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoddsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoddsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout tag is rejected with a RuntimeException before its children
        // are cast.
        if (!"layout/activity_godds_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoddsDetailBinding(bindingComponent, view);
    }
}
