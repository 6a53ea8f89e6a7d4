// Stand-in for BGA QRCode (not served; no camera here): ZBarView, own code written from the app's calls.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Stand-in for BGA QRCode's ZBarView (not served): the scanner view the app's layout holds. No
 * camera and no decoder can be had; see QRCodeView for how a decoded text comes in.
 */
public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
