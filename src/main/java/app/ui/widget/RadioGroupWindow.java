/*
 * Popup that turns a list of labels into radio buttons, one per label in list order, and
 * preselects the one equal to checked. Each button closes the window and reports its own label
 * through CallBack.result; the layout's own click handler, onClick, only closes the window and
 * reports nothing.
 */
package app.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.WindowRadiogroupBinding;

import java.util.List;

/**
 * Popup listing one radio button per label. A tap on a label, the preselected one included, hands
 * it to the callback and closes the window; a tap outside the list closes it without a pick.
 */
public class RadioGroupWindow extends PopupWindow implements View.OnClickListener {
    private WindowRadiogroupBinding binding;
    private CallBack callBack;

    public RadioGroupWindow(Context context, List<String> items, CallBack callBack, String checked) {
        super( context );
        this.callBack = callBack;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        binding = DataBindingUtil.inflate( inflater, R.layout.window_radiogroup, null, false );
        // Inner padding of 12dp, turned into pixels for this screen's density.
        int padding = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics() );
        for (String item : items) {
            RadioButton button = new RadioButton( context );
            // RadioGroup.check works by id, so each button needs its own id.
            button.setId( View.generateViewId() );
            button.setText( item );
            button.setPadding( padding, padding, padding, padding );
            binding.group.addView( button, new RadioGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
            // A null checked matches no label, leaving nothing preselected; with duplicate labels
            // each match is checked in turn and only the last stays checked.
            if (item.equals( checked )) {
                binding.group.check( button.getId() );
            }
            // The lambda keeps its own label, so the result is the text of the tapped button; the
            // window closes before the callback runs.
            button.setOnClickListener( v -> {
                dismiss();
                if (callBack != null)
                    callBack.result( item );
            } );
        }
        binding.setOnclick( this );
        this.setContentView( binding.getRoot() );
        this.setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        this.setHeight( ViewGroup.LayoutParams.MATCH_PARENT );
        this.setFocusable( true );
        this.setAnimationStyle( R.style.PopupEnrollAnimation );
        this.setBackgroundDrawable( new ColorDrawable( 0x80000000 ) );
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface CallBack {
        void result(String result);
    }
}
