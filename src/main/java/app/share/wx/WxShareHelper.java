/*
 * Keeps one shared instance, created on the first getHelper() call. regToWx creates and registers
 * the WeChat API object on that instance, and each later call replaces it. Until it runs,
 * isWXAppInstalled and shareWeb both return false.
 */
package app.share.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat, to a chat or to Moments. regToWx must run first.
 */
public class WxShareHelper {
    private static WxShareHelper helper;
    private IWXAPI api;

    public static WxShareHelper getHelper() {
        if (helper == null) {
            helper = new WxShareHelper();
        }
        return helper;
    }

    private WxShareHelper() {
    }

    public WxShareHelper regToWx(Context context, String appId) {
        // The third argument asks the SDK to check WeChat's app signature.
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return this;
    }

    public boolean isWXAppInstalled() {
        return api != null && api.isWXAppInstalled();
    }

    /**
     * @param timeline true for Moments, false for a chat
     * @return whether WeChat took the request
     */
    public boolean shareWeb(boolean timeline, String url, String title, String description) {
        if (api == null) return false;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time makes each request's transaction id distinct, so its reply can be
        // told apart from others.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any other value of timeline goes to a single chat.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
