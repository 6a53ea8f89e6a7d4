/*
 * Form for adding one day's blood pressure, blood sugar and blood fat readings. Each group is
 * optional, but a filled group needs its own time of day. Tapping a time button opens an
 * hour-and-minute picker and records in code which group it serves. onTimeSelect then stores the
 * chosen Date in pressure, sugar or fat and shows it on that button. Submitting runs check, which
 * validates the groups, clears values of unused groups, joins the shown day with each picked time
 * and passes everything to the presenter, which answers through onSuccess or onErr.
 */
package app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import app.model.presenter.ManngerThreeHighPresenter;
import app.model.presenter.contract.ManngerThreeHighContract;
import app.util.PickerUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.Activity3highAddBinding;

import java.util.Date;
import java.util.List;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.normal.KeyBoardUtil;
import obnovel.utils.normal.MyTimeUtil;
import obnovel.utils.normal.ToastUtil;

public class ThreeHighAddActivity extends BaseActivity<Activity3highAddBinding> implements TimePickerView.OnTimeSelectListener, ManngerThreeHighContract.View, View.OnClickListener {

    /**
     * Which picker is open: 0 for pressure, 1 for sugar, 2 for fat. onClick sets it and
     * onTimeSelect reads it.
     */
    private int code;
    /**
     * Picked times per group, null until the user chooses one; only their hour and minute are used
     * when saving.
     */
    private Date fat;
    private Date sugar;
    private Date pressure;

