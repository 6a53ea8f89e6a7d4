/*
 * Confirms turning a location service on or off with a verification code. The caller passes "code"
 * (OPEN or CLOSE) in the extras, and this value only changes the title and button text. Submit
 * sends the same locationService request with checkCode in either case. Requesting a code starts a
 * one-second countdown that relabels the code button and keeps it unclickable, while a separate
 * request asks the server for the code. checkMess and checkCode are public fields on the activity
 * that the binding receives as its model.
 */
package app.ui.activity.heartwork;

import android.text.TextUtils;
import android.view.View;

import app.model.api.HeartWorkApi;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityOpenLocationBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class OpenLocationActivity extends BaseActivity<ActivityOpenLocationBinding> implements View.OnClickListener {

    /**
     * Default label of the code button, restored when the countdown ends.
     */
    private final String CHECK_MESS = "获取验证码";
    public static final int OPEN = 1;
    public static final int CLOSE = 2;
    public int code;
    public String checkMess;

    public String checkCode;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_open_location;
    }

    @Override
    protected void initUI() {
        // getExtras() returns null when the intent carries no extras, so the caller must always
        // supply a bundle; a bundle without "code" yields 0.
        code = getIntent().getExtras().getInt("code");
        // Any value other than OPEN gets the closing texts, including CLOSE and a missing key read
        // as 0.
        initTitle(code == OPEN ? "开启定位服务" : "关闭定位服务");
        binding.btSubmit.setText(code == OPEN ? "确认开启" : "确认关闭");
        checkMess = CHECK_MESS;
        binding.setModel(this);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_checkcode:
                checkCode();
                break;
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // A null or empty code stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(checkCode)) {
            showMess("请输入验证码");
        } else {
            RxRetrofitMannager.createApi(HeartWorkApi.class)
                    .locationService(checkCode)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new XObserver<BaseEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onResult(BaseEntity data) {
                            // Result code 1 tells the caller the change went through; on other
                            // codes the screen stays open. The server message is shown either way.
                            if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                                setResult(1);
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

    private void checkCode() {
        // The button is disabled before anything starts, so repeated taps cannot start a second
        // countdown and a second code request.
        binding.btCheckcode.setClickable(false);
        // interval emits 0, 1, 2, and so on, one value per second, with the first value after a
        // one-second delay.
        Observable<Long> timeout = Observable.interval(1, TimeUnit.SECONDS);
        timeout.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    Disposable d;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        this.d = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Ticks 0 to 59 show "60s" down to "1s" (tick 0 gives 60 - 0 = 60, tick 59
                        // gives 1). Tick 60, about 61 seconds after the tap, restores the label,
                        // re-enables the button and disposes the subscription.
                        if (aLong == 60) {
                            checkMess = CHECK_MESS;
                            // checkMess is a plain field, so setModel is called again after every
                            // change to push the new text to the view.
                            binding.setModel(OpenLocationActivity.this);
                            binding.btCheckcode.setClickable(true);
                            // Uses the Disposable saved in onSubscribe; without it the interval
                            // would keep emitting until DESTROY.
                            d.dispose();
                        } else {
                            checkMess = (60 - aLong) + "s";
                            binding.setModel(OpenLocationActivity.this);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The code request runs independently of the countdown, which keeps running whatever the
        // reply is.
        RxRetrofitMannager.createApi(HeartWorkApi.class)
                .locationServiceCode()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {

                        }
                        // The server message is shown whatever the error code.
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
