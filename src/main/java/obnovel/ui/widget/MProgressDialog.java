/*
 * Shows a single app-wide loading dialog with an animated image and optional text. Static fields
 * hold it, so show, isShow and dismiss all act on the same dialog. The shorter show overloads fill
 * in defaults (cancelable, no cancel listener) and all end in the four-argument form.
 */
package obnovel.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.mylibs.R;

public class MProgressDialog {
    private static Dialog mDialog;
    private static TextView mInfo;

    public static void show(Activity context) {
        show(context, "", true);
    }

    public static void show(Activity context, String info) {
        show(context, info, true);
    }

    public static void show(Activity context, String info, DialogInterface.OnCancelListener listener) {
        show(context, info, true, listener);
    }

    public static void show(Activity context, String info, boolean cancelable) {
        show(context, info, cancelable, null);
    }

    public static void show(Activity context, String info, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // A dialog is built only when none is showing; a call while one is visible does nothing,
        // so its text, cancelable flag and listener stay as they were.
        if (mDialog == null || !mDialog.isShowing()) {
            mDialog = new Dialog(context, R.style.iOSDialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.progressbar_item, null);
            mDialog.setContentView(view);
            ImageView progressImageView = (ImageView) view.findViewById(R.id.myloading_image_id);
            // The cast requires the image's drawable to be an AnimationDrawable; start() begins
            // playing its frames.
            AnimationDrawable animationDrawable = (AnimationDrawable) progressImageView.getDrawable();
            animationDrawable.start();
            mDialog.setCancelable(cancelable);
            mDialog.setOnCancelListener(listener);
            mInfo = (TextView) mDialog.findViewById(R.id.mylaodint_text_id);
            if (!TextUtils.isEmpty(info)) {
                mInfo.setText(info);
                mInfo.setVisibility(View.VISIBLE);
            } else mInfo.setVisibility(View.GONE);
            mDialog.show();
        }
    }

    public static boolean isShow(){
        return mDialog != null && mDialog.isShowing();
    }
    public static void dismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        // Cleared even when the dialog was not showing, so the next show always builds a new one.
        mDialog = null;
    }
}
