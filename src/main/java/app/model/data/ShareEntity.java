/*
 * A mutable holder handed to the share dialog, containing the activity to share from plus a title,
 * text and link. The setters are plain and send no change notification. The object keeps a strong
 * reference to the activity for as long as it lives.
 */
package app.model.data;

import android.app.Activity;

/**
 * What the share dialog shares, and the activity it shares from.
 */
public class ShareEntity {

    private Activity activity;
    private String title;
    private String content;
    private String linkUrl;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
