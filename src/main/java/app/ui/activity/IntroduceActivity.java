/*
 * Shows an introduction screen with three parts: a banner sized to the screen width, a text bound
 * through data binding, and a WebView that loads a content page from the app's base URL. The int
 * extra "code" picks both the page id and the title. The submit button returns result code 1 to
 * the caller and closes the screen.
 */
package app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityIntroduceBinding;

import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.normal.ScreenUtil;

public class IntroduceActivity extends BaseActivity<ActivityIntroduceBinding> implements View.OnClickListener {

    private int code;
    /**
     * Ratio of banner height to width; on a 720-pixel-wide screen initImg sets the height to
     * (int)(0.42685... × 720) = 307.
     */
    private final double ZOOM = 0.42685185185185187;
    public String textIntroduce;
    private String url;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void initUI() {
        code = getIntent().getExtras().getInt("code");
        // Code 2 loads id 4. Any other code loads id 5, including a missing key, which getInt
        // reads as 0.
        url = AppConfig.getBaseUrl() + "content/content/info?id=" + (code == 2 ? "4" : "5");
        initTitle(code == 2 ? "专家解读报告" : "多方专家联合咨询");
        initImg();
    }

    private void initImg() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        lp.height = (int) (ZOOM * ScreenUtil.getScreenWidth(getContext()));
        lp.width = ScreenUtil.getScreenWidth(getContext());
        binding.banner.setLayoutParams(lp);
    }

    @Override
    protected void initData() {
        if (code == 2) {

        }
        // MDT is assigned whatever the code is. As an instance field it is already set when this
        // runs, even though it is declared further down.
        textIntroduce = MDT;
    }

    @Override
    protected void fillData() {
        binding.setModel(this);
        binding.setOnclick(this);

        binding.webContent.getSettings().setJavaScriptEnabled(true);

//当打开网页时不调用系统浏览器， 而是在本WebView中显示：

        binding.webContent.setWebViewClient(new WebViewClient() {

            @Override

            public void onPageFinished(WebView view, String url) {
                // Each removal runs as its own script, so an element missing from the page only
                // stops its own line and not the others.
                view.loadUrl("javascript:document.getElementById('statusholder').remove();");
                view.loadUrl("javascript:document.getElementById('progresstextholder').remove();");
                view.loadUrl("javascript:document.getElementById('ftsiappholder').remove();");
                view.loadUrl("javascript:document.getElementById('tlbstoolbar').remove();");
                super.onPageFinished(view, url);
            }
        });

        binding.webContent.loadUrl(url);


    }

    public final String MDT = "这里是介绍\n" +
            "这里是介绍\n这里是介绍";

    public final String DECODE_REPORT = "这里是介绍\n" +
            "这里是介绍\n这里是介绍";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                setResult(1);
                finish();
                break;
        }
    }
}
