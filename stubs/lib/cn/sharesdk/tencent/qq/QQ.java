// Stand-in for MobSDK / ShareSDK (not served; the share platforms can't be had): QQ, own code written from the app's calls.
package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (not served): only its name, which the app uses to set up and
 * pick the platform.
 */
public class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
