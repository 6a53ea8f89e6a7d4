/*
 * Shows statistics for one of three measurement kinds (blood pressure, blood sugar or blood fat),
 * chosen by the "code" argument, over a start/end date range that defaults to the last 30 days.
 * initUI sets the row labels and device_type for that kind and starts the first statistics query.
 * initData asks the server for the binding state, which decides whether the machine-record button
 * opens registration or an unbind confirmation. Date picks, later resumes and the registration
 * result all feed back into subscribe() or initData(), and every reply is written into the shared
 * IntelligenceModel that the layout binding displays.
 */
package app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.model.api.MedicalApi;
import app.model.data.IntelligenceStatisticalEntity;
import app.model.model.IntelligenceModel;
import app.ui.activity.BloodFatWriteActivity;
import app.ui.activity.BloodPresureWriteActivity;
import app.ui.activity.BloodSugarWriteActivity;
import app.ui.activity.IntelligenceRecordsActivity;
import app.ui.activity.MachineRegisterActivity;
import app.ui.widget.ShowWindow;
import app.util.PickerUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentIntelligenceBinding;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Date;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.MyTimeUtil;
import obnovel.utils.normal.NumberUtil;

/**
 * 智能设备
 */

public class IntelligenceFragment extends BaseFragment<FragmentIntelligenceBinding> implements TimePickerView.OnTimeSelectListener, View.OnClickListener {

    /**
     * Values accepted as the "code" argument; initUI, setView, subscribe and onClick each switch
     * on them, and any other value leaves the labels unset and sends no statistics query.
     */
    public static final int BLOOD_PRESURUE = 19;
    public static final int BLOOD_SUGAR = 20;
    public static final int BLOOD_FAT = 21;

    /**
     * Read once from the arguments in initUI; it fixes the kind for the fragment's whole life.
     */
    private int code;
    private IntelligenceModel model;

    /**
     * Ends of the queried range; onTimeSelect replaces one of them per pick, and subscribe formats
     * both with MyTimeUtil.getTimeWithDay before sending them.
     */
    private Date endDate;

    private Date startDate;

    /**
     * Sent to snView and unbind; it stays null when code matches none of the three kinds.
     */
    private String device_type = null;
    /**
     * Set true when snView replies with errcode 20001, and false after a success reply or a
     * successful unbind; onClick uses it to choose between unbinding and registering. Before any
     * reply it is false.
     */
    private boolean isRegister;
    /**
     * Set by onClick just before the picker opens, so onTimeSelect knows which end of the range
     * the picked date replaces.
     */
    private boolean isStartDate;
    /**
     * Lets onResume skip its first call.
     */
    private boolean isFirst = true;

