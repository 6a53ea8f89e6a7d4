/*
 * Hosts the app's four bottom tabs and the signed-in session around them. initFragments attaches
 * the first page, and the checked XButton then drives onOneModeCheckChanged, which adds later
 * pages lazily and shows or hides them by index. An NIM online-status observer and an EventBus
 * subscription are registered in onCreate and removed in onDestroy. Profile flags are fetched into
 * the MineModel singleton at start when login info is cached, and again on each resume. A reminder
 * title left in windowTitle is turned into a popup through a RemindEvent when the activity
 * resumes.
 */
package app.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.PopupWindow;

import app.SMApplication;
import app.model.data.event.RemindEvent;
import app.model.model.MineModel;
import app.model.receiver.PushUtil;
import app.ui.fragment.MainFragment;
import app.ui.fragment.MineFragment;
import app.ui.fragment.ServiceFragment;
import app.ui.fragment.ShopFragment;
import app.ui.widget.ShowWindow;
import app.util.QBadgeUtil;

import com.mob.MobSDK;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMainBinding;
import com.tencent.bugly.beta.Beta;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.UserCache;
import obnovel.model.UserInfoEntity;
import obnovel.ui.activity.BaseActivity;
import obnovel.ui.widget.XButton;
import obnovel.ui.widget.XButtonObsever;
import obnovel.utils.api.AccountApi;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.StatusBarUtil;
import obnovel.utils.normal.ToastUtil;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements XButtonObsever.OnSingleModeCheckChangLisener {
    private XButtonObsever obsever;
    private List<XButton> xButtons = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance; onResume posts it once and then resets it
     * to null.
     */
    public static String windowTitle;
    /**
     * Indexed by the tag the checked XButton reports, in the same order as xButtons and as the
     * "tab" + index fragment tags.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    int lastTag = 0; //0 代表首页
    /**
     * Kept in a field so onDestroy can pass the very same instance with false to stop observing.
     */
    private Observer<StatusCode> onlineStatusObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        registerNimLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
    }

    @Override
    protected void initBeforeBindView() {
        removeStatusBar();
        StatusBarUtil.StatusBarLightMode(this);
        removeActionBar();

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initUI() {
        initFragments();
        // app检查版本号
        Beta.checkUpgrade(false, false);
    }

    /**
     * Draws num as a count badge on the service tab view.
     */
    public void setMessCount(int num) {
        QBadgeUtil.addCountBadge(binding.viewService, num, getContext());
    }


    private void registerNimLogin() {
        // 观察在线状态
        onlineStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                Log.e("tag", "User status changed to: " + status);
                //无法自动登录或被踢下线时退出登录
                if (status.wontAutoLogin()) {
                    SMApplication.getInstance().logout();
                }
                if (status == StatusCode.KICKOUT) {
                    ToastUtil.showShort(getContext(), "您的账号在其他设备登录");
                    SMApplication.getInstance().logout();
                }
            }
        };
        // true registers the observer; the matching false call is in onDestroy.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
    }

    /**
     * 添加Fragment
     */
    private void initFragments() {
        fragments.add(new MainFragment());
        fragments.add(new ServiceFragment());
        fragments.add(new ShopFragment());
        fragments.add(new MineFragment());

        obsever = new XButtonObsever(0);
        xButtons.add(binding.xbMain);
        xButtons.add(binding.xbService);
        xButtons.add(binding.xbShop);
        xButtons.add(binding.xbUser);
        obsever.subscribe(xButtons);
        obsever.setOneModeListener(this);

        // Fragments restored after the activity is recreated are found by their "tab" + index tags
        // and removed, so only the fresh instances in fragments are attached; the loop covers tab0
        // to tab3.
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment old = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (old != null) {
                tr.remove(old);
            }
        }
        // Only the first page is added now; each other page is added the first time its tab is
        // chosen.
        tr.add(binding.frameContent.getId(), fragments.get(0), "tab0");
        // Now, so that restored pages go before they start loading.
        tr.commitNow();
    }

    @Override
    protected void initData() {
        try {

            // getExtras() or any later step here may throw; the empty catch swallows it, so a
            // launch without extras skips the tab switch and the rest of initData still runs.
            int code = getIntent().getExtras().getInt("code");
            Log.e(TAG, "init: " + code);
            switch (code) {
                // Code 3 selects index 2, the ShopFragment page.
                case 3:
                    //切换到第三个 tab
                    setCureentPage(2);
                    break;
            }
        } catch (Exception e) {

        }

        initMineModel();
        //初始化 MobSDK

        MobSDK.init(getApplicationContext());
        //打印签名的 SHA1
        LogUtil.e("AMAP", sHA1());
    }

    /**
     * 用于获取SHA1值
     *
     * @return
     */
    public String sHA1() {
        // Hashes the first signing certificate with SHA-1 and writes the 20 digest bytes as
        // uppercase hex pairs joined by colons, 59 characters in all; returns null when the
        // package or the algorithm is not found.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    this.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 gives "FF"
                // rather than "FFFFFFFF".
                String appendString = Integer.toHexString(0xFF & publicKey[i])

                        .toUpperCase(Locale.US);

                // Single-digit values are zero-padded: byte 10 gives "A", written as "0A".
                if (appendString.length() == 1)

                    hexString.append("0");

                hexString.append(appendString);

                // Every pair gets a trailing colon; the substring below drops the last one, so
                // "0A:FF:" becomes "0A:FF".
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化用户的全局信息
     */

    private void initMineModel() {
        MineModel model = MineModel.getInstance();
        // Head URL, name and phone come from the cached login; initInfo then fetches the remaining
        // flags from the server.
        if (UserCache.getLoginInfo() != null) {
            model.setHeadUrl(UserCache.getLoginInfo().getHead_url());
            model.setName(UserCache.getLoginInfo().getNickname());
            model.setPhone(UserCache.getLoginInfo().getPhone());
            initInfo();
        }
    }

    /**
     * Runs the profile request on the io scheduler, handles it on the main thread and disposes it
     * when the activity is destroyed; called from initMineModel and from every onResume.
     */
    private void initInfo() {
        //初始化用户信息

        RxRetrofitMannager.createApi(AccountApi.class)
                .userInfo()
                .compose(this.<BaseEntity<UserInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<UserInfoEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onResult(BaseEntity<UserInfoEntity> data) {
                        // Flags change only on a success errcode; any other code leaves MineModel
                        // as it was.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            //用户信息获取成功
                            MineModel model = MineModel.getInstance();
                            // Each flag is true only for the value 2; any other value gives false.
                            model.setPersonalDoc(data.getData().getIs_pmdcard() == 2);
                            model.setDrug(data.getData().getIs_drug() == 2);
                            model.setVip(data.getData().getIs_card() == 2);
                            // vipNo becomes null when the response carries no info object.
                            model.setVipNo(data.getData().getInfo() == null ? null : data.getData().getInfo().getCard_code());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Failures are only logged; nothing is shown and MineModel is left
                        // unchanged.
                        loge(ex.getMessage());
                    }
                });
    }

    /**
     * 初始化推送服务来进行提醒
     */
    @Override
    protected void fillData() {
        //只有登录的情况才注册推送
        if (UserCache.getLoginInfo() != null) {

            // Push registration is skipped when no login info is cached.
            PushUtil.register(getContext());
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The post reaches showRemind on this activity, which is registered with EventBus;
        // clearing the title afterwards shows the reminder once rather than on every resume.
        if (windowTitle != null) {
            //弹出用药提醒
            EventBus.getDefault().post(new RemindEvent(111, windowTitle));
            windowTitle = null;
        }

        //刷新用户信息
        if (MineModel.getInstance() != null) {
            initInfo();
        }
    }

    //用药提醒弹窗
    @Subscribe
    public void showRemind(RemindEvent event) {
        // Only code 111, the code onResume posts, opens the popup; other RemindEvents are ignored
        // here.
        if (event.getCode() == 111) {
            // startSos is paired with closeSos in the dismiss listener below, so dismissing the
            // popup stops it.
            PushUtil.startSos(getContext(), true);
            final ShowWindow window = ShowWindow.create(getContext())
                    .buttons("查看", "关闭").content("用药提醒:" + event.getTitle(), null).callback(new ShowWindow.CallBack() {
                        @Override
                        public void submit() {
                            JumpUtil.overlay(getContext(), ManageMedicineActivity.class);
                        }

                        @Override
                        public void cancel() {

                        }
                    }).build();
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PushUtil.closeSos();
                }
            });

            // The popup is shown on the main thread 300 ms later, anchored on getView().
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            window.showCenter(getView());
                        }
                    });
        }
    }



    /**
     * 选中指定的 tab
     *
     * @param item
     */

    public void setCureentPage(int item) {
        // item must be 0 to 3, an index into xButtons; checking a button is how a tab is chosen
        // from code, as initData does with index 2.
        xButtons.get(item).setHaveChecked(true);
    }

    /**
     * 监听页面tab选中状态更改
     *
     * @param button
     */

    @Override
    public void onOneModeCheckChanged(XButton button) {

        int tag = button.getXTag();
        // Re-selecting the current tab skips the transaction but still sets the background colour
        // below.
        if (tag != lastTag) {
            //fragment切换
            FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
            // Trace from tab 0 to tab 2 the first time: fragment 2 is not added, so it is added as
            // "tab2" and fragment 0 hidden, and lastTag becomes 2; going back to 0 finds it added,
            // so it is shown and fragment 2 hidden.
            if (fragments.get(tag).isAdded()) {
                tr.show(fragments.get(tag));
                tr.hide(fragments.get(lastTag));
            } else {
                tr.add(binding.frameContent.getId(), fragments.get(tag), "tab" + tag);
                tr.hide(fragments.get(lastTag));
            }
            tr.commit();
            lastTag = tag;
        }
        //第四个 tab 使用橙色背景，其余为白色
        binding.back.setBackgroundColor(tag == 3 ? Color.parseColor("#e66039") : Color.WHITE);
    }


    //两次退出app，处理
    boolean canFinish;

    @Override
    public void onBackPressed() {
        // The first press sets canFinish and starts a one-second timer that clears it; a second
        // press within that second exits through appManager.AppExit.
        if (canFinish) {
            SMApplication.getInstance().appManager.AppExit(this);
        } else {
            canFinish = true;
            showMess("快速点击两次退出医生集团");
            Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    canFinish = false;
                }
            });
        }
    }

}
