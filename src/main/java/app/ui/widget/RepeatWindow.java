package app.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.WindowDosegeBinding;

/**
 * Bottom popup for how a reminder repeats: every day, on chosen weekdays (Monday first), or every
 * N days. Every day closes the window at once; each weekday tap toggles that day and reports the
 * whole week; a number typed into the interval field (intervalShow, bound two-way) is reported
 * when the window closes.
 */
public class RepeatWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    public String intervalShow;

    private WindowDosegeBinding binding;
    private CallBack callBack;
    private boolean[] week = new boolean[7];

    public RepeatWindow(Context context, CallBack callBack) {
        super( context );
        this.callBack = callBack;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        binding = DataBindingUtil.inflate( inflater, R.layout.window_dosege, null, false );
        binding.setModel( this );
        binding.setOnclick( this );
        this.setContentView( binding.getRoot() );
        this.setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        this.setHeight( ViewGroup.LayoutParams.WRAP_CONTENT );
        this.setFocusable( true );
        this.setOutsideTouchable( true );
        this.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        this.setAnimationStyle( R.style.PopupEnrollAnimation );
        this.setBackgroundDrawable( new ColorDrawable( Color.WHITE ) );
        this.setOnDismissListener( this );
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_everyday) {
            clearInterval();
            dismiss();
            if (callBack != null)
                callBack.everyday();
        } else if (v instanceof RadioButton && v.getTag() != null) {
            // The week buttons carry their Monday-first index "0".."6" as tag.
            int day = Integer.parseInt( v.getTag().toString() );
            week[day] = !week[day];
            ((RadioButton) v).setChecked( week[day] );
            clearInterval();
            if (callBack != null)
                callBack.week( week.clone() );
        }
    }

    /**
     * A weekly or daily choice replaces a typed interval.
     */
    private void clearInterval() {
        if (!TextUtils.isEmpty( intervalShow )) {
            intervalShow = null;
            binding.setModel( this );
            binding.executePendingBindings();
        }
    }

    @Override
    public void onDismiss() {
        if (callBack == null) return;
        String interval = intervalShow == null ? "" : intervalShow.trim();
        if (interval.length() > 0 && TextUtils.isDigitsOnly( interval )) {
            try {
                callBack.interval( Integer.parseInt( interval ) );
            } catch (NumberFormatException ignored) {
                // More digits than an int holds: no interval is taken.
            }
        }
        callBack.onDissMiss();
    }

    public interface CallBack {
        /**
         * Monday-first flags of the checked weekdays.
         */
        void week(boolean[] week);

        void everyday();

        void interval(int interval);

        /**
         * The window has closed.
         */
        void onDissMiss();
    }
}
