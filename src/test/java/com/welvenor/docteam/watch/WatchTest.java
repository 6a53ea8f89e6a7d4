/*
 * Robolectric tests of the watch area: the hub screen, binding by serial number, live readings and
 * charts, device info and unbinding, fitness scores over a date range, monthly statistics with
 * remarks, and the location service. They run against the in-process BackendServer. The api()
 * helpers read and change server state directly, and withWatch binds a watch and reports one
 * baseline reading set (heart rate 72, 300 steps, sleep grade 4) that several tests assert on.
 * Screens are launched from the intents the previous screen started, and their results are
 * forwarded by hand. waitFor polls until asynchronous loads land, and the shared clock moves
 * virtual time forward to trigger refreshes and countdowns.
 */
package com.welvenor.docteam.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.bigkoo.pickerview.view.WheelView;
import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import com.welvenor.docteam.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.api.HeartWorkApi;
import app.model.data.HeartWorkInfoEntity;
import app.ui.activity.ShopItemActivity;
import app.ui.activity.heartwork.DataStaticsActivity;
import app.ui.activity.heartwork.DeviceInfoActivity;
import app.ui.activity.heartwork.RemarkActivity;
import app.ui.activity.heartwork.FitnessDataActivity;
import app.ui.activity.heartwork.HeartWorkActivity;
import app.ui.activity.heartwork.MachineBindActivity;
import app.ui.activity.heartwork.OpenLocationActivity;
import backend.BackendServer;
import app.ui.fragment.MannagerFragment;
import app.ui.widget.SleepTipDialog;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.RxRetrofitMannager;

/** J1-J7: the watch hub, binding, health data, device info, fitness, statistics, location service. */
public class WatchTest extends AreaTestBase {

    /**
     * A new HeartWorkApi proxy is built on each call; tests use it to check what the server
     * stored, bypassing the screens.
     */
    static HeartWorkApi api() {
        return RxRetrofitMannager.createApi(HeartWorkApi.class);
    }

    static HeartWorkInfoEntity info() {
        // blockingFirst waits for the first response, so the returned watch info reflects every
        // request made before this call.
        return api().baseInfo().blockingFirst().getData();
    }

    static void rightButton(BaseActivity<?> a) {
        click(a.getBar().tvRight);
    }

    /** The hub as reached from the start: home tab, management grid, the watch entry. */
    static HeartWorkActivity openHub() {
        // Reaches the hub the way a user does: main screen, management fragment, watch entry;
        // follow() supplies the activity that click started.
        click(fragment(openMain(), MannagerFragment.class).getView().findViewById(R.id.tv_intellgence_watch));
        return (HeartWorkActivity) follow();
    }

    /** Signs in, binds a watch through the app's API and lets it report once. */
    static void withWatch(String phone, String sn) {
        // Sign-in must come first so the bind and the report belong to this phone's account; the
        // reported values are the baseline that j3, j4, j5, j6 and j7 assert on.
        signIn(phone);
        api().bindMachine(sn).blockingFirst();
        report(sn, "heart_rate", "72", "steps", "300", "sleep_status", "4", "is_sleep", "1", "sleep_deep", "3.5",
                "oxygen", "98", "pressure_height", "120", "pressure_low", "80");
    }

