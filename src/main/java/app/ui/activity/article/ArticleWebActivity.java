/*
 * Loads the page from the "url" extra into the web view and shows a progress bar while it loads.
 * The submit button is shown or hidden once, from AritcleActivity.SHOW_BUTTON, when the screen is
 * built. Back steps through the page history before it leaves the screen.
 */
package app.ui.activity.article;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.activity.AritcleActivity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityArticleWebBinding;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.BundleUtil;

/**
 * Reads an article: the "url" page under the "title" extra. While articles are being picked for
 * a chat (AritcleActivity.SHOW_BUTTON) the button picks this one: result 1 with its "id".
 */
public class ArticleWebActivity extends BaseActivity<ActivityArticleWebBinding> implements View.OnClickListener {
    private String url;
    private long articleId;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_article_web;
    }

    @Override
    protected void initUI() {
        url = getIntent().getStringExtra("url");
        // A missing extra leaves the id at 0, and the button then returns "0".
        articleId = getIntent().getLongExtra("articleId", 0);
        String title = getIntent().getStringExtra("title");
        initTitle(title == null ? "" : title);
        binding.btSubmit.setVisibility(AritcleActivity.SHOW_BUTTON ? View.VISIBLE : View.GONE);
        binding.btSubmit.setOnClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        binding.enrollUserGuid.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links that are followed inside this view.
        binding.enrollUserGuid.setWebViewClient(new WebViewClient());
        binding.enrollUserGuid.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when the next page starts loading.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void fillData() {
        // Without a "url" extra the view stays blank.
        if (url != null) {
            binding.enrollUserGuid.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            Intent data = new Intent();
            // The id goes back as text under "id", not as a long.
            data.putExtras(BundleUtil.putStringValue("id", String.valueOf(articleId)));
            setResult(1, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only at its start does it close the screen.
        if (binding.enrollUserGuid.canGoBack()) {
            binding.enrollUserGuid.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy() so it stops its work while the screen
        // is still in place.
        binding.enrollUserGuid.destroy();
        super.onDestroy();
    }
}
