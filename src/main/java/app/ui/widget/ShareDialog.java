/*
 * Bottom sheet with four share targets and a cancel entry, all sent to onClick. Every tap closes
 * the dialog first; the two WeChat targets go through one helper call that differs only in a
 * moments flag, and the QQ targets go through the share helper with the entity's link, text and
 * title. Cancel, and any other id, only closes it.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.model.data.ShareEntity;
import app.share.ShareSdkHelper;
import app.share.wx.WxShareHelper;

import com.welvenor.docteam.R;

import obnovel.utils.normal.ToastUtil;

/**
 * Bottom sheet that shares the entity's link, title and text to a WeChat chat, WeChat Moments, a
 * QQ friend or QZone.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private ShareEntity shareEntity;

    public ShareDialog(Context context, ShareEntity shareEntity) {
        super( context );
        this.shareEntity = shareEntity;
        // The no-title feature has to be requested before setContentView; Android refuses it
        // afterwards.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.dialog_share );
        findViewById( R.id.tv_wechat ).setOnClickListener( this );
        findViewById( R.id.tv_wechat_moments ).setOnClickListener( this );
        findViewById( R.id.tv_qq ).setOnClickListener( this );
        findViewById( R.id.tv_qzone ).setOnClickListener( this );
        findViewById( R.id.tv_cancel ).setOnClickListener( this );
        setCanceledOnTouchOutside( true );
    }

    /**
     * Window settings go on before show(): pinned to the bottom, full width, height from content,
     * and a transparent backing so the layout's own background is what shows.
     */
    public void showDialog() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity( Gravity.BOTTOM );
            window.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
            window.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        }
        show();
    }

    @Override
    public void onClick(View v) {
        // Closing comes first for every entry, cancel included.
        dismiss();
        // The sharing screens of the SDKs want the activity that opened the dialog.
        Context context = shareEntity.getActivity() != null ? shareEntity.getActivity() : getContext();
        switch (v.getId()) {
            case R.id.tv_wechat:
            case R.id.tv_wechat_moments:
                // The app is registered with WeChat on each tap, before the installed check.
                WxShareHelper helper = WxShareHelper.getHelper().regToWx( context, "YOUR_WX_APP_ID" );
                if (!helper.isWXAppInstalled()) {
                    // Without WeChat installed only a short toast is shown and nothing is shared.
                    ToastUtil.showShort( context, "请先安装微信" );
                } else {
                    // The first argument picks Moments when true and a chat when false.
                    helper.shareWeb( v.getId() == R.id.tv_wechat_moments, shareEntity.getLinkUrl(),
                            shareEntity.getTitle(), shareEntity.getContent() );
                }
                break;
            case R.id.tv_qq:
                // This call takes the text before the title; null is passed in the second
                // parameter.
                ShareSdkHelper.getHelper().share_QQFriend( context, null, shareEntity.getLinkUrl(),
                        shareEntity.getContent(), shareEntity.getTitle() );
                break;
            case R.id.tv_qzone:
                // Same order as the QQ call, with null in the second parameter and in the last
                // four.
                ShareSdkHelper.getHelper().share_QZone( context, null, shareEntity.getLinkUrl(),
                        shareEntity.getContent(), shareEntity.getTitle(), null, null, null, null );
                break;
            default:
                break;
        }
    }
}
