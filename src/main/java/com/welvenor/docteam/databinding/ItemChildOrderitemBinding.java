/*
 * Binds an order line item view to an OrderEntity.OrderBean and a click listener. The static
 * inflate and bind methods build the binding only after checking the root view's layout tag. The
 * constructor maps five views and marks everything dirty, and each setter records which input
 * changed in mDirtyFlags before asking for a rebind. executeBindings then takes and clears those
 * flags under the object lock and writes only the views whose inputs changed: the model drives the
 * image, title, price and quantity, and the listener goes to the detail container.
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

import app.model.data.shop.OrderEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemChildOrderitemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout btDetail;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvOrderName;
    @NonNull
    public final TextView tvOrderPrice;
    // variables
    @Nullable
    private OrderEntity.OrderBean mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemChildOrderitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of five slots whose positions are fixed by the layout, so
        // each cast below depends on that order; for example the quantity text sits at slot 4
        // while the price sits at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btDetail = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view, and the same
        // is done for each mapped view below.
        this.btDetail.setTag(null);
        this.iv = (ImageView) bindings[1];
        this.iv.setTag(null);
        this.tvNum = (TextView) bindings[4];
        this.tvNum.setTag(null);
        this.tvOrderName = (TextView) bindings[2];
        this.tvOrderName.setTag(null);
        this.tvOrderPrice = (TextView) bindings[3];
        this.tvOrderPrice.setTag(null);
        setRootTag(root);
        // invalidateAll sets the mask to 0x4, which passes both the 0x5 and 0x6 tests in
        // executeBindings, so the first pass fills every view even before a model or listener is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because setters can run while executeBindings reads and
        // clears it.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means a setter or invalidateAll marked work that executeBindings has
            // not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 6 are the same ones passed to notifyPropertyChanged in setModel and
        // setOnclick; any other id returns false so the caller knows the variable does not belong
        // to this layout.
        if (4 == variableId) {
            setModel((OrderEntity.OrderBean) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderEntity.OrderBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 passes the 0x5 test (0x1 & 0x5 = 0x1) but not the 0x6 test (0x1 & 0x6 = 0),
            // so a new model rewrites texts and image and leaves the click listener untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public OrderEntity.OrderBean getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 test, so changing the listener rebinds just the detail
            // container's click handler.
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
        int modelNum = 0;
        String priceText = null;
        String modelPrice = null;
        String modelTitle = null;
        synchronized(this) {
            // Copying then zeroing the flags inside the lock means a setter running during this
            // pass sets a fresh bit and schedules another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelImgUrl = null;
        String numText = null;
        OrderEntity.OrderBean model = mModel;
        android.view.View.OnClickListener onclick = mOnclick;

        // Mask 0x5 covers a model change or a full invalidate. With a null model every getter is
        // skipped, so modelNum stays 0 and the quantity reads "X  0", while Java concatenation
        // turns the null price into the text null after the RMB resource.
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


                // read @{@string/RMB}@{model.price}
                priceText = tvOrderPrice.getResources().getString(R.string.RMB) + modelPrice;
                // read @{"X  "+model.num}
                numText = "X  "+modelNum;
        }
        // Mask 0x6 covers a listener change or a full invalidate; a null listener is passed on as
        // is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btDetail.setOnClickListener(onclick);
        }
        // Views are written only after all values were read, using the locals captured above
        // rather than the fields.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingUtils.setNormalImg(this.iv, modelImgUrl);
            TextViewBindingAdapter.setText(this.tvNum, numText);
            TextViewBindingAdapter.setText(this.tvOrderName, modelTitle);
            TextViewBindingAdapter.setText(this.tvOrderPrice, priceText);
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
    public static ItemChildOrderitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The forms without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChildOrderitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil honours root and attachToRoot and returns the binding
        // for this layout.
        return DataBindingUtil.<ItemChildOrderitemBinding>inflate(inflater, R.layout.item_child_orderitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChildOrderitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChildOrderitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_child_orderitem, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChildOrderitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChildOrderitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout must carry this tag; a view from any other layout fails with a
        // RuntimeException that names the tag it had.
        if ("layout/item_child_orderitem_0".equals(view.getTag())) {
            return new ItemChildOrderitemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
