/*
 * Dialog without a title bar whose one button, btConfirm, closes it; the text it shows comes from
 * the layout.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.WindowSleepTipBinding;

/**
 * Explains the watch's sleep figures (the text is in the layout); the button closes it.
 */
public class SleepTipDialog extends Dialog implements View.OnClickListener {

    public SleepTipDialog(Context context) {
        super(context);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowSleepTipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.window_sleep_tip, null, false);
        binding.btConfirm.setOnClickListener(this);
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // Transparent window backing so only the layout's own shape is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
