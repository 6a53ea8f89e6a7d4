/*
 * Runs the sign-in screen. The data-bound LoginModel collects the input, and the LoginPresenter
 * built around that same instance handles the sendSms and login calls. This view reacts to the
 * presenter's callbacks. Two linked toggle buttons choose password or code login by switching the
 * model's scenario. RegisterActivity is started for a result for sign-up or password reset; on
 * success, the returned credentials are copied into the model and login runs at once. A successful
 * login caches the user and tokens, opens MainActivity and finishes this screen.
 */
package app.ui.activity.base;

import android.content.Intent;
import android.view.View;

import app.SMApplication;
import app.model.model.base.RegisterModel;
import app.model.presenter.LoginPresenter;
import app.model.presenter.contract.LoginContract;
import app.ui.activity.MainActivity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityLoginBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import obnovel.base.AccessToken;
import obnovel.base.LoginEntity;
import obnovel.model.AccessTokenCache;
import obnovel.model.LoginModel;
import obnovel.model.UserCache;
import obnovel.ui.activity.MVPBaseActivity;
import obnovel.ui.widget.XButton;
import obnovel.ui.widget.XButtonObsever;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class LoginActivity extends MVPBaseActivity<ActivityLoginBinding,LoginPresenter> implements View.OnClickListener, XButtonObsever.OnSingleModeCheckChangLisener, LoginContract.View {
    /**
     * One instance is handed to both the binding and the presenter in initUI, so every change made
     * to it here is seen by both.
     */
    private LoginModel model;
    /**
     * Links the password and check-code mode buttons and reports a change of mode to
     * onOneModeCheckChanged.
     */
    private XButtonObsever obsever;
    @Override
    protected void initBeforeBindView() {
        removeActionBar();
        fullScreen();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initUI() {
        binding.setModel(model=new LoginModel());
        binding.setOnclick(this);
        presenter=new LoginPresenter(this,model);
        obsever=new XButtonObsever();
        obsever.subscribe(binding.xbPassword);
        obsever.subscribe(binding.xbCheckcode);
        obsever.setOneModeListener(this);
    }

    @Override
    protected void initData() {
        // These defaults match password mode, which is what the tag-0 button selects in
        // onOneModeCheckChanged.
        model.setCheckMess("获取验证码");
        model.setPasword(true);
        model.setScenario("login_phone");
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_checkcode:
                presenter.sendSms();
                break;
            case R.id.bt_forget_pw:
                JumpUtil.startForResult(this, RegisterActivity.class,RegisterActivity.FORGET_PASSWORD,BundleUtil.putIntValue("code",RegisterActivity.FORGET_PASSWORD));
                break;
            case R.id.bt_register:
                JumpUtil.startForResult(this, RegisterActivity.class,RegisterActivity.REGISTER,BundleUtil.putIntValue("code",RegisterActivity.REGISTER));
                break;
            case R.id.bt_submit:
                presenter.login();
                break;
        }
    }

    @Override
    public void onOneModeCheckChanged(XButton button) {
        // Tag 0 means password login with scenario login_phone. Any other tag selects code login,
        // so tag 1 gives pasword false and scenario login_code.
        model.setPasword(button.getXTag() == 0);
        model.setScenario(button.getXTag() == 0 ? "login_phone" : "login_code");

    }

    @Override
    public void loginOk(LoginEntity data) {
        // After a code login, the password returned with the login data is stored as the MD5
        // password and the scenario is set back to login_phone before the user is cached.
        if (model.getScenario().equals("login_code")) {
            model.setPasswordMd5(data.getPassword());
            model.setScenario("login_phone");
        }
        UserCache.saveUser(model, data);
        // Caches the session token together with the yunxin token and accid returned by the login.
        AccessTokenCache.put(new AccessToken(data.getToken(), data.getYunxin_token(), data.getAccid()));
        JumpUtil.overlay(getContext(), MainActivity.class);
        // Finishing here keeps the back button from returning to the login screen.
        finish();
    }

    @Override
    public void initOk() {

    }

    @Override
    public void hideWelcome() {

    }

    @Override
    public void setBtClickAble(boolean flag) {
        binding.btCheckcode.setClickable(flag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the two requests started by this screen are handled. The
        // result Intent must carry the "model" extra, as RegisterActivity.registerOk provides.
        if ((requestCode == RegisterActivity.FORGET_PASSWORD||requestCode==RegisterActivity.REGISTER)&&resultCode == RegisterActivity.SUCCESS) {
            RegisterModel registerModel=data.getParcelableExtra("model");
            model.setOpenID(registerModel.getOpenID());
            model.setPassword(registerModel.getPassword());
            model.setPhoneNumber(registerModel.getPhoneNumber());
            model.setUserName(registerModel.getUserName());
            loge(model.getPhoneNumber());
            // Each register scenario maps to its login counterpart. A value not listed leaves the
            // current scenario as it is.
            switch (registerModel.getScenario()){
                case "register_default":
                    model.setScenario("login_default");
                    break;
                case "register_phone":
                    model.setScenario("login_phone");
                    break;
                case "register_wechat":
                    model.setScenario("login_wechat");
                    break;
            }
            // Logs in immediately with the credentials just registered or reset.
            presenter.login();

        }
    }

    /**
     * Set by the first back press and cleared by a one-second timer. A second press inside that
     * window exits the app.
     */
    boolean canFinish;

    @Override
    public void onBackPressed() {
        if (canFinish) {
            SMApplication.getInstance().appManager.AppExit(this);
        } else {
            canFinish = true;
            showMess("快速点击两次退出医生集团");
            Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            canFinish = false;
                        }
                    });
        }
    }
}
