/*
 * Follows each home-screen entry from the main screen into the screens it leads to: the
 * consultation chat and its intro page, the medication reminder that arrives as a push,
 * departments and their doctors, doctor rankings, the management grid and the doctor QR scanner.
 * Screens are built from the intents the app started. Results, such as code 1 from a screen that
 * confirms, are passed back with receiveResult so the next step in the chain runs. Where the app
 * depends on the test server, the tests wait with waitFor. The helpers at the end find the ranking
 * list currently shown and wait for a started activity.
 */
package com.welvenor.docteam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.tencent.android.tpush.XGPushManager;
import com.welvenor.docteam.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import app.model.api.MedicalApi;
import app.model.api.ShopApi;
import app.model.api.SystemApi;
import app.model.data.ToplistEntity;
import app.model.data.shop.ItemDetailEntity;
import app.ui.activity.DoctorDetailActivity;
import app.ui.activity.GoddsDetailActivity;
import app.ui.activity.HealthyDocumentsActivity;
import app.ui.activity.HomeCheckActivity;
import app.ui.activity.IntelligenceActivity;
import app.ui.activity.IntroduceActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.ManageMedicineActivity;
import app.ui.activity.OfficeActivity;
import app.ui.activity.OfficeDetailActivity;
import app.ui.activity.QrCodeActivity;
import app.ui.activity.ThreeHighManageActivity;
import app.ui.activity.TopListActivity;
import app.ui.activity.base.WebActivity;
import app.ui.activity.heartwork.HeartWorkActivity;
import app.ui.fragment.ToplistFragment;
import obnovel.model.IMCache;
import obnovel.utils.api.RxRetrofitMannager;

/** B8-B13: the home entries that lead to other screens. */
public class HomeEntriesTest extends HomeTestBase {

    @Test
    public void b8_guidedConsultationIntroThenAdviserChat() {
        MainActivity main = openMain("13800020008");
        // The consultation entry starts the chat directly. Its session id must be c3001 or c3002.
        view(main, R.id.iv_online_consult).performClick();
        Intent chat = waitStarted();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra(MessageActivity.EXTRA_SESSION_ID).matches("c300[12]"));
        // The chat is tied to a task id kept in IMCache, which is compared again at the end.
        String task = IMCache.getCache().getTaskId();
        assertTrue(task != null && !task.isEmpty());
        // entering the chat tells the server, which clears the adviser's unread count
        SystemApi api = RxRetrofitMannager.createApi(SystemApi.class);
        // Waits until the server reports the adviser's unread count as 0, which shows that
        // entering the chat was reported.
        waitFor(() -> api.messNum(List.of(1)).blockingFirst().getData().getService_readnum() == 0);

