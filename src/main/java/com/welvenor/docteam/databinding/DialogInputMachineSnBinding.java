/*
 * Wraps the dialog_input_machine_sn layout: bind checks the root's tag, then the constructor pulls
 * four views out of the tree by slot number. Those views are the root, the number EditText and the
 * two TextView buttons. The layout has no variables, so setVariable rejects every id and
 * executeBindings only clears the dirty flag that invalidateAll set. Callers read etMachineNumber,
 * btCancel and btnConfirm directly, while the root stays private and is reached through getRoot.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.docteam.R;

/**
 * Binding for dialog_input_machine_sn: the serial-number input and its two buttons. The dialog
 * sets the click listeners itself, so the layout declares no variables.
 */
public class DialogInputMachineSnBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot map: the EditText takes 1, cancel 2 and confirm 3; 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_machine_number, 1);
        sViewsWithIds.put(R.id.bt_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    // views
    @NonNull
    public final TextView btCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final EditText etMachineNumber;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogInputMachineSnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids, so the highest index used is 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Casts follow the slot map: cancel from 2, confirm from 3, input from 1; a different view
        // type at one of these ids fails with a ClassCastException.
        this.btCancel = (TextView) bindings[2];
        this.btnConfirm = (TextView) bindings[3];
        this.etMachineNumber = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag makes a second bind on this view throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings and hasPendingBindings read the same field.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the reply is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps an invalidateAll made during the pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static DialogInputMachineSnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputMachineSnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The given parent and attachToRoot go to DataBindingUtil with this dialog's layout id.
        return DataBindingUtil.<DialogInputMachineSnBinding>inflate(inflater, R.layout.dialog_input_machine_sn, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogInputMachineSnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputMachineSnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is inflated without container layout params before the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_input_machine_sn, null, false), bindingComponent);
    }

    @NonNull
    public static DialogInputMachineSnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputMachineSnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or one this class already bound, has a different or
        // null tag and makes this throw.
        if (!"layout/dialog_input_machine_sn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInputMachineSnBinding(bindingComponent, view);
    }
}
