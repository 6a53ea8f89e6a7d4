/*
 * Robolectric UI tests for the chats. Each test signs in with its own number plus the IM login,
 * opens a chat from the service list or from a recommendation card, and follows the screens that
 * cards and buttons start. Started activities are fetched with nextStarted and built by hand, so
 * each finish and result is checked step by step. Recommendations, MDT cases and prescriptions are
 * placed through server before the UI is driven. Outcomes are read back from the screens, from
 * IMCache and from MedicalApi. ServicesTest supplies the service list, the adviser, rating, paging
 * and clicking by text.
 */
package com.welvenor.docteam.services;

import static com.welvenor.docteam.services.ServicesTest.im;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.api.MedicalApi;
import app.model.data.DignoseGuideEntity;
import app.model.data.ServiceEntity;
import app.ui.activity.DoctorDetailActivity;
import app.ui.activity.EvaluationActivity;
import app.ui.activity.HealthyDocumentsActivity;
import app.ui.activity.HealthyDocumentsPrescriptionActivity;
import app.ui.activity.MDTDetailActivity;
import app.ui.activity.MDTDocsActivity;
import app.ui.activity.MDTFilesActivity;
import app.ui.activity.MDTReportActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.ThreeHighDetailActivity;
import app.ui.activity.ThreeHighManageActivity;
import obnovel.base.LoginEntity;
import obnovel.model.IMCache;
import obnovel.utils.api.RxRetrofitMannager;

/** C4, C9, C10: chats with the adviser, doctors and MDT teams, and what is sent into them. */
public class ChatTest extends JobTestBase {

    /** Signs in as LoginActivity does, including the IM login of LoginPresenter. */
    static LoginEntity signInWithIm(String phone) {
        // The account's accid and yunxin_token feed the IM login; with a null callback, login
        // completion is awaited only through the idle below.
        LoginEntity me = signIn(phone);
        NimUIKit.login(new LoginInfo(me.getAccid(), me.getYunxin_token()), null);
        // Drains the main looper so work posted by the login runs before any chat opens.
        shadowOf(Looper.getMainLooper()).idle();
        return me;
    }

    /** Opens the adviser's chat from the service list, as the user does. */
    static ActivityController<MessageActivity> adviserChat(DignoseGuideEntity guide) {
        // Page 1 of the main screen's service list; its first row opens the adviser's chat.
        RecyclerView rows = ServicesTest.serviceRows(launch(MainActivity.class), 1);
        rows.getChildAt(0).performClick();
        Intent chat = nextStarted();
        // The chat must be addressed to the adviser's cusaccid.
        assertEquals(guide.getCusaccid(), chat.getStringExtra(MessageActivity.EXTRA_SESSION_ID));
        // Returns the controller, not the activity, so the test can later pause, stop and destroy
        // the chat.
        return Robolectric.buildActivity(MessageActivity.class, chat).setup();
    }

    @Test
    public void c4_rateAdviserThenDoctorChat() {
        String phone = "13800030004";
        signInWithIm(phone);
        DignoseGuideEntity guide = ServicesTest.adviser();
        // Called before the chat opens; the recommendation card awaited below depends on it.
        server.adviserRecommends(phone, "2003");
        ActivityController<MessageActivity> chat = adviserChat(guide);
        View card = waitForText(chat.get(), "推荐医生");
        assertTrue(texts(chat.get().getWindow().getDecorView()).contains("王芳"));
        tapCard(card);

        DoctorDetailActivity doctor = launch(DoctorDetailActivity.class, nextStarted());
        waitForText(doctor, "内分泌科");
        // Submitting on the doctor page leads to rating the adviser, as the evaluation text
        // asserts.
        doctor.findViewById(R.id.bt_submit).performClick();
        EvaluationActivity ev = launch(EvaluationActivity.class, nextStarted());
        assertTrue(texts(ev.getWindow().getDecorView()).contains("请对您的健康顾问本次服务进行评价"));
        ServicesTest.rate(find(ev.getWindow().getDecorView(), RatingBar.class), 5);
        ev.findViewById(R.id.bt_submit).performClick();
        waitFor(ev::isFinishing);
        // the adviser's chat and the doctor's page close, the doctor's chat opens
        assertTrue(chat.get().isFinishing() && doctor.isFinishing());
        Intent next = nextStarted();
        // The doctor's session id is the uid 2003 prefixed with "d", and "P2P" marks a one-to-one
        // session.
        assertEquals("d2003", next.getStringExtra(MessageActivity.EXTRA_SESSION_ID));
        assertEquals("P2P", next.getStringExtra(MessageActivity.EXTRA_SESSION_TYPE));
        Robolectric.buildActivity(MessageActivity.class, next).setup();
        // The adviser chat's controller is torn down only after the doctor's chat is set up.
        chat.pause().stop().destroy();
        // the new chat is the one-to-one service with this doctor, and it keeps the chat state
        ServiceEntity.ListBean service = ongoing("2003");
        assertNotNull(service);
        // IMCache's task id must equal the id of the ongoing service with this doctor, and inChat
        // must be set.
        assertEquals(service.getId(), IMCache.getCache().getTaskId());
        assertTrue(IMCache.inChat);
    }

