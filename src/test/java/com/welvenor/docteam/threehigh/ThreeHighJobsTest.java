/*
 * Drives the app's three-high screens end to end under Robolectric, one test per job. Each test
 * signs in as its own account, walks the UI by clicking views found by id or by visible text,
 * typing into fields and confirming pickers, then checks labels, toasts, popups and what
 * MedicalApi returns afterwards. Several tests seed readings through MedicalApi before opening a
 * screen. Every click idles the main looper so posted work runs before the next step, and changes
 * that wait on a network answer are polled with waitFor. Activities the app starts are either
 * followed or built with waitStarted, and results are handed back with receiveResult where the
 * caller reacts to them.
 */
package com.welvenor.docteam.threehigh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.view.WheelView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import app.model.api.MedicalApi;
import app.model.data.IntellgienceViewEntity;
import app.ui.activity.BloodPresureWriteActivity;
import app.ui.activity.HomeCheckActivity;
import app.ui.activity.IntelligenceActivity;
import app.ui.activity.IntelligenceRecordsActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.TestResultActivity;
import app.ui.activity.ThreeHighManageActivity;
import obnovel.ui.widget.CalendarView;
import obnovel.utils.api.RxRetrofitMannager;

/** Jobs E1-E9: three-high readings, measuring devices, three-high management and home tests. */
public class ThreeHighJobsTest extends JobTestBase {

    @Test
    public void e1_pressureEvaluatedThenSaved() {
        // The saved-list checks below, such as exactly one reading, rely on this account having no
        // earlier readings, so each test signs in with its own number.
        signIn("13800050001");
        Activity main = launch(MainActivity.class);
        // Lets the home screen's posted work finish before tv_chronic_machine is looked up and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.tv_chronic_machine);
        Activity devices = follow();
        assertTrue(devices instanceof IntelligenceActivity);
        click(devices, R.id.bt_manual_record);
        Activity write = follow();
        assertTrue(write instanceof BloodPresureWriteActivity);
        click(write, R.id.tv_time);
        // tv_time opens a picker dialog and confirming it sets the reading time; submit needs that
        // time, as the "请选择时间" toast in e8 shows when it is skipped.
        pickerOk();
        type(write, R.id.et_systolic_pressure, "150");
        type(write, R.id.et_diastolic_pressure, "95");
        type(write, R.id.et_heart_rate, "72");
        click(write, R.id.bt_submit);
        // The result screen opens only after the submit's network answer, hence waitStarted rather
        // than follow.
        Activity result = waitStarted();
        assertTrue(result instanceof TestResultActivity);
        // 150/95 is grade 1 hypertension (p_type 4)
        assertEquals("1级高血压", text(result, R.id.tv_level_des));
        assertTrue(text(result, R.id.tv_level_content).contains("1级高血压"));
        type(result, R.id.et_remark, "after a walk");
        click(result, R.id.but_finish);
        waitFor(result::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not deliver the result screen's result on its own, so its result code
        // is handed back to the entry screen, whose reaction is to finish itself.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent,
                shadowOf(result).getResultCode(), null);
        assertTrue(write.isFinishing());
        List<IntellgienceViewEntity> saved = api().pressureView(0, 0).blockingFirst().getData().getList();
        assertEquals(1, saved.size());
        assertEquals("150", saved.get(0).getVal_h());
        assertEquals("72", saved.get(0).getHeart_rate());
        assertEquals(4, saved.get(0).getP_type());
        assertEquals("after a walk", saved.get(0).getRemark());
    }

