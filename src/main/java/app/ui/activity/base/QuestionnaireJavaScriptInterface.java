/*
 * Exposes methods to page script in a WebView: showing a toast, showing or hiding the hosting
 * activity's progress dialog, and closing the page with a success toast that also finishes the
 * activity.
 */
package app.ui.activity.base;

import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;

import app.SMApplication;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.normal.ToastUtil;

public class QuestionnaireJavaScriptInterface {
    private static final String DEFAULT_MESS="加载中...";
    private BaseActivity instance;

    public QuestionnaireJavaScriptInterface(BaseActivity instance) {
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
    @JavascriptInterface
    public void closePage(){
        ToastUtil.showShort(instance,"操作成功");
        // Finishing the hosting activity closes the page together with its WebView screen.
        instance.finish();
    }
}
