/*
 * Sets up ShareSDK through MobSDK and opens its one-key share dialog for QQ friends or QQ Zone.
 * The static init registers the Mob key and secret, then gives developer info to the QQ and QZone
 * platforms, both using the same QQ app ID and key. It has to run before either share method opens
 * a dialog. Each share method builds a new OnekeyShare, fills in image, link, text and title, sets
 * one target platform and shows it on the caller's context.
 */
package app.share;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.mob.MobSDK;

import java.util.HashMap;

public class ShareSdkHelper {
    private static ShareSdkHelper helper;

    public static ShareSdkHelper getHelper() {
        return helper != null ? helper : new ShareSdkHelper();
    }

    private ShareSdkHelper() {
    }


    /**
     * Static, unlike the share methods, so it can run before any helper exists; every map value is
     * passed as a String, the on and off flags included.
     */
    public static void init(Context context, String SHARE_KEY, String SHARE_SECRET, String QQ_ID, String QQ_KEY) {
        MobSDK.init(context, SHARE_KEY, SHARE_SECRET);
        //qq 好友分享
        HashMap<String, Object> platformQQ = new HashMap<>();
        platformQQ.put("Id", "7");
        platformQQ.put("SortId", "7");
        //基础数据
        platformQQ.put("AppKey", QQ_KEY);
        //基础数据，第三方应用的AppId，用于第三方应用申请的QQ互联的appID
        platformQQ.put("AppId", QQ_ID);
        // The flags are the strings true and false rather than booleans, as the rest of the map
        // holds only strings.
        platformQQ.put("ShareByAppClient", "true");
        platformQQ.put("BypassApproval", "false");
        platformQQ.put("Enable", "true");
        // Registers this map under QQ.NAME; QZone gets its own map below with the same key and ID
        // but without a ShareByAppClient entry.
        ShareSDK.setPlatformDevInfo(QQ.NAME, platformQQ);

        //qqzone 空间相关 设置
        HashMap<String, Object> platformQZONE = new HashMap<>();
        platformQZONE.put("Id", "3");
        platformQZONE.put("SortId", "3");
        platformQZONE.put("AppKey", QQ_KEY);
        platformQZONE.put("AppId", QQ_ID);
        platformQZONE.put("BypassApproval", "false");
        platformQZONE.put("Enable", "true");

        ShareSDK.setPlatformDevInfo(QZone.NAME, platformQZONE);
    }

    /***
     * qq 分享
     * */
    public void share_QQFriend(Context context, String imageUrl, String titleUrl, String text, String title) {
        // A fresh OnekeyShare per call means no setting from one share carries into the next.
        OnekeyShare oks = new OnekeyShare();
        //分享图片
        oks.setImageUrl(imageUrl);
        //点击跳转
        oks.setTitleUrl(titleUrl);
        //分享的文字
        oks.setText(text);
        //分享的title
        oks.setTitle(title);
        //分享平台
        oks.setPlatform(QQ.NAME);
        oks.show(context);
    }

    /***
     * @param imageUrl title图片
     * @param titleUrl 点击跳转的链接
     * @param text     分享的内容
     * @param title     分享的标题
     * @param imagePath 本地图片路径,可为空
     * @param site      分享的站点，可为空
     * @param siteUrl   站点地址，可为空
     * @param comment   评论，可为空
     * */
    public void share_QZone(Context context, String imageUrl, String titleUrl, String text, String title, String imagePath, String site, String siteUrl, String comment) {
        // Unlike share_QQFriend, the last four arguments are optional: each is set only when
        // non-null, so passing null leaves that OnekeyShare field at its default.
        OnekeyShare oks = new OnekeyShare();
        //分享图片
        oks.setImageUrl(imageUrl);
        //点击跳转
        oks.setTitleUrl(titleUrl);
        //分享的文字
        oks.setText(text);
        //分享的title
        oks.setTitle(title);
        //本地图片
        if (null != imagePath) oks.setImagePath(imagePath);
        //分享的站点
        if (null != site) oks.setSite(site);
        //站点地址
        if (null != siteUrl) oks.setSiteUrl(siteUrl);
        //评论
        if (null != comment) oks.setComment(comment);
        //分享平台
        oks.setPlatform(QZone.NAME);
        // The platform was set just before this, so show opens the dialog for QZone directly on
        // the given context.
        oks.show(context);
    }


    /**
     * Private helper that fills fixed sample values, including a local image path and an empty
     * site name, turns off SSO for authorization and shows the dialog.
     */
    private void showShare(Context context) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("测试");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("我是分享文本");
        // imagePath是图片的本地路径
        oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        // url是分享链接
        oks.setUrl("http://sharesdk.cn");
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(context);
    }
}
