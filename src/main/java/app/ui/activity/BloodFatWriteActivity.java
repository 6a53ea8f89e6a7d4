/*
 * Form for entering a blood-lipid reading: a measurement time from a picker and up to six values.
 * Submitting needs the time and at least one value; the values go to fatShow for an evaluation,
 * and on success the values, formatted time and evaluation are packed into one bundle and
 * BloodFatResultActivity is started for a result. That screen answers with result code 1 after a
 * save, which also closes this form, while any other answer keeps the entered values for editing.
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
import com.welvenor.docteam.databinding.ActivityBloodFatWriteBinding;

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

public class BloodFatWriteActivity extends BaseActivity<ActivityBloodFatWriteBinding> implements TimePickerView.OnTimeSelectListener, View.OnClickListener {
    private String title = "血脂";
    /**
     * Created before the fatShow call and completed inside its callback with the evaluation, so it
     * has to live beyond submit().
     */
    private Bundle args;
    /**
     * Measurement time; null until the picker returns, and submit refuses to continue while it is
     * null.
     */
    private Date date;
    /**
     * Request code for the result screen, matched again in onActivityResult.
     */
    private final int RQUEST_CODE = 1;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_blood_fat_write;
    }

    @Override
    protected void initUI() {
        initTitle(title);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void fillData() {

    }

    /**
     * Empty fields become null first, so allEmpty and fatShow see absent values rather than empty
     * strings, and the result screen reads null for them. Example: only total cholesterol 5.2
     * entered gives five nulls, allEmpty returns false, and the request carries just that one
     * value.
     */
    private void submit() {
        if (date == null) {
            showMess("请选择时间");
        } else {
            String totalCholesterol = binding.etAllchoiesl.getText().toString();
            if (TextUtils.isEmpty(totalCholesterol)) totalCholesterol = null;
            String triglyceride = binding.etGlycerin.getText().toString();
            if (TextUtils.isEmpty(triglyceride)) triglyceride = null;
            String highDensity = binding.etHighDensity.getText().toString();
            if (TextUtils.isEmpty(highDensity)) highDensity = null;
            String lowDensity = binding.etLowDensity.getText().toString();
            if (TextUtils.isEmpty(lowDensity)) lowDensity = null;
            String fatEggWhiteA = binding.etFatWhiteA.getText().toString();
            if (TextUtils.isEmpty(fatEggWhiteA)) fatEggWhiteA = null;
            String fatEggWhiteB = binding.etFatWhiteB.getText().toString();
            if (TextUtils.isEmpty(fatEggWhiteB)) fatEggWhiteB = null;

            if (allEmpty(totalCholesterol, triglyceride, highDensity, lowDensity, fatEggWhiteA, fatEggWhiteB)) {
                showMess("请至少填写一项检测数据");
            } else if (date == null) {
                showMess("请选择时间");
            } else {
                args = BundleUtil.putStringValue("totalCholesterol", totalCholesterol);//总胆固醇
                args.putString("triglyceride", triglyceride);//甘油三酯
                args.putString("highDensity", highDensity);//高密度脂蛋白
                args.putString("lowDensity", lowDensity);//低密度脂蛋白
                args.putString("fatEggWhiteA", fatEggWhiteA);//载脂蛋白
                args.putString("fatEggWhiteB", fatEggWhiteB);//载脂蛋白
                // The extra uses MyTimeUtil.getTime while the on-screen label uses getTimeWithMin.
                args.putString("date", MyTimeUtil.getTime(date));
                RxRetrofitMannager.createApi(MedicalApi.class)
                        .fatShow(totalCholesterol, triglyceride, highDensity, lowDensity, fatEggWhiteA, fatEggWhiteB)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new XObserver<BaseEntity<IntelligenceShowEntity>>() {
                            @Override
                            public void onResult(BaseEntity<IntelligenceShowEntity> data) {
                                if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                                    // Evaluation and code go into the same bundle as the values;
                                    // no "id" is put, so the result screen's getLong("id") yields
                                    // 0 and it runs in new-record mode.
                                    args.putSerializable("data", data.getData());
                                    JumpUtil.startForResult(BloodFatWriteActivity.this, BloodFatResultActivity.class, RQUEST_CODE,
                                            BundleUtil.putIntValue("code", 21, args));
                                } else {
                                    // A rejected evaluation only shows the server message; the
                                    // form stays as filled.
                                    showMess(data.getErrmsg());
                                }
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
        }
    }

    /**
     * True when every argument is null or empty, and also true for no arguments. Example: (null,
     * "", "1.3") gives false because the third value has text.
     */
    public boolean allEmpty(String... datas) {
        boolean hasData = false;
        for (int i = 0; i < datas.length; i++)
            if (!TextUtils.isEmpty(datas[i]))
                hasData = true;
        return !hasData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1 closes the form; code 0 from ignore or a back press keeps it open with its
        // values.
        if (requestCode == RQUEST_CODE && resultCode == 1) {
            finish();
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        this.date = date;
        binding.tvTime.setText(MyTimeUtil.getTimeWithMin(date));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // Closes the keyboard first so it does not cover the picker, which opens preset
                // from the currently chosen time.
                KeyBoardUtil.closeKeybord(binding.etHighDensity, this);
                PickerUtil.pickMin(this, this, PickerUtil.getCalender(date));
                break;
            case R.id.bt_submit:
                submit();
                break;
        }
    }
}
