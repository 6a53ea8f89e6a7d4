/*
 * Drives the registration and password-reset screen, which reads its input from RegisterModel,
 * checks it, calls AccountApi and reports back through the View. sendSms checks the phone number
 * and disables the send button. It then starts a 60-step countdown whose label is written into the
 * model, and in parallel asks the server for a code. register and resetPassword both go through
 * check() first, and both call view.registerOk() when the server reports success. Every request is
 * tied to the activity's DESTROY event by casting the view to RxAppCompatActivity, so the view
 * must be that type.
 */
package app.model.presenter;

import android.text.TextUtils;

import app.model.model.base.RegisterModel;
import app.model.presenter.contract.RegisterContract;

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
import obnovel.model.AppConfig;
import obnovel.utils.api.AccountApi;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.JudgeUtil;

public class RegisterPresenter implements RegisterContract.Presenter {
    /**
     * Also used as the RxAppCompatActivity whose lifecycle ends each subscription.
     */
    RegisterContract.View view;
    RegisterModel model;

    public RegisterPresenter(RegisterContract.View view, RegisterModel model) {
        this.view = view;
        this.model = model;
    }

    /**
     * The lifecycle hooks do nothing; subscriptions end through bindUntilEvent on the activity
     * instead.
     */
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


    @Override
    public void sendSms() {
        // This uses the same phone rule as phoneCheck. It returns before the button is disabled,
        // so bad input leaves the button usable and starts no countdown.
        if (!JudgeUtil.isPhone(model.getPhoneNumber())) {
            view.showMess("请输入有效的手机号");
            return;
        }
        view.setBtClickAble(false);
        //倒计时
        Observable<Long> observable = Observable.interval(1, TimeUnit.SECONDS);
        // If the activity is destroyed before tick 60, the countdown stops there and the button is
        // never re-enabled on the dead view.
        observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // The disposable is kept so that onNext can stop the timer itself once the
                    // countdown ends.
                    Disposable d;
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        this.d = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Trace: tick 0 shows "60s" and tick 59 shows "1s". Tick 60 arrives about
                        // 61 seconds after the start, restores the label, re-enables the button
                        // and disposes the timer.
                        if (aLong == 60) {
                            model.setCheckMess("获取验证码");
                            view.setBtClickAble(true);
                            d.dispose();
                        } else {
                            // 60 - aLong is long arithmetic that is then joined to the string, so
                            // tick 15 gives "45s".
                            model.setCheckMess(60 - aLong + "s");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // This request runs independently of the countdown. The button stays disabled until tick
        // 60 whatever the server answers.
        RxRetrofitMannager.createApi(AccountApi.class)
                .checkCode(model.getPhoneNumber(), model.isRegister()?"register":"reset")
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
                        // The server's message is shown whether or not the error code means
                        // success.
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

    @Override
    public void register() {
        // check() already shows its own message when it fails, so this method simply does nothing
        // on failure.
        if (check()) {
            // The argument order is scenario, user name, phone, hashed password, code and openID.
            // The hashed password comes from the model, not the raw one.
            RxRetrofitMannager.createApi(AccountApi.class)
                    .register(model.getScenario(), model.getUserName(),model.getPhoneNumber(),
                            model.getPasswordMd5(),model.getCheckCode(),model.getOpenID())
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
                                // On success the view is told first, and the server message is
                                // shown afterwards in every case.
                                view.registerOk();
                            }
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
    }

    /**
     * In register mode the terms must be accepted first, and then the scenario picks the checks.
     * In reset mode only phoneCheck runs. Example: scenario "register_wechat" with an empty openID
     * returns false and shows no message.
     */
    private boolean check() {
        boolean result = false;
        if (model.isRegister()) {
            if (!model.isAgreeRules()) {
                view.showMess("请阅读并同意《服务条款》");
            } else switch (model.getScenario()) {
                case "register_default":
                    result = defaultCheck();
                    break;
                case "register_phone":
                    result = phoneCheck();
                    break;
                case "register_wechat":
                    result = wechatCheck();
                    break;
                default:
                    // An unknown scenario passes with no field checks at all.
                    result = true;
                    break;
            }
        }else result = phoneCheck();
        return result;
    }

    /**
     * The user name is checked only after phoneCheck passes, so at most one message is shown.
     */
    private boolean defaultCheck() {
        boolean result = false;
        if (phoneCheck()) {
            if (TextUtils.isEmpty(model.getUserName()))
                view.showMess("请输入有效的账号");
            else result = true;
        }
        return result;
    }

    /**
     * The checks run in order: phone, then password, then code, and only the first failure is
     * reported. Example: password "12345" has length 5, which is under 6, so "请输入有效的密码" is shown.
     */
    private boolean phoneCheck() {
        boolean result = false;
        if (!JudgeUtil.isPhone(model.getPhoneNumber())) {
            view.showMess("请输入有效的手机号");
        } else if (TextUtils.isEmpty(model.getPassword()) || model.getPassword().length() < 6) {
            view.showMess("请输入有效的密码");
        } else if (TextUtils.isEmpty(model.getCheckCode())) {
            view.showMess("请输入有效的验证码");
        } else result = true;
        return result;
    }

    private boolean wechatCheck() {
        // This returns the result without showing any message.
        return !TextUtils.isEmpty(model.getOpenID());
    }

    @Override
    public void resetPassword() {
        // The if guards the whole request chain as one statement, without braces.
        if (check())
        RxRetrofitMannager.createApi(AccountApi.class)
                .resetpassword(model.getPhoneNumber(), model.getPasswordMd5(),model.getCheckCode())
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
                            // A successful reset also calls registerOk, the same callback as
                            // registration uses.
                            view.registerOk();
                        }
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
}
