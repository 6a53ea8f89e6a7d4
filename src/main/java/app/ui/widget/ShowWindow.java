/*
 * A confirm-style popup with a title, a message, and submit and cancel buttons, built through
 * WindowBuilder. The builder collects the texts, an optional CallBack and the touchOutside flag,
 * and build passes them to the private constructor. That constructor inflates window_show and
 * hands the window to the binding both as the model, whose public text fields the layout reads,
 * and as the click handler. A button click dismisses the popup first and then tells the callback
 * which button was pressed.
 */
package app.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.WindowShowBinding;

public class ShowWindow extends PopupWindow implements View.OnClickListener {
    /**
     * These are public so the data-bound layout can read them after binding.setModel(this); submit
     * and cancel are marked nullable.
     */
    public String title;
    public String content;
    public String submit;
    public String cancel;

    WindowShowBinding binding;
    CallBack callBack;
    private View mMenuView;
    private boolean touchOutside;

    public static WindowBuilder create(Context context) {
        return new WindowBuilder( context );
    }

    public void showCenter(View view) {
        showAtLocation( view, Gravity.CENTER, 0, 0 );
    }

    /**
     * Private, so instances come only from WindowBuilder.build. touchOutside chooses between a
     * wrap-content popup on a transparent background and a full-screen one whose ARGB fill is
     * half-opaque black.
     */
    private ShowWindow(Context context, @NonNull String title, @NonNull String content, @Nullable String submit, @Nullable String cancel, @Nullable CallBack callBack, boolean touchOutside) {
        this.touchOutside = touchOutside;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        binding = DataBindingUtil.inflate( inflater, R.layout.window_show, null, false );
        mMenuView = binding.getRoot();
        this.title = title;
        this.content = content;
        this.submit = submit;
        this.cancel = cancel;
        this.callBack = callBack;
        binding.setModel( this );
        binding.setOnclick( this );
        this.setContentView( mMenuView );
        this.setWidth( touchOutside ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT );
        this.setHeight( !touchOutside ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT );
        this.setFocusable( true );
        this.setAnimationStyle( R.style.PopupEnrollAnimation );
        ColorDrawable dw = new ColorDrawable( touchOutside ? Color.TRANSPARENT : 0x80000000 );
        this.setBackgroundDrawable( dw );

    }

    @Override
    public void onClick(View v) {

        // Clicks from views other than the two buttons fall through with no effect. callBack is
        // optional, so it is null-checked after dismiss.
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                if (callBack != null)
                    callBack.cancel();
                break;
            case R.id.bt_submit:
                dismiss();
                if (callBack != null)
                    callBack.submit();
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
        /**
         * Defaults to false, which gives the full-screen dimmed layout unless touchOutside(true)
         * is chained.
         */
        private boolean touchOutside = false;

        public WindowBuilder(Context context) {
            this.context = context;
        }

        public WindowBuilder content(String title, String content) {
            this.title = title;
            this.content = content;
            return this;
        }

        public WindowBuilder buttons(String submit, String cancel) {
            this.submit = submit;
            this.cancel = cancel;
            return this;
        }

        public WindowBuilder callback(CallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public WindowBuilder touchOutside(boolean touchOutside) {
            this.touchOutside = touchOutside;
            return this;
        }

        /**
         * Fields that were never set are passed on as null.
         */
        public ShowWindow build() {
            return new ShowWindow( context, title, content, submit, cancel, callBack, touchOutside );
        }

    }

    /**
     * The window calls exactly one of these per button press, after the popup has been dismissed.
     */
    public interface CallBack {
        void submit();

        void cancel();
    }
}
