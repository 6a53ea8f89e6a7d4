/*
 * Base screen for the app's activities. onCreate runs one fixed sequence: the initBeforeBindView
 * hook, then content setup (data binding or plain layout), which forces portrait, stores the
 * instance and TAG, calls initPresenter and registers with AppManager. After that it runs initView
 * (system-window fitting, initBeforeUI, initUI), then initData and fillData. It implements
 * BaseView with a single guarded progress dialog, toasts and error logging. Every setTitle
 * overload funnels into one private builder that fills in default colours and the back icon and
 * wires the bar's clicks to the overridable onLeftClick, onTitleClick and onRightClick.
 */
package obnovel.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welvenor.mylibs.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import obnovel.click.NoDoubleClickListener;
import obnovel.presenter.BaseView;
import obnovel.ui.widget.CustomActionBar;
import obnovel.ui.widget.MProgressDialog;
import obnovel.utils.app.AppManager;
import obnovel.utils.normal.StatusBarUtil;
import obnovel.utils.normal.ToastUtil;

public abstract class BaseActivity<B extends ViewDataBinding> extends RxAppCompatActivity implements BaseView {

    /**
     * Assigned only by bindContentView, so it stays null when a subclass returns false from
     * isBind.
     */
    protected B binding;
    /**
     * Holds the concrete subclass's simple class name; it is null until content setup has run.
     */
    protected String TAG;
    private CustomActionBar bar;

    protected BaseActivity instance;

    /**
     * Guards showProgress(String) so repeated calls open at most one dialog until hideProgress
     * clears it.
     */
    protected boolean isShowProgress;
    /**
     * Set by removeStatusBar and read once in initView, so removeStatusBar must be called before
     * initView runs.
     */
    private boolean nostatus;