    static void report(String sn, String... kv) {
        // kv holds alternating keys and values, e.g. ("heart_rate","88","steps","500") gives
        // {heart_rate=88, steps=500}; an odd count throws ArrayIndexOutOfBoundsException at kv[i +
        // 1], and a repeated key keeps its last value.
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) fields.put(kv[i], kv[i + 1]);
        server.watchReport(sn, fields);
    }

    static String text(Activity a, int id) {
        // The view under id must be a TextView, or the cast throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * JUnit makes a new instance per test, so this holds the zone from before the test; j6 changes
     * the default and realZone puts it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void realZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void j1_hubPromptsToBindWhenNoWatch() {
        signIn("13800070101");
        HeartWorkActivity hub = openHub();
        // With no watch bound the hub both sets bindState to 2 and starts the bind screen; both
        // happen asynchronously, so both are awaited together.
        waitFor(() -> hub.bindState == 2 && shadowOf(hub).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(MachineBindActivity.class.getName(), bind.getComponent().getClassName());

        rightButton(hub);
        // The right button, with no watch, opens a popup asking to bind, and its submit starts the
        // bind screen again.
        assertTrue(texts(popup().getContentView()).contains("尚未绑定设备，是否立即绑定"));
        click(popup().getContentView().findViewById(R.id.bt_submit));
        assertEquals(MachineBindActivity.class.getName(), shadowOf(hub).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // backing out of the bind screen without binding leaves the hub
        shadowOf(hub).receiveResult(bind, Activity.RESULT_CANCELED, null);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void j2_bindWatchBySerialNumber() {
        signIn("13800070102");
        HeartWorkActivity hub = launch(HeartWorkActivity.class);
        waitFor(() -> shadowOf(hub).peekNextStartedActivityForResult() != null);
        Intent bindIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        MachineBindActivity bind = launch(MachineBindActivity.class, bindIntent);
        click(bind.findViewById(R.id.bt_submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_machine_number)).setText("W7000102");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The bind screen finishes with result code 1 on success; forwarding that same code to the
        // hub sets bindState to 1 and starts no new bind screen.
        assertEquals(1, shadowOf(bind).getResultCode());
        assertEquals("W7000102", info().getBase_sn());

        shadowOf(hub).receiveResult(bindIntent, 1, null);
        waitFor(() -> hub.bindState == 1);
        assertNull(shadowOf(hub).peekNextStartedActivityForResult());
    }

    @Test
    public void j3_liveReadingsRefreshedWithDayChartAndSleepTip() {
        withWatch("13800070104", "W7000104");
        HeartWorkActivity hub = launch(HeartWorkActivity.class);
        // The hub first shows the baseline report from withWatch.
        waitFor(() -> "72".equals(text(hub, R.id.tv_heart_rate)));
        assertEquals("数据统计", hub.getBar().tvRight.getText().toString());
        assertEquals("98", text(hub, R.id.tv_oxygen));
        assertEquals("120", text(hub, R.id.tv_pressure_height));
        // The baseline's sleep fields, status 4 and deep sleep 3.5, are expected to read as "良好".
        assertEquals("良好", text(hub, R.id.tv_sleep_quailty));

        report("W7000104", "heart_rate", "88", "steps", "500");
        // The new report appears only after 30 virtual seconds pass on the shared clock, which
        // drives the hub's refresh.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        waitFor(() -> "88".equals(text(hub, R.id.tv_heart_rate)));
        // Average 80 is (72 + 88) / 2 over the two reports, and 800 total steps is 300 + 500.
        assertEquals("80", text(hub, R.id.tv_heart_rate_avg));
        assertEquals("800", text(hub, R.id.tv_total_step));

        // chartRates stays empty until the chart has its axis, so the wait also covers drawing;
        // the day chart is expected to hold the single value 72 even after the second report.
        waitFor(() -> chartRates(hub).equals(List.of(72f)));
        LineChartView chart = hub.findViewById(R.id.chart);
        String hour = new String(chart.getLineChartData().getAxisXBottom().getValues().get(0).getLabelAsChars());
        // The first bottom-axis label must be a whole hour such as "09:00"; the label is the
        // failure message.
        assertTrue(hour, hour.matches("\\d\\d:00"));

        click(hub.findViewById(R.id.iv_sleep_tip));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SleepTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j4_deviceInfoThenUnbind() {
        withWatch("13800070105", "W7000105");
        HeartWorkActivity hub = launch(HeartWorkActivity.class);
        waitFor(() -> "72".equals(text(hub, R.id.tv_heart_rate)));
        click(hub.findViewById(R.id.iv_device_info));
        Intent infoIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        // looking only, then back: the hub stays
        shadowOf(hub).receiveResult(infoIntent, Activity.RESULT_CANCELED, null);
        assertFalse(hub.isFinishing());

        click(hub.findViewById(R.id.iv_device_info));
        infoIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        DeviceInfoActivity info = launch(DeviceInfoActivity.class, infoIntent);
        assertTrue(texts(info.getWindow().getDecorView()).contains("设备号:W7000105"));
        // The bind time shown must equal create_time from the server, fetched after the screen
        // opened.
        assertTrue(texts(info.getWindow().getDecorView()).contains("绑定时间:" + info().getCreate_time()));
        click(info.findViewById(R.id.tv_unbind));
        assertTrue(texts(popup().getContentView()).contains("确定解绑？"));
        click(popup().getContentView().findViewById(R.id.bt_submit));
        waitFor(info::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After unbinding, is_device reads 1; j7 uses the same pair for the location flag, 2 on
        // and 1 off.
        assertEquals(1, info().getIs_device());

        // back on the hub: it reloads and, with no watch now, opens the bind screen
        shadowOf(hub).receiveResult(infoIntent, shadowOf(info).getResultCode(), null);
        waitFor(() -> shadowOf(hub).peekNextStartedActivityForResult() != null);
        assertEquals(MachineBindActivity.class.getName(),
                shadowOf(hub).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(2, hub.bindState);
    }

    @Test
    public void j5_fitnessScoreAndTrendOverDates() {
        withWatch("13800070106", "W7000106");
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -5);
        // An extra report dated five days back at 10:00, with heart rate 70 and 10000 steps, gives
        // the trend a second day.
        report("W7000106", "create_time", new SimpleDateFormat("yyyy-MM-dd").format(before.getTime()) + " 10:00:00",
                "heart_rate", "70", "steps", "10000");
        FitnessDataActivity fitness = launch(FitnessDataActivity.class);
        // today: 60 + 1 (300 steps) + 10 (normal heart rate) + 8 (sleep grade 4)
        waitFor(() -> "79".equals(text(fitness, R.id.tv_fitness_score)));
        assertEquals("体能一般，建议每天步行一万步。", text(fitness, R.id.tv_score_comment));
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), text(fitness, R.id.tv_data_time));
        LineChart chart = fitness.findViewById(R.id.fitness_chart);
        waitFor(() -> chart.getData() != null);
        // Two entries: the day five days back and today; the first, the older day, is expected to
        // score 90.
        assertEquals(2, chart.getData().getEntryCount());
        assertEquals(90f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);

        // the trend up to yesterday holds the earlier day alone
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        click(fitness.findViewById(R.id.tv_end_date));
        // Moving the end date to yesterday drops today, so only the older entry, still 90,
        // remains.
        pick(ShadowDialog.getLatestDialog(), yesterday);
        waitFor(() -> chart.getData().getEntryCount() == 1);
        assertEquals(new SimpleDateFormat("MM-dd").format(yesterday.getTime()), text(fitness, R.id.tv_end_date));
        assertEquals(90f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
    }

    @Test
    public void j6_monthlyStatisticsDayChartAndRemark() {
        // the phone's zone: the strip of days is laid out in China's time
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        withWatch("13800070107", "W7000107");
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        String fullDay = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        report("W7000107", "create_time", fullDay + " 09:30:00", "heart_rate", "130", "steps", "2000");
        DataStaticsActivity stats = launch(DataStaticsActivity.class);
        View page = stats.getWindow().getDecorView();
        // Today's baseline heart rate appears first, before any day is picked.
        waitFor(() -> texts(page).contains("72|"));
        assertTrue(texts(page).contains(new SimpleDateFormat("yyyy年MM月").format(new Date())));
        assertTrue(texts(page).contains("正常|"));

        RecyclerView strip = stats.findViewById(R.id.recycler_view);
        // The strip has one item per day of the current month, e.g. 30 for a 30-day month, so day
        // d is at row d − 1.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), strip.getAdapter().getItemCount());
        click(row(strip, day.get(Calendar.DAY_OF_MONTH) - 1));
        waitFor(() -> texts(page).contains("130|"));
        assertTrue(texts(page).contains("2000|"));
        // A heart rate of 130 is expected to be marked "异常", while the baseline 72 showed "正常".
        assertTrue(texts(page).contains("异常|"));
        waitFor(() -> chartRates(stats).equals(List.of(130f)));

        click(stats.findViewById(R.id.remark));
        Intent remarkIntent = shadowOf(stats).getNextStartedActivityForResult().intent;
        RemarkActivity remark = launch(RemarkActivity.class, remarkIntent);
        click(remark.findViewById(R.id.bt_submit));
        // An empty remark is refused by toast and the screen stays open.
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        type(remark, R.id.et_remark, "上午爬山");
        click(remark.findViewById(R.id.bt_submit));
        waitFor(remark::isFinishing);
        // The remark is stored only for the picked day; today's day info still has a null remark.
        assertEquals("上午爬山", api().dayInfo(fullDay).blockingFirst().getData().getRemark());
        assertEquals(null, api().dayInfo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).blockingFirst().getData().getRemark());
        shadowOf(stats).receiveResult(remarkIntent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        // idle() runs pending main-looper work so the forwarded remark reaches the view before it
        // is read.
        idle();
        assertEquals("上午爬山", ((TextView) stats.findViewById(R.id.remark)).getText().toString());
    }

    @Test
    public void j7_locationServiceOnAndOffWithCode() {
        withWatch("13800070108", "W7000108");
        HeartWorkActivity hub = launch(HeartWorkActivity.class);
        waitFor(() -> "72".equals(text(hub, R.id.tv_heart_rate)));
        // the location tab with the service off: back to data, and the opening screen
        clickText(hub.findViewById(R.id.tab), "定位服务");
        assertEquals(0, ((ViewPager) hub.findViewById(R.id.pager)).getCurrentItem());
        Intent openIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        OpenLocationActivity open = launch(OpenLocationActivity.class, openIntent);
        assertEquals("开启定位服务", open.getBar().tvTitle.getText().toString());
        assertEquals("确认开启", text(open, R.id.bt_submit));
        click(open.findViewById(R.id.bt_submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // "000000" passes the empty-input check but is refused by the server, so its toast arrives
        // asynchronously and is awaited.
        type(open, R.id.et_checkcode, "000000");
        click(open.findViewById(R.id.bt_submit));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        confirmWithCode(open);
        assertEquals("定位服务已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(2, info().getIs_locat());
        shadowOf(hub).receiveResult(openIntent, shadowOf(open).getResultCode(), null);
        // Forwarding the opening screen's result code 1 sets the hub's isOpen.
        assertTrue(hub.isOpen);

        // on the map tab the right button now switches it off
        clickText(hub.findViewById(R.id.tab), "定位服务");
        // Once the service is on, the same tab switches the pager to page 1, and the right button
        // turns into the switch-off action.
        assertEquals(1, ((ViewPager) hub.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("关闭定位服务", hub.getBar().tvRight.getText().toString());
        rightButton(hub);
        Intent closeIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        OpenLocationActivity close = launch(OpenLocationActivity.class, closeIntent);
        assertEquals("确认关闭", text(close, R.id.bt_submit));
        confirmWithCode(close);
        assertEquals("定位服务已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(1, info().getIs_locat());
        shadowOf(hub).receiveResult(closeIntent, shadowOf(close).getResultCode(), null);
        assertFalse(hub.isOpen);
        // Switching off returns the pager to the data page.
        assertEquals(0, ((ViewPager) hub.findViewById(R.id.pager)).getCurrentItem());
    }

    /** Asks for a code (the button counts down), then confirms with the code the SMS brought. */
    private void confirmWithCode(OpenLocationActivity a) {
        click(a.findViewById(R.id.bt_checkcode));
        // The toast masks the middle of the phone number; it is hard-coded to j7's account, so
        // only accounts signed in as 13800070108 can use this helper.
        waitFor(() -> "验证码已发送至138****0108".equals(ShadowToast.getTextOfLatestToast()));
        // One virtual second must pass before the button shows "60s".
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> "60s".equals(text(a, R.id.bt_checkcode)));
        // The code is read from what the server recorded as sent to this phone.
        type(a, R.id.et_checkcode, BackendServer.lastSmsCode("13800070108"));
        click(a.findViewById(R.id.bt_submit));
        waitFor(a::isFinishing);
        // Both opening and closing finish with result code 1, which the callers forward to the
        // hub.
        assertEquals(1, shadowOf(a).getResultCode());
    }

    /** The heart rates of the day chart shown, once it has been drawn from the server's data. */
    static List<Float> chartRates(Activity a) {
        LineChartData data = ((LineChartView) a.findViewById(R.id.chart)).getLineChartData();
        List<Float> rates = new ArrayList<>();
        // Returns an empty list while the bottom axis is unset, so callers can poll with waitFor
        // until the chart is drawn; only the first line's points are read.
        if (data.getAxisXBottom() == null) return rates;
        for (PointValue p : data.getLines().get(0).getValues()) rates.add(p.getY());
        return rates;
    }

    /** Turns the picker's month and day wheels to the date, then submits. */
    static void pick(Dialog picker, Calendar date) {
        List<WheelView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The last two WheelViews in tree order are taken as month and day; Calendar.MONTH counts
        // from 0, hence the + 1, and labels are zero-padded, e.g. "03月" and "07日".
        WheelView month = wheels.get(wheels.size() - 2);
        month.select(month.getItems().indexOf(String.format("%02d月", date.get(Calendar.MONTH) + 1)));
        WheelView day = wheels.get(wheels.size() - 1);
        day.select(day.getItems().indexOf(String.format("%02d日", date.get(Calendar.DAY_OF_MONTH))));
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * Depth-first walk that adds every WheelView in tree order, which pick relies on to find month
     * and day last.
     */
    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void j2_serviceChatAndBuyingFromTheBindScreen() {
        signIn("13800070103");
        MachineBindActivity bind = launch(MachineBindActivity.class);
        click(bind.findViewById(R.id.cl_link_service));
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent chat = nextStarted();
        // Any started component whose class name contains "Message" counts as the service chat;
        // the name is the failure message.
        assertTrue(chat.getComponent().getClassName(), chat.getComponent().getClassName().contains("Message"));

        click(bind.findViewById(R.id.bt_jump_shop));
        Intent shop = nextStarted();
        assertEquals(ShopItemActivity.class.getName(), shop.getComponent().getClassName());
        // The shop is opened with type "6", and jumping there also finishes the bind screen.
        assertEquals("6", shop.getExtras().getString("type"));
        assertTrue(bind.isFinishing());
    }
}
