/*
 * Shows live health readings from a bound device (steps, heart rate, sleep, oxygen, blood
 * pressure) through a HealthyDataModel bound to the layout, beside a child ChartFragment. initUI
 * creates the chart and the model. The host HeartWorkActivity then calls initInfo with the bind
 * time and device number, which marks the device bound, fetches readings at once and fetches again
 * every 30 seconds until the fragment is destroyed. Each successful response is copied field by
 * field into the model. The device-info button opens DeviceInfoActivity for a result, and an
 * unbind result hands control back to the activity's initInfo.
 */
package app.ui.fragment.heartwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.api.HeartWorkApi;
import app.model.data.HealthyDataEntity;
import app.model.model.HealthyDataModel;
import app.ui.activity.heartwork.DeviceInfoActivity;
import app.ui.activity.heartwork.FitnessDataActivity;
import app.ui.activity.heartwork.HeartWorkActivity;
import app.ui.widget.SleepTipDialog;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentHealthyDataBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.JumpUtil;

public class HealthyDataFragment extends BaseFragment<FragmentHealthyDataBinding> implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult for the DeviceInfoActivity screen.
     */
    private final int BIND_REQUEST = 77;

    private ChartFragment chartFragment;
    HealthyDataModel model;

    private String bindTime;
    private String deviceNo;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_healthy_data;
    }

    @Override
    protected void initUI() {
        // The chart is added as a child fragment inside binding.frame, unless one was restored with
        // a recreated screen. initInfo updates it, so initUI must have run first.
        chartFragment = (ChartFragment) getChildFragmentManager().findFragmentById(binding.frame.getId());
        if (chartFragment == null)
            getChildFragmentManager().beginTransaction().add(binding.frame.getId(), chartFragment = ChartFragment.getInstance(1)).commit();
        // The cast means this fragment must be hosted by HeartWorkActivity; any other host throws
        // ClassCastException here.
        model = new HealthyDataModel((HeartWorkActivity) getActivity());
        binding.setModel(model);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_device_info:
                Bundle bundle = new Bundle();
                // Passes whatever initInfo last stored; both values are null if initInfo has not
                // run yet.
                bundle.putString("bindTime", bindTime);
                bundle.putString("deviceNo", deviceNo);
                JumpUtil.startForResult(this, DeviceInfoActivity.class, BIND_REQUEST, bundle);
                break;
            case R.id.iv_sleep_tip:
                new SleepTipDialog(getContext()).show();
                break;
            case R.id.ll_wanto:
                JumpUtil.overlay(getActivity(), FitnessDataActivity.class);
                break;
        }
    }

    public void initInfo(String bindTime, String deviceNo) {
        this.bindTime = bindTime;
        this.deviceNo = deviceNo;
        // Relies on initUI having run, since model and chartFragment are created there.
        model.setBingState(1);
        // The interval's first tick comes only after 30 seconds, so one fetch is made here first.
        // Each call to initInfo starts its own timer, and each timer ends only at DESTROY.
        initInfoData();
        Observable<Long> observable = Observable.interval(30, TimeUnit.SECONDS);
        observable.compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    Disposable d;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        this.d = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        initInfoData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        chartFragment.update(null);
    }

    private void initInfoData() {
        RxRetrofitMannager.createApi(HeartWorkApi.class)
                .healthyData()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<HealthyDataEntity>>() {
                    @Override
                    public void onResult(BaseEntity<HealthyDataEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // The time is stamped only on success, so the shown time tells when
                            // readings last arrived.
                            model.setCurrentTime(getCurrentTime());
                            model.setWorkTime(data.getData().getDevice_time());
                            model.setStep(data.getData().getFrequency());
                            model.setStepAvg(data.getData().getAvg_frequency());
                            model.setTotalStep(data.getData().getTotal_step());
                            model.setHeartRate(data.getData().getHeart_rate());
                            model.setHeartRateAvg(data.getData().getAvg_rate());
                            model.setUpHeartTime(data.getData().getT());
                            model.setSleep_status(data.getData().getSleep_status());
                            model.setIs_sleep(data.getData().getIs_sleep());
                            model.setSleep_deep(data.getData().getSleep_deep());
                            model.setSleep_shallow(data.getData().getSleep_shallow());
                            model.setSleep_waking(data.getData().getSleep_waking());
                            model.setOxygen(data.getData().getOxygen());
                            model.setOxygen_time(data.getData().getOxygen_time());
                            model.setPressure_time(data.getData().getPressure_time());
                            model.setPressure_low(data.getData().getPressure_low());
                            model.setPressure_height(data.getData().getPressure_height());
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Errors only show a message; the polling timer is a separate subscription
                        // and keeps running, so the next tick tries again.
                        showMess(ex.getMessage());
                    }
                });
    }

    public static String getCurrentTime() {
        // Builds a new formatter on each call in the default locale and time zone; at 14:05 it
        // returns "(14:05)：" with a full-width colon.
        SimpleDateFormat formatter = new SimpleDateFormat("(HH:mm)：");
        Date curDate = new Date(System.currentTimeMillis());
        String finishTime = formatter.format(curDate);
        return finishTime;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 2 from DeviceInfoActivity (unbound) makes the host reload the device info.
        if (requestCode == BIND_REQUEST && resultCode == 2) {
            ((HeartWorkActivity) getActivity()).initInfo();
        }

    }
}
