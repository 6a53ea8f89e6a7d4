/*
 * Lets the user bind a measuring device by serial number. The submit button opens an input dialog;
 * its confirm callback stores the number in sn and calls submit, which posts it through the bind
 * API and, on the success code, sets result 1 and closes. A link-service click asks MainPresenter
 * to start a guide. The presenter then calls back onSuccess, which logs in through IMFactory to
 * open a peer-to-peer chat with the returned customer account, showing progress until the
 * completion callback hides it. A shop button opens ShopItemActivity with type "6" and closes this
 * screen.
 */
package app.ui.activity.heartwork;

import android.text.TextUtils;
import android.view.View;

import app.model.api.HeartWorkApi;
import app.model.data.DignoseGuideEntity;
import app.model.data.MessNumEntity;
import app.model.data.VersionEntity;
import app.model.presenter.MainPresenter;
import app.model.presenter.contract.MainContract;
import app.ui.activity.InputMachineSNDialog;
import app.ui.activity.ShopItemActivity;
import app.util.IMFactory;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMachineBindBinding;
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
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class MachineBindActivity extends BaseActivity<ActivityMachineBindBinding> implements View.OnClickListener, MainContract.View {

    private MainPresenter mainPresenter;

    private InputMachineSNDialog mDialog;


    /**
     * Fixed usage-notes text, public like sn on the activity that initUI hands to the binding as
     * its model.
     */
    public String show = "注意事项：\n" +
            "1.设备号为仪器背面二维码下面的SN码\n" +
            "2.插入试纸条后摁C键切换餐前餐后状态\n" +
            "3.滴入血样，等待数据显示上传成功后方可关闭仪器\n";

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_machine_bind;
    }

    @Override
    protected void initUI() {
        initTitle("设备绑定");
        // The presenter is created here, before the click listener is bound, so onClick can rely
        // on it being set.
        mainPresenter = new MainPresenter(this);
        binding.setModel(this);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(DignoseGuideEntity data) {
        // Progress stays visible from here until the IMFactory completion callback calls
        // hideProgress.
        showProgress("");
        IMFactory.create(getContext())
                .mainUser()
                .taskId(data.getId())
                .onComplete(new IMFactory.CompleteCallBack() {
                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                })
                .chatWith(data.getCusaccid())
                .isP2P(true)
                .isDoctor(false)
                .cache()
                .startCommunicate()
                .build()
                .login();
    }

    @Override
    public void versionOk(VersionEntity version) {

    }

    @Override
    public void messOk(MessNumEntity messNum) {

    }

    @Override
    protected void fillData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_link_service:
                // The presenter answers asynchronously through onSuccess, which is where the chat
                // is started.
                mainPresenter.startGuide(1);
                break;
            case R.id.bt_submit:
                showBindMachineDialog();
                break;
            case R.id.bt_jump_shop:
                // finish runs after the jump so this screen is removed from the back stack behind
                // the shop.
                JumpUtil.overlay(getContext(), ShopItemActivity.class, BundleUtil.putStringValue("type", "6"));
                finish();
                break;
        }
    }

    /**
     * @name 设备号
     */
    public String sn;

    private void showBindMachineDialog() {

        // The dialog is built once and reused; the listener is set again on every show, each time
        // with the same behaviour.
        if (mDialog == null) {
            mDialog = new InputMachineSNDialog(this);
        }
        mDialog.setConfirmListener(new InputMachineSNDialog.ClickConfirmListener() {
            @Override
            public void clickConfirm(String number) {
                // The number is stored in the field before submit because submit reads sn rather
                // than taking a parameter.
                sn = number;
                submit();
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    private void submit() {
        // A null or empty serial stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(sn)) {
            showMess("请输入设备号");
        } else {
            RxRetrofitMannager.createApi(HeartWorkApi.class)
                    .bindMachine(sn)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new XObserver<BaseEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onResult(BaseEntity data) {
                            // Result code 1 tells the caller the bind succeeded; on any other code
                            // the screen stays open. The server message is shown in both cases.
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
}
