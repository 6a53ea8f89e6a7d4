/*
 * Binds an order-detail screen's views to an OrderDetailModel and to one click listener shared by
 * two buttons. The constructor looks up fifteen views. setModel and setOnclick store their value,
 * set a dirty bit and request a rebind, and the model is also observed so that its change
 * notifications mark it dirty. executeBindings later takes and clears the dirty bits under the
 * instance lock, reads each model getter once, derives display strings and a visibility, and
 * writes only the view groups whose bits are set. The static inflate and bind methods are the
 * entry points, and bind rejects a root view whose tag is not this layout's.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.model.OrderDetailModel;

import com.welvenor.docteam.R;

public class ActivityOrderDetailBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of the two views that carry no binding tag to their slots 13 and 14 in the
     * bindings array, after the tagged slots 0 to 12.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 13);
        viewsWithIds.put(R.id.tv_remark, 14);
    }

    @NonNull
    public final TextView btLeft;
    @NonNull
    public final TextView btRight;
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    private final TextView orderStateText;
    @NonNull
    private final RelativeLayout buttonLayout;
    @NonNull
    private final TextView orderTimeText;
    @NonNull
    private final TextView orderNumText;
    @NonNull
    private final TextView nameAndPhoneText;
    @NonNull
    private final TextView addrText;
    @NonNull
    private final TextView totalItemCountText;
    @NonNull
    private final TextView freightText;
    @NonNull
    private final TextView totalCountText;
    @NonNull
    private final TextView remarkText;
    @Nullable
    private OrderDetailModel model;
    @Nullable
    private View.OnClickListener onclick;
    /**
     * Pending-change bits: 0x1 model, 0x2 listener, 0x4 rebind everything. Bits 0x8 to 0x400 are
     * set only on the local copy inside executeBindings, to record which way each null or boolean
     * test went. The field starts at all ones, and the constructor's invalidateAll narrows it to
     * 0x4. It is read and written only under the instance lock.
     */
    private long dirtyFlags = -1L;

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable slots; setModel uses slot 0 for the
        // model.
        super(bindingComponent, root, 1);

        // Collects the 15 views by their binding tags and by viewsWithIds. Each cast below expects
        // the layout to put that view type at that index, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        // Each tagged view has its binding tag cleared once it has been found.
        this.btLeft = (TextView) bindings[11];
        this.btLeft.setTag(null);
        this.btRight = (TextView) bindings[12];
        this.btRight.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.orderStateText = (TextView) bindings[1];
        this.orderStateText.setTag(null);
        this.buttonLayout = (RelativeLayout) bindings[10];
        this.buttonLayout.setTag(null);
        this.orderTimeText = (TextView) bindings[2];
        this.orderTimeText.setTag(null);
        this.orderNumText = (TextView) bindings[3];
        this.orderNumText.setTag(null);
        this.nameAndPhoneText = (TextView) bindings[4];
        this.nameAndPhoneText.setTag(null);
        this.addrText = (TextView) bindings[5];
        this.addrText.setTag(null);
        this.totalItemCountText = (TextView) bindings[6];
        this.totalItemCountText.setTag(null);
        this.freightText = (TextView) bindings[7];
        this.freightText.setTag(null);
        this.totalCountText = (TextView) bindings[8];
        this.totalCountText.setTag(null);
        this.remarkText = (TextView) bindings[9];
        this.remarkText.setTag(null);
        // recyclerView and tvRemark are found by id, not by tag, so there is no tag to clear and
        // no binding writes to them.
        this.recyclerView = (RecyclerView) bindings[13];
        this.tvRemark = (TextView) bindings[14];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules a first full pass, so the views show the empty state before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the old bits rather than adding to them. 0x4 is part of both masks,
            // 0x5 and 0x6, that executeBindings tests, so a full invalidate reruns the model group
            // and the listener group.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings clears the bits, and
            // again after any setter call or counted model change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 goes to setModel and id 6 goes to setOnclick. A value of the wrong type
        // throws ClassCastException, and any other id is ignored and returns false.
        if (4 == variableId) {
            setModel((OrderDetailModel) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable OrderDetailModel model) {
        // Moves the slot-0 observer from the previous model to this one, so that later
        // notifications from this model reach onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // OR-ing keeps a listener bit that is already pending, so both groups are applied in
            // the same pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public OrderDetailModel getModel() {
        return model;
    }

    public void setOnclick(@Nullable View.OnClickListener onclick) {
        this.onclick = onclick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return onclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered, by setModel, so only the model's notifications arrive
                // here. Any other slot returns false and causes no rebind.
                return onChangeModel((OrderDetailModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(OrderDetailModel model, int fieldId) {
        // Only fieldId 0 marks the model dirty and returns true. Any other property id returns
        // false and triggers nothing, so the views update only when the model reports id 0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs while the views are
        // being written then sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String totalItemCountTextAndroidStringRMB = null;
        java.lang.String remark = null;
        java.lang.String buttonLeft = null;
        boolean modelShowButton = false;
        java.lang.String modelTotalItemCount = null;
        java.lang.String modelAddr = null;
        java.lang.String modelName = null;
        boolean modelNameNull = false;
        java.lang.String modelTotalCount = null;
        java.lang.String freightTextAndroidStringRMB = null;
        java.lang.String modelButtonRight = null;
        java.lang.String nameAndPhone = null;
        java.lang.String orderTimeTextModelOrderTime = null;
        java.lang.String modelOrderStateShow = null;
        java.lang.String orderNumTextModelOrderNum = null;
        java.lang.String addrTextModelAddr = null;
        java.lang.String modelFreight = null;
        int buttonLayoutAndroidVisibility = 0;
        boolean modelPhoneNull = false;
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair.
        OrderDetailModel model = this.model;
        java.lang.String totalCountTextAndroidStringRMB = null;
        boolean modelAddrNull = false;
        View.OnClickListener onclick = this.onclick;
        java.lang.String modelPhone = null;
        java.lang.String phoneText = null;
        java.lang.String modelNameWithSpacing = null;

        // 0x5 means the model changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every getter result stays null and showButton stays false, so
                // the button bar is set to GONE.
                if (model != null) {
                    // read model.remark
                    remark = model.getRemark();
                    // read model.buttonLeft
                    buttonLeft = model.getButtonLeft();
                    // read model.phone
                    modelPhone = model.getPhone();
                    // read model.orderNum
                    orderNumTextModelOrderNum = model.getOrderNum();
                    // read model.showButton
                    modelShowButton = model.isShowButton();
                    // read model.addr
                    modelAddr = model.getAddr();
                    // read model.totalItemCount
                    modelTotalItemCount = model.getTotalItemCount();
                    // read model.buttonRight
                    modelButtonRight = model.getButtonRight();
                    // read model.freight
                    modelFreight = model.getFreight();
                    // read model.name
                    modelName = model.getName();
                    // read model.orderStateShow
                    modelOrderStateShow = model.getOrderStateShow();
                    // read model.totalCount
                    modelTotalCount = model.getTotalCount();
                    // read model.orderTime
                    orderTimeTextModelOrderTime = model.getOrderTime();
                }

                // Of the branch bits 0x8 to 0x400, only 0x20 (name present) is read again below.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelShowButton) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // read model.phone == null
                modelPhoneNull = (modelPhone) == (null);
                // read model.showButton ? View.VISIBLE : View.GONE
                buttonLayoutAndroidVisibility = ((modelShowButton) ? (View.VISIBLE) : (View.GONE));
                // read model.addr == null
                modelAddrNull = (modelAddr) == (null);

                // Each money string is the R.string.RMB text with the model value appended
                // directly, with no separator. The text is read from the target view's resources.
                totalItemCountTextAndroidStringRMB = this.totalItemCountText.getResources().getString(R.string.RMB) + modelTotalItemCount;
                freightTextAndroidStringRMB = this.freightText.getResources().getString(R.string.RMB) + modelFreight;

                // read model.name == null
                modelNameNull = (modelName) == (null);

                totalCountTextAndroidStringRMB = this.totalCountText.getResources().getString(R.string.RMB) + modelTotalCount;

                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelNameNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelPhoneNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelAddrNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
        }

        // Bit 0x20 is set above only when the model group ran and name is not null, so the padded
        // name is built only when it will be used.
        if ((dirtyFlags & 0x20L) != 0) {
            // read model.name + "        "
            modelNameWithSpacing = modelName + "        ";
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // read model.addr == null ? "" : model.addr
                addrTextModelAddr = ((modelAddrNull) ? ("") : (modelAddr));
                // read model.phone == null ? "" : model.phone
                phoneText = ((modelPhoneNull) ? ("") : (modelPhone));
        }

        // With name abc and phone 123, the text is abc, then eight spaces, then 123. A null name
        // gives just 123, a null phone drops the phone part, and if both are null the text is
        // empty.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (model.name == null ? "" : model.name + "        ") + phone text
            nameAndPhone = ((modelNameNull) ? ("") : (modelNameWithSpacing)) + (phoneText);
        }

        // 0x6 means the listener changed or everything was invalidated. Both buttons share one
        // listener, which has to tell them apart by the clicked view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btLeft.setOnClickListener(onclick);
            this.btRight.setOnClickListener(onclick);
        }
        // All model-driven views are written together from the same snapshot of the model.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.btLeft, buttonLeft);
            TextViewBindingAdapter.setText(this.btRight, modelButtonRight);
            TextViewBindingAdapter.setText(this.orderStateText, modelOrderStateShow);
            // The bar is GONE, not INVISIBLE, when showButton is false, so it takes no space.
            this.buttonLayout.setVisibility(buttonLayoutAndroidVisibility);
            TextViewBindingAdapter.setText(this.orderTimeText, orderTimeTextModelOrderTime);
            TextViewBindingAdapter.setText(this.orderNumText, orderNumTextModelOrderNum);
            TextViewBindingAdapter.setText(this.nameAndPhoneText, nameAndPhone);
            TextViewBindingAdapter.setText(this.addrText, addrTextModelAddr);
            TextViewBindingAdapter.setText(this.totalItemCountText, totalItemCountTextAndroidStringRMB);
            TextViewBindingAdapter.setText(this.freightText, freightTextAndroidStringRMB);
            TextViewBindingAdapter.setText(this.totalCountText, totalCountTextAndroidStringRMB);
            TextViewBindingAdapter.setText(this.remarkText, remark);
        }
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. The cast expects this
        // layout to map to this class.
        return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the root through bind.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, including a view with a null tag, is
        // rejected with a RuntimeException before any casting is attempted.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
