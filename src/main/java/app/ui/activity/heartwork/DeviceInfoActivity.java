/*
 * Shows the bind time and device number passed in as intent extras, and lets the user unbind the
 * device after confirming in a centered dialog. Confirming runs doUnbind, which sends the unbind
 * request on an IO thread and handles the reply on the main thread. On the success code it sets
 * result 2 and finishes, so the screen that opened it can tell an unbind happened.
 */
package app.ui.activity.heartwork;

import android.view.View;

import app.model.api.HeartWorkApi;
import app.ui.widget.ShowWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityDeviceInfoBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class DeviceInfoActivity extends BaseActivity<ActivityDeviceInfoBinding> implements View.OnClickListener {
    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_device_info;
    }

    @Override
    protected void initUI() {
        initTitle("设备信息");
    }

    @Override
    protected void initData() {
        // Both extras are read as strings; if the caller left one out, getStringExtra returns null
        // and string concatenation shows the label followed by "null".
        binding.tvBindTime.setText("绑定时间:"+getIntent().getStringExtra("bindTime"));
        binding.tvDeviceNo.setText("设备号:"+getIntent().getStringExtra("deviceNo"));
    }

    @Override
    protected void fillData() {

    }


    @Override
    public void onClick(View v) {
        // Only the unbind view is handled; clicks from any other view fall through the switch and
        // do nothing.
        switch (v.getId()){
            case R.id.tv_unbind:
                ShowWindow.create(getContext())
                        .buttons("确定","取消")
                        .content("确定解绑？",null)
                        .callback(new ShowWindow.CallBack() {
                            // Confirming runs the request; the empty cancel callback means
                            // declining sends nothing.
                            @Override
                            public void submit() {
                                doUnbind();
                            }

                            @Override
                            public void cancel() {

                            }
                        })
                        .build().showCenter(getView());
                break;
        }

    }

    private void doUnbind() {
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so a late
        // reply never reaches a finished screen; subscribeOn and observeOn keep the network call
        // off the main thread and the callbacks on it.
        RxRetrofitMannager.createApi(HeartWorkApi.class).doUnbind()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity data) {
                        // Result code 2 is set before finish so the caller's onActivityResult
                        // receives it; the server message on the following line is shown whether
                        // or not the code matched.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS){
                            setResult(2);
                            finish();
                        }
                        showMess(data.getErrmsg());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }
                });
    }
}
