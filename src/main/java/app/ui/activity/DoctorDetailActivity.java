/*
 * Shows one doctor's details, loaded by the id in the "data" extra, and turns the submit button
 * into one of three actions chosen by the integer "code" extra. initUI reads code, initData
 * fetches the entity into both the binding and the model field, and fillData and onClick rely on
 * both. The button either returns result 1, returns the doctor's uid, or opens EvaluationActivity
 * with that uid.
 */
package app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.api.MedicalApi;
import app.model.data.DoctorDetailEntity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityDoctorDetailBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.IMCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class DoctorDetailActivity extends BaseActivity<ActivityDoctorDetailBinding> implements View.OnClickListener{

    /**
     * Callers pass these as the "code" extra; they are only compared with ==, so any other value,
     * the default 0 included, gets the evaluation action on click.
     */
    public static final int CHECK_DETAIL = 0b1101111;
    public static final int CHOOSE_DOCTOR = 0b1111001;
    public static final int OFFICE_DOCTOR = 0b10000011;
    private final int EVALUATION = 0b1011;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_detail;
    }

    private int code;

    @Override
    protected void initUI() {
        initTitle("医生详情");
        // The default 0 matches none of the three codes.
        code = getIntent().getExtras().getInt("code",0);
        if (code==CHOOSE_DOCTOR)
            binding.btSubmit.setText("选择医生");
    }

    @Override
    protected void initData() {
        showProgress(null);
        // The request runs on the io scheduler, results arrive on the main thread, and the stream
        // is dropped at DESTROY so no callback touches the binding after the activity is gone.
        RxRetrofitMannager.createApi(MedicalApi.class).doctorDetail(getIntent().getExtras().getString("data"))
                .compose(this.<BaseEntity<DoctorDetailEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<DoctorDetailEntity>>() {
                    @Override
                    public void onResult(BaseEntity<DoctorDetailEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // The field is set as well as the binding because onClick needs the
                            // uid; on an error code model stays null.
                            binding.setModel(model = data.getData());
                        }else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        // Progress is hidden here and in onComplete because a stream ends with
                        // only one of the two.
                        hideProgress();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    protected void fillData() {
        binding.setOnclick(this);
        // CHOOSE_DOCTOR and OFFICE_DOCTOR always show the button and CHECK_DETAIL always hides it;
        // any other code shows it only while IMCache.inChat is true.
        binding.btSubmit.setVisibility((IMCache.inChat&&code!=CHECK_DETAIL)||code==CHOOSE_DOCTOR||code==OFFICE_DOCTOR?View.VISIBLE:View.GONE);
    }

    DoctorDetailEntity model;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // This case needs no model, so it is checked before the null guard and works even
                // before details load.
                if (code==OFFICE_DOCTOR){
                    setResult(1);
                    finish();
                }else if (model == null) {
                    // Details have not loaded yet, so there is no uid to use.
                    return;
                }else if (code == CHOOSE_DOCTOR) {
                    Intent intent = new Intent();
                    // The uid is turned into a string by concatenation and returned under the
                    // "data" key.
                    intent.putExtras(BundleUtil.putStringValue("data",""+model.getDoc_uid()));
                    setResult(1, intent);
                    finish();
                } else {//评价
                    // No code extra is put here, so EvaluationActivity takes its non-CLOSE_SERVICE
                    // path, which rates the doctor and then opens a chat.
                    Bundle bundle = BundleUtil.putStringValue("data",""+model.getDoc_uid());
                    bundle.putString("id", getIntent().getExtras().getString("id"));
                    JumpUtil.overlay(DoctorDetailActivity.this, EvaluationActivity.class, bundle);
                }
                break;
        }
    }
}
