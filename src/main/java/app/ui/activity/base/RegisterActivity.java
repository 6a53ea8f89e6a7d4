/*
 * One screen serves both sign-up and password reset, chosen by the caller's "code" extra. REGISTER
 * (12) registers, and any other value resets the password. The bound RegisterModel carries the
 * form and is shared with RegisterPresenter. The presenter is asked to register or reset only
 * after a local password check. registerOk returns the filled model to the caller with result
 * SUCCESS.
 */
package app.ui.activity.base;

import android.content.Intent;
import android.view.View;

import app.model.model.base.RegisterModel;
import app.model.presenter.RegisterPresenter;
import app.model.presenter.contract.RegisterContract;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityRegisterBinding;

import obnovel.model.AppConfig;
import obnovel.ui.activity.MVPBaseActivity;
import obnovel.ui.widget.XButton;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class RegisterActivity extends MVPBaseActivity<ActivityRegisterBinding,RegisterPresenter> implements View.OnClickListener, RegisterContract.View,XButton.XButtonCheckChangeListener {
   /**
    * Request codes LoginActivity uses to start this screen; the same value is also passed as the
    * "code" extra.
    */
   public static final int FORGET_PASSWORD=13,REGISTER=12;
    /**
     * Result code that LoginActivity checks before reading the returned model.
     */
    public static final int SUCCESS=100;
    public static final String BASEURL="weixin/html/login_provision.html";
    private int code;
    private RegisterModel model;
    @Override
    protected void initBeforeBindView() {
        removeActionBar();
        fullScreen();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initUI() {
        // A missing extra gives 0, which behaves as password reset because only 12 means
        // registration.
        code=getIntent().getIntExtra("code",0);
        binding.setModel(model=new RegisterModel());
        binding.setOnclick(this);
        presenter=new RegisterPresenter(this,model);
    }

    @Override
    protected void initData() {
        model.setRegister(code==REGISTER);
        model.setCheckMess("获取验证码");
        model.setScenario("register_phone");
    }

    @Override
    protected void fillData() {
        binding.xbRule.setOnCheckListner(this);
        binding.xbRule.setHaveChecked(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                finish();
                break;
            case R.id.bt_checkcode:
                presenter.sendSms();
                break;
            case R.id.bt_submit:
                // Both password fields must be filled and equal; otherwise a message is shown and
                // the presenter is not called.
                if(model.getPassword()==null||model.getComfirmPassword()==null){
                    showMess("请输入密码");
                    return;
                }
                if(!model.getPassword().equals(model.getComfirmPassword())){
                    showMess("两次密码输入不一致");
                    return;
                }

                if(code==REGISTER)
             presenter.register();
                else
                presenter.resetPassword();
                break;
            case R.id.bt_rule:
                JumpUtil.overlay(getContext(),WebActivity.class, BundleUtil.putStringValue("url", getUrl(),BundleUtil.putStringValue("title","服务条款")));
                break;
        }
    }

    private String getUrl() {
        // Builds the terms page address from the configured base URL, then the provision page
        // path, then the query type=1.
        return AppConfig.getBaseUrl() + BASEURL +"?type=1";
    }

    @Override
    public void registerOk() {
        Intent it=new Intent();
        // The whole model goes back as a Parcelable under "model", which LoginActivity reads in
        // onActivityResult.
        it.putExtra("model",model);
        setResult(SUCCESS,it);
        finish();
    }

    @Override
    public void setBtClickAble(boolean flag) {
        this.binding.btCheckcode.setClickable(flag);
    }

    @Override
    public void onCheckChange(boolean check, XButton button) {
        // Records whether the terms checkbox is ticked; fillData starts it unticked.
        model.setAgreeRules(check);
    }

}
