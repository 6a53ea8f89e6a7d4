/*
 * Screen that lets a user change their password. The activity hands itself to the data binding as
 * both model and click handler, and the submit button runs validation before sending a
 * password-update request. Both the old and new passwords go through MD5.GetMD5Code before being
 * sent. The request is bound to the activity lifecycle, so its result is dropped once the activity
 * is destroyed. On a success code, the cached user record gets the new plain-text password and the
 * screen closes.
 */
package app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import app.model.api.SystemApi;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityUpdatePasswordBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.UserCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.MD5;

public class UpdatePasswordActivity extends BaseActivity<ActivityUpdatePasswordBinding> implements View.OnClickListener {


    /**
     * These fields are read by submit when the button is pressed; the binding receives this
     * activity as its model in initUI.
     */
    public String password, newPassword, confirmPassword;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initUI() {
        initTitle("修改密码");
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
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in a fixed order: the old password is present, both new fields are present, then
     * the two new fields match. Each failure shows a message and returns before any progress
     * dialog or request starts.
     */
    private void submit() {
        if (TextUtils.isEmpty(password)) {
            showMess("请填写旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            {
                showMess("请填写新密码");
                return;
            }
        }
        // newPassword cannot be null here, because the check above returned when either new field
        // was empty.
        if (!newPassword.equals(confirmPassword)) {
            showMess("两次密码输入不一致");
            return;
        }

        showProgress(null);
        RxRetrofitMannager.createApi(SystemApi.class).updatePassword(MD5.GetMD5Code(password, true), MD5.GetMD5Code(newPassword, true))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity entity) {
                        // The server message is shown whether or not the code signals success, so
                        // after finish() the success text still appears.
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            UserCache.getUserInfo().setPassword(newPassword);
                            finish();
                        }
                        showMess(entity.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // onError hides the progress indicator itself; on the normal path, hiding
                        // it is left to onComplete.
                        hideProgress();
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });

    }


}
