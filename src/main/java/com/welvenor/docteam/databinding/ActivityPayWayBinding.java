/*
 * Binds a payment-method screen: it shows a price taken from a PayWayActivity and gives the two
 * payment option rows one shared click listener. setModel and setOnclick store their value, set a
 * dirty bit and request a rebind. executeBindings then takes and clears the bits under the lock
 * and updates the price text, the listeners, or both. The activity is not observed, so a later
 * change to its price field appears only after setModel or invalidateAll is called again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.activity.PayWayActivity;

import com.welvenor.docteam.R;

public class ActivityPayWayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The two icons have no binding tag and are found by id into slots 4 and 5.
        viewsWithIds.put(R.id.iv_wxpay, 4);
        viewsWithIds.put(R.id.iv_alipay, 5);
    }

    @NonNull
    public final RelativeLayout btAlipay;
    @NonNull
    public final RelativeLayout btWxpay;
    @NonNull
    public final ImageView ivAlipay;
    @NonNull
    public final ImageView ivWxpay;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private PayWayActivity model;
    @Nullable
    private View.OnClickListener onclick;
    /**
     * Bits: 0x1 model, 0x2 listener, 0x4 everything. The field starts at all ones until the
     * constructor's invalidateAll sets it to 0x4, and it is guarded by the instance lock.
     */
    private long dirtyFlags = -1L;

    public ActivityPayWayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observable slots: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);

        // Finds the six views. Only the tagged views have their tags cleared below; the two icons
        // were found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.btAlipay = (RelativeLayout) bindings[3];
        this.btAlipay.setTag(null);
        this.btWxpay = (RelativeLayout) bindings[2];
        this.btWxpay.setTag(null);
        this.ivAlipay = (ImageView) bindings[5];
        this.ivWxpay = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrice = (TextView) bindings[1];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 goes to setModel and id 6 goes to setOnclick. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (4 == variableId) {
            setModel((PayWayActivity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity without registering an observer, so only this call or invalidateAll
     * refreshes the price.
     */
    public void setModel(@Nullable PayWayActivity model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public PayWayActivity getModel() {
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
        // No observable slots are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter that runs during the pass schedules
        // its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelPriceAndroidStringRMBModelPrice = null;
        java.lang.String modelPrice = null;
        PayWayActivity model = this.model;
        View.OnClickListener onclick = this.onclick;
        java.lang.String modelPriceAndroidStringRMB = null;


        // Runs when the model changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {


                // The price is read directly from the activity's field, not through a getter, and
                // stays null when there is no model.
                if (model != null) {
                    // read model.price
                    modelPrice = model.price;
                }


                    // read the RMB string from tvPrice's resources
                    modelPriceAndroidStringRMB = this.tvPrice.getResources().getString(R.string.RMB);
                    // read RMB string + model.price
                    modelPriceAndroidStringRMBModelPrice = (modelPriceAndroidStringRMB) + (modelPrice);
        }


        // Runs when the listener changed or everything was invalidated. Both option rows get the
        // same listener, which must tell them apart by the clicked view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btAlipay.setOnClickListener(onclick);
            this.btWxpay.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a price of 12.50, the text is the R.string.RMB text immediately followed by
            // 12.50.
            TextViewBindingAdapter.setText(this.tvPrice, modelPriceAndroidStringRMBModelPrice);
        }
    }

    @NonNull
    public static ActivityPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. The cast expects this
        // layout to map to this class.
        return (ActivityPayWayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_way, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the root through bind.
        return bind(inflater.inflate(R.layout.activity_pay_way, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayWayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayWayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag, including one with a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_pay_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayWayBinding(bindingComponent, view);
    }
}