    /**
     * Puts code into the arguments Bundle rather than a constructor parameter, so initUI can read
     * it back even after the framework recreates the fragment.
     */
    public static IntelligenceFragment getInstance(int code){
        IntelligenceFragment fragment = new IntelligenceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("code",code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_intelligence;
    }

    @Override
    protected void initUI() {
        code = getArguments().getInt("code");
        binding.setModel(model = new IntelligenceModel());
        binding.setOnclick(this);
        // Blood pressure fills six labelled rows; blood sugar hides the two middle rows and
        // recolours two bars, leaving four; blood fat also hides the normal row, leaving three.
        switch (code){
            case BLOOD_PRESURUE:
                model.setSerious("三级高");
                model.setLessSerious("二级高");
                model.setLitleSerious("一级高");
                model.setNormalHigh("正常高");
                model.setNormal("正常");
                model.setLow("低血压");
                device_type = "000";
                break;
            case BLOOD_SUGAR:
                model.setSerious("偏高");
                model.setNormalHigh("正常");
                model.setNormal("偏低");
                model.setLow("低血糖");
                binding.llLittleSerious.setVisibility(View.GONE);
                binding.llLessSerious.setVisibility(View.GONE);
                binding.viewNormal.setBackgroundColor(Color.parseColor("#a0e1d5"));
                binding.viewLow.setBackgroundColor(Color.parseColor("#96d9ec"));
                device_type = "001";
                break;
            case BLOOD_FAT:
                model.setNormalHigh("合适");
                model.setLow("边缘");
                model.setSerious("过高");
                binding.llLittleSerious.setVisibility(View.GONE);
                binding.llLessSerious.setVisibility(View.GONE);
                binding.llNormal.setVisibility(View.GONE);
                device_type = "002";
                // Blood fat has no machine record option, so that view is hidden and the manual
                // record view's margins are cleared.
                binding.viewMachineRecord.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.viewManualRecord.getLayoutParams();
                lp.setMargins(0,0,0,0);
                binding.viewManualRecord.setLayoutParams(lp);

                break;
        }
        try {
            // endDate is today's day string parsed back into a Date; startDate is 2592000000 ms
            // earlier, and 30 × 24 × 3600 × 1000 = 2592000000, so it is 30 days before now. If
            // parsing throws, neither date reaches the model and no query is made.
            endDate = MyTimeUtil.getDate(MyTimeUtil.getCurrentTimeWithDay());
            startDate = new Date(System.currentTimeMillis()-2592000000L);
            model.setStartDate(MyTimeUtil.getTimeWithDay(startDate));
            model.setEndndDate(MyTimeUtil.getTimeWithDay(endDate));
            // First statistics load for the default range.
            subscribe();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // A success errcode sets isRegister false; 20001 sets it true and relabels the button; any
        // other errcode changes neither. bindUntilEvent(DESTROY) drops the reply if the fragment
        // is destroyed first.
        RxRetrofitMannager.createApi(MedicalApi.class).snView(device_type)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            isRegister = false;
                        } else if (data.getErrcode() == 20001) {
                            isRegister = true;
                            binding.btMachineRecord.setText("仪器解绑");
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
     * Builds a fresh observer for each subscribe() call; on success it writes total_pages into
     * count and hands the entity to setView, otherwise it shows errmsg.
     */
    private XObserver<BaseEntity<IntelligenceStatisticalEntity>> initObersever(){
        XObserver<BaseEntity<IntelligenceStatisticalEntity>> observer = new XObserver<BaseEntity<IntelligenceStatisticalEntity>>() {
            @Override
            public void onResult(BaseEntity<IntelligenceStatisticalEntity> data) {
                if (data.getErrcode() == AppConfig.REQUEST_SUCCESS){
                    // total_pages is both the displayed count and the denominator of every rate
                    // that setView computes.
                    model.setCount(""+data.getData().getTotal_pages());
                    setView(data.getData());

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

        };
        return observer;
    }

    /**
     * Each rate is count / total_pages × 100, rounded to two decimals; for example 3 of 12 gives
     * 25.0. When total_pages is 0, every rate is 0.
     * The letter-to-row mapping is different for each type.
     */
    private void setView(IntelligenceStatisticalEntity data){
        switch (code){
            // Fields A to F fill the rows in order from low up to serious.
            case BLOOD_PRESURUE:
                model.setLowTime(""+data.getA());
                model.setLowRate(""+NumberUtil.roundTwoDecimals(rate(data.getA(), data.getTotal_pages())));
                model.setNormalTime(""+data.getB());
                model.setNormalRate(""+NumberUtil.roundTwoDecimals(rate(data.getB(), data.getTotal_pages())));
                model.setNormalHighTime(""+data.getC());
                model.setNormalHighRate(""+NumberUtil.roundTwoDecimals(rate(data.getC(), data.getTotal_pages())));
                model.setLittleSeriousTime(""+data.getD());
                model.setLittleSeriousRate(""+NumberUtil.roundTwoDecimals(rate(data.getD(), data.getTotal_pages())));
                model.setLessSeriousTime(""+data.getE());
                model.setLessSeriousRate(""+NumberUtil.roundTwoDecimals(rate(data.getE(), data.getTotal_pages())));
                model.setSeriousTime(""+data.getF());
                model.setSeriousRate(""+NumberUtil.roundTwoDecimals(rate(data.getF(), data.getTotal_pages())));
                break;
            // A goes to low, B to normal, C to normal-high and D to serious; E and F are not read.
            case BLOOD_SUGAR:
                model.setNormalTime(""+data.getB());
                model.setNormalRate(""+NumberUtil.roundTwoDecimals(rate(data.getB(), data.getTotal_pages())));
                model.setSeriousTime(""+data.getD());
                model.setSeriousRate(""+NumberUtil.roundTwoDecimals(rate(data.getD(), data.getTotal_pages())));
                model.setNormalHighTime(""+data.getC());
                model.setNormalHighRate(""+NumberUtil.roundTwoDecimals(rate(data.getC(), data.getTotal_pages())));
                model.setLowTime(""+data.getA());
                model.setLowRate(""+NumberUtil.roundTwoDecimals(rate(data.getA(), data.getTotal_pages())));
                break;
            // A fills the normal-high row, B the low row and C the serious row.
            case BLOOD_FAT:
                model.setNormalHighTime(""+data.getA());
                model.setNormalHighRate(""+NumberUtil.roundTwoDecimals(rate(data.getA(), data.getTotal_pages())));
                model.setSeriousTime(""+data.getC());
                model.setSeriousRate(""+NumberUtil.roundTwoDecimals(rate(data.getC(), data.getTotal_pages())));
                model.setLowTime(""+data.getB());
                model.setLowRate(""+NumberUtil.roundTwoDecimals(rate(data.getB(), data.getTotal_pages())));
                break;
        }
    }

    /**
     * Taking doubles means integer counts are widened before dividing, so rate(1, 3) gives 33.33…
     * rather than a truncated 0.
     */
    private double rate(double count, double total) {
        // Without this guard, 0 / 0.0 would give NaN and a nonzero count over 0.0 would give
        // Infinity in double arithmetic.
        return total == 0 ? 0 : count / total * 100;
    }

    @Override
    protected void fillData() {

    }

    /**
     * Only the confirm button calls unbind(); cancel does nothing.
     */
    private void openWindow(){
        ShowWindow.create(getContext())
                .buttons("确定","取消")
                .content("确定解绑？",null)
                .callback(new ShowWindow.CallBack() {
                    @Override
                    public void submit() {
                        unbind();

                    }

                    @Override
                    public void cancel() {

                    }
                })
                .build()
                .showCenter(getView());
    }

    private void unbind(){
        // On a success errcode, the flag and the button text return to the unbound state; errmsg
        // is shown whether or not the call succeeded.
        RxRetrofitMannager.createApi(MedicalApi.class).unbind(device_type)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS){
                            isRegister = false;
                            binding.btMachineRecord.setText("仪器绑定");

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

    /**
     * Called by the picker that onClick opens. The new date replaces whichever end isStartDate
     * selects, and statistics are requested again only once both ends exist.
     */
    @Override
    public void onTimeSelect(Date date, View v) {

        if (isStartDate) {
            startDate = date;
            model.setStartDate(MyTimeUtil.getTimeWithDay(startDate));
        } else {
            endDate = date;
            model.setEndndDate(MyTimeUtil.getTimeWithDay(endDate));
        }
        if (startDate != null && endDate != null) {
            subscribe();
        }
    }

    /**
     * Picks the statistics endpoint by code and sends both dates as day strings. Replies arrive on
     * the main thread so the observer can update the model, and they are dropped after DESTROY.
     */
    private void subscribe(){
        XObserver<BaseEntity<IntelligenceStatisticalEntity>> observer = initObersever();
        switch (code){
            case BLOOD_PRESURUE:
                RxRetrofitMannager.createApi(MedicalApi.class).statisticalBloodPressure(MyTimeUtil.getTimeWithDay(startDate),MyTimeUtil.getTimeWithDay(endDate))
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                break;
            case BLOOD_SUGAR:
                RxRetrofitMannager.createApi(MedicalApi.class).statisticalBloodSugar(MyTimeUtil.getTimeWithDay(startDate),MyTimeUtil.getTimeWithDay(endDate))
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                break;
            case BLOOD_FAT:
                RxRetrofitMannager.createApi(MedicalApi.class).statisticalBloodFat(MyTimeUtil.getTimeWithDay(startDate),MyTimeUtil.getTimeWithDay(endDate))
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                break;
        }

    }

    /**
     * The first resume only clears isFirst; each later resume re-queries the current range, so the
     * figures refresh after returning from the record or entry screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirst){
            isFirst = false;
        }else {
            subscribe();
        }
    }

    /**
     * Request code 0 is the MachineRegisterActivity launch in onClick; a result code of 1 reruns
     * initData to read the new binding state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        // bt_machine_record opens the unbind dialog or registration depending on isRegister;
        // bt_manual_record opens the entry screen for code; bt_checkall opens the records list for
        // code.
        switch (v.getId()) {
            case R.id.bt_end_date:
                isStartDate = false;
                PickerUtil.pickDay(getContext(), this, PickerUtil.getCalender(endDate));
                break;
            case R.id.bt_start_date:
                isStartDate = true;
                PickerUtil.pickDay(getContext(), this, PickerUtil.getCalender(startDate));
                break;
            case R.id.bt_machine_record:
                if (isRegister){
                    openWindow();

                }else {
                    JumpUtil.startForResult(this, MachineRegisterActivity.class, 0, BundleUtil.putIntValue("code", code));

                }
                break;
            case R.id.bt_manual_record:
                switch (code){
                    case BLOOD_PRESURUE:
                        JumpUtil.overlay(getContext(), BloodPresureWriteActivity.class);

                        break;
                    case BLOOD_SUGAR:
                        JumpUtil.overlay(getContext(), BloodSugarWriteActivity.class);

                        break;
                    case BLOOD_FAT:
                        JumpUtil.overlay(getContext(), BloodFatWriteActivity.class);

                        break;
                }
                break;
            case R.id.bt_checkall:
                JumpUtil.overlay(getContext(), IntelligenceRecordsActivity.class, BundleUtil.putIntValue("code", code));
                break;
        }
    }

}