    @Test
    public void e2_sugarWithMealTimeEvaluatedThenSaved() {
        signIn("13800050002");
        // Code 20 is the sugar page, index 1 of the pager.
        View tab = tab(launch(IntelligenceActivity.class), 20);
        click(tab, R.id.bt_manual_record);
        Activity write = follow();
        click(write, R.id.tv_time);
        pickerOk();
        type(write, R.id.et_sugar, "6.5");
        click(write, R.id.bt_submit);
        // Submitting without a meal time is rejected with this toast and starts nothing.
        assertEquals("请选择餐前还是餐后", ShadowToast.getTextOfLatestToast());
        // Picked by its visible text; the saved meal_type below is 1 for this choice.
        clickText(write.getWindow().getDecorView(), "餐前");
        click(write, R.id.bt_submit);
        Activity result = waitStarted();
        // fasting 6.5 mmol/L is above 6.1: high (type 4), which offers to send it to the doctor
        assertTrue(texts(result.findViewById(R.id.ll_test)).contains("血糖(餐前)|6.5|mmol/L"));
        assertEquals("偏高", text(result, R.id.tv_level_des));
        click(result, R.id.but_finish);
        View ask = waitPopup();
        assertTrue(texts(ask).contains("血糖有异常，是否要发送检测结果给医生？"));
        clickText(ask, "暂不");
        // Declining closes the screen at once, so no waitFor is needed here.
        assertTrue(result.isFinishing());
        IntellgienceViewEntity saved = api().sugarView(0, 0).blockingFirst().getData().getList().get(0);
        assertEquals("6.5", saved.getVal());
        assertEquals(1, saved.getMeal_type());
        assertEquals(4, saved.getType());
        // is_send is 1 after declining, against 2 in e4 after sending or after the server sends
        // it.
        assertEquals(1, saved.getIs_send());
    }

    @Test
    public void e3_lipidsEvaluatedThenSaved() {
        signIn("13800050003");
        click(tab(launch(IntelligenceActivity.class), 21), R.id.bt_manual_record);
        Activity write = follow();
        click(write, R.id.tv_time);
        pickerOk();
        click(write, R.id.bt_submit);
        // With no field filled, the lipid entry screen only shows this toast.
        assertEquals("请至少填写一项检测数据", ShadowToast.getTextOfLatestToast());
        type(write, R.id.et_allchoiesl, "5.5");
        type(write, R.id.et_glycerin, "1.2");
        type(write, R.id.et_high_density, "1.3");
        type(write, R.id.et_low_density, "4.5");
        click(write, R.id.bt_submit);
        Activity result = waitStarted();
        // TC 5.5 borderline, TG and HDL fine, LDL 4.5 high; apolipoproteins not measured
        assertEquals("边缘|合适|合适|过高||", text(result, R.id.tv_type1) + "|" + text(result, R.id.tv_type2) + "|"
                + text(result, R.id.tv_type3) + "|" + text(result, R.id.tv_type4) + "|" + text(result, R.id.tv_type5)
                + "|" + text(result, R.id.tv_type6));
        assertTrue(text(result, R.id.tv_advice4).contains("过高"));
        click(result, R.id.but_finish);
        waitFor(result::isFinishing);
        // The result screen reports code 1 to the entry screen that opened it.
        assertEquals(1, shadowOf(result).getResultCode());
        IntellgienceViewEntity saved = api().fatView(0, 0).blockingFirst().getData().getList().get(0);
        // The four fields follow the entry order: total cholesterol, triglycerides, HDL, then LDL
        // in var_gary_h.
        assertEquals("5.5|1.2|1.3|4.5", saved.getVal_h() + "|" + saved.getVal_m() + "|" + saved.getVal_l() + "|"
                + saved.getVar_gary_h());
        assertEquals(3, saved.getD_type());
    }

