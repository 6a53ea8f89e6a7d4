/*
 * Shows a blood-lipid reading with a verdict and advice for each of six measures, in one of two
 * modes chosen by the "id" extra. With id 0 the values, date and an evaluation already fetched by
 * the write screen arrive in the intent; the user may add a remark and save, and fatCreate stores
 * the record. While verdicts are drawn, result() marks any moderate or severe one, and after a
 * successful save that mark decides between offering the send-to-doctor dialog and closing. With a
 * non-zero id the stored record and its remark are fetched by fatDetail and shown read-only with
 * the buttons hidden.
 */
package app.ui.activity;

import android.view.View;

import app.model.api.MedicalApi;
import app.model.data.IDEntity;
import app.model.data.IntelligenceShowEntity;
import app.ui.widget.ShowWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityBloodFatResultBinding;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class BloodFatResultActivity extends BaseActivity<ActivityBloodFatResultBinding> implements ShowWindow.CallBack, View.OnClickListener {
    /**
     * The six measured values as strings from the extras; a field left empty on the write screen
     * arrives here as null and is passed to fatCreate as is.
     */
    private String totalCholesterol;
    private String triglyceride;
    private String highDensity;
    private String lowDensity;
    private String fatEggWhiteB;
    private String fatEggWhiteA;
    private String date;
    /**
     * Zero, also Bundle.getLong's default for a missing key, means a new unsaved reading; any
     * other value is the stored record to load.
     */
    private long detailId;
    /** Server id of the record just saved, sent to the doctor by submit(). */
    private long id;
    /**
     * Set to true only by result() for types 5 and 6 and never reset.
     */
    private boolean isException = false;
    /**
     * Evaluation passed in by the write screen; read only when detailId is 0.
     */
    private Serializable data;
    private String title = "测量结果";
    /**
     * Save request and its observer, built together by initFat and subscribed only from the
     * but_finish click.
     */
    private XObserver<BaseEntity<IDEntity>> observer;
    private Observable<BaseEntity<IDEntity>> observable;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_blood_fat_result;
    }

    @Override
    protected void initUI() {
        initTitle(title);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {
        // Assumes the intent carries extras; getExtras() is dereferenced directly for every key.
        totalCholesterol = getIntent().getExtras().getString("totalCholesterol");
        triglyceride = getIntent().getExtras().getString("triglyceride");
        highDensity = getIntent().getExtras().getString("highDensity");
        lowDensity = getIntent().getExtras().getString("lowDensity");
        fatEggWhiteB = getIntent().getExtras().getString("fatEggWhiteB");
        fatEggWhiteA = getIntent().getExtras().getString("fatEggWhiteA");
        date = getIntent().getExtras().getString("date");
        binding.tvTime.setText(date);
        detailId = getIntent().getExtras().getLong("id");
        if (detailId == 0) {
            data = getIntent().getExtras().getSerializable("data");
        } else {
            // A stored record is view-only, so the save and ignore buttons are hidden.
            binding.buttons.setVisibility(View.GONE);
        }
    }


    @Override
    protected void fillData() {
        binding.etAllchoiesl.setText(totalCholesterol);
        binding.etGlycerin.setText(triglyceride);
        binding.etHighDensity.setText(highDensity);
        binding.etLowDensity.setText(lowDensity);
        binding.etFatWhiteA.setText(fatEggWhiteA);
        binding.etFatWhiteB.setText(fatEggWhiteB);

        // In new mode fillView runs here synchronously, so isException is already set before the
        // user can press save.
        if (detailId != 0)
            initFatData();
        else {
            IntelligenceShowEntity fatShowData = (IntelligenceShowEntity) data;
            fillView(fatShowData);
        }
    }

    private void initFatData() {
        RxRetrofitMannager.createApi(MedicalApi.class).fatDetail(detailId)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new XObserver<BaseEntity<IntelligenceShowEntity>>(){

            @Override
            public void onResult(BaseEntity<IntelligenceShowEntity> data) {
                if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                    fillView(data.getData());
                    // A stored remark is shown locked against editing; a null remark shows as
                    // empty.
                    binding.etRemark.setText(data.getData().getRemark() == null ? "" : data.getData().getRemark());
                    binding.etRemark.setEnabled(false);
                }else {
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

    /**
     * Null advice shows as empty text. Verdict labels go through result(), which may set
     * isException, so this call is what arms the dialog after saving.
     */
    private void fillView(IntelligenceShowEntity fatShowData) {
        binding.tvAdvice1.setText(fatShowData.getAdvise_a() == null ? "" : fatShowData.getAdvise_a());
        binding.tvAdvice2.setText(fatShowData.getAdvise_b() == null ? "" : fatShowData.getAdvise_b());
        binding.tvAdvice3.setText(fatShowData.getAdvise_c() == null ? "" : fatShowData.getAdvise_c());
        binding.tvAdvice4.setText(fatShowData.getAdvise_d() == null ? "" : fatShowData.getAdvise_d());
        binding.tvAdvice5.setText(fatShowData.getAdvise_e() == null ? "" : fatShowData.getAdvise_e());
        binding.tvAdvice6.setText(fatShowData.getAdvise_f() == null ? "" : fatShowData.getAdvise_f());
        binding.tvType1.setText(result(fatShowData.getA_type()));
        binding.tvType2.setText(result(fatShowData.getB_type()));
        binding.tvType3.setText(result(fatShowData.getC_type()));
        binding.tvType4.setText(result(fatShowData.getD_type()));
        binding.tvType5.setText(result(fatShowData.getE_type()));
        binding.tvType6.setText(result(fatShowData.getF_type()));
    }

    /**
     * Maps a verdict code to its label: 1 to 3 are graded levels, 4 to 6 abnormal levels of rising
     * severity; any other code, including 0, gives an empty label. Codes 5 and 6 also set
     * isException. Example: codes 1,2,5,1,1,1 label the third measure "中度异常" and set the flag, so
     * a later successful save opens the dialog.
     */
    public String result(int type) {
        String des = "";
        switch (type) {
            case 1:
                des = "合适";
                break;
            case 2:
                des = "边缘";
                break;
            case 3:
                des = "过高";
                break;
            case 4:
                des = "轻度异常";
                break;
            case 5:
                des = "中度异常";
                isException = true;
                break;
            case 6:
                des = "重度异常";
                isException = true;
                break;
        }
        return des;
    }


    /**
     * Built at click time so the remark typed so far is included; nothing is sent until onClick
     * subscribes.
     */
    private void initFat() {
        observable = RxRetrofitMannager.createApi(MedicalApi.class).fatCreate(date, binding.etRemark.getText().toString(), totalCholesterol, triglyceride, highDensity, lowDensity, fatEggWhiteA, fatEggWhiteB)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observer =  new XObserver<BaseEntity<IDEntity>>(){

            @Override
            public void onResult(BaseEntity<IDEntity> baseData) {
                // On success the server message is shown in both branches; on failure the screen
                // stays open so the user can press save again.
                if (baseData.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                    showMess(baseData.getErrmsg());
                    // Result code 1 makes BloodFatWriteActivity close as well, so the user returns
                    // past the form; an abnormal result is first offered to the doctor.
                    if (isException) {
                        id = baseData.getData().getId();
                        openWindow();
                    } else
                        cancel();
                }else {
                    showMess(baseData.getErrmsg());
                }
            }

            @Override
            protected void onError(ApiException ex) {showMess(ex.getMessage());
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * The dialog reports back through this class's CallBack methods submit() and cancel().
     */
    private void openWindow() {
        ShowWindow.create(getContext()).content("您的血脂有异常是否要发送给医生", null).buttons("发送给医生", "暂不")
                .callback(this).build().showCenter(getView());
    }

    void clik(View v) {

    }

    /**
     * Success closes through cancel(); the server message is shown for every reply, successful or
     * not, and a failed send leaves the screen open.
     */
    @Override
    public void submit() {
        RxRetrofitMannager.createApi(MedicalApi.class).sendFat(id)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS)
                            cancel();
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

    /**
     * Result code 1 is used after a save whether or not the record was sent.
     */
    @Override
    public void cancel() {
        setResult(1);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.but_finish:
                initFat();
                observable.subscribe(observer);
                break;
            // Result code 0 leaves the write screen open, since it closes itself only on code 1.
            case R.id.but_ignore:
                setResult(0);
                finish();
                break;
        }
    }
}