    ManngerThreeHighContract.Presenter presenter;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_3high_add;
    }

    @Override
    protected void initUI() {
        initTitle("新增三高检测数据");

        // The day shown here is today, and it becomes the date part of every timestamp passed to
        // save.
        binding.tvEnsureDate.setText(MyTimeUtil.getTimeWithDay(new Date(System.currentTimeMillis())));
        presenter = new ManngerThreeHighPresenter(this);
        binding.setOnclick(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    private boolean check() {
        String height, weight, systolicPressure,
                diastolicPressure, heartRate, afterMeal, allChoiesl, glycerin,
                highDensity, lowDensity, fatWhiteA, fatWhiteB;
        // Height and weight are not on this form and are always saved as null.
        height = weight = null;
        systolicPressure = binding.etSystolicPressure.getText().toString();
        diastolicPressure = binding.etDiastolicPressure.getText().toString();
        heartRate = binding.etHeartRate.getText().toString();

        // flag[0] and flag[1] mean the pressure or sugar group is filled in. flag[2] has the
        // opposite sense: it is true when every fat field is empty.
        boolean[] flag = new boolean[3];

        flag[0] = flag[1] = flag[2] = false;

        // Pressure counts only when all three fields are filled; a partly filled group is treated
        // as empty and its values become null below.
        flag[0] = isComplete(systolicPressure, diastolicPressure, heartRate);

        afterMeal = binding.etAfterMeal.getText().toString();

        flag[1] = isComplete(afterMeal);


        RadioButton rbLastMeal = (RadioButton) findViewById(binding.rgMeal.getCheckedRadioButtonId());

        if(rbLastMeal == null && flag[1]) {
            onErr("请选择餐前还是餐后");
            return false;
        }

        // The checked button's tag with "1" appended, parsed as an int, so a tag of 2 gives 21.
        // With no button checked the result is null.
        Integer lastMeal = rbLastMeal == null ? null : Integer.parseInt(rbLastMeal.getTag().toString() + "1");

        allChoiesl = binding.etAllchoiesl.getText().toString();
        glycerin = binding.etGlycerin.getText().toString();
        highDensity = binding.etHighDensity.getText().toString();
        lowDensity = binding.etLowDensity.getText().toString();
        fatWhiteA = binding.etFatWhiteA.getText().toString();
        fatWhiteB = binding.etFatWhiteB.getText().toString();

        flag[2] = allEmpty(allChoiesl, glycerin, highDensity, lowDensity, fatWhiteA, fatWhiteB);

        // Reached when pressure is incomplete, sugar is blank and every fat field is blank.
        if(!flag[0] && !flag[1] && flag[2]) {
            onErr("请至少填一项检测数据");
            return false;
        }

        String mark = binding.etMark.getText().toString();

        if(TextUtils.isEmpty(mark))
            mark = null;

        // 填写了某项检测数据时，必须选择对应的时间
        if((flag[0] && pressure == null) || (flag[1] && sugar == null) || (!flag[2] && fat == null)) {
            onErr("请选择时间");
            return false;
        }

        // Values of unused groups become null, so the presenter receives only complete groups; a
        // meal choice without a sugar value is dropped here too.
        if (!flag[0]) {
            systolicPressure = diastolicPressure = heartRate = null;
        }

        if (!flag[1]) {
            lastMeal = null;
            afterMeal = null;
        }

        if (flag[2]) {
            allChoiesl = glycerin = highDensity = lowDensity = fatWhiteA = fatWhiteB = null;
        }

        // Each timestamp is the shown day, a space, the picked hour and minute, then ":00"; if
        // getTimeOnlyMin gives 08:30 the time part is 08:30:00. Groups not filled get a null
        // timestamp.
        presenter.save(height, weight, systolicPressure,
                diastolicPressure, heartRate, lastMeal,
                afterMeal, allChoiesl, glycerin, highDensity,
                lowDensity, fatWhiteA, fatWhiteB, flag[0] ? binding.tvEnsureDate.getText().toString() + " " + MyTimeUtil.getTimeOnlyMin(pressure) + ":00" : null,
                flag[1] ? binding.tvEnsureDate.getText().toString() + " " + MyTimeUtil.getTimeOnlyMin(sugar) + ":00" : null,
                !flag[2] ? binding.tvEnsureDate.getText().toString() + " " + MyTimeUtil.getTimeOnlyMin(fat) + ":00" : null,
                mark);

        return true;
    }

    /**
     * True only when no argument is null or empty; with no arguments it returns true.
     */
    public boolean isComplete(String... datas){
        boolean bool = false;
        for (int i=0; i < datas.length; i++){
            if (TextUtils.isEmpty(datas[i])){
                bool = true;
            }
        }
        return !bool;
    }

    /**
     * True only when every argument is null or empty; a single non-empty value makes it false.
     */
    public boolean allEmpty(String... datas) {
        boolean bool = false;
        for (int i=0; i < datas.length; i++){
            if (!TextUtils.isEmpty(datas[i])){
                bool = true;
            }
        }
        return !bool;
    }

    @Override
    public void onSuccess() {
        // A successful save closes the form.
        finish();
    }

    @Override
    public void onSuccess(List<Date> datas) {

    }

    @Override
    public void onErr(String mess) {
        ToastUtil.showShort(this, mess);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Any other code value leaves all times unchanged.
        switch (code) {
            case 0:
                pressure = date;
                binding.btBloodPresure.setText(MyTimeUtil.getTimeOnlyMin(date));
                break;
            case 1:
                sugar = date;
                binding.btBloodSugar.setText(MyTimeUtil.getTimeOnlyMin(date));
                break;
            case 2:
                fat = date;
                binding.tvBloodFat.setText(MyTimeUtil.getTimeOnlyMin(date));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_blood_presure:
                KeyBoardUtil.hideKeyboard(v);
                // The picker opens at this group's earlier choice via getCalender, which is passed
                // null before any choice.
                PickerUtil.pickHourAndMin(this, this, PickerUtil.getCalender(pressure));
                code = 0;
                break;
            case R.id.bt_blood_sugar:
                KeyBoardUtil.hideKeyboard(v);
                PickerUtil.pickHourAndMin(this, this, PickerUtil.getCalender(sugar));
                code = 1;
                break;
            case R.id.tv_blood_fat:
                KeyBoardUtil.hideKeyboard(v);
                PickerUtil.pickHourAndMin(this, this, PickerUtil.getCalender(fat));
                code = 2;
                break;
            case R.id.bt_submit:
                check();
                break;
        }
    }
}
