/*
 * Hosts two pages, health data at index 0 and a location map at index 1. They are driven by a
 * base-info request made in initData and again after a successful bind. The response sets
 * bindState and isOpen; while unbound, the bind screen is opened for a result, and returning
 * without result 1 finishes this activity. The title's right-hand button acts for the current
 * page: on the data page it opens statistics, and on the map page it toggles location through the
 * MapFragment. When unbound, the button offers binding instead, and HealthyDataModel reports bind
 * changes back through bindStateChange.
 */
package app.ui.activity.heartwork;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import app.model.api.HeartWorkApi;
import app.model.data.HeartWorkInfoEntity;
import app.model.model.HealthyDataModel;
import app.ui.fragment.heartwork.HealthyDataFragment;
import app.ui.fragment.heartwork.MapFragment;
import app.ui.widget.ShowWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityHeartWorkBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.MyFragmentPageAdapterWithTabs;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.JumpUtil;

public class HeartWorkActivity extends BaseActivity<ActivityHeartWorkBinding> implements HealthyDataModel.CallBack{

    private MyFragmentPageAdapterWithTabs adapter;
    /**
     * Right-button labels. action holds the current label and is compared with equals to choose
     * the click behaviour; MAP is rewritten by bindStateChange.
     */
    private String DATA = "数据统计";
    private String MAP = "关闭定位服务";
    private String title = "心脉动";
    private String action = "";
    /**
     * A value of 2 routes actions to the bind screen or prompt, and 1 enables the page actions. It
     * starts at 2 in initUI until base info arrives, so early clicks offer binding.
     */
    public int bindState;
    /**
     * Set from is_locat == 2, and chooses between shutting location down and opening it on the map
     * page.
     */
    public boolean isOpen;
    /**
     * Order matters: index 0 must be HealthyDataFragment and index 1 MapFragment, because the
     * casts index them directly. tabs holds the matching titles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_heart_work;
    }

    @Override
    protected void initUI() {
        bindState = 2;
        isOpen = false;
        action = DATA;
        initTitle(title, DATA);
        binding.pager.setScanScroll(false);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (bindState == 1) {
            if (action.equals(DATA)) {
                JumpUtil.overlay(getContext(), DataStaticsActivity.class);
            } else {
                // If location is currently on it is shut down; otherwise it is opened.
                if (isOpen) {
                    ((MapFragment) fragments.get(1)).shutdownLoction();
                } else {
                    ((MapFragment) fragments.get(1)).openLoction();
                }

            }
        } else {
            // When unbound, offers binding. Choosing yes opens the bind screen for a result, and
            // no does nothing.
            ShowWindow.create(getContext()).content("尚未绑定设备，是否立即绑定", null).buttons("是", "否").callback(new ShowWindow.CallBack() {
                @Override
                public void submit() {
                    JumpUtil.startForResult(HeartWorkActivity.this,MachineBindActivity.class,BIND_REQUEST, null);
                }

                @Override
                public void cancel() {

                }
            }).build().showCenter(getView());
        }
    }

    @Override
    protected void initData() {
        fragments.add(new HealthyDataFragment());
        fragments.add(MapFragment.getInstance(998));
        tabs.add("健康数据");
        tabs.add("定位服务");
        // The fragments must already be in the list before initInfo, because its response casts
        // them by index.
        initInfo();
    }

    public void initInfo() {
        showProgress("正在加载数据");
        RxRetrofitMannager.createApi(HeartWorkApi.class).baseInfo()
                .compose(this.<BaseEntity<HeartWorkInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<HeartWorkInfoEntity>>() {
            @Override
            public void onResult(BaseEntity<HeartWorkInfoEntity> data) {

                if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                    // An is_device of 1 yields state 2, and any other value yields state 1. State
                    // 2 opens the bind screen and skips the fragment updates.
                    bindState = data.getData().getIs_device() == 1 ? 2 : 1;
                    if (bindState == 2) {
                        JumpUtil.startForResult(HeartWorkActivity.this,MachineBindActivity.class,BIND_REQUEST, null);
                        return;
                    }
                    // Only a response with state 1 updates the two fragments; the data page
                    // receives create_time and base_sn.
                    isOpen = data.getData().getIs_locat() == 2;
                    ((MapFragment) fragments.get(1)).update();
                    ((HealthyDataFragment) fragments.get(0)).initInfo(data.getData().getCreate_time(), data.getData().getBase_sn());
                } else {
                    showMess(data.getErrmsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(ApiException ex) {
                showMess(ex.getMessage());
                hideProgress();
            }

            @Override
            public void onComplete() {
                hideProgress();
            }
        });
    }

    @Override
    protected void fillData() {
        // The adapter pairs fragments and tabs by position.
        adapter = new MyFragmentPageAdapterWithTabs(getSupportFragmentManager(), fragments, tabs);
        binding.pager.setAdapter(adapter);
        binding.tab.setViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title button label follows the page: DATA on page 0, MAP on page 1.
                if (position == 0) {
                    action = DATA;
                } else {
                    action = MAP;
                }
                initTitle(title, action);
                if (position == 1) {
                    // Entering the map page while unbound opens the bind screen. When bound with
                    // location off, the pager returns to page 0 and location is switched on
                    // through the map fragment.
                    if (bindState == 2) {
                        JumpUtil.startForResult(HeartWorkActivity.this, MachineBindActivity.class,BIND_REQUEST, null);
                    } else if (bindState == 1 && !isOpen) {
                        binding.pager.setCurrentItem(0);
                        ((MapFragment) fragments.get(1)).openLoction();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void bindStateChange(int state) {
        this.bindState = state;
        // MAP reads "close" only when bound with location on, and "open" otherwise. The title is
        // refreshed only while the map page's action is showing.
        MAP = state == 1 ? (isOpen ? "关闭定位服务" : "开启定位服务") : "开启定位服务";
        if (!action.equals(DATA)) {
            action = MAP;
            initTitle(title, action);
        }
    }

    /**
     * Switches the pager to the given page index.
     */
    public void setCureent(int item){
        binding.pager.setCurrentItem(item);
    }

    /**
     * Request code for the bind screen, matched in onActivityResult.
     */
    private final int BIND_REQUEST = 77;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BIND_REQUEST) {
            // Result 1 reloads the base info. Any other result, including a plain back which
            // yields RESULT_CANCELED, closes this screen.
            if (resultCode == 1){
                initInfo();
            } else{
                finish();
            }
        }

    }
}
