/*
 * Reads a title, some content and a type from the intent, then loads the content into a web view
 * with JavaScript on and a progress bar. The type decides between loading a page address and
 * rendering the content as HTML text. Back steps through the page history before it leaves.
 */
package app.ui.activity.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.BaselibActivityWebviewBinding;

import obnovel.ui.activity.BaseActivity;

/**
 * Shows content in a web view under the title "webview_title". "webview_content" is a page
 * address when "webview_type" is TYPE_URL, otherwise HTML text.
 */
public class BaseWebviewActivity extends BaseActivity<BaselibActivityWebviewBinding> {
    /**
     * This is also the default, so an intent without "webview_type" treats the content as an
     * address.
     */
    private static final int TYPE_URL = 2;

    private String content;
    private int type;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.baselib_activity_webview;
    }

    @Override
    protected void initUI() {
        String title = getIntent().getStringExtra("webview_title");
        content = getIntent().getStringExtra("webview_content");
        type = getIntent().getIntExtra("webview_type", TYPE_URL);
        initTitle(title == null ? "" : title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void fillData() {
        // Without content nothing is loaded, for either type.
        if (content == null) return;
        if (type == TYPE_URL) {
            binding.webView.loadUrl(content);
        } else {
            // With a null base URL, relative links and resources in the HTML have no origin to
            // resolve against.
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first, then leaves the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity finishes its own teardown.
        binding.webView.destroy();
        super.onDestroy();
    }
}