    @Test
    public void e4_abnormalSentToDoctorThenSavedReadingViewed() {
        signIn("13800050004");
        // grade 2: asked, then sent
        Activity result = pressureResult("165", "102");
        assertEquals("2级高血压", text(result, R.id.tv_level_des));
        click(result, R.id.but_finish);
        // Sending needs a network answer before the screen closes, hence the wait.
        clickText(waitPopup(), "发送给医生");
        waitFor(result::isFinishing);
        assertEquals("已发送给医生", ShadowToast.getTextOfLatestToast());
        // grade 3: the server sends it itself; confirming the notice closes the screen
        result = pressureResult("185", "115");
        assertEquals("3级高血压", text(result, R.id.tv_level_des));
        type(result, R.id.et_remark, "dizzy");
        click(result, R.id.but_finish);
        View told = waitPopup();
        assertTrue(texts(told).contains("保存成功"));
        // The grade-3 popup only reports the save, and confirming it finishes the screen without
        // waiting.
        clickText(told, "确定");
        assertTrue(result.isFinishing());
        assertEquals(1, shadowOf(result).getResultCode());
        List<IntellgienceViewEntity> saved = api().pressureView(0, 0).blockingFirst().getData().getList();
        // Both readings are marked 2: the grade-2 one after the user sent it, the grade-3 one
        // without being asked.
        assertEquals(2, saved.get(0).getIs_send());
        assertEquals(2, saved.get(1).getIs_send());
        // lipids with a moderately low HDL: asked, then sent
        Activity fat = launch(app.ui.activity.BloodFatWriteActivity.class);
        click(fat, R.id.tv_time);
        pickerOk();
        type(fat, R.id.et_high_density, "0.7");
        click(fat, R.id.bt_submit);
        result = waitStarted();
        assertEquals("中度异常", text(result, R.id.tv_type3));
        click(result, R.id.but_finish);
        clickText(waitPopup(), "发送给医生");
        waitFor(result::isFinishing);
        assertEquals(2, api().fatView(0, 0).blockingFirst().getData().getList().get(0).getIs_send());
        // a severely low HDL is asked about too
        Activity severe = launch(app.ui.activity.BloodFatWriteActivity.class);
        click(severe, R.id.tv_time);
        pickerOk();
        type(severe, R.id.et_high_density, "0.5");
        click(severe, R.id.bt_submit);
        Activity worst = waitStarted();
        assertEquals("重度异常", text(worst, R.id.tv_type3));
        click(worst, R.id.but_finish);
        clickText(waitPopup(), "发送给医生");
        waitFor(worst::isFinishing);
        // the saved grade-3 reading, opened from the records list, read-only
        Activity records = launch(IntelligenceRecordsActivity.class, new Intent().putExtra("code", 19));
        // This account saved exactly two pressure readings, so the list is complete at two rows.
        waitFor(() -> find(records.getWindow().getDecorView(), RecyclerView.class).getChildCount() == 2);
        // The row's rl_back opens that reading's evaluation screen; row 0 is the grade-3 reading,
        // as the next check confirms.
        click(find(records.getWindow().getDecorView(), RecyclerView.class).getChildAt(0), R.id.rl_back);
        Activity view = follow();
        waitFor(() -> "3级高血压".equals(text(view, R.id.tv_level_des)));
        assertEquals("dizzy", text(view, R.id.et_remark));
        // Opened from records, the screen is read-only: the remark is disabled and the button bar
        // is hidden.
        assertTrue(!view.findViewById(R.id.et_remark).isEnabled() && !view.findViewById(R.id.buttons).isShown());
        // Here the row reads label|unit|value, a different order from the fresh result row in e2.
        assertTrue(texts(view.findViewById(R.id.ll_test)).contains("收缩压|mmHg|185"));
    }

    @Test
    public void e5_sugarStatisticsOverDateRange() {
        signIn("13800050005");
        // Readings are timed as "yyyy-MM-dd HH:mm:ss", built from LocalDate.toString plus a fixed
        // clock time.
        String today = LocalDate.now() + " 08:00:00";
        String tenDays = LocalDate.now().minusDays(10) + " 08:00:00";
        // The third argument is the meal type as a string; "1" is the value saved for "餐前" in e2.
        api().sugarCreate("2.5", null, "1", today).blockingFirst();       // 低血糖
        api().sugarCreate("3.5", null, "1", today).blockingFirst();       // 偏低
        api().sugarCreate("5.0", null, "1", today).blockingFirst();       // 正常
        api().sugarCreate("6.5", null, "1", tenDays).blockingFirst();     // 偏高
        api().sugarCreate("12", null, "2", tenDays).blockingFirst();      // 偏高, diabetic range
        api().sugarCreate("5.0", null, "2", LocalDate.now().minusDays(40) + " 08:00:00").blockingFirst();
        View tab = tab(launch(IntelligenceActivity.class), 20);
        // The default window counts five readings and leaves out only the one from 40 days back.
        waitFor(() -> text(tab, R.id.tv_count).equals("5"));
        // Rate is count over total times 100: 2 of 5 gives 40.0 and 1 of 5 gives 20.0. Rows appear
        // in the fixed order rows() walks, and only shown rows count.
        assertEquals("偏高|2|40.0|正常|1|20.0|偏低|1|20.0|低血糖|1|20.0", rows(tab));
        // a start date a year earlier takes in the reading of 40 days ago
        click(tab, R.id.bt_start_date);
        // The start-date button opens a picker dialog; the first WheelView in it is taken as the
        // year wheel and moved back one item.
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView year = find(picker.getWindow().getDecorView(), WheelView.class);
        year.select(year.getCurrentItem() - 1);
        clickText(picker.getWindow().getDecorView(), "确定");
        waitFor(() -> text(tab, R.id.tv_count).equals("6"));
        // With six readings, 2 of 6 shows as 33.33 and 1 of 6 as 16.67, rounded to two decimals.
        assertEquals("偏高|2|33.33|正常|2|33.33|偏低|1|16.67|低血糖|1|16.67", rows(tab));
        // The start date after the change is 30 days before today, one year earlier, so the
        // default window begins 30 days back.
        assertEquals(LocalDate.now().minusDays(30).minusYears(1).toString(), text(tab, R.id.tv_start_date));
        // no lipid readings: every rate is 0
        View fat = tab(launch(IntelligenceActivity.class), 21);
        waitFor(() -> text(fat, R.id.tv_count).equals("0"));
        // rows(fat) is the failure message, so a mismatch prints what was shown. A total of zero
        // shows 0 and 0.0 on each row.
        assertTrue(rows(fat), rows(fat).endsWith("|0|0.0"));
    }

