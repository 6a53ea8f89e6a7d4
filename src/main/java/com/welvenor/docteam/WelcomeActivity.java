/*
 * Shows a splash screen, then after 1.2 seconds either runs a one-time five-page guide or sends
 * the user to the login or main screen. A stored flag marks the first run and is set to false the
 * first time it is read as true, so the guide shows only once. The isIn field is shared by the
 * delayed task, onDestroy and checkUserIslogin, so the task does nothing once the screen is
 * leaving. In the guide, dragging past the last page starts the same token check that picks login
 * or main.
 */
package com.welvenor.docteam;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import app.ui.activity.MainActivity;
import app.ui.activity.base.LoginActivity;
import app.ui.widget.LocalImageHolderView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.welvenor.docteam.databinding.ActivityWelcomeBinding;

import java.util.Arrays;

import obnovel.model.AccessTokenCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.storage.SPs;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> implements ViewPager.OnPageChangeListener {

    /*标志是否已离开启动页，若已离开，则延迟任务不再执行*/
    private boolean isIn;

    /*引导图片资源*/
    private Integer[] guideImgsTemp = {R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3,
            R.mipmap.bg_guide_4, R.mipmap.bg_guide_5};

    @Override
    protected void initBeforeBindView() {
        removeActionBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initUI() {
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash closes at
        // once instead of running its delayed flow again.
        if (0 != (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) {
            finish();
        } else {
            showWelcome();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    /**
     * 延迟展示页面
     */
    private void showWelcome() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-checked inside the task because the activity may have been destroyed or
                // already redirected during the 1200 ms wait.
                if (!isIn) {
                    // The flag defaults to true when it was never stored, and it is written false
                    // straight away, so later launches go directly to the token check.
                    boolean isFirstOpen = SPs.getBoolean(getContext(), "http://ring.welvenor.com.cn/weixin/html/rank_rule.html", true);
                    if (isFirstOpen) {  //如果是第一次启动，则展示引导页
                        SPs.put(getContext(), "http://ring.welvenor.com.cn/weixin/html/rank_rule.html", false);
                        ((ActivityWelcomeBinding) binding).ivWelcome.setVisibility(View.GONE);
                        ConvenientBanner guideBanner = ((ActivityWelcomeBinding) binding).cbGuiding;
                        //设置图片集合
                        guideBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                            @Override
                            public LocalImageHolderView createHolder() {
                                return new LocalImageHolderView();
                            }
                        }, Arrays.asList(guideImgsTemp));
                        // Starting at the first image with looping and auto-turning off makes page
                        // index 4 a fixed end that the user must reach by swiping.
                        guideBanner.setcurrentitem(0);
                        guideBanner.setCanLoop(false);
                        guideBanner.stopTurning();
                        guideBanner.setOnPageChangeListener(WelcomeActivity.this);
                    } else {  //如果不是第一次启动app,检查登录状态并跳转
                        checkUserIslogin();
                    }
                }
            }
        }, 1200);
    }

    @Override
    protected void onDestroy() {
        isIn = true;
        super.onDestroy();
    }

    /**
     * 跳转到登录界面
     */
    private void toLoginActivity() {
        JumpUtil.overlay(getContext(), LoginActivity.class);
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        finish();
    }

    public void checkUserIslogin() {
        // Setting isIn first stops a still-pending delayed task from acting once this screen has
        // chosen where to go; a null or empty token leads to login.
        isIn = true;
        finish();
        if (TextUtils.isEmpty(AccessTokenCache.get().getToken())){
            JumpUtil.overlay(this, LoginActivity.class);
        }else {
            JumpUtil.overlay(getContext(), MainActivity.class);

        }
    }

    private boolean doLogin = false;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // True only while the user is still dragging and the pager rests exactly on page 4, the
        // last of the five images, which means they are pulling past the end.
        if (ViewPager.SCROLL_STATE_DRAGGING == scrollState && 4 == position
                && 0 == positionOffset && 0 == positionOffsetPixels) {
            // Scroll callbacks repeat many times during one drag, so doLogin lets the jump happen
            // only once.
            if (!doLogin) {
                doLogin = true;
                checkUserIslogin();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Kept so that onPageScrolled can tell an active drag from settling or idle scrolling.
        scrollState = state;
    }

}
