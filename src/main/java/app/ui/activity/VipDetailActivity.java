/*
 * Shows the remaining days and activation date of one VIP card, whose id arrives in the launching
 * intent's "id" extra. initData stores the id, binds the activity as the layout model and starts a
 * card-detail request. On success, the two display strings are built from fixed templates and the
 * model is bound again so the layout picks them up. On failure, the server or exception message is
 * shown, and the progress indicator is hidden in onError or onComplete.
 */
package app.ui.activity;

import app.model.api.SystemApi;
import app.model.data.VipCardEntity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityVipDetailBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class VipDetailActivity extends BaseActivity<ActivityVipDetailBinding> {

    /**
     * These stay null until a successful response fills them, so the first binding in initData
     * shows no values for them.
     */
    public String time, startTime;
    /**
     * Templates for the display text: the "?" in timeShow is replaced by the day count, so a day
     * value of 30 puts "30" in its place, and startTimeShow is put in front of the start date.
     */
    private String timeShow = "剩余到期时间: ?天", startTimeShow = "激活时间: ";
    public String vipNo;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_vip_detail;
    }

    @Override
    protected void initUI() {
        initTitle("我的VIP卡");
    }

    @Override
    protected void initData() {
        // Requires the launching intent to carry extras with an "id" string.
        vipNo = getIntent().getExtras().getString("id");
        binding.setModel(this);
        initDetail();
    }

    private void initDetail() {
        showProgress("正在加载...");
        RxRetrofitMannager.createApi(SystemApi.class).cardDetail(vipNo)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<VipCardEntity>>() {
                    @Override
                    public void onResult(BaseEntity<VipCardEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            time = timeShow.replace("?", "" + data.getData().getDay());
                            startTime = startTimeShow + data.getData().getStart_date();
                            // Binding the same object again is how the updated plain string fields
                            // reach the layout.
                            binding.setModel(VipDetailActivity.this);
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        loge(ex.getMessage());
                        showMess(ex.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });


    }


    @Override
    protected void fillData() {

    }


}
