/*
 * Builds the form that creates a medication reminder, or edits one when a DrugDetailEntity arrives
 * in the "data" extra, and sends it through MedicalApi.drugCreate. Pickers and a RepeatWindow call
 * back into this activity, which stores their choices: dosage picker indices, the repeat mode
 * (three mutually exclusive flags plus week or interval), and the times held as TextViews in rows
 * of four. In edit mode fillView first loads the stored values into those same fields, so a save
 * sends them unless a picker has replaced them. check() runs from the title's right button,
 * validates the form, derives the repeat type and dosage strings, and finishes the activity on a
 * successful response.
 */
package app.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.api.MedicalApi;
import app.model.data.DrugDetailEntity;
import app.ui.widget.RepeatWindow;
import app.util.PickerUtil;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityRemindMedicationBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.click.NoDoubleClickListener;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.JudgeUtil;
import obnovel.utils.normal.MyTimeUtil;

/**
 * Serves as the callback for the time picker, the repeat popup and the dosage options picker, and
 * as the click handler bound to the layout.
 */
public class RemindMedicationActivity extends BaseActivity<ActivityRemindMedicationBinding> implements TimePickerView.OnTimeSelectListener, RepeatWindow.CallBack, OptionsPickerView.OnOptionsSelectListener, View.OnClickListener {

    /**
     * Title text and right-hand action label handed to initTitle; tapping the action label reaches
     * onRightClick and so check().
     */
    private String title = "设置提醒";
    private String action = "完成";

    /**
     * Dosage picker indices: null until the picker reports a choice, and check() only rebuilds
     * parm_h and parm_l from them once they are set.
     */
    private Integer options1;
    private Integer options2;
    /**
     * Zero-based unit index that check() sends as options3 + 1, for example 0 sends unit 1, the
     * tablet unit in switchUnit.
     */
    private Integer options3 = 0;
    /**
     * Weekday flags from RepeatWindow, index 0 for Monday through 6 for Sunday; null until week()
     * is called.
     */
    private boolean[] week;
    /**
     * Day gap, used only while isInterval is true.
     */
    private int interval;
    /**
     * Dosage strings sent to the server; filled from the entity in fillView or from the picker
     * lists in check().
     */
    private String parm_h;
    private String parm_l;

    /**
     * Reference to this activity, used as the Context for pickers inside onClick.
     */
    private RemindMedicationActivity instance;
    /**
     * Reminder being edited; null means a new reminder, and check() then calls the drugCreate
     * overload without an id.
     */
    private DrugDetailEntity data;

    /**
     * Repeat mode flags; week(), everyday() and interval() set exactly one to true, and check()
     * reads isInterval first, then isWeek, with everyday as the fallback.
     */
    private boolean isEveryday = false;
    private boolean isWeek = false;
    private boolean isInterval = false;

