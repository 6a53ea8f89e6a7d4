package app.ui.activity.base;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityWebBinding;

import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;

/**
 * Shows a web page inside the app: the "url" extra under the "title" extra (terms, ranking
 * rules, banners, notices). A page opened through a VIEW link (a questionnaire) is its data, and
 * is loaded only from the app's own server (AppConfig.getBaseUrl()). The page's script reaches
 * the screen through the bridge "android": WebContact, or for a questionnaire
 * QuestionnaireJavaScriptInterface, which can also close the page.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {
    private static final String JS_BRIDGE = "android";

    private String url;
    private String title;
    private boolean questionnaire;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initUI() {
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
            title = getIntent().getExtras().getString("title");
        }
        Uri data = getIntent().getData();
        if (url == null && data != null && data.toString().startsWith(AppConfig.getBaseUrl())) {
            url = data.toString();
            questionnaire = true;
        }
        initTitle(title == null ? "" : title);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initData() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view instead of the system browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Without a title extra the page's own title is shown.
                if ((title == null || title.isEmpty()) && getBar() != null && pageTitle != null) {
                    getBar().tvTitle.setText(pageTitle);
                }
            }
        });
        binding.webView.addJavascriptInterface(questionnaire ? new QuestionnaireJavaScriptInterface(this) : new WebContact(this), JS_BRIDGE);
    }

    @Override
    protected void fillData() {
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * Back walks the page history first, then closes the screen.
     */
    @Override
    public void onLeftClick() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
