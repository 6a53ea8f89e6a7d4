// Stand-in for MobSDK / ShareSDK (not served; the share platforms can't be had): QZone, own code written from the app's calls.
package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK's QZone platform (not served): only its name, which the app uses to set up
 * and pick the platform.
 */
public class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
