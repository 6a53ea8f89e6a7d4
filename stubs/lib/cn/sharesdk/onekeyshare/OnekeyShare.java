// Stand-in for MobSDK / ShareSDK (not served; the share platforms can't be had): OnekeyShare, own code written from the app's calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.mob.MobSDK;

/**
 * Stand-in for ShareSDK's OnekeyShare (not served): collects what to share and the platform. The
 * platforms' clients and servers can't be had, so show() shares nothing: it tells the user the
 * share failed, and why (ShareSDK not set up with keys, platform not enabled, or platform not
 * reachable).
 */
public class OnekeyShare {

    private static final String TAG = "OnekeyShare";

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String imagePath;
    private String url;
    private String site;
    private String siteUrl;
    private String comment;
    private String platform;
    private boolean sso = true;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** Authorise through the platform's web page instead of its client app. */
    public void disableSSOWhenAuthorize() {
        sso = false;
    }

    public void show(Context context) {
        String reason;
        if (!MobSDK.hasAppKey()) {
            reason = "未配置分享";
        } else if (platform != null && !ShareSDK.isPlatformEnabled(platform)) {
            reason = platform + " 未启用";
        } else {
            reason = (platform != null ? platform : "分享平台") + " 不可用";
        }
        Log.w(TAG, "share failed (" + reason + "): title=" + title + " text=" + text + " titleUrl=" + titleUrl
                + " url=" + url + " imageUrl=" + imageUrl + " imagePath=" + imagePath + " site=" + site
                + " siteUrl=" + siteUrl + " comment=" + comment + " sso=" + sso);
        Toast.makeText(context, "分享失败：" + reason, Toast.LENGTH_SHORT).show();
    }
}
