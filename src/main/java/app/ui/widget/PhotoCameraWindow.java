/*
 * Full-screen popup that asks whether a new image comes from the camera or the album. The three
 * buttons in the bound layout all route to onClick, which closes the window first and then calls
 * the matching CallBack method, so a callback never runs while the popup is still showing. The
 * callback may be null, in which case a tap only closes it.
 */
package app.ui.widget;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.WindowPhotoCameraBinding;

/**
 * Popup offering the camera, the photo album or cancel, for picking a new image.
 */
public class PhotoCameraWindow extends PopupWindow implements View.OnClickListener {
    private WindowPhotoCameraBinding binding;
    private CallBack callBack;

    public PhotoCameraWindow(Activity activity, CallBack callBack) {
        super( activity );
        this.callBack = callBack;
        // The layout gets this window as its click handler, so its camera, photo and cancel
        // buttons all land in onClick.
        binding = DataBindingUtil.inflate( activity.getLayoutInflater(), R.layout.window_photo_camera, null, false );
        binding.setOnclick( this );
        this.setContentView( binding.getRoot() );
        this.setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        this.setHeight( ViewGroup.LayoutParams.MATCH_PARENT );
        this.setFocusable( true );
        this.setAnimationStyle( R.style.PopupEnrollAnimation );
        // Half-transparent black backing over the whole screen dims the page beneath.
        this.setBackgroundDrawable( new ColorDrawable( 0x80000000 ) );
    }

    public void showCenter(View view) {
        showAtLocation( view, Gravity.CENTER, 0, 0 );
    }

    @Override
    public void onClick(View v) {
        // Closing happens for every tap, even with no callback set.
        dismiss();
        if (callBack == null) return;
        // An id outside the three buttons only closes the window.
        switch (v.getId()) {
            case R.id.bt_camera:
                callBack.camera();
                break;
            case R.id.bt_photo:
                callBack.photo();
                break;
            case R.id.bt_cancel:
                callBack.cancel();
                break;
        }
    }

    /**
     * Each method fires after the window has been dismissed.
     */
    public interface CallBack {
        void camera();

        void photo();

        void cancel();
    }
}