    /**
     * Each bar built by setTitle reuses these wrappers, which forward a click to the overridable
     * handler only when NoDoubleClickListener lets it through.
     */
    private NoDoubleClickListener leftListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            onLeftClick();
        }
    };

    private NoDoubleClickListener titleListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            onTitleClick();
        }
    };

    private NoDoubleClickListener rightListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            onRightClick();
        }
    };
    /**
     * Used by the private setTitle whenever the matching colour or left resource argument is null.
     */
    private String defaultTitleColor = "#fb854b";
    private String defaultLeftColor = "#000000";
    private String defaultRightColor = "#fb854b";
    private int defaultLeftRes = R.drawable.nav_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any content is set. Window features such as removeActionBar must be
        // requested here, because Android rejects them after content is added. removeStatusBar
        // must also run by this point for nostatus to take effect.
        initBeforeBindView();
        if (isBind()) {
            bindContentView(getLayoutResID());
        } else setContentView(getLayoutResID());
        // initView needs the content in place because it reads the first child of the content
        // frame; initData and fillData then run after the UI is built.
        initView();
        initData();
        fillData();
    }

    public void bindContentView(int layoutResID) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, layoutResID);
        initBind();
        initTAG(this);
        initPresenter();
        // The activity is removed from AppManager again in onDestroy.
        AppManager.getAppManager().addActivity(this);
    }
    public boolean isBind(){
        return true;
    }
    @Override
    public void setContentView(int layoutResID) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.setContentView(layoutResID);
        initBind();
        initTAG(this);
        initPresenter();
        AppManager.getAppManager().addActivity(this);
    }
    private void initView() {
        View activityView = getContentView();
        // With a translucent status bar, fitting system windows pads the layout root so the
        // content is not drawn underneath the bar.
        if (activityView != null && nostatus)
            activityView.setFitsSystemWindows(true);
        getContentView();
        initBeforeUI();
        initUI();
    }
    protected View getContentView() {
        // The first child of android.R.id.content is the root view inflated from getLayoutResID().
        ViewGroup parentView = (ViewGroup) findViewById(android.R.id.content);
        View parentView1 = parentView.getChildAt(0);
        return parentView1;
    }

    /**
     * Returns the window's decor view, which includes system decorations, unlike getContentView.
     */
    public View getView() {
        return getWindow().getDecorView();
    }

    protected void initBeforeUI() {

    }

    protected void initPresenter() {
    }

    // view init ------------------------------
    protected void removeActionBar() {
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void fullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void removeStatusBar() { // 去掉状态栏或者状态栏设置成透明的
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        nostatus =true;
    }

    protected void setStatusBar() {
        // Sets a white status bar, then applies StatusBarUtil's light mode on top of it.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.StatusBarLightMode(this);
    }

    // lift ------------------------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().destroyActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the activity dismisses any dialog still open and resets isShowProgress, so
        // the next showProgress can display again.
        hideProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // init ------------------------------
    protected abstract int getLayoutResID();

    protected void initTAG(Context context) {
        // Taken from the runtime class, so a subclass named MainActivity logs under
        // "MainActivity".
        TAG = context.getClass().getSimpleName();
    }

    protected void initBind() {
        instance = this;
    }

    public Context getContext() {
        // Returns instance, which is null until initBind runs during content setup.
        return instance;
    }

    public BaseActivity getActivity() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getInstance(Class<T> t) {
        return (T) instance;
    }

    // view ------------------------------
    @Override
    public void showProgress(String message) {
        // The dialog is always non-cancelable here. A second call while it is showing is ignored,
        // even if the message differs.
        if (!isShowProgress) {
            showProgress(message, false);
            isShowProgress = true;
        }

    }

    /**
     * This overload skips the isShowProgress guard and does not set it.
     */
    public void showProgress(String message, boolean cancelable) {
        MProgressDialog.show(this, message, cancelable);
    }

    @Override
    public void hideProgress() {
        MProgressDialog.dismiss();
        isShowProgress = false;
    }

    @Override
    public void showMess(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    public void loge(String mess) {
        Log.e(TAG, mess);
    }

    // load ------------------------------
    protected abstract void initBeforeBindView();

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void fillData();

    // event -----------------------------
    public void onLeftClick() {
        // By default the left (back) button closes the screen; subclasses override this to change
        // that.
        finish();
    }

    public void onTitleClick() {
    }

    public void onRightClick() {

    }

    public CustomActionBar getBar() {
        // Null until a setTitle or initTitle call has built a bar; after that it is the most
        // recently built bar.
        return bar;
    }

    public void initTitle(String title) {
        // Chains to initTitle(title, null, null), which gives the default back icon, the default
        // title colour, and empty right text in the default right colour.
        initTitle(title, null);
    }

    public void initTitle(String title, String right) {
        initTitle(title, right, null);
    }

    public void initTitle(String title, int rightRes) {
        setTitle(defaultLeftRes, title, defaultTitleColor, rightRes);
    }

    public void initTitle(String title, String right, String rightColor) {
        setTitle(defaultLeftRes, title, defaultTitleColor, right, rightColor);
    }

    /**
     * The overloads pass null for every slot they do not take. Because the builder replaces a null
     * leftRes with defaultLeftRes, every bar gets the back icon unless a left resource is given.
     */
    protected void setTitle(String left, String leftColor, String title, String titleColor, String right, String rightColor) {
        setTitle(left, leftColor, title, titleColor, right, rightColor, null, null, null);
    }

    protected void setTitle(Integer leftRes, String title, String titleColor, String right, String rightColor) {
        setTitle(null, null, title, titleColor, right, rightColor, leftRes, null, null);
    }

    protected void setTitle(Integer leftRes, String title, String titleColor, Integer rightRes) {
        setTitle(null, null, title, titleColor, null, null, leftRes, null, rightRes);
    }

    protected void setTitle(Integer leftRes, Integer titleRes, String right, String rightColor) {
        setTitle(null, null, null, null, right, rightColor, leftRes, titleRes, null);
    }

    protected void setTitle(String left, String leftColor, Integer titleRes, String right, String rightColor) {
        setTitle(left, leftColor, null, null, right, rightColor, null, titleRes, null);
    }

    protected void setTitle(String left, String leftColor, Integer titleRes, Integer rightRes) {
        setTitle(left, leftColor, null, null, null, null, null, titleRes, rightRes);
    }

    protected void setTitle(String left, String leftColor, String title, String titleColor, Integer rightRes) {
        setTitle(left, leftColor, title, titleColor, null, null, null, null, rightRes);
    }

    protected void setTitle(Integer leftRes, Integer titleRes, Integer rightRes) {
        setTitle(null, null, null, null, null, null, leftRes, titleRes, rightRes);
    }

    /**
     * For each side it passes the text, a colour (the default when null) and a resource. For
     * example, initTitle("Home", "Save", null) produces the back icon, "Home" in
     * defaultTitleColor, and "Save" in defaultRightColor.
     */
    private void setTitle(String left, String leftColor,
                         String title, String titleColor, String right, String rightColor,
                         Integer leftRes, Integer titleRes, Integer rightRes) {
        // Each call builds and installs a new bar and replaces the stored reference.
        bar = CustomActionBar.create(this)
                .left(left, leftColor == null ? defaultLeftColor : leftColor, leftRes == null ? defaultLeftRes : leftRes)
                .title(title, titleColor == null ? defaultTitleColor : titleColor, titleRes)
                .right(right, rightColor == null ? defaultRightColor : rightColor, rightRes)
                .listener(leftListener, titleListener, rightListener)
                .build()
                .setActionBar();
    }
}
