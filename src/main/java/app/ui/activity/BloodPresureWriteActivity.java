/*
 * Records a blood-pressure reading: submit checks that a time and the three text fields are
 * filled, sends the two pressures to the server, and on success opens TestResultActivity for a
 * result. The time comes from a picker opened by tapping the time field, and onTimeSelect stores
 * it in date, which submit requires. The args bundle is filled in submit and read by the response
 * callback, and onActivityResult closes this screen when the result screen replies with
 * RQUEST_CODE.
 */
package app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.model.api.MedicalApi;
import app.model.data.IntelligenceShowEntity;
import app.util.PickerUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityBloodPresureWriteBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.KeyBoardUtil;
import obnovel.utils.normal.MyTimeUtil;

/**
 * description：血压录入
 */
public class BloodPresureWriteActivity extends BaseActivity<ActivityBloodPresureWriteBinding> implements TimePickerView.OnTimeSelectListener, View.OnClickListener {
    private Date date;
    /**
     * Read later by the asynchronous callback, so it holds the values from the most recent submit.
     */
    private Bundle args;
    private String title = "血压";
    /**
     * Serves both as the request code and as the result code that makes this screen finish.
     */
    private final int RQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_blood_presure_write;
    }


    @Override
    protected void initUI() {
        initTitle(title);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Checks stop at the first missing value, so one message shows per tap; any non-empty text
     * passes, numeric or not.
     */
    private void submit() {
        if (date == null) {
            showMess("请选择时间");
            return;
        }
        String sysPressure = binding.etSystolicPressure.getText().toString();
        if (TextUtils.isEmpty(sysPressure)) {
            showMess("请填写收缩压");
            return;
        }
        String diaPressure = binding.etDiastolicPressure.getText().toString();
        if (TextUtils.isEmpty(diaPressure)) {
            showMess("请填写伸张压");
            return;
        }
        String heart = binding.etHeartRate.getText().toString();
        if (TextUtils.isEmpty(heart)) {
            showMess("请填写心率");
            return;
        }
        // Heart rate and the formatted date go only into the bundle for the next screen, not to
        // the server.
        args = BundleUtil.putStringValue("sysPressure", sysPressure);
        args.putString("diaPressure", diaPressure);
        args.putString("heart", heart);
        args.putString("date", MyTimeUtil.getTime(date));
        // Work runs on the IO scheduler and the result arrives on the main thread, where views can
        // be touched and an activity started.
        RxRetrofitMannager
                .createApi(MedicalApi.class)
                .pressureShow(sysPressure, diaPressure)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<IntelligenceShowEntity>>() {
                    @Override
                    public void onResult(BaseEntity<IntelligenceShowEntity> data) {
                        // Any other code shows the server's message and keeps the user here.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            args.putSerializable("data", data.getData());
                            JumpUtil.startForResult(BloodPresureWriteActivity.this, TestResultActivity.class, RQUEST_CODE,
                                    BundleUtil.putIntValue("code", 19, args));
                        } else showMess(data.getErrmsg());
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
    protected void fillData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or different result leaves this screen open so the values can be edited and
        // resent.
        if (requestCode == RQUEST_CODE && resultCode == RQUEST_CODE)
            finish();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        this.date = date;
        binding.tvTime.setText(MyTimeUtil.getTimeWithMin(date));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                submit();
                break;
            case R.id.tv_time:
                // The current date, null before the first pick, seeds the picker's starting value.
                KeyBoardUtil.closeKeybord(binding.etSystolicPressure, this);
                PickerUtil.pickMin(this, this, PickerUtil.getCalender(date));
                break;
        }
    }
}
