/*
 * Screen for adding or editing a contact, chosen by the int extra code: NEW_ONE means a new
 * contact, any other value means editing the ContactEntity passed as the data extra. The layout
 * binds to this activity itself, reading the public fields phone, name, checkCode, nexus and
 * checkMess, and uses it as click handler too. checkCode locks the code button for a 60-second
 * countdown and asks AccountApi to send a code to the phone. submit checks the four fields in
 * order and posts them to SystemApi.contactCreate, closing the screen on success.
 */
package app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import app.model.api.SystemApi;
import app.model.data.ContactEntity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityAddContactBinding;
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
import obnovel.utils.api.AccountApi;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.JudgeUtil;

public class AddContactActivity extends BaseActivity<ActivityAddContactBinding> implements View.OnClickListener {
    /**
     * Value of the code extra meaning a new contact; initUI picks the title from it and initData
     * hides the delete button for it.
     */
    public static final int NEW_ONE=28;
    public static final int UPDATE=20;
    private String title="添加联系人";
    /**
     * Public so the layout bound to this activity can use them; submit and checkCode read their
     * current values.
     */
    public String phone,name,checkCode,nexus;
    /**
     * Label of the code button: the idle text, or the remaining seconds such as 42s while the
     * countdown runs.
     */
    public String checkMess;
    private int code;
    private ContactEntity entity;

    private final String CHECK_MESS="获取验证码";
    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initUI() {
        // getExtras must be non-null here; a missing code reads as 0, which is not NEW_ONE, so the
        // screen opens in edit mode.
        code=getIntent().getExtras().getInt("code");
        initTitle(code==NEW_ONE?"新增联系人":"编辑联系人");
        checkMess="获取验证码";
        // Binding the activity itself lets layout expressions read the public fields; setModel is
        // called again each time checkMess changes so the button text refreshes.
        binding.setModel(this);
        binding.setOnclick(this);
    }
    private void submit(){
        // Checks stop at the first failure, so only one message shows, in the order phone format,
        // name, verification code, then nexus.
        if(!JudgeUtil.isPhone(phone)){
            showMess("请输入有效的手机号");
            return;
        }
        if(TextUtils.isEmpty(name)){
            showMess("请输入联系人姓名");
            return;
        }
        if(TextUtils.isEmpty(checkCode)){
            showMess("请输入验证码");
            return;
        }

        if(TextUtils.isEmpty(nexus)){
            showMess("请填写你们的关系");
            return;
        }
        // The progress view shown here is hidden again in both onComplete and onError.
        showProgress(null);
        XObserver<BaseEntity> data=new XObserver<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(BaseEntity data) {
                // Success closes the screen, but the server message is shown in either case.
                if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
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
                hideProgress();
                showMess(ex.getMessage());
            }
        };
        if(code==NEW_ONE) {
            RxRetrofitMannager.createApi(SystemApi.class)
                    .contactCreate(name, checkCode, nexus, phone)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data);
        }
    }


    @Override
    protected void initData() {
        // In edit mode the entity from the data extra prefills phone and name; checkCode and nexus
        // still have to be entered by the user.
        if(code!=NEW_ONE){
            entity=getIntent().getExtras().getParcelable("data");
            phone=entity.getPhone();
            name=entity.getLinkname();
        }else{
            ((ActivityAddContactBinding)binding).btDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fillData() {

    }

    private void checkCode(){
        // Runs before anything else, so an invalid number neither locks the button nor sends a
        // request.
        if(!JudgeUtil.isPhone(phone)){
            showMess("请输入有效的手机号");
            return;
        }
        ((ActivityAddContactBinding)binding).btCheckcode.setClickable(false);
        // 60 秒倒计时，结束后恢复按钮
        Observable<Long> observable=Observable.interval(1,TimeUnit.SECONDS);
        // interval emits 0, 1, 2 and so on, one per second after a first one-second wait: tick 0
        // shows 60s, tick 59 shows 1s, and tick 60, about a minute in, restores the label and the
        // button.
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    Disposable d;
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onNext can stop the timer itself at tick 60; the DESTROY binding
                        // stops it earlier if the activity closes.
                        this.d=d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if(aLong==60){
                            // Resets to the same text that CHECK_MESS holds, so the button reads
                            // as idle again.
                            checkMess="获取验证码";
                            ((ActivityAddContactBinding)binding).setModel(AddContactActivity.this);
                            ((ActivityAddContactBinding)binding).btCheckcode.setClickable(true);
                            d.dispose();
                        }else{
                            checkMess=(60-aLong)+"s";
                            ((ActivityAddContactBinding)binding).setModel(AddContactActivity.this);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The code request goes out right after the countdown starts; a failure only shows its
        // message and leaves the countdown and locked button running.
        RxRetrofitMannager.createApi(AccountApi.class)
                .checkCode(phone,"linkman")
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
                        // The server message is shown whatever errcode comes back.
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

    @Override
    public void onClick(View v) {
        // Routes the two buttons to their handlers; any other id is ignored.
        switch (v.getId()){
            case R.id.bt_checkcode:
                checkCode();
                break;
            case R.id.bt_submit:
                submit();
                break;
        }
    }
}
