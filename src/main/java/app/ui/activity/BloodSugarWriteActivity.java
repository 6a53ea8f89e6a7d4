/*
 * Records a blood-sugar reading: submit checks for a time, a sugar value and a checked meal-time
 * radio button, sends the sugar value and meal type to the server, and on success opens
 * TestResultActivity for a result. The time comes from a picker opened by tapping the time field,
 * and onTimeSelect stores it in date. The args bundle is filled in submit and read by the response
 * callback, and onActivityResult finishes this screen when the result screen replies with
 * RQUEST_CODE.
 */
package app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import app.model.api.MedicalApi;
import app.model.data.IntelligenceShowEntity;
import app.util.PickerUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityBloodSugarWriteBinding;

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
 * description：血糖录入
 */
public class BloodSugarWriteActivity extends BaseActivity<ActivityBloodSugarWriteBinding> implements TimePickerView.OnTimeSelectListener, View.OnClickListener {
    private Date date;
    /**
     * Read later by the asynchronous callback, so it reflects the most recent submit.
     */
    private Bundle args;
    private String title = "血糖";
    /**
     * Used as the request code and as the result code that closes this screen.
     */
    private final int RQUEST_CODE = 1;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_blood_sugar_write;
    }


    @Override
    protected void initUI() {
        initTitle(title);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {

    }

    private void submit() {
        if (date == null) {
            showMess("请选择时间");
            return;
        }
        String sugar = binding.etSugar.getText().toString();
        if (TextUtils.isEmpty(sugar)) {
            showMess("请填写血糖");
            return;
        }
        // With no button checked the group returns -1 (View.NO_ID), and the lookup yields null,
        // which triggers the prompt below.
        RadioButton rb = findViewById(binding.rgMealTime.getCheckedRadioButtonId());
        if (rb == null) {
            showMess("请选择餐前还是餐后");
            return;
        }
        args = BundleUtil.putStringValue("sugar", sugar);
        // The button's tag must hold an integer string, else parsing throws; the value stored is
        // the tag plus one, so tag "0" becomes "1", and the same value is sent to the server
        // below.
        args.putString("mealType", (Integer.parseInt(rb.getTag().toString()) + 1) + "");
        args.putString("date", MyTimeUtil.getTime(date));
        RxRetrofitMannager
                .createApi(MedicalApi.class)
                .sugarShow(sugar, (Integer.parseInt(rb.getTag().toString()) + 1) + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<IntelligenceShowEntity>>() {
                    @Override
                    public void onResult(BaseEntity<IntelligenceShowEntity> data) {
                        // A success code adds the server data and the int 20 under "code" before
                        // the result screen starts; any other code shows the server's message.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            args.putSerializable("data", data.getData());
                            JumpUtil.startForResult(BloodSugarWriteActivity.this, TestResultActivity.class, RQUEST_CODE,
                                    BundleUtil.putIntValue("code", 20, args));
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
    public void onTimeSelect(Date date, View v) {
        this.date = date;
        binding.tvTime.setText(MyTimeUtil.getTimeWithMin(date));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, keeps this screen open for edits.
        if (requestCode == RQUEST_CODE && resultCode == RQUEST_CODE)
            finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                submit();
                break;
            case R.id.tv_time:
                KeyBoardUtil.closeKeybord(binding.etSugar, this);
                // The picker starts from the current date, which is null before the first pick.
                PickerUtil.pickMin(this, this, PickerUtil.getCalender(date));
                break;
        }
    }

}
