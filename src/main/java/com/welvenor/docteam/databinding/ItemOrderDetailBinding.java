/*
 * Binds one order-detail row layout to an order item. The constructor finds the row's views in a
 * single pass over the view tree, keeps them in fields and schedules a first rebind. setModel, or
 * setVariable with id 4, stores the item, sets a dirty bit and asks for a rebind. executeBindings
 * then takes and clears the dirty bits under the lock and writes the image URL, title, quantity
 * and price text into the views. The click listener is only stored for getOnclick. The static
 * inflate and bind helpers create instances, and bind rejects any view whose tag does not name
 * this layout.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.shop.OrderDetailEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array:
     * 6 through 9, after the bound views in slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending work: 0x1 means the model changed and 0x4 means a full refresh. The
     * constructor first sets -1 (all bits), and invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout ivImg;
    @NonNull
    public final ImageView ivImgs;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCustom;
    @NonNull
    public final TextView tvIsclose;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView webContent;

    @Nullable
    private OrderDetailEntity.OrderBean mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.tv_custom, 7);
        sViewsWithIds.put(R.id.tv_state, 8);
        sViewsWithIds.put(R.id.tv_isclose, 9);
    }

    public ItemOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class that no observable objects are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Walks the root once and fills a 10-slot array: slots 0 to 5 come from the views' binding
        // tags, and slots 6 to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivImg = (RelativeLayout) bindings[6];
        this.ivImgs = (ImageView) bindings[1];
        // Clears the lookup tag that mapBindings used to find this view. Views in slots 6 to 9
        // were found by id, so they skip this step.
        this.ivImgs.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClose = (TextView) bindings[5];
        this.tvClose.setTag(null);
        this.tvCustom = (TextView) bindings[7];
        this.tvIsclose = (TextView) bindings[9];
        this.tvState = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvType = (TextView) bindings[2];
        this.tvType.setTag(null);
        this.webContent = (TextView) bindings[4];
        this.webContent.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil can find it again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing into them. 0x4 falls inside the 0x5 mask,
                // so the next pass writes every bound view.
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
        // Ids 4 and 6 are the ids this layout uses for the model and onclick variables. Any other
        // id returns false, which tells the caller the variable does not belong to this layout.
        if (4 == variableId) {
            setModel((OrderDetailEntity.OrderBean) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderDetailEntity.OrderBean Model) {
        // The field is stored before the dirty bit is set and the rebind is requested, so the pass
        // that runs sees the new item.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public OrderDetailEntity.OrderBean getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        // Only stores the listener. No dirty bit is set and no rebind is requested.
        this.mOnclick = Onclick;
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
            // Takes a snapshot of the bits and clears them while holding the lock. A change made
            // during this pass then sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPrice = null;
        java.lang.String modelTitle = null;
        OrderDetailEntity.OrderBean model = mModel;
        java.lang.String modelNum = null;
        java.lang.String modelImgUrl = null;
        java.lang.String tvCloseAndroidStringXModelNum = null;
        java.lang.String webContentAndroidStringRMBModelPrice = null;

        // 0x5 covers the model bit (0x1) and the refresh bit (0x4). With a null model the four
        // strings stay null, and Java concatenation then gives the resource text followed by
        // "null". With price "12.5", the price view shows the RMB resource text followed by 12.5.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.num
                    modelNum = model.getNum();
                    // read model.img_url
                    modelImgUrl = model.getImg_url();
                }

                // read @string/RMB
                webContentAndroidStringRMBModelPrice = webContent.getResources().getString(R.string.RMB) + modelPrice;
                // read @string/X
                tvCloseAndroidStringXModelNum = tvClose.getResources().getString(R.string.X) + modelNum;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            BindingUtils.setNormalImg(this.ivImgs, modelImgUrl);
            TextViewBindingAdapter.setText(this.tvClose, tvCloseAndroidStringXModelNum);
            // The time view and the type view both receive the title.
            TextViewBindingAdapter.setText(this.tvTime, modelTitle);
            TextViewBindingAdapter.setText(this.tvType, modelTitle);
            TextViewBindingAdapter.setText(this.webContent, webContentAndroidStringRMBModelPrice);
        }
    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_order_detail and returns the binding created for it. With
        // attachToRoot true, the row is added to root.
        return (ItemOrderDetailBinding)DataBindingUtil.<ItemOrderDetailBinding>inflate(inflater, R.layout.item_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then runs it through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view throws before a binding
        // is built.
        if (!"layout/item_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDetailBinding(bindingComponent, view);
    }
}
