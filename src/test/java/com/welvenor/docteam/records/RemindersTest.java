/*
 * Robolectric UI tests for medication reminders. Each test signs in with its own phone number and
 * seeds reminders through MedicalApi with blocking calls. It then drives ManageMedicineActivity
 * and the reminder screens by tapping views, and reads the outcome back from the screens and from
 * the API. Started activities are not run by themselves: each started Intent is fetched with
 * nextStarted and built by hand, and its result is handed back through receiveResult, so a list
 * refreshes only after back or an explicit receiveResult. The helpers open and back share the
 * static openRequest, so each back must follow its own open.
 */
package com.welvenor.docteam.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.view.WheelView;
import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.api.MedicalApi;
import app.model.data.DrugDetailEntity;
import app.model.data.DrugTaskEntity;
import app.ui.activity.ManageMedicineActivity;
import app.ui.activity.RemindDetailsActivity;
import app.ui.activity.RemindMedicationActivity;
import app.ui.fragment.TodayRemindFragment;
import obnovel.utils.api.RxRetrofitMannager;

/** F1-F3: medication reminders of today, the list of all reminders, and the reminder form. */
public class RemindersTest extends JobTestBase {

    @Test
    public void f1_todayRemindersMarkTakenOrSkipped() {
        signIn("13800040010");
        // Seeds one reminder with two times, so today's list gets one row per time; the wait for
        // two rows below relies on that.
        api().drugCreate("二甲双胍", Arrays.asList("00:00", "23:59"), 1, null, 1, "1", ".0", null).blockingFirst();
        ManageMedicineActivity m = launch(ManageMedicineActivity.class);
        TodayRemindFragment today = page(m, 0);
        // rows returns -1 until an adapter is set, so this waits for loaded data rather than
        // matching an empty list.
        waitFor(() -> rows(today) == 2);
        String shown = texts(today.getView());
        assertTrue(shown, shown.contains("00:00") && shown.contains("23:59") && shown.contains("二甲双胍") && shown.contains("1.0 片"));

        RemindDetailsActivity d = open(m, today, 0);
        waitFor(() -> "二甲双胍".equals(((TextView) d.findViewById(R.id.et_name)).getText().toString()));
        // Opened from today's page, the detail screen hides delete; opened from the all-reminders
        // page in f2, it shows it.
        assertEquals(View.GONE, d.findViewById(R.id.bt_delete).getVisibility());
        // The toast and the row's state are checked only after back has passed the result to the
        // list.
        d.findViewById(R.id.bt_submit).performClick();
        back(m, d);
        assertEquals("已完成服药", ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(row(today, 0)).contains("已完成"));

        RemindDetailsActivity d2 = open(m, today, 1);
        // bt_cancel marks the second dose as skipped, shown on row 1 as "已忽略".
        d2.findViewById(R.id.bt_cancel).performClick();
        back(m, d2);
        waitFor(() -> texts(row(today, 1)).contains("已忽略"));

        // a dose already handled offers no buttons
        RemindDetailsActivity again = open(m, today, 0);
        assertEquals(View.GONE, again.findViewById(R.id.bt_submit).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.bt_cancel).getVisibility());
    }

    @Test
    public void f2_allRemindersSwitchOffEditDelete() {
        signIn("13800040012");
        api().drugCreate("钙片", Arrays.asList("12:00"), 1, 135, 2, "2", ".0", null).blockingFirst();
        api().drugCreate("维生素D", Arrays.asList("08:00", "20:00"), 3, null, 1, "1", ".5", null).blockingFirst();
        ManageMedicineActivity m = launch(ManageMedicineActivity.class);
        find(m.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        TodayRemindFragment all = page(m, 1);
        waitFor(() -> rows(all) == 2);
        // Row order is asserted: the daily reminder comes first and the weekly one second,
        // although 钙片 was created first.
        assertTrue(texts(row(all, 0)).contains("每天08:00 20:00"));
        assertTrue(texts(row(all, 1)).contains("每周 一 三 五"));

        // switch 钙片 off
        RadioButton onOff = row(all, 1).findViewById(R.id.rb_switch);
        assertTrue(onOff.isChecked());
        // The switch update is asynchronous, hence the wait; afterwards the server must report
        // status 2 for this reminder.
        onOff.performClick();
        waitFor(() -> !onOff.isChecked());
        assertEquals(2, tasks().get(1).getStatus());
        // the row bound again (scrolled out and back) still shows it off
        find(all.getView(), RecyclerView.class).getAdapter().notifyItemChanged(1);
        assertFalse(((RadioButton) row(all, 1).findViewById(R.id.rb_switch)).isChecked());

        // edit 维生素D: look at the dose without changing it, rename, add a remark
        RemindDetailsActivity d = open(m, all, 0);
        // The dose text joins the seeded whole and fractional parts, "1" and ".5", into "1.5"; a
        // filled dose also marks the detail as loaded.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_dosage)).getText().toString().equals("1.5 mg"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.bt_delete).getVisibility());
        d.getBar().tvRight.performClick();
        Intent editIntent = nextStarted();
        RemindMedicationActivity edit = Robolectric.buildActivity(RemindMedicationActivity.class, editIntent).setup().get();
        assertEquals("维生素D", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        edit.findViewById(R.id.tv_dosage).performClick();
        // Opens the dose picker and cancels it, so the dose must be saved unchanged.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        ((EditText) edit.findViewById(R.id.et_name)).setText("维生素D3");
        ((EditText) edit.findViewById(R.id.et_remark)).setText("随餐");
        edit.getBar().tvRight.performClick();
        waitFor(edit::isFinishing);
        // The edit form's result goes to the detail screen by hand, before back passes the detail
        // screen's result to the list.
        shadowOf(d).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        back(m, d);
        waitFor(() -> texts(row(all, 0)).contains("维生素D3"));
        DrugDetailEntity saved = api().drugDetail(null, tasks().get(0).getId()).blockingFirst().getData();
        // param_h and param_l are concatenated, so "1" and ".5" read "1.5", then come the remark
        // and the unit, which was seeded as 3.
        assertEquals("1.5 随餐 3", saved.getParam_h() + saved.getParam_l() + " " + saved.getRemark() + " " + saved.getUnit());

        // delete 钙片
        RemindDetailsActivity d2 = open(m, all, 1);
        d2.findViewById(R.id.bt_delete).performClick();
        back(m, d2);
        // The list shrinks to one row only after back delivers the result; the server list is
        // checked as well.
        waitFor(() -> rows(all) == 1);
        assertEquals(1, tasks().size());
    }

    @Test
    public void f3_createReminderWithDoseRepeatTimesRemark() {
        signIn("13800040011");
        ManageMedicineActivity m = launch(ManageMedicineActivity.class);
        TodayRemindFragment all = page(m, 1);
        m.getBar().tvRight.performClick();
        Intent request = nextStarted();
        RemindMedicationActivity r = Robolectric.buildActivity(RemindMedicationActivity.class, request).setup().get();
        // Submitting with an empty name stops at the name check with a toast and leaves the form
        // open.
        r.getBar().tvRight.performClick();
        assertEquals("请填写提醒名称", ShadowToast.getTextOfLatestToast());

        ((EditText) r.findViewById(R.id.et_name)).setText("阿司匹林");
        r.findViewById(R.id.tv_dosage).performClick();
        // Picks whole part, fraction and unit on the dose wheels, in wheel order.
        pick("1", ".0", "mg");
        assertEquals("1.0 mg", ((TextView) r.findViewById(R.id.tv_dosage)).getText().toString());
        r.findViewById(R.id.tv_repeat).performClick();
        // The repeat popup appears through posted work, so the looper is drained before asking for
        // the latest popup.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow repeat = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        repeat.getContentView().findViewById(R.id.rb_week3).performClick();
        repeat.dismiss();
        assertEquals("周三", ((TextView) r.findViewById(R.id.tv_repeat)).getText().toString().trim());
        r.findViewById(R.id.rl_time).performClick();
        pick("07时", "30分");
        ((EditText) r.findViewById(R.id.et_remark)).setText("饭后");
        // Advances the main looper by one second of simulated time before submitting.
        idle(1000);
        r.getBar().tvRight.performClick();
        waitFor(r::isFinishing);
        assertEquals("提醒设置成功", ShadowToast.getTextOfLatestToast());

        // The manage screen refreshes only after the form's result is passed to it here.
        shadowOf(m).receiveResult(request, shadowOf(r).getResultCode(), null);
        waitFor(() -> rows(all) == 1);
        assertTrue(texts(row(all, 0)).contains("每周 三"));
        DrugDetailEntity saved = api().drugDetail(null, tasks().get(0).getId()).blockingFirst().getData();
        // Joins the saved fields into one string: choosing only the third weekday is saved as day
        // 3 with day_type 2, the unit picked as mg is saved as 3, and the first plan holds 07 and
        // 30.
        assertEquals("阿司匹林 1.0 mg=3 day 3 type 2 饭后 07:30", saved.getName() + " " + saved.getParam_h() + saved.getParam_l()
                + " mg=" + saved.getUnit() + " day " + saved.getDay() + " type " + saved.getDay_type() + " " + saved.getRemark()
                + " " + saved.getDrugTaskPlans().get(0).getTime_h() + ":" + saved.getDrugTaskPlans().get(0).getTime_i());
    }

    private static MedicalApi api() {
        // Builds a MedicalApi client on each call; callers use blockingFirst, so each request
        // completes before the next step.
        return RxRetrofitMannager.createApi(MedicalApi.class);
    }

    private static List<DrugTaskEntity> tasks() {
        return api().drugTotalList(0).blockingFirst().getData().getList();
    }

    private static TodayRemindFragment page(ManageMedicineActivity m, int index) {
        List<Fragment> pages = m.getSupportFragmentManager().getFragments();
        // Index 0 maps to REMIDE_DETAIL and any other index to MEDICINE_DETAIL, so page(m, 5)
        // returns the same page as page(m, 1).
        int code = index == 0 ? TodayRemindFragment.REMIDE_DETAIL : TodayRemindFragment.MEDICINE_DETAIL;
        for (Fragment f : pages) {
            if (f instanceof TodayRemindFragment && f.getArguments().getInt("code") == code) return (TodayRemindFragment) f;
        }
        // Thrown when no fragment in the manager carries the wanted code.
        throw new AssertionError("no page " + index);
    }

    private static int rows(Fragment f) {
        RecyclerView rv = find(f.getView(), RecyclerView.class);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View row(Fragment f, int index) {
        RecyclerView rv = find(f.getView(), RecyclerView.class);
        // An exact 720×1200 measure and layout makes the RecyclerView bind its visible holders;
        // without it findViewHolderForAdapterPosition returns null and the next line throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1200);
        return rv.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Taps the row and opens the reminder screen the list asked for. */
    private static RemindDetailsActivity open(ManageMedicineActivity m, Fragment f, int index) {
        idle(1000);
        row(f, index).findViewById(R.id.click_view).performClick();
        Intent it = nextStarted();
        // Kept so back can deliver the result against this request; a second open before back
        // overwrites it.
        openRequest = it;
        RemindDetailsActivity d = Robolectric.buildActivity(RemindDetailsActivity.class, it).setup().get();
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_dosage)).getText().length() > 0);
        return d;
    }

    private static Intent openRequest;

    /** Waits for the reminder screen to close and hands its result to the list. */
    private static void back(ManageMedicineActivity m, Activity d) {
        waitFor(d::isFinishing);
        // Robolectric does not route activity results by itself, so the result code goes to the
        // manage screen here, with no data Intent.
        shadowOf(m).receiveResult(openRequest, shadowOf(d).getResultCode(), null);
        // Drains the looper so the list reload started by the result runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Turns the wheels of the picker shown last to the given items, then submits. */
    private static void pick(String... items) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        int w = 0;
        for (String item : items) {
            while (wheels.get(w).getVisibility() != View.VISIBLE || wheels.get(w).getItems().indexOf(item) < 0) w++;
            // For pick("07时", "30分"), the first visible wheel holding "07时" is set, then the
            // search for "30分" starts at the next wheel.
            wheels.get(w).select(wheels.get(w).getItems().indexOf(item));
            w++;
        }
        // Both confirm labels are tried; clickText does nothing where a label is absent, so one
        // call serves either picker.
        clickText(root, "完成");
        clickText(root, "确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first collection keeps wheels in layout order, which the matching loop in pick relies
     * on.
     */
    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void clickText(View v, String text) {
        // Needs the exact full text and a click listener, so plain labels with the same text are
        // passed over.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) {
            v.performClick();
            return;
        }
        if (v instanceof ViewGroup) {
            // After a match the loop goes on through the siblings, so every clickable view with
            // that exact text is clicked.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }
}
