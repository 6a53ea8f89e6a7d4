// Stand-in for the Tencent XG push SDK (not served; the push server can't be had): XGPushShowedResult, own code written from the app's calls.
package com.tencent.android.tpush;

/**
 * Stand-in for XG push's XGPushShowedResult (XG SDK not served): a notification that arrived and
 * was shown - its title, text and custom content (a JSON text set by the sender).
 */
public class XGPushShowedResult {
    private final String title;
    private final String content;
    private final String customContent;

    XGPushShowedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
