/*
 * Binds a home measuring device to the user by its serial number. The intent's "code" extra
 * selects the device type sent to the server, the name shown and the instructions. Blood-pressure
 * devices also need a user slot, picked from a RadioGroupWindow. The serial is typed into
 * InputMachineSNDialog, checked in submit and sent with MedicalApi.snUpdate. On success the screen
 * returns result 1 and closes. The contact-service button asks MainPresenter for a guide, and
 * onSuccess uses the reply to start a one-to-one chat.
 */
package app.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.model.api.MedicalApi;
import app.model.data.DignoseGuideEntity;
import app.model.data.MessNumEntity;
import app.model.data.VersionEntity;
import app.model.presenter.MainPresenter;
import app.model.presenter.contract.MainContract;
import app.ui.widget.RadioGroupWindow;
import app.util.IMFactory;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMachineRegisterBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class MachineRegisterActivity extends BaseActivity<ActivityMachineRegisterBinding> implements RadioGroupWindow.CallBack, View.OnClickListener, MainContract.View {
    private String title = "仪器绑定";
    private InputMachineSNDialog mDialog;
    private ArrayList<String> list;
    /**
     * This stays null for any code other than 19, 20 or 21, and the null is then sent as-is to
     * snUpdate.
     */
    private String device_type = null;
    /**
     * This is set by result() when the user picks a slot, or forced to "0000" in submit for
     * blood-sugar devices.
     */
    private String deviceUser;
    private int code;
    /**
     * This is true only for code 20. In that case the user button is hidden and no slot has to be
     * chosen.
     */
    private boolean isSugar;
    private MainPresenter mainPresenter;
    /**
     * show[1] is used for code 19 and show[0] for code 20. Code 21 uses neither, so the layout's
     * own text stays.
     */
    private String[] show = new String[]{"注意事项：\n1.设备号为仪器背面二维码下面的SN码\n2.插入试纸条后摁C键切换餐前餐后状态\n3.滴入血样，等待数据显示上传成功后方可关闭仪器\n",
            "1.设备号为仪器背面二维码下面的SN码\n2.用户编号对应仪器正面的用户1和用户2\n3.进行测量，等待数据显示上传成功后方可关闭仪器"};

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_machine_register;
    }

    @Override
    protected void initUI() {
        initTitle(title);
        mainPresenter = new MainPresenter(this);
        code = getIntent().getExtras().getInt("code");
        binding.setOnclick(this);
        switch (code) {
            case 19:
                binding.tvName.setText("血压");
                device_type = "000";
                binding.tvShow.setText(show[1]);
                binding.showLeft.setImageResource(R.drawable.img_machine_ps);
                break;
            case 20:
                isSugar = true;
                binding.tvName.setText("血糖");
                device_type = "001";
                binding.ivMacine.setImageResource(R.drawable.img_bloodsuager);
                binding.btUser.setVisibility(View.GONE);
                binding.tvShow.setText(show[0]);
                break;
            case 21:
                binding.tvName.setText("血脂");
                device_type = "002";
                break;
        }
    }

    private void showBindMachineDialog() {
        // One dialog is reused for repeated taps. The listener is set again each time, but it
        // always does the same thing.
        if (mDialog == null) {
            mDialog = new InputMachineSNDialog(this);
        }
        mDialog.setConfirmListener(new InputMachineSNDialog.ClickConfirmListener() {
            @Override
            public void clickConfirm(String number) {
                // The dialog closes even when validation fails, so the user has to tap submit
                // again to retry.
                submit(number);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    private void submit(String sn) {
        // The checks run in order: the serial first, then the user slot. For example, with code 19
        // and a serial but no slot chosen, only "请选择用户" is shown and no request is sent.
        if (TextUtils.isEmpty(sn)) {
            showMess("请填写设备号");
        } else if (!isSugar && TextUtils.isEmpty(deviceUser)) {
            showMess("请选择用户");
        } else {
            if (isSugar) {
                // Blood-sugar devices always register with user slot "0000", whatever was chosen
                // before.
                deviceUser = "0000";
            }
            register(sn, deviceUser);
        }
    }

    private void register(String sn, String deviceUser) {
        RxRetrofitMannager.createApi(MedicalApi.class).snUpdate(sn, deviceUser, device_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        // On success the result code 1 is set before finishing, so the calling
                        // screen can tell a binding happened. The server message is shown in both
                        // cases.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            setResult(1);
                            finish();
                        }
                        showMess(data.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {
        // The order matters. result() maps the first entry to "0000" and any other choice to
        // "0001".
        list = new ArrayList<>();
        list.add("用户1");
        list.add("用户2");
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void result(String result) {
        // Picking "用户2" stores "0001" and puts that label on the button.
        deviceUser = result.equals(list.get(0)) ? "0000" : "0001";
        binding.btUser.setText(result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_jump_shop:
                // Opens the shop with type "6" and closes this screen.
                JumpUtil.overlay(getContext(), ShopItemActivity.class, BundleUtil.putStringValue("type", "6"));
                finish();
                break;
            case R.id.bt_submit:
                showBindMachineDialog();
                break;
            case R.id.bt_user:
                RadioGroupWindow window = new RadioGroupWindow(this, list, this, list.get(0));
                window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.cl_link_service:
                // MainPresenter was built with this activity as its view, so a successful guide
                // request comes back through onSuccess.
                mainPresenter.startGuide(1);
                break;
        }
    }

    @Override
    public void versionOk(VersionEntity version) {

    }

    @Override
    public void messOk(MessNumEntity messNum) {

    }

    @Override
    public void onSuccess(DignoseGuideEntity data) {
        // The progress indicator stays up until IMFactory calls its complete callback. The chat is
        // set up as one-to-one, as a non-doctor, with data.getCusaccid() and under task id
        // data.getId(), and then it logs in.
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
}