    @Test
    public void c9_mdtTeamMembersFilesPlanAndSummary() {
        String phone = "13800030009";
        signInWithIm(phone);
        DignoseGuideEntity guide = ServicesTest.adviser();
        server.adviserRecommends(phone, "2001", "2004");
        ActivityController<MessageActivity> chat = adviserChat(guide);
        tapCard(waitForText(chat.get(), "推荐MDT会诊团队"));

        // the team: its doctors, each with a profile to look at, and the team's rating
        MDTDetailActivity team = launch(MDTDetailActivity.class, nextStarted());
        RecyclerView doctors = team.findViewById(R.id.recycler_view);
        // getChildCount counts laid-out rows, so this holds only while both doctors fit on screen.
        assertEquals(2, doctors.getChildCount());
        assertTrue(texts(doctors).contains("张明") && texts(doctors).contains("赵强"));
        doctors.getChildAt(1).performClick();
        Intent profile = nextStarted();
        // The profile Intent carries the second doctor's uid as "data" and CHECK_DETAIL as "code".
        assertEquals("2004", profile.getStringExtra("data"));
        assertEquals(DoctorDetailActivity.CHECK_DETAIL, profile.getIntExtra("code", 0));
        team.findViewById(R.id.bt_submit).performClick();
        EvaluationActivity ev = launch(EvaluationActivity.class, nextStarted());
        ServicesTest.rate(find(ev.getWindow().getDecorView(), RatingBar.class), 4);
        ev.findViewById(R.id.bt_submit).performClick();
        waitFor(ev::isFinishing);
        Intent next = nextStarted();
        // The evaluation ends in a "Team" session instead of "P2P".
        assertEquals("Team", next.getStringExtra(MessageActivity.EXTRA_SESSION_TYPE));
        MessageActivity teamChat = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        chat.pause().stop().destroy();
        // Read after the team chat is set up; this task id ties the cases sent below to this chat.
        String task = IMCache.getCache().getTaskId();

        // members, then the chat's files
        ServicesTest.clickText(teamChat.getWindow().getDecorView(), "群成员");
        MDTDocsActivity members = launch(MDTDocsActivity.class, nextStarted());
        waitFor(() -> texts(members.getWindow().getDecorView()).contains("赵强"));
        assertTrue(texts(members.getWindow().getDecorView()).contains("健康顾问"));

        // the doctors send their plan, then their summary
        String pic = server.getBaseUrl() + "files/mdt_plan.png";
        // The call with true carries the plan text and a picture, the call with false the summary;
        // the plan then shows in the files list and the summary as a chat card.
        server.mdtCase(phone, task, true, "建议低盐饮食，每日监测血压", pic);
        server.mdtCase(phone, task, false, "血压控制良好");
        tapCard(waitForText(teamChat, "MDT会诊总结"));
        MDTReportActivity summary = launch(MDTReportActivity.class, nextStarted());
        assertTrue(texts(summary.getWindow().getDecorView()).contains("血压控制良好"));
        assertTrue(texts(summary.getWindow().getDecorView()).contains("MDT会诊总结"));

        members.findViewById(R.id.bt_files).performClick();
        MDTFilesActivity files = launch(MDTFilesActivity.class, nextStarted());
        RecyclerView rows = files.findViewById(R.id.recycler_view);
        // The files list holds only one row, the plan.
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("会诊方案"));
        rows.getChildAt(0).performClick();
        MDTReportActivity plan = launch(MDTReportActivity.class, nextStarted());
        assertTrue(texts(plan.getWindow().getDecorView()).contains("建议低盐饮食"));
        assertTrue(texts(plan.getWindow().getDecorView()).contains("MDT会诊方案"));
        assertEquals(1, ((RecyclerView) plan.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void c10_sendPrescriptionIntoDoctorChat() {
        String phone = "13800030010";
        signInWithIm(phone);
        // Rates the adviser through the API with doctor 2001; the returned id is the service whose
        // remark is read at the end.
        String task = im().guideEvaluation(ServicesTest.adviser().getId(), 5, "2001").blockingFirst().getData().getId();
        // The prescription id comes back as a long while the Intent extra is an int, hence the
        // casts in the comparisons.
        long rx = server.addPrescription(phone, "2001", "原发性高血压", "氨氯地平片 5mg 每日一次");

        RecyclerView rows = ServicesTest.serviceRows(launch(MainActivity.class), 2);
        rows.getChildAt(1).performClick();
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup().get();
        View root = chat.getWindow().getDecorView();

        // the doctor's profile, from the chat's title bar
        ServicesTest.clickText(root, "医生资料");
        // Polls until an activity start is queued, instead of checking once right after the click.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent profile = nextStarted();
        assertEquals(DoctorDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2001", profile.getStringExtra("data"));

        // the user picks a prescription from the health documents and sends it
        ServicesTest.clickText(root, "健康档案");
        HealthyDocumentsActivity docs = launch(HealthyDocumentsActivity.class, nextStarted());
        ViewPager pager = docs.findViewById(R.id.pager);
        // Page 2 of the health documents lists the prescription added above.
        pager.setCurrentItem(2);
        RecyclerView list = ServicesTest.page(pager, 2);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The row starts the prescription screen for a result, carrying prescription_id.
        ShadowActivity.IntentForResult pick = shadowOf(docs).getNextStartedActivityForResult();
        assertEquals((int) rx, pick.intent.getIntExtra("prescription_id", 0));
        HealthyDocumentsPrescriptionActivity detail = launch(HealthyDocumentsPrescriptionActivity.class, pick.intent);
        ServicesTest.clickText(detail.getWindow().getDecorView(), "发送");
        // Tapping send finishes the prescription screen within the click.
        assertTrue(detail.isFinishing());
        // The result goes back by hand; the documents screen then finishes and the toast confirms
        // sending.
        shadowOf(docs).receiveResult(pick.intent, shadowOf(detail).getResultCode(), null);
        waitFor(docs::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        // its card shows in the chat and opens the prescription
        View card = waitForText(chat, "电子处方");
        assertTrue(texts(root).contains("原发性高血压"));
        tapCard(card);
        Intent open = nextStarted();
        assertEquals(HealthyDocumentsPrescriptionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals((int) rx, open.getIntExtra("prescription_id", 0));
        // Sending sets the service's remark to "[资料] " followed by the diagnosis.
        assertEquals("[资料] 原发性高血压", ServicesTest.remarkOf(task));

        // a day's three-high records, from the three-high management
        ServicesTest.clickText(root, "三高记录");
        assertEquals(ThreeHighManageActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Today's date as yyyy-MM-dd, used for both the new record's time and the day page's date
        // extra.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Adds one pressure record for today at 08:00, so the day page has exactly one row to
        // send.
        RxRetrofitMannager.createApi(MedicalApi.class).pressureCreate("150", "95", today + " 08:00:00", "", "80").blockingFirst();
        ThreeHighDetailActivity day = launch(ThreeHighDetailActivity.class, new Intent().putExtra("code", 1000).putExtra("date", today));
        ViewGroup records = day.findViewById(R.id.ll_data);
        waitFor(() -> records.getChildCount() == 1);
        ServicesTest.clickText(day.getWindow().getDecorView(), "发送");
        waitFor(day::isFinishing);
        tapCard(waitForText(chat, "三高管理记录"));
        assertTrue(texts(root).contains("时间：" + today));
        Intent detail3 = nextStarted();
        assertEquals(ThreeHighDetailActivity.class.getName(), detail3.getComponent().getClassName());
        // The card opened from the chat starts the day page with the same code 1000 it was
        // launched with.
        assertEquals(1000, detail3.getIntExtra("code", 0));
    }

    /** The user's ongoing service with this doctor, from the service list. */
    static ServiceEntity.ListBean ongoing(String docUid) {
        // Reads a single call of service(0, 1, null, null) and scans only the rows it returns;
        // rows without a doctor are skipped.
        for (ServiceEntity.ListBean row : RxRetrofitMannager.createApi(MedicalApi.class).service(0, 1, null, null)
                .blockingFirst().getData().getList()) {
            if (row.getDocU() != null && docUid.equals(row.getDocU().getDoc_uid())) return row;
        }
        // null when no row matches; c4 asserts against that.
        return null;
    }

    /** Waits until a text shows in the activity; returns its view. */
    static View waitForText(Activity a, String text) {
        // A one-element array lets the lambda pass the found view out, since captured locals must
        // be effectively final.
        View[] found = new View[1];
        // Searches the whole decor view again on each poll, as cards can appear after the wait
        // begins.
        waitFor(() -> (found[0] = withText(a.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    static View withText(View v, String text) {
        // A hidden view and everything under it are skipped.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches by substring, and the first match in depth-first order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the chat card that shows this view (the card's bubble takes the tap). */
    static void tapCard(View inCard) {
        ((View) inCard.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
