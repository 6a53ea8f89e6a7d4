// Stand-in for the Tencent XG push SDK (not served; the push server can't be had): XGPushClickedResult, own code written from the app's calls.
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * Stand-in for XG push's XGPushClickedResult (XG SDK not served): a notification the user tapped -
 * its title, text and custom content (a JSON text set by the sender).
 */
public class XGPushClickedResult {
    private final String title;
    private final String content;
    private final String customContent;

    XGPushClickedResult(String title, String content, String customContent) {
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

    /** Puts the notification's title, text and custom content into the intent's extras. */
    public void parseIntent(Intent intent) {
        intent.putExtra(XGPushBaseReceiver.EXTRA_TITLE, title);
        intent.putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content);
        intent.putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
    }
}