    /**
     * 每行最多放四个，从左边补，右边空
     */
    List<TextView> times;
    /**
     * Placeholder text for an empty time slot; check() skips any slot still showing it.
     */
    private String defaultTime = "--/--";


    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_remind_medication;
    }

    @Override
    protected void initUI() {
        instance = this;
        // Registers the title and the right-hand action whose click leads to check().
        initTitle(title, action);
        binding.setOnclick(this);
    }

    /**
     * The title's right button saves the reminder.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        check();
    }

    /**
     * Validates the form in order (name, dosage, repeat, at least one real time), derives the
     * repeat type and day value, then sends create or update; each failed check shows a message
     * and returns before any request is made.
     */
    private void check() {
        final String name = binding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showMess("请填写提醒名称");
            return;
        }
        // An empty remark is sent as null rather than as an empty string.
        String reamrk = binding.etRemark.getText().toString();
        if (TextUtils.isEmpty(reamrk)) {
            reamrk = null;
        }
        String dos = binding.tvDosage.getText().toString();
        if (JudgeUtil.textIsEmpty(dos)) {
            showMess("请选择剂量");
            return;
        }
        String repeat = binding.tvRepeat.getText().toString();
        if (JudgeUtil.textIsEmpty(repeat)) {
            showMess("请选择重复时间");
            return;
        }

        // Collects every time label that is not the placeholder, so the four empty slots of a new
        // form add nothing.
        List<String> time = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            if (!times.get(i).getText().toString().equals(defaultTime))
                time.add(times.get(i).getText().toString());
        }
        if (time.size() == 0) {
            showMess("请选择吃药时间");
            return;
        }
        // Repeat type sent as dayType: 3 with the gap in days, 2 with a weekday number, 1 for
        // every day with day left null.
        Integer day = null;
        int dayType;
        if (isInterval) {
            dayType = 3;
            day = interval;
        } else {
            if (isWeek) {
                dayType = 2;
                String dayStr = "";
                if (week != null) {
                    // Only the first checked weekday is used, as index plus one; with Wednesday
                    // and Friday checked, week[2] is found first and day becomes 3.
                    for (int i = 0; i < week.length; i++) {
                        if (week[i]) {
                            dayStr += (i + 1);
                            break;
                        }
                    }
                    day = Integer.valueOf(dayStr);
                } else {
                    // In edit mode, with no new weekday choice, the stored day is kept.
                    day = this.data.getDay();
                }
            } else {
                dayType = 1;
            }
        }

        // parm_h and parm_l are rebuilt only when both picker indices fall inside the PickerUtil
        // lists; otherwise they keep the values set by fillView.
        if (options1 == null || options1 >= PickerUtil.disOption1.size()) {
        } else {
            if (options2 == null || PickerUtil.disOption2.size() <= 0 || options2 >= PickerUtil.disOption2.get(0).size()) {
            } else {
                // The second column is always read from the first sub-list, disOption2.get(0),
                // whatever the first column holds.
                parm_h = PickerUtil.disOption1.get(options1);
                parm_l = PickerUtil.disOption2.get(0).get(options2);
            }
        }
        parm_l.toCharArray();
        // Handles the reply: the activity closes with result code 1 only when errcode equals
        // AppConfig.REQUEST_SUCCESS, and the server message is shown in either case.
        XObserver<BaseEntity> observer = new XObserver<BaseEntity>() {
            @Override
            public void onResult(BaseEntity data) {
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
        };

        if (data != null) {
            // The request runs on the io scheduler and its reply is handled on the main thread, so
            // the observer can touch views; the extra data.getId() argument makes this an update
            // of the existing reminder.
            RxRetrofitMannager.createApi(MedicalApi.class).drugCreate(name, time, options3 + 1, day, dayType, parm_h, parm_l, reamrk, data.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            RxRetrofitMannager.createApi(MedicalApi.class).drugCreate(name, time, options3 + 1, day, dayType, parm_h, parm_l, reamrk)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

    }


    /**
     * Creates the time list before fillData adds slots; a missing extras bundle throws inside the
     * try and leaves data null, so the screen opens in create mode.
     */
    @Override
    protected void initData() {
        times = new ArrayList<>();
        try {
            data = (DrugDetailEntity) getIntent().getExtras().getSerializable("data");
        } catch (Exception e) {
        }
    }

    @Override
    protected void fillData() {
        // A new reminder gets four placeholder slots, which fill exactly one row.
        if (data == null) {
            for (int i = 0; i < 4; i++) {
                addTime(defaultTime);
            }
        } else {
            fillView(data);
        }
    }

    /**
     * Copies the stored reminder into the views and into the state check() reads: the repeat flag,
     * interval, parm_h and parm_l, options3 through switchUnit, and one time slot per task plan.
     */
    private void fillView(DrugDetailEntity data) {
        this.data = data;

        binding.etRemark.setText(data.getRemark() == null ? "" : data.getRemark());
        binding.etName.setText(data.getName());

        String repeat = "";
        // day_type 1 is every day and 2 is a weekday from 1 (Monday) to 7 (Sunday); any other
        // value is treated as a gap of getDay() days.
        if (data.getDay_type() == 1) {
            repeat = "每天";
            isEveryday = true;
        } else if (data.getDay_type() == 2) {
            (data.getDay() + "").toCharArray();
            repeat += "每周 ";
            switch (data.getDay()) {
                case 1:
                    repeat = "每周一";
                    break;
                case 2:
                    repeat = "每周二";
                    break;
                case 3:
                    repeat = "每周三";
                    break;
                case 4:
                    repeat = "每周四";
                    break;
                case 5:
                    repeat = "每周五";
                    break;
                case 6:
                    repeat = "每周六";
                    break;
                case 7:
                    repeat = "每周日";
                    break;
            }
            isWeek = true;
        } else {
            // For example day 3 shows "每隔 3 天" and also sets interval to 3, so saving again sends
            // dayType 3 with day 3.
            repeat = "每隔 " + data.getDay() + " 天";
            isInterval = true;
            interval = data.getDay();
        }
        binding.tvRepeat.setText(repeat);

        // The dosage label joins both dosage parts and the unit name; switchUnit also sets
        // options3 as a side effect.
        binding.tvDosage.setText(data.getParam_h() + data.getParam_l() + " " + switchUnit(data.getUnit()));
        parm_h = data.getParam_h();
        parm_l = data.getParam_l();
        // Each stored plan becomes one slot labelled hour:minute as the two fields are joined.
        for (int i = 0; i < data.getDrugTaskPlans().size(); i++) {
            addTime(data.getDrugTaskPlans().get(i).getTime_h() + ":" + data.getDrugTaskPlans().get(i).getTime_i());
        }
    }

    /**
     * Maps a digit character '1' to '7' to its Chinese weekday numeral and marks that day in week.
     */
    public String swticthNumber(char num) {
        // The character arithmetic turns '1' into index 0 and '7' into index 6.
        week[num - '1'] = true;
        String s;
        switch (num) {
            case '1':
                s = "一";
                break;
            case '2':
                s = "二";
                break;
            case '3':
                s = "三";
                break;
            case '4':
                s = "四";
                break;
            case '5':
                s = "五";
                break;
            case '6':
                s = "六";
                break;
            case '7':
                s = "日";
                break;
            default:
                s = "";
                break;
        }

        return s;
    }

    /**
     * Maps unit codes 1 to 7 to their labels and stores code minus one in options3, so an
     * unchanged edit sends the same code back; any other code yields an empty label.
     */
    private String switchUnit(int i) {
        options3 = i - 1;
        String s;
        switch (i) {
            case 1:
                s = "片";
                break;
            case 2:
                s = "g";
                break;
            case 3:
                s = "mg";
                break;
            case 4:
                s = "ml";
                break;
            case 5:
                s = "IU";
                break;
            case 6:
                s = "杯";
                break;
            case 7:
                s = "瓶";
                break;
            default:
                s = "";
                break;
        }

        return s;
    }

    /**
     * Opens the repeat chooser at the bottom of the screen with this activity as its callback, and
     * dims the window until onDissMiss restores it.
     */
    private void openDosegeWindow() {
        RepeatWindow window = new RepeatWindow(this, this);
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
    }

    /**
     * A time picked from the add-time row becomes a new slot.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        String time = MyTimeUtil.getTimeOnlyMin(date);
        addTime(time);
    }

    /**
     * Appends one time slot, starting a new full-width horizontal row whenever the current count
     * is a multiple of four; with four slots already present, the fifth creates row 1 and goes
     * into it (4 / 4 = 1).
     */
    private void addTime(String time) {
        if (times.size() % 4 == 0) {
            LinearLayout ll = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            ll.setLayoutParams(lp);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            binding.llTime.addView(ll);
        }
        final LinearLayout ll = (LinearLayout) binding.llTime.getChildAt(times.size() / 4);
        final TextView tv = new TextView(this);
        tv.setText(time);
        // Wrap-content size with 20-pixel margins and padding on every side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.setMargins(20, 20, 20, 20);
        tv.setLayoutParams(lp);
        tv.setPadding(20, 20, 20, 20);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.parseColor("#f7b566"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Tapping a slot opens the hour-and-minute picker to edit that slot in place; the tag
        // holds the last edited Calendar, so the picker starts from it, or from null before any
        // edit.
        tv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                /**
                 * 编辑时间
                 */
                PickerUtil.pickHourAndMin(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = MyTimeUtil.getTimeOnlyMin(date);
                        tv.setText(time);
                        // The tag is read back as a Calendar the next time this slot is tapped.
                        tv.setTag(PickerUtil.getCalender(date));
                    }
                }, (Calendar) tv.getTag());
            }
        });

        // The slot goes into the view row and into times at the same index, which keeps
        // times.size() / 4 pointing at the right row.
        ll.addView(tv);
        times.add(tv);
    }

    /**
     * Builds a label such as "周一 三 " from the flags, or "请选择" when none are checked, and switches
     * to weekly mode either way.
     */
    @Override
    public void week(boolean[] week) {
        String str = "";
        for (int i = 0; i < week.length; i++) {
            if (week[i]) {
                switch (i) {
                    case 0:
                        str += "一 ";
                        break;
                    case 1:
                        str += "二 ";
                        break;
                    case 2:
                        str += "三 ";
                        break;
                    case 3:
                        str += "四 ";
                        break;
                    case 4:
                        str += "五 ";
                        break;
                    case 5:
                        str += "六 ";
                        break;
                    case 6:
                        str += "日 ";
                        break;
                }
            }
        }
        binding.tvRepeat.setText(str.equals("") ? "请选择" : "周" + str);
        this.week = week;
        isEveryday = false;
        isInterval = false;
        isWeek = true;
    }

    /**
     * Switches to every-day mode; check() then sends dayType 1.
     */
    @Override
    public void everyday() {
        binding.tvRepeat.setText("每天");
        isEveryday = true;
        isInterval = false;
        isWeek = false;
    }

    /**
     * A gap of 0 only resets the label and leaves the mode flags and the stored interval
     * unchanged.
     */
    @Override
    public void interval(int interval) {
        if (interval == 0) {
            binding.tvRepeat.setText("请选择");
        } else {
            this.interval = interval;
            binding.tvRepeat.setText("隔 " + interval + " 天");
            isEveryday = false;
            isInterval = true;
            isWeek = false;
        }
    }

    /**
     * Sets the whole window's alpha, from 0.5 while the popup is open back to 1 when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Called by RepeatWindow when it closes, to undo the dimming.
     */
    @Override
    public void onDissMiss() {
        backgroundAlpha(1f);
    }

    /**
     * Reads the three labels for the chosen indices, using only the first sub-list for the second
     * and third columns, and keeps the indices for check() and for reopening the picker at the
     * same place.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String op1 = PickerUtil.disOption1.get(options1);
        String op2 = PickerUtil.disOption2.get(0).get(options2);
        String op3 = PickerUtil.disOption3.get(0).get(0).get(options3);
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        binding.tvDosage.setText(op1 + op2 + " " + op3);
    }

    /**
     * Time row adds a slot through onTimeSelect; the dosage label reopens the picker at the stored
     * indices; the repeat label opens RepeatWindow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_time:
                PickerUtil.pickHourAndMin(instance, this, null);
                break;
            case R.id.tv_dosage:
                PickerUtil.pickDisoege(instance, options1, options2, options3, this).show();
                break;
            case R.id.tv_repeat:
                openDosegeWindow();
                break;
        }
    }
}
