/*
 * Shows the outcome of a blood pressure or blood sugar measurement, lets the user save it, and
 * offers to send it to a doctor when it is abnormal. Intent extras choose the mode. With no record
 * id, the result entity comes in the intent and fillData draws it. A nonzero id fetches the saved
 * record from MedicalApi, draws it read-only and hides the buttons. Drawing a result sets the
 * isException and autoSend flags, which the save observer built in onClick later reads to choose
 * between asking to send, reporting an automatic send, or closing. Every subscription joins one
 * CompositeDisposable that onDestroy clears.
 */
package app.ui.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.api.MedicalApi;
import app.model.data.IDEntity;
import app.model.data.IntelligenceShowEntity;
import app.ui.widget.ShowWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityTestResultBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.ECObserver;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

/**
 * The activity is also its own ShowWindow callback: submit sends the saved record to the doctor,
 * and cancel closes the screen with result 1.
 */
public class TestResultActivity extends BaseActivity<ActivityTestResultBinding>
        implements ShowWindow.CallBack, View.OnClickListener {
    private String title = "测量结果";
    /**
     * Measurement kind from the intent. Loading details and sending treat 19 as blood pressure and
     * any other value as blood sugar, while fillData and onClick act only on 19 or 20.
     */
    private int code;
    /**
     * Result entity passed in the intent. It is read only when detailId is 0, and fillData casts
     * it to IntelligenceShowEntity.
     */
    private Serializable data;
    /**
     * Raw strings taken from intent extras by the fill methods and passed unchanged to the create
     * requests.
     */
    private String sysPressure, diaPressure, heart, sugar, mealType;
    private String date;
    /**
     * Set when the grade is second highest (pressure type 5, sugar type 4). After a successful
     * save it makes the observer ask whether to send the result to the doctor.
     */
    private boolean isException = false;
    /**
     * Set when the grade is highest (pressure type 6, sugar type 5). After a successful save it
     * shows a notice instead of asking.
     */
    private boolean autoSend;
    /**
     * Server id of the saved record. It stays 0 unless a save succeeds while isException is set,
     * and submit sends this id.
     */
    private long id = 0;
    /**
     * Zero means a fresh measurement shown from the intent; nonzero is the id of a saved record to
     * load and show read-only.
     */
    private long detailId;
    /**
     * The request and its observer are built only when the finish button is clicked, so the remark
     * text is read at that moment rather than at startup.
     */
    private Observable<BaseEntity<IDEntity>> observable;
    private ECObserver<BaseEntity<IDEntity>> observer;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_test_result;
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests here keeps their callbacks from touching the views of a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void initUI() {
        // If the extras are missing, the lookups throw and the activity finishes; initTitle and
        // the click binding below still run.
        try {
            code = getIntent().getExtras().getInt("code");
            detailId = getIntent().getExtras().getLong("id");
            date = getIntent().getExtras().getString("date");
            binding.tvTime.setText(date);
        } catch (Exception e) {
            finish();
        }
        initTitle(title);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {
        // A fresh measurement only stores the entity here; drawing it is left to fillData.
        if (detailId == 0)
            data = getIntent().getExtras().getSerializable("data");
        else {
            if(code==19){
              initPressureData();
            }else{
               initSugarData();
            }
            // Viewing a saved record is read-only, so the save and ignore buttons are hidden right
            // away, before the request returns.
            binding.buttons.setVisibility(View.GONE);

        }

    }

    private void initSugarData() {
        RxRetrofitMannager.createApi(MedicalApi.class).sugarDetail(detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<IntelligenceShowEntity>>() {
                    @Override
                    public void onResult(BaseEntity<IntelligenceShowEntity> data) {
                        // On success the views are filled and the stored remark is shown locked,
                        // with a null remark shown as empty text. Otherwise the server message is
                        // displayed.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            fillViewSugar(data.getData());
                            binding.etRemark.setText(data.getData().getRemark() == null ? "" : data.getData().getRemark());
                            binding.etRemark.setEnabled(false);
                        } else
                            showMess(data.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registered so that onDestroy can dispose this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    private void initPressureData() {
        RxRetrofitMannager.createApi(MedicalApi.class).pressureDetail(detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<IntelligenceShowEntity>>() {
                    @Override
                    public void onResult(BaseEntity<IntelligenceShowEntity> data) {
                        // Same handling as the sugar detail, but it draws the pressure rows.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            fillViewPressure(data.getData());
                            binding.etRemark.setText(data.getData().getRemark() == null ? "" : data.getData().getRemark());
                            binding.etRemark.setEnabled(false);
                        } else
                            showMess(data.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Only prepares the sugar save request and observer; onClick subscribes them. The remark is
     * read from the edit field when this runs.
     */
    private void initSugar() {
        observable = RxRetrofitMannager.createApi(MedicalApi.class)
                .sugarCreate(sugar, binding.etRemark.getText().toString(), mealType, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observer = new XObserver<BaseEntity<IDEntity>>() {
            @Override
            public void onResult(BaseEntity<IDEntity> baseData) {
                // After a successful save there are three outcomes: ask to send when isException
                // is set, report the automatic send when autoSend is set, or otherwise close with
                // result 1.
                if(baseData.getErrcode()==AppConfig.REQUEST_SUCCESS){
                    showMess(baseData.getErrmsg());
                    if(isException){
                        // The new record id is kept so that submit, reached through the dialog,
                        // can send it.
                        id = baseData.getData().getId();
                        openWindow();
                    }else if(autoSend){
                        // In this notice, submit closes the activity through its own cancel, and
                        // the dialog's cancel does nothing, so the screen stays open.
                        ShowWindow.create(getContext()).content("提交成功",
                                "您的"+(code==19?"血压":"血糖")+"有异常，已发送给医生")
                                .buttons("确定", null)
                                .callback(new ShowWindow.CallBack() {
                                    @Override
                                    public void submit() {
                                        TestResultActivity.this.cancel();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).build().showCenter(getView());
                    }else
                        cancel();
                }else
                    showMess(baseData.getErrmsg());
            }

            @Override
            protected void onError(ApiException ex) {
                showMess(ex.getMessage());
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Prepares the pressure save request, passing systolic, diastolic, date, remark and heart rate
     * in that order. The observer follows the same three-way flow as initSugar.
     */
    private void initPressure() {
        observable = RxRetrofitMannager.createApi(MedicalApi.class)
                .pressureCreate(sysPressure, diaPressure, date, binding.etRemark.getText().toString(), heart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observer = new XObserver<BaseEntity<IDEntity>>() {
            @Override
            public void onResult(BaseEntity<IDEntity> baseData) {
                if(baseData.getErrcode()==AppConfig.REQUEST_SUCCESS){
                    showMess(baseData.getErrmsg());
                    if(isException){
                        id = baseData.getData().getId();
                        Log.e(TAG, "onNext: " + id);
                        openWindow();
                    }else if(autoSend){
                        ShowWindow.create(getContext()).content("保存成功",
                                "您的"+(code==19?"血压":"血糖")+"严重异常，已经发送检测结果给医生。")
                                .buttons("确定", null)
                                .callback(new ShowWindow.CallBack() {
                                    @Override
                                    public void submit() {
                                        TestResultActivity.this.cancel();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).build().showCenter(getView());
                    }else
                        cancel();
                }else
                    showMess(baseData.getErrmsg());
            }

            @Override
            protected void onError(ApiException ex) {
                showMess(ex.getMessage());
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * The activity itself is the callback here, so submit posts the record to the doctor and
     * cancel closes with result 1.
     */
    private void openWindow() {

        ShowWindow.create(getContext()).content("您好，您的" + (code == 19 ? "血压"
                : "血糖") + "有异常，是否要发送检测结果给医生？", null)
                .buttons("发送给医生", "暂不")
                .callback(this).build().showCenter(getView());
    }

    @Override
    protected void fillData() {
        // Only fresh measurements are drawn here. A code other than 19 or 20 draws nothing, and
        // saved records are drawn when their detail request returns.
        if (detailId == 0) {
            switch (code) {
                case 19:
                    IntelligenceShowEntity pressureShowData = (IntelligenceShowEntity) data;
                    fillViewPressure(pressureShowData);
                    break;
                case 20:
                    IntelligenceShowEntity sugarShowData = (IntelligenceShowEntity) data;
                    fillViewSugar(sugarShowData);
                    break;
                default:
                    break;
            }
        }

    }

    private void fillViewFat(IntelligenceShowEntity fatShowData) {

    }

    /**
     * The three displayed values come from intent extras, not from the entity; the entity supplies
     * only the grade and the advice text. For example, p_type 3 lights marker index 2, shows its
     * grade text and sets neither flag.
     */
    private void fillViewPressure(IntelligenceShowEntity pressureShowData) {
        sysPressure = getIntent().getExtras().getString("sysPressure");
        diaPressure = getIntent().getExtras().getString("diaPressure");
        heart = getIntent().getExtras().getString("heart");
        LinearLayout layout = instnanceLayout(0);
        View sysView = instanceResultView("收缩压", "mmHg", sysPressure);
        layout.addView(sysView);
        View diaView = instanceResultView("舒张压", "mmHg", diaPressure);
        layout.addView(diaView);
        View heartView = instanceResultView("心率", "次/分", heart);
        layout.addView(heartView);
        binding.llTest.addView(layout);
        //(0: "低血压", 1: "正常", 2: "正常高", 3: "1级高血压", 4: "2级高血压", 5: "3级高血压")
        binding.llTest.addView(instanceResultView(pressureShowData.getP_type() - 1, 6));
        String des = "";
        switch (pressureShowData.getP_type()) {
            case 1:
                des = "低血压";
                break;
            case 2:
                des = "正常";
                break;
            case 3:
                des = "正常高";
                break;
            case 4:
                des = "1级高血压";
                break;
            case 5:
                des = "2级高血压";
                // Grade 5 turns on the ask-to-send path after saving.
                isException = true;
                break;
            case 6:
                // Grade 6 turns on the automatic-send notice after saving.
                autoSend = true;
                des = "3级高血压";
                break;
        }
        binding.tvLevelDes.setText(des);
        binding.tvLevelContent.setText(pressureShowData.getAdvise() == null ? "" : pressureShowData.getAdvise());
    }

    /**
     * An orientation of 0 equals LinearLayout.HORIZONTAL, so the result rows added to this layout
     * sit side by side.
     */
    private LinearLayout instnanceLayout(int orientation) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(orientation);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);
        return layout;
    }

    /**
     * Inflates one name/unit/value item. Weight 1 lets the items added to the same horizontal
     * layout share its width.
     */
    private View instanceResultView(String name, String unit, String result) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_test_result, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(name);
        TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
        tvUnit.setText(unit);
        TextView tvResult = (TextView) view.findViewById(R.id.tv_result);
        tvResult.setText(result);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * The value is written into tv_unit and the unit into tv_result, and the two text colours are
     * swapped so the value keeps the result colour while sitting in the middle.
     */
    private View instanceSugarResultView(String name, String unit, String result) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_test_result, null);
        view.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(name);
        TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
        tvUnit.setText(result);
        TextView tvResult = (TextView) view.findViewById(R.id.tv_result);
        tvResult.setText(unit);
        int color = tvUnit.getCurrentTextColor();
        tvUnit.setTextColor(tvResult.getCurrentTextColor());
        tvResult.setTextColor(color);

        // All three text views share one params object with width 0 and weight 1, so each takes a
        // third of the row: name aligned right, value centred, unit aligned left.
        tvName.setGravity(Gravity.RIGHT);
        tvName.setLayoutParams(lp);
        tvUnit.setGravity(Gravity.CENTER);
        tvUnit.setLayoutParams(lp);
        tvResult.setGravity(Gravity.LEFT);
        tvResult.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.weight = 1;
        view.setLayoutParams(lp1);
        return view;
    }

    /**
     * A total of 6 selects the pressure marker layout and uses the position directly. Any other
     * total selects the sugar layout and clamps positions above 3 to 3. For example, sugar type 5
     * gives position 4, which shows child 3, the same marker as type 4.
     */
    private View instanceResultView(int poistion, int total) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(total == 6 ? R.layout.item_test_result_location : R.layout.item_test_sugar, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        LinearLayout location = (LinearLayout) view.findViewById(R.id.ll_location);
        Log.e(TAG, "instanceResultView: " + poistion);
        location.getChildAt(total == 6 ? poistion : (poistion >= 3 ? 3 : poistion)).setVisibility(View.VISIBLE);
        return view;
    }

    private void fillViewSugar(IntelligenceShowEntity sugarShowData) {
        sugar = getIntent().getExtras().getString("sugar");
        mealType = getIntent().getExtras().getString("mealType");
        LinearLayout layout = instnanceLayout(0);
        // The unit and value arguments are later swapped inside instanceSugarResultView. A
        // mealType of "1" picks the first label; any other value picks the second.
        View sugarView = instanceSugarResultView("血糖" + (mealType.equals("1") ? "(餐前)" : "(餐后)"), "mmol/L", sugar);
        layout.addView(sugarView);
        binding.llTest.addView(layout);

        // Sugar type minus 1 gives the marker position, and instanceResultView clamps it to the
        // four sugar slots.
        binding.llTest.addView(instanceResultView(sugarShowData.getType() - 1, 4));
        Log.e(TAG, "instanceResultView: " + sugarShowData.getType());
        //(0: "低血糖", 1: "偏低", 2: "正常", 3: "偏高", 4: "偏高")
        String des = "";
        switch (sugarShowData.getType()) {
            case 1:
                des = "低血糖";
                break;
            case 2:
                des = "偏低";
                break;
            case 3:
                des = "正常";
                break;
            case 4:
                // Type 4 turns on ask-to-send after saving. Type 5 shows the same text but sets
                // autoSend instead.
                isException = true;
                des = "偏高";
                break;
            case 5:
                autoSend = true;
                des = "偏高";
                break;
        }
        binding.tvLevelDes.setText(des);
        binding.tvLevelContent.setText(sugarShowData.getAdvise() == null ? "" : sugarShowData.getAdvise());
    }

    /**
     * Sends the record saved earlier, using the pressure endpoint for code 19 and the sugar
     * endpoint otherwise. On success it closes through cancel, and the server message is shown in
     * either case.
     */
    @Override
    public void submit() {
        XObserver<BaseEntity> observer = new XObserver<BaseEntity>() {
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
                disposables.add(d);
            }

            @Override
            public void onComplete() {
            }

        };
        if (code == 19)
            RxRetrofitMannager.createApi(MedicalApi.class).sendPressure(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        else
            RxRetrofitMannager.createApi(MedicalApi.class).sendSugar(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
    }

    @Override
    public void cancel() {
        // Result 1 is returned after a save or a send, while the ignore button returns 0.
        setResult(1);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_finish:
                // The code picks which save request to build. Building it here rather than in
                // initUI captures the remark as typed.
                switch (code) {
                    case 19:
                        initPressure();
                        break;
                    case 20:
                        initSugar();
                        break;
                }

                // Subscribing starts the request just built, and its observer decides what happens
                // after the save.
                observable.subscribe(observer);
                break;
            case R.id.but_ignore:
                // Ignoring closes without saving and returns result 0.
                setResult(0);
                finish();
                break;
        }
    }
}