    @Test
    public void e6_bindThenUnbindPressureDevice() {
        signIn("13800050006");
        Activity devices = launch(IntelligenceActivity.class);
        View tab = tab(devices, 19);
        // The button shows the bind label while no device is bound.
        waitFor(() -> text(tab, R.id.bt_machine_record).equals("仪器绑定"));
        click(tab, R.id.bt_machine_record);
        Activity register = follow();
        click(register, R.id.bt_submit);
        // Submit opens a dialog for the machine number; confirming before a user is picked gives
        // the toast below.
        View sn = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(sn, R.id.et_machine_number, "BP2018-0042");
        click(sn, R.id.btn_confirm);
        assertEquals("请选择用户", ShadowToast.getTextOfLatestToast());
        click(register, R.id.bt_user);
        // bt_user opens a popup of users, and choosing one writes its label onto the button.
        clickText(waitPopup(), "用户1");
        assertEquals("用户1", text(register, R.id.bt_user));
        click(register, R.id.bt_submit);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_confirm);
        waitFor(register::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Hands the register screen's result back so the device tab reloads and switches to the
        // unbind label.
        shadowOf(devices).receiveResult(shadowOf(devices).getNextStartedActivityForResult().intent,
                shadowOf(register).getResultCode(), null);
        waitFor(() -> text(tab, R.id.bt_machine_record).equals("仪器解绑"));
        // snView("000") answers with errcode 20001 while a device is bound and 0 after unbinding;
        // the test uses it as the bound flag.
        assertEquals(20001, api().snView("000").blockingFirst().getErrcode());
        // unbind after confirming
        click(tab, R.id.bt_machine_record);
        clickText(waitPopup(), "确定");
        waitFor(() -> text(tab, R.id.bt_machine_record).equals("仪器绑定"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api().snView("000").blockingFirst().getErrcode());
    }

    @Test
    public void e7_recordsFor7DaysMonthAndAll() {
        signIn("13800050007");
        // Arguments are systolic, diastolic, time, an unused null and heart rate, with readings
        // today, 10 days back and 40 days back.
        api().pressureCreate("118", "76", LocalDate.now() + " 07:30:00", null, "70").blockingFirst();
        api().pressureCreate("132", "84", LocalDate.now().minusDays(10) + " 07:30:00", null, "70").blockingFirst();
        api().pressureCreate("88", "58", LocalDate.now().minusDays(40) + " 07:30:00", null, "70").blockingFirst();
        click(tab(launch(IntelligenceActivity.class), 19), R.id.bt_checkall);
        Activity records = follow();
        ViewPager pager = find(records.getWindow().getDecorView(), ViewPager.class);
        // Pages 0, 1 and 2 filter 7 days, 30 days and all readings, so each page adds one older
        // reading.
        String[] expected = {"118/76 mmHg", "118/76 mmHg|132/84 mmHg", "118/76 mmHg|132/84 mmHg|88/58 mmHg"};
        RecyclerView list = null;
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Finds the fragment whose "time" argument matches the current page through the array
            // {7, 30, 0}; after the loop, list holds the page with all readings.
            RecyclerView shown = list = find(((FragmentActivity) records).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getArguments().getInt("time") == new int[]{7, 30, 0}[pager.getCurrentItem()])
                    .findFirst().get().getView(), RecyclerView.class);
            // n is copied into an effectively final local so the lambda below can use it.
            int n = page + 1;
            waitFor(() -> shown.getChildCount() == n);
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < n; i++) {
                rows.append(i == 0 ? "" : "|").append(text(shown.getChildAt(i), R.id.tv_pressure));
            }
            assertEquals(expected[page], rows.toString());
        }
        // The 88/58 reading is graded low, and a reading made through the API shows as manual
        // input.
        assertEquals("偏低|手动输入", text(list.getChildAt(2), R.id.tv_degree) + "|" + text(list.getChildAt(2), R.id.tv_record));
        assertEquals("正常高", text(list.getChildAt(1), R.id.tv_degree));
    }

    @Test
    public void e8_calendarChartsAndTodaysReadings() {
        signIn("13800050008");
        api().pressureCreate("118", "76", LocalDate.now().minusDays(1) + " 09:00:00", null, "70").blockingFirst();
        api().drugCreate("降压药", List.of("08:00"), 1, 0, 1, "1", "0", null).blockingFirst();
        // Marks the first item of today's drug list done, so a taken dose exists for the charts.
        api().drugComplete(api().drugTodayList(0).blockingFirst().getData().getList().get(0).getId(), 4).blockingFirst();
        // The controller is kept so pause and resume can be driven later to make the screen
        // reload.
        ActivityController<ThreeHighManageActivity> manage = Robolectric.buildActivity(ThreeHighManageActivity.class).setup();
        Activity m = manage.get();
        // pressure chart: a low and a high line; no sugar readings, so the dose taken shows as a bar
        CombinedChart pressure = find(m.findViewById(R.id.frame_bloodpressure), CombinedChart.class);
        CombinedChart sugar = find(m.findViewById(R.id.frame_bloddsugar), CombinedChart.class);
        waitFor(() -> pressure.getData() != null && sugar.getData() != null && sugar.getData().getBarData() != null);
        List<LineDataSet> lines = pressure.getData().getLineData().getDataSets();
        // Dataset 0 holds the diastolic 76 and dataset 1 the systolic 118 from yesterday's
        // reading.
        assertEquals("76.0|118.0", lines.get(0).getEntryForIndex(0).getY() + "|" + lines.get(1).getEntryForIndex(0).getY());
        BarDataSet bars = sugar.getData().getBarData().getDataSetByIndex(0);
        // The bar formatter labels the dose with the drug name; the other arguments only fill its
        // signature.
        assertEquals("降压药", bars.getValueFormatter().getFormattedValue(80, bars.getEntryForIndex(0), 0, null));
        // add today's readings: a high blood pressure and a fasting sugar
        click(m, R.id.tv_add);
        Activity add = follow();
        type(add, R.id.et_systolic_pressure, "150");
        type(add, R.id.et_diastolic_pressure, "95");
        type(add, R.id.et_heart_rate, "75");
        // bt_blood_presure opens the pressure time picker; the sugar reading has its own time
        // button, pressed below.
        click(add, R.id.bt_blood_presure);
        pickerOk();
        // The sugar goes into et_after_meal, yet "餐前" is chosen below, and the saved meal_type is
        // checked as 1 later.
        type(add, R.id.et_after_meal, "5.0");
        click(add, R.id.bt_submit);
        assertEquals("请选择餐前还是餐后", ShadowToast.getTextOfLatestToast());
        clickText(add.getWindow().getDecorView(), "餐前");
        click(add, R.id.bt_submit);
        // With the meal type chosen, submit is still blocked until the sugar time is picked.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        click(add, R.id.bt_blood_sugar);
        pickerOk();
        click(add, R.id.bt_submit);
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // back on the calendar: today abnormal (red), yesterday normal (green)
        manage.pause().resume();
        CalendarView calendar = find(m.getWindow().getDecorView(), CalendarView.class);
        waitFor(() -> calendar.getSelectDates().size() == 1);
        // Tomorrow has no readings, so tapping it starts nothing.
        tapDay(calendar, LocalDate.now().plusDays(1));
        assertEquals(null, nextStarted());
        tapDay(calendar, LocalDate.now());
        Activity day = follow();
        // a later tap on the week row opens nothing
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 1, 0));
        assertEquals(null, nextStarted());
        LinearLayout rows = day.findViewById(R.id.ll_data);
        waitFor(() -> rows.getChildCount() == 1);
        // The lipid field is empty because no lipid reading was made, which gives the trailing
        // separator.
        assertEquals("150/95|5.0餐前|", text(rows, R.id.tv_blood_pressure) + "|" + text(rows, R.id.tv_blood_sugar)
                + "|" + text(rows, R.id.tv_blood_fat));
        assertEquals(1, api().sugarView(0, 0).blockingFirst().getData().getList().get(0).getMeal_type());
        tapDay(calendar, LocalDate.now().minusDays(1));
        LinearLayout before = follow().findViewById(R.id.ll_data);
        waitFor(() -> before.getChildCount() == 1);
        assertEquals("118/76", text(before, R.id.tv_blood_pressure));
        // with today's sugar reading the dose still shows as a bar beside the reading's line
        Activity again = Robolectric.buildActivity(ThreeHighManageActivity.class).setup().get();
        CombinedChart both = find(again.findViewById(R.id.frame_bloddsugar), CombinedChart.class);
        waitFor(() -> both.getData() != null && both.getData().getLineData() != null && both.getData().getBarData() != null);
    }

    @Test
    public void e9_homeTestAdviceRecordAndRecords() {
        signIn("13800050009");
        Activity home = launch(HomeCheckActivity.class);
        // Page 0 of the home-test pager is the fragment with code 1, the FOB test.
        View fob = page(home, 0, 1);
        click(fob, R.id.bt_submit);
        // The confirm popup comes before the selection check, so the toast appears only after
        // confirming.
        clickText(waitPopup(), "确认");
        assertEquals("请先选择检测结果", ShadowToast.getTextOfLatestToast());
        click(fob, R.id.bt_invaild);
        waitFor(() -> text(fob, R.id.tv_result).startsWith("检测结果无效"));
        // An invalid result hides the submit button.
        assertTrue(!fob.findViewById(R.id.bt_submit).isShown());
        click(fob, R.id.bt_yang);
        waitFor(() -> text(fob, R.id.tv_result).startsWith("便隐血检测阳性"));
        assertEquals("阳性建议", text(fob, R.id.tv_show));
        click(fob, R.id.bt_submit);
        clickText(waitPopup(), "确认");
        // a positive result is offered to the doctor; sending closes the screen
        View ask = waitPopup();
        assertTrue(texts(ask).contains("保存成功"));
        clickText(ask, "发送给医生");
        waitFor(home::isFinishing);
        assertEquals("已发送给医生", ShadowToast.getTextOfLatestToast());
        // a negative H.P test opens its records
        Activity again = launch(HomeCheckActivity.class);
        // Page 1, with code 2, is the H.P test.
        View hp = page(again, 1, 2);
        click(hp, R.id.bt_yin);
        waitFor(() -> text(hp, R.id.tv_result).startsWith("幽门螺杆菌检测阴性"));
        click(hp, R.id.bt_submit);
        clickText(waitPopup(), "确认");
        // After a negative result is saved, the app opens its records screen itself.
        Activity records = waitStarted();
        RecyclerView list = find(records.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("阴性|" + LocalDate.now(), text(list.getChildAt(0), R.id.tv_type) + "|"
                + text(list.getChildAt(0), R.id.tv_ensure_date));
        // the FOB records, from the title's "检测记录"
        ((ViewPager) find(again.getWindow().getDecorView(), ViewPager.class)).setCurrentItem(0, false);
        clickText(again.getWindow().getDecorView(), "检测记录");
        Activity fobRecords = follow();
        assertTrue(texts(fobRecords.getWindow().getDecorView()).contains("FOB便隐血检测记录"));
        RecyclerView fobList = find(fobRecords.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> fobList.getChildCount() == 1);
        assertEquals("阳性", text(fobList.getChildAt(0), R.id.tv_type));
    }

    // ------------------------------------------------ helpers

    /** The view of a ViewPager page (its fragment has the given "code"), shown. */
    private static View page(Activity a, int index, int code) {
        // Switching without smooth scrolling and then idling makes sure the page's fragment has a
        // view before the lookup.
        find(a.getWindow().getDecorView(), ViewPager.class).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws if no fragment carries that "code" argument.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("code") == code).findFirst().get().getView();
    }

    /** Taps a day's cell of the month shown (the current one): 7 columns from Sunday, 6 rows under the week row. */
    private static void tapDay(CalendarView calendar, LocalDate day) {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday. If the 1st falls on a
        // Wednesday (3), the 1st is cell 3 and the 10th is cell 12, which is column 5 of row 1.
        int cell = first.getDayOfWeek().getValue() + (int) ChronoUnit.DAYS.between(first, day);
        float tmph = calendar.getHeight() / 7f;
        // The week row's height is 1.3 × 0.7 = 0.91 of a seventh of the view. With a height of
        // 700: tmph is 100, week is 91, and row r is centred at 91 + (r + 0.5) × 609 / 6.
        float week = (0.3f * tmph + tmph) * 0.7f;
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = week + (cell / 7 + 0.5f) * (calendar.getHeight() - week) / 6;
        // the screen draws the calendar (which lays out its days) before anyone can tap it
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart are read as a tap; idling then runs
        // whatever the tap posted.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Label, count and rate of each statistics row shown. */
    private static String rows(View tab) {
        StringBuilder sb = new StringBuilder();
        for (String r : new String[]{"serious", "less_serious", "little_serious", "normal_high", "normal", "low"}) {
            // Ids are looked up by name: ll_<row> for the row, then tv_<row>, tv_<row>_time and
            // tv_<row>_rate for label, count and rate. Hidden rows are skipped.
            int id = tab.getResources().getIdentifier("ll_" + r, "id", tab.getContext().getPackageName());
            if (!tab.findViewById(id).isShown()) continue;
            for (String part : new String[]{"", "_time", "_rate"}) {
                int t = tab.getResources().getIdentifier("tv_" + r + part, "id", tab.getContext().getPackageName());
                sb.append(sb.length() == 0 ? "" : "|").append(((TextView) tab.findViewById(t)).getText());
            }
        }
        return sb.toString();
    }

    /** Types a blood pressure into its entry screen and returns the evaluation screen. */
    private static Activity pressureResult(String sys, String dia) {
        Activity write = launch(BloodPresureWriteActivity.class);
        click(write, R.id.tv_time);
        pickerOk();
        type(write, R.id.et_systolic_pressure, sys);
        type(write, R.id.et_diastolic_pressure, dia);
        type(write, R.id.et_heart_rate, "80");
        click(write, R.id.bt_submit);
        return waitStarted();
    }

    /** The IntelligenceFragment page of the given code (19 pressure, 20 sugar, 21 lipids), shown. */
    private static View tab(Activity a, int code) {
        // Codes 19, 20 and 21 sit at pager indexes 0, 1 and 2, so the index is code minus 19.
        return page(a, code - 19, code);
    }

    private static View waitPopup() {
        // A one-element array lets the lambda store the popup it found; polling goes on until the
        // latest popup is showing, and its content view is returned.
        PopupWindow[] w = new PopupWindow[1];
        waitFor(() -> (w[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && w[0].isShowing());
        return w[0].getContentView();
    }

    private static MedicalApi api() {
        // A fresh API proxy per call, used for seeding and for reading back what the screens
        // saved.
        return RxRetrofitMannager.createApi(MedicalApi.class);
    }

    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        View v = root.findViewById(id);
        // Fails with the id's resource name when the view is missing or not shown, so a click
        // never silently hits a hidden view.
        assertTrue("view shown: " + root.getResources().getResourceEntryName(id), v != null && v.isShown());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        type(a.getWindow().getDecorView(), id, s);
    }

    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Presses the open picker's submit ("确定"), keeping the date it opened on. */
    private static void pickerOk() {
        // The latest dialog is taken to be the picker that was just opened.
        Dialog d = ShadowDialog.getLatestDialog();
        clickText(d.getWindow().getDecorView(), "确定");
    }

    private static void clickText(View root, String s) {
        // Fails with the text in the message when no view shows exactly that text.
        View v = withText(root, s);
        assertTrue("no view with text " + s, v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View v, String s) {
        // A depth-first search that returns the first TextView whose whole text equals s, or null.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = withText(g.getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Waits until the app starts an activity (after a network answer), then launches it. */
    private static Activity waitStarted() {
        Intent[] next = new Intent[1];
        // The intent is read from nextStarted, polled until the app has started something.
        waitFor(() -> (next[0] = nextStarted()) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            // Builds the activity with the started intent and runs it through setup, so its extras
            // reach the new screen; an unknown class name fails the test.
            return Robolectric.buildActivity(c, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
