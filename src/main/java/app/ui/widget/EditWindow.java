package app.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.WindowEditBinding;

/**
 * Popup with a title, one edit field and up to two buttons, built only through
 * create(...).build(). The public fields are handed to the layout binding through setModel; the
 * field keeps content up to date as the user types, and submit hands it to the callback.
 */
public class EditWindow extends PopupWindow implements View.OnClickListener {
    public String title;
    public String content;
    public String submit;
    public String cancel;

    WindowEditBinding binding;
    CallBack callBack;

    public static WindowBuilder create(Context context) {
        return new WindowBuilder( context );
    }

    public void showCenter(View view) {
        showAtLocation( view, Gravity.CENTER, 0, 0 );
    }

    private EditWindow(Context context, String title, String content, String submit, String cancel, CallBack callBack) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        binding = DataBindingUtil.inflate( inflater, R.layout.window_edit, null, false );
        this.title = title;
        this.content = content;
        this.submit = submit;
        this.cancel = cancel;
        this.callBack = callBack;
        binding.setModel( this );
        binding.setOnclick( this );
        this.setContentView( binding.getRoot() );
        this.setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        this.setHeight( ViewGroup.LayoutParams.MATCH_PARENT );
        // Focusable so the field can take the keyboard.
        this.setFocusable( true );
        this.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        this.setAnimationStyle( R.style.PopupEnrollAnimation );
        this.setBackgroundDrawable( new ColorDrawable( 0x80000000 ) );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                if (callBack != null)
                    callBack.cancel();
                break;
            case R.id.bt_submit:
                dismiss();
                if (callBack != null)
                    callBack.submit( content );
                break;
        }
    }

    public static class WindowBuilder {
        private String title;
        private String content;
        private String submit;
        private String cancel;
        private CallBack callBack;
        private Context context;

        public WindowBuilder(Context context) {
            this.context = context;
        }

        /**
         * A null title hides the title line; content is the text the field starts with.
         */
        public WindowBuilder content(String title, String content) {
            this.title = title;
            this.content = content;
            return this;
        }

        /**
         * A null text hides that button.
         */
        public WindowBuilder buttons(String submit, String cancel) {
            this.submit = submit;
            this.cancel = cancel;
            return this;
        }

        public WindowBuilder callback(CallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public EditWindow build() {
            return new EditWindow( context, title, content, submit, cancel, callBack );
        }
    }

    /**
     * Both methods fire after the window has been dismissed; submit gets the field's text.
     */
    public interface CallBack {
        void submit(String content);

        void cancel();
    }
}
