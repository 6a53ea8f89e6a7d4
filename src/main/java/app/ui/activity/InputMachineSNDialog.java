/*
 * A dialog that asks for a device serial number and hands it to a listener. onCreate inflates the
 * data-bound layout and wires its two buttons: cancel dismisses the dialog, and confirm passes the
 * entered text to the listener only when the field is not empty, otherwise showing a toast.
 * Confirm does not dismiss the dialog, so the listener decides when it closes.
 */
package app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.DialogInputMachineSnBinding;

import obnovel.utils.normal.ToastUtil;

public class InputMachineSNDialog extends Dialog {

    private ClickConfirmListener mListener;

    private DialogInputMachineSnBinding mBinding;

    /**
     * The single-argument form always applies the app's default dialog style.
     */
    public InputMachineSNDialog(@NonNull Context context) {
        super(context, R.style.dialog_default_style);
    }

    public InputMachineSNDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputMachineSNDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setConfirmListener(ClickConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent and then set as the dialog's whole content.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_input_machine_sn,
                null, false);
        setContentView(mBinding.getRoot());
        mBinding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed exactly as typed, without trimming, so a value made only of
                // spaces still reaches the listener.
                if (!TextUtils.isEmpty(mBinding.etMachineNumber.getText().toString())) {
                    // With no listener set, a non-empty confirm does nothing.
                    if (mListener != null) {
                        mListener.clickConfirm(mBinding.etMachineNumber.getText().toString());
                    }
                } else {
                    ToastUtil.showShort(getContext(), "请输入设备号");
                }
            }
        });
    }

    /**
     * Receives the entered serial number when confirm is pressed with a non-empty field.
     */
    public interface ClickConfirmListener{
        void clickConfirm(String content);
    }
}
