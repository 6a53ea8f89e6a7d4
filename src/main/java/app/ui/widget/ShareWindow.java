/*
 * A popup share panel: the constructor inflates the window_share layout through data binding,
 * makes the window itself the click handler for the bound views, and sets the popup's size and
 * background from the touchOutside flag. showCenter then shows it centred over the window of the
 * given view.
 */
package app.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.share.wx.WxShareHelper;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.WindowShareBinding;

public class ShareWindow extends PopupWindow implements View.OnClickListener
        {
private Context context;
private WindowShareBinding binding;
private View mMenuView;
private boolean touchOutside;

public ShareWindow(Context context) {
        this(context, false);
        }

/**
 * With touchOutside true the popup wraps its content on a transparent background. With false it
 * fills the parent, and the ColorDrawable's ARGB value gives a half-opaque black backdrop.
 */
public ShareWindow(Context context, boolean touchOutside) {
        super( context );
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
        .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        binding = DataBindingUtil.inflate( inflater, R.layout.window_share, null, false );
        mMenuView = binding.getRoot();
        this.context = context;
        this.touchOutside = touchOutside;
        binding.setOnclick( this );
        this.setContentView( mMenuView );
        this.setWidth( touchOutside ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT );
        this.setHeight( !touchOutside ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT );
        // Focusable lets the popup take key events such as back while it is open.
        this.setFocusable( true );
        this.setAnimationStyle( R.style.PopupEnrollAnimation );
        ColorDrawable dw = new ColorDrawable( touchOutside ? Color.TRANSPARENT : 0x80000000 );
        this.setBackgroundDrawable( dw );
        }


public void showCenter(View view) {
        showAtLocation( view, Gravity.CENTER, 0, 0 );
        }

@Override
public void onClick(View v) {
        // Registration with WxShareHelper runs on every click, before the view id is checked, so
        // it also runs when cancel is pressed.
        WxShareHelper.getHelper().regToWx( context, "YOUR_WX_APP_ID" );

        switch (v.getId()) {
        case R.id.tv_cancel:
        dismiss();
        break;
        default:
        break;
        }
        }
        }
