/*
 * Gives page script in a WebView a toast and control of the hosting activity's progress dialog. It
 * matches QuestionnaireJavaScriptInterface except that it has no page-closing call.
 */
package app.ui.activity.base;

import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;

import app.SMApplication;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.normal.ToastUtil;

public class WebContact {
    private static final String DEFAULT_MESS="加载中...";
    private BaseActivity instance;

    public WebContact(BaseActivity instance) {
        this.instance = instance;
    }

    @JavascriptInterface
    public  void callBack(){
    }
    @JavascriptInterface
    public void alertMsg(final String content) {
        ToastUtil.showShort(SMApplication.getAppContext(),content);
    }
    @JavascriptInterface
    public void alertProgress(@Nullable String mess){
        // A null message from script falls back to the default loading text.
        if(mess==null)
            mess=DEFAULT_MESS;
        instance.showProgress(mess);
    }
    @JavascriptInterface
    public void closeProgress(){
            instance.hideProgress();
    }
}