        // "decode": its introduction first; starting from there opens the adviser chat of the same task
        view(main, R.id.iv_profession_decode).performClick();
        Intent introIntent = nextStarted();
        assertEquals(IntroduceActivity.class.getName(), introIntent.getComponent().getClassName());
        // The intro screen is built from the started intent. Its WebView must have loaded content
        // id 4 from the test server.
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, introIntent).setup().get();
        assertTrue(texts(root(intro)).contains("专家解读报告"));
        assertEquals(server.getBaseUrl() + "content/content/info?id=4",
                shadowOf(find(root(intro), WebView.class)).getLastLoadedUrl());
        // Confirming finishes the intro with result 1. Passing that result to the main screen
        // opens the chat again.
        view(intro, R.id.bt_submit).performClick();
        assertTrue(intro.isFinishing());
        assertEquals(1, shadowOf(intro).getResultCode());
        shadowOf(main).receiveResult(introIntent, 1, null);
        Intent again = waitStarted();
        // The same session and the same task id show that the second entry reuses the consultation
        // rather than opening a new one.
        assertEquals(chat.getStringExtra(MessageActivity.EXTRA_SESSION_ID), again.getStringExtra(MessageActivity.EXTRA_SESSION_ID));
        assertEquals(task, IMCache.getCache().getTaskId());
    }

    @Test
    public void b9_medicationReminderPopupFromPush() {
        // the device holds the app's alarm sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.sos),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // ShadowMediaPlayer needs media info registered for a data source before it can play it;
        // the alarm resource was registered above with a 2000 ms duration. The listener records
        // every player the app creates, in order.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<MainActivity> c = mainController("13800020009");
        MainActivity main = c.get();
        // The push payload's wrap field holds escaped JSON with a type and the reminder's title
        // and content.
        String custom = "{\"wrap\":\"{\\\"type\\\":202,\\\"data\\\":{\\\"title\\\":\\\"阿司匹林 1片\\\",\\\"content\\\":\\\"该服药了\\\"}}\"}";
        // Delivering the notification while the app is open must be accepted and must create
        // exactly one player.
        assertTrue(XGPushManager.deliverNotification(main, "用药提醒", "阿司匹林 1片", custom));
        waitFor(() -> players.size() == 1);
        // shown: the alarm sounds once
        assertTrue(players.get(0).isPlaying());
        // The sound on delivery plays once, not in a loop.
        assertTrue(!players.get(0).isLooping());

        XGPushManager.clickNotification(main, "用药提醒", "阿司匹林 1片", custom);
        shadowOf(Looper.getMainLooper()).idle();
        // The popup appears on resume, so pausing and resuming is how the test brings the app to
        // the front.
        c.pause().resume(); // the tap brings the app to the front
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow remind = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(remind.getContentView()).contains("用药提醒:阿司匹林 1片"));
        // The popup's alarm is the last player created, and it loops until the popup is confirmed.
        MediaPlayer alarm = players.get(players.size() - 1);
        assertTrue(alarm.isPlaying() && alarm.isLooping());

        // Confirming stops the alarm and opens medicine management.
        remind.getContentView().findViewById(R.id.bt_submit).performClick();
        assertTrue(!alarm.isPlaying());
        assertEquals(ManageMedicineActivity.class.getName(), waitStarted().getComponent().getClassName());
        // shown once only
        c.pause().resume();
        // After another resume and 500 ms, no new popup has appeared and the old one stays closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!remind.isShowing() && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == remind);
    }

    @Test
    public void b10_departmentDoctorThenGuide3() {
        MainActivity main = openMain("13800020010");
        // The expected string lists the five cell labels in order, with rankings first and more
        // last. The row indexes below rely on that order.
        RecyclerView grid = find(view(main, R.id.frame_office), RecyclerView.class);
        assertEquals("英雄榜|心血管内科|内分泌科|全科医学科|更多|", texts(grid));

        // a department, its doctors by hospital, one doctor: confirming there starts guide 3
        clickRow(grid, 1);
        // Row 1 is the cardiology department.
        Intent detailIntent = nextStarted();
        OfficeDetailActivity detail = Robolectric.buildActivity(OfficeDetailActivity.class, detailIntent).setup().get();
        RecyclerView groups = view(detail, R.id.recycler_view);
        // One hospital group is expected for this department.
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        assertTrue(texts(root(detail)).contains("心血管内科"));
        assertTrue(texts(groups).contains("市第一人民医院"));
        RecyclerView doctors = groups.findViewById(R.id.rv_data);
        // Tapping the hospital header toggles its doctor list: the first tap hides it and the
        // second shows it again.
        withText(groups, "市第一人民医院").performClick();
        assertEquals(View.GONE, doctors.getVisibility());
        withText(groups, "市第一人民医院").performClick();
        assertEquals(View.VISIBLE, doctors.getVisibility());
        assertEquals(2, doctors.getAdapter().getItemCount());
        clickRow(doctors, 1);
        // Row 1 is the second doctor, whose id 2002 goes in the data extra.
        Intent doctorIntent = nextStarted();
        assertEquals("2002", doctorIntent.getStringExtra("data"));
        DoctorDetailActivity doctor = Robolectric.buildActivity(DoctorDetailActivity.class, doctorIntent).setup().get();
        waitFor(() -> texts(root(doctor)).contains("李华"));
        // Confirming on the doctor returns 1. The department screen then finishes with 1 as well,
        // and the main screen answers that by opening a chat.
        view(doctor, R.id.bt_submit).performClick();
        assertEquals(1, shadowOf(doctor).getResultCode());
        shadowOf(detail).receiveResult(doctorIntent, 1, null);
        assertTrue(detail.isFinishing());
        assertEquals(1, shadowOf(detail).getResultCode());
        shadowOf(main).receiveResult(detailIntent, 1, null);
        Intent chat = waitStarted();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());

        // "更多": every department
        clickRow(grid, 4);
        // This screen lists every department. Row 4 is the fifth, and its name is passed on as the
        // data extra.
        OfficeActivity all = (OfficeActivity) follow();
        RecyclerView list = view(all, R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(texts(list).contains("营养科"));
        clickRow(list, 4);
        assertEquals("营养科", nextStarted().getStringExtra("data"));
    }

    @Test
    public void b11_doctorRankingsByPeriodDoctorAndRules() {
        MainActivity main = openMain("13800020011");
        clickRow(find(view(main, R.id.frame_office), RecyclerView.class), 0);
        TopListActivity top = (TopListActivity) follow();
        MedicalApi api = RxRetrofitMannager.createApi(MedicalApi.class);
        // The ranking shown on opening must match this API answer, with its first doctor as number
        // one and its fourth one listed.
        List<ToplistEntity> yesterday = api.toplist(0, 1).blockingFirst().getData().getList();
        waitFor(() -> yesterday.get(0).getNickname().equals(heroOne(top)));
        assertTrue(texts(shownList(top)).contains(yesterday.get(3).getNickname()));

        view(top, R.id.xb_all).performClick();
        // After switching to the all tab, the list shown must match this second query.
        List<ToplistEntity> all = api.toplist(0, 77).blockingFirst().getData().getList();
        waitFor(() -> all.get(0).getNickname().equals(heroOne(top)));
        // With the top three in one row, n doctors take n-2 rows; for example, 10 doctors give 1 +
        // 7 = 8 rows.
        RecyclerView rows = find(shownList(top), RecyclerView.class);
        // the top three in the first row, one row for each other doctor
        assertEquals(all.size() - 2, rows.getAdapter().getItemCount());
        // bt_one, the first-place slot, opens that doctor's detail with the doc_uid in the data
        // extra.
        shownList(top).findViewById(R.id.bt_one).performClick();
        Intent doctor = nextStarted();
        assertEquals(DoctorDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals(all.get(0).getDoc_uid(), doctor.getStringExtra("data"));

        // The rules link must open a WebActivity on the test server's rank rules page.
        withText(root(top), "排行规则").performClick();
        Activity rules = follow();
        assertTrue(rules instanceof WebActivity);
        assertEquals(server.getBaseUrl() + "weixin/html/rank_rule.html", shadowOf(find(root(rules), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void b12_managementGridOpensItsAreas() {
        MainActivity main = openMain("13800020012");
        // Cells and screens are paired by index, and each click must start the matching screen.
        int[] cells = {R.id.tv_case_management, R.id.tv_drug_use_reminding, R.id.tv_chronic_machine,
                R.id.tv_three_high, R.id.tv_intellgence_watch, R.id.tv_homecheck};
        Class<?>[] screens = {HealthyDocumentsActivity.class, GoddsDetailActivity.class, IntelligenceActivity.class,
                ThreeHighManageActivity.class, HeartWorkActivity.class, HomeCheckActivity.class};
        for (int i = 0; i < cells.length; i++) {
            view(main, cells[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // the reminder cell opens the reminder product's page
        view(main, R.id.tv_drug_use_reminding).performClick();
        // The reminder cell is clicked again so the screen it starts can be followed, and the test
        // waits for the product's name to show.
        Activity product = follow();
        waitFor(() -> texts(root(product)).contains("用药提醒卡（季卡）"));
    }

    @Test
    public void b13_scanDoctorCodeBindsDoctor() {
        MainActivity main = openMain("13800020013");
        view(main, R.id.iv_scan_qrcode).performClick();
        QrCodeActivity scan = (QrCodeActivity) follow();
        ZBarView camera = view(scan, R.id.qrcode_scan);
        // no camera here: the scanner retries spotting a second later
        shadowOf(Looper.getMainLooper()).idle();
        // waitFor retries deliverScanResult until it returns true. Text without a doctor id is
        // then taken but does not close the scanner.
        waitFor(() -> camera.deliverScanResult("一段没有医生编号的文字"));
        shadowOf(Looper.getMainLooper()).idle();
        // not a doctor's code: scanning goes on
        assertTrue(!scan.isFinishing());
        // A link whose query holds doc_uid 2003, with the equals sign percent-encoded, binds that
        // doctor and closes the scanner.
        assertTrue(camera.deliverScanResult(server.getBaseUrl() + "doctor/card?doc_uid%3D2003"));
        waitFor(scan::isFinishing);
        assertEquals("已绑定王芳医生", ShadowToast.getTextOfLatestToast());
        // the bound doctor is offered where a product needs one
        ItemDetailEntity item = RxRetrofitMannager.createApi(ShopApi.class).itemDetail("506").blockingFirst().getData();
        assertEquals("2003", item.getDoc_uid());
        assertEquals("王芳", item.getDoc_name());
    }

    /** The ranking list shown (the one period fragment not hidden). */
    private static View shownList(TopListActivity top) {
        // Only the ToplistFragment that is not hidden is on screen.
        for (Fragment f : top.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToplistFragment && !f.isHidden()) return f.getView();
        }
        throw new AssertionError("no ranking shown");
    }

    private static String heroOne(TopListActivity top) {
        TextView name = shownList(top).findViewById(R.id.tv_hero_one_name);
        // Returns null when the list has no name view yet, so the waitFor check simply fails until
        // the view appears.
        return name == null ? null : name.getText().toString();
    }

    /** Waits for the app to start an activity and returns its intent. */
    static Intent waitStarted() {
        // peekNextStartedActivity leaves the intent in place, so nextStarted can still take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }
}
