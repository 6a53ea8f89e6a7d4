/*
 * Runs the login screen. It checks the credentials held in `LoginModel` and asks for an SMS code
 * while a 60-second resend countdown runs. It logs in under one of four scenarios. `login()`
 * checks the fields for the model's scenario and sends them to `AccountApi`. On server success it
 * signs in to NimUIKit with the returned account id and token, then calls `loginOk`. The view must
 * be an `RxAppCompatActivity`. Both requests and the countdown cast it and bind to its DESTROY
 * event, which ends them with the activity.
 */
package app.model.presenter;

import android.text.TextUtils;

import app.model.data.DemoCache;
import app.model.presenter.contract.LoginContract;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import obnovel.base.BaseEntity;
import obnovel.base.LoginEntity;
import obnovel.model.AppConfig;
import obnovel.model.LoginModel;
import obnovel.utils.api.AccountApi;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.JudgeUtil;

/**
 * 登录
 */

public class LoginPresenter implements LoginContract.Presenter {


    private static final String TAG = LoginPresenter.class.getSimpleName();


    /**
     * Cast to `RxAppCompatActivity` in `sendSms` and `login`, so any other `LoginContract.View`
     * fails with a ClassCastException there.
     */
    private LoginContract.View view;

    /**
     * Holds the typed phone, user name, password hash, SMS code, open id and scenario. It also
     * takes the countdown label through `setCheckMess`.
     */
    private LoginModel model;

    public LoginPresenter(LoginContract.View view, LoginModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }


    /**
     * With an invalid phone only a message is shown. Otherwise the send button is disabled, then
     * the countdown and the code request start side by side.
     */
    @Override
    public void sendSms() {
        if (!JudgeUtil.isPhone(model.getPhoneNumber())) {
            view.showMess("请输入有效的手机号");
            return;
        }
        view.setBtClickAble(false);
        // Emits 0, 1, 2 and so on, one per second, with the first value a second after
        // subscribing.
        Observable<Long> observable = Observable.interval(1, TimeUnit.SECONDS);
        // Binding to DESTROY ends the timer with the activity, even before the countdown finishes.
        observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    // Kept so `onNext` can stop the interval itself once the countdown ends.
                    Disposable d;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        this.d = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Tick 60 is the 61st emission. It restores the "get code" label,
                        // re-enables the button and disposes the timer.
                        if (aLong == 60) {
                            LoginPresenter.this.model.setCheckMess("获取验证码");
                            view.setBtClickAble(true);
                            d.dispose();

                        } else {
                            // `60 - aLong` is computed before joining "s", so tick 0 shows "60s"
                            // and tick 59 shows "1s".
                            LoginPresenter.this.model.setCheckMess(60 - aLong + "s");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Asks for a code with scenario "login". The countdown keeps running whatever this request
        // returns.
        RxRetrofitMannager.createApi(AccountApi.class)
                .checkCode(model.getPhoneNumber(), "login")
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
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
                        // The server's `errmsg` is shown for success and failure alike, so the
                        // user sees the server's wording either way.
                        view.showMess(data.getErrmsg());

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.showMess(ex.getMessage());
                    }
                });


    }

    /**
     * Shows progress first, then runs the check that matches `model.getScenario()`.
     */
    @Override
    public void login() {
        view.showProgress("正在登录");
        boolean checkOk = false;
        // The scenario must not be null, because a switch on a null String throws
        // NullPointerException. An unknown scenario leaves `checkOk` false, which hides progress
        // and sends nothing.
        switch (model.getScenario()) {
            case "login_default":
                checkOk = defaultCheck();
                break;
            case "login_code":
                checkOk = codeCheck();
                break;
            case "login_wechat":
                checkOk = wechatCheck();
                break;
            case "login_phone":
                checkOk = phoneCheck();
                break;
        }
        if (!checkOk) {
            view.hideProgress();
            return;
        }
        // Every credential field is sent whatever the scenario; fields a scenario does not use are
        // passed as the model holds them.
        RxRetrofitMannager.createApi(AccountApi.class)
                .login(model.getScenario(), model.getUserName()
                        , model.getPhoneNumber()
                        , model.getPasswordMd5()
                        , model.getCheckCode(), model.getOpenID())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<LoginEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity<LoginEntity> data) {
                        // Success needs both the success code and a non-null body, since the
                        // NimUIKit login reads `accid` and `yunxin_token` from it.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS && data.getData() != null) {
                            // The server login alone does not finish the flow; `loginOk` waits for
                            // this second sign-in's callback.
                            NimUIKit.login(new LoginInfo(data.getData().getAccid(), data.getData().getYunxin_token()), new RequestCallback<LoginInfo>() {
                                @Override
                                public void onSuccess(LoginInfo info) {
                                    // The account is stored in `DemoCache` and NimUIKit before the
                                    // view is told, so the next screen can read it.
                                    DemoCache.setAccount(info.getAccount());
                                    NimUIKit.setAccount(info.getAccount());
                                    view.showMess("登录成功");
                                    view.loginOk(data.getData());
                                }

                                @Override
                                public void onFailed(int code) {
                                    // A NimUIKit failure hides the progress and welcome views so
                                    // the user can try again.
                                    view.showMess("登录失败");
                                    view.hideProgress();
                                    view.hideWelcome();
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                    view.showMess("登录失败");
                                    view.hideProgress();
                                    view.hideWelcome();
                                }
                            });

                        } else {
                            // A server rejection shows its message and hides the welcome view;
                            // progress is hidden in `onComplete`.
                            view.showMess(data.getErrmsg());
                            view.hideWelcome();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Hides progress when the request stream completes, whether the result was
                        // accepted or rejected.
                        view.hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Request failures clear the progress and welcome views as well as showing
                        // the message.
                        view.showMess(ex.getMessage());
                        view.hideProgress();
                        view.hideWelcome();
                    }
                });

    }

    @Override
    public void init() {

    }

    /**
     * Phone scenario: needs a valid phone number and a non-empty password hash, and shows a
     * message for the first check that fails.
     */
    private boolean phoneCheck() {
        if (!JudgeUtil.isPhone(model.getPhoneNumber())) {
            view.showMess("请输入有效的手机号");
            return false;
        }
        if (TextUtils.isEmpty(model.getPasswordMd5())) {
            view.showMess("请输入有效的密码");
            return false;
        }
        return true;
    }

    /**
     * WeChat scenario: passes only with a non-empty open id and shows no message when it fails.
     */
    private boolean wechatCheck() {
        return !TextUtils.isEmpty(model.getOpenID());
    }

    /**
     * Code scenario: needs a valid phone number and a non-empty SMS code.
     */
    private boolean codeCheck() {
        if (!JudgeUtil.isPhone(model.getPhoneNumber())) {
            view.showMess("请输入有效的手机号");
            return false;
        }
        if (TextUtils.isEmpty(model.getCheckCode())) {
            view.showMess("请输入有效的验证码");
            return false;
        }

        return true;
    }


    /**
     * Default scenario: needs a non-empty user name and password hash; the phone number is not
     * checked here.
     */
    private boolean defaultCheck() {

        if (TextUtils.isEmpty(model.getUserName())) {
            view.showMess("请输入有效的账号");
            return false;
        }
        if (TextUtils.isEmpty(model.getPasswordMd5())) {
            view.showMess("请输入有效的密码");
            return false;
        }
        return true;
    }


}
