/*
 * Settings screen that shows the current cache size, sends every tap through one click handler by
 * view id, and asks for confirmation in a centered ShowWindow dialog before logging out or
 * clearing the cache. Ids the switch does not list fall to the default branch and do nothing.
 * Three rows open other screens through JumpUtil.overlay, and clearing the cache re-reads the size
 * so the label stays current.
 */
package app.ui.activity;

import android.util.Log;
import android.view.View;

import app.SMApplication;
import app.ui.widget.ShowWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivitySettingBinding;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.storage.CacheMannger;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {
    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initUI() {
        initTitle("设置");
        // Registers this activity as the layout's click listener; without it onClick below is
        // never reached.
        binding.setOnclick(this);
    }

    /**
     * Sets the cache-size label once from CacheMannger; clear() sets it again after a clear.
     */
    @Override
    protected void initData() {
        ((ActivitySettingBinding)binding).tvClearcache.setText(CacheMannger.getCacheSize(this));
    }

    @Override
    protected void fillData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_approve:
                // Logout runs only from the dialog's submit callback; cancel is empty, so
                // dismissing the dialog keeps the session.
                ShowWindow.create(getContext())
                        .content("确认退出？", null)
                        .buttons("确认", "取消")
                        .callback(new ShowWindow.CallBack() {
                            @Override
                            public void submit() {
                                SMApplication.getInstance().logout();
                            }

                            @Override
                            public void cancel() {

                            }
                        })
                        .build()
                        .showCenter(getView());
                break;
            case R.id.tv_clearcache:
                clear();
                break;
            case R.id.rl_updatepass:
                JumpUtil.overlay(this, UpdatePasswordActivity.class);
                break;
            case R.id.rl_feedback:
                JumpUtil.overlay(this, HelpAndFeedbackActivity.class);
                break;
            case R.id.rl_aboutus:
                JumpUtil.overlay(this, AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    private void clear() {
        ShowWindow.create(getContext())
                .buttons("确认", "取消")
                .content("确认清除缓存?", null)
                .callback(new ShowWindow.CallBack() {
                    @Override
                    public void submit() {
                        // The cache is cleared before the size is read back for the label, so the
                        // label shows what remains rather than the old size.
                        CacheMannger.clearCache();
                        Log.e(TAG, "onNext: " + Thread.currentThread().getName());
                        ((ActivitySettingBinding) binding).tvClearcache.setText(CacheMannger.getCacheSize(SettingActivity.this));
                    }

                    @Override
                    public void cancel() {
                    }
                })
                .build()
                .showCenter(getView());


    }
}
