/*
 * Covers the patient's service list end to end: each test signs in, creates services directly
 * through the IM API, then drives the main screen's service tab and the screens it opens. A guided
 * consultation from adviser() comes first, and guideEvaluation on its id adds a one-to-one service
 * for a single doctor uid or a team service for a list of uids. The tests then read state back
 * through MedicalApi (ended(), remarkOf()) to check that UI actions reached the backend. The
 * static helpers (serviceRows, rate, confirm, clickText, page) are shared, and clickText is also
 * used by the doctors test.
 */
package com.welvenor.docteam.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.api.IMApi;
import app.model.api.MedicalApi;
import app.model.data.DignoseGuideEntity;
import app.model.data.ServiceEntity;
import app.ui.activity.ComplainActivity;
import app.ui.activity.EvaluationActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.ServiceHistoryActivity;
import custom.MessCallBack;
import obnovel.model.IMCache;
import obnovel.utils.api.RxRetrofitMannager;
import q.rorbin.badgeview.QBadgeView;

/** C1-C6: services (list, chats, closing and rating, complaints, history). */
public class ServicesTest extends JobTestBase {

    /**
     * Builds a fresh IMApi from RxRetrofitMannager on each call; callers use blockingFirst to run
     * each request synchronously.
     */
    static IMApi im() {
        return RxRetrofitMannager.createApi(IMApi.class);
    }

    /** Asks for a guided consultation (as the home page does): the adviser's chat task. */
    static DignoseGuideEntity adviser() {
        // Blocks until the guide request answers; the returned entity's id is what guideEvaluation
        // needs to open doctor services.
        return im().diagnoseGuide(1).blockingFirst().getData();
    }

    /**
     * Returns whatever RecyclerView find locates under root, so the root must hold the wanted
     * list.
     */
    static RecyclerView list(View root) {
        return find(root, RecyclerView.class);
    }

    @Test
    public void c1_serviceListWithBadges() {
        signIn("13800030001");
        DignoseGuideEntity guide = adviser();
        // A single doctor uid gives a one-to-one service, so the list shows two rows: the adviser
        // and that doctor.
        im().guideEvaluation(guide.getId(), 5, "2001").blockingFirst();

        RecyclerView rows = serviceRows(launch(MainActivity.class), 2);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("健康顾问") && shown.contains("张明") && shown.contains("关闭"));
        // the adviser's greeting counts as one unread message, pinned as the first row
        View first = rows.getChildAt(0).findViewById(R.id.iv_img);
        // The unread badge lives in the row image's tag, so the count is read from there.
        assertEquals(1, ((QBadgeView) first.getTag()).getBadgeNumber());
    }

    @Test
    public void c2_openOneToOneAndTeamChats() {
        signIn("13800030002");
        DignoseGuideEntity guide = adviser();
        // A list of uids opens a team service; the single-uid call after it gives the newest
        // one-to-one service, making three rows.
        im().guideEvaluation(guide.getId(), 5, Arrays.asList("2001", "2003")).blockingFirst();
        // This id is the task the one-to-one chat must be bound to.
        String one = im().guideEvaluation(guide.getId(), 5, "2001").blockingFirst().getData().getId();

        RecyclerView rows = serviceRows(launch(MainActivity.class), 3);
        // newest first after the pinned adviser: the one-to-one chat, then the MDT team
        rows.getChildAt(1).performClick();
        Intent chat = nextStarted();
        assertEquals("d2001", chat.getStringExtra(MessageActivity.EXTRA_SESSION_ID));
        assertEquals("P2P", chat.getStringExtra(MessageActivity.EXTRA_SESSION_TYPE));
        // Tapping the row stores the service's task id in IMCache before the chat opens; sending
        // relies on it.
        assertEquals(one, IMCache.getCache().getTaskId());
        MessageActivity p2p = Robolectric.buildActivity(MessageActivity.class, chat).setup().get();
        assertTrue(texts(p2p.getWindow().getDecorView()).contains("进入专家一对一"));
        find(p2p.getWindow().getDecorView(), EditText.class).setText("最近血压偏高");
        // clickText presses every TextView showing exactly that text, so the send button must be
        // the only match.
        clickText(p2p.getWindow().getDecorView(), "发送");
        // the text reaches the service as its latest message
        waitFor(() -> "最近血压偏高".equals(remarkOf(one)));

        rows.getChildAt(2).performClick();
        Intent team = nextStarted();
        assertEquals("Team", team.getStringExtra(MessageActivity.EXTRA_SESSION_TYPE));
        // Team sessions use an id starting with "team", unlike the P2P id "d2001".
        assertTrue(team.getStringExtra(MessageActivity.EXTRA_SESSION_ID).startsWith("team"));
    }

    @Test
    public void c3_closeServiceRatingTheDoctor() {
        signIn("13800030003");
        String one = im().guideEvaluation(adviser().getId(), 5, "2001").blockingFirst().getData().getId();
        RecyclerView rows = serviceRows(launch(MainActivity.class), 2);
        // Row 1 is the doctor's service; row 0 is the pinned adviser, and its close button is not
        // used.
        rows.getChildAt(1).findViewById(R.id.tv_close).performClick();
        Intent close = nextStarted();
        // The close screen receives the doctor uid as "data", and it forwards this uid to the
        // complaint screen.
        assertEquals("2001", close.getStringExtra("data"));
        EvaluationActivity ev = Robolectric.buildActivity(EvaluationActivity.class, close).setup().get();
        View root = ev.getWindow().getDecorView();
        assertTrue(texts(root).contains("请对您的医生本次服务进行评价"));

        // a complaint goes about this doctor
        ev.findViewById(R.id.bt_complain).performClick();
        Intent complain = nextStarted();
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals("2001", complain.getStringExtra("id"));

        // no stars: refused before any request
        ev.findViewById(R.id.bt_submit).performClick();
        // Submit first raises a confirm popup; only after confirming is the missing rating
        // reported by toast.
        confirm();
        assertEquals("请选择评分星级", ShadowToast.getTextOfLatestToast());

        // Touch events select four stars, because the bar takes its value from a touch position.
        rate(find(root, RatingBar.class), 4);
        ev.findViewById(R.id.bt_submit).performClick();
        confirm();
        waitFor(ev::isFinishing);
        // Result code 1 tells the service list that the service was closed.
        assertEquals(1, shadowOf(ev).getResultCode());
        // The closed one-to-one service now appears among the ended services the backend lists.
        assertTrue(ended().contains(one));
        // the list reloads without the closed service
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void c6_historyByTypeWithSearch() {
        signIn("13800030006");
        String guide = adviser().getId();
        String one = im().guideEvaluation(guide, 5, "2001").blockingFirst().getData().getId();
        // The history needs one ended service of each kind, so a one-to-one and a team service are
        // created and then ended straight through MedicalApi.
        String mdt = im().guideEvaluation(guide, 5, Arrays.asList("2002", "2003")).blockingFirst().getData().getId();
        MedicalApi api = RxRetrofitMannager.createApi(MedicalApi.class);
        api.delete(one, "2001", 4).blockingFirst();
        api.mdtdelete(mdt, "2002", 5).blockingFirst();

        // The service tab's tv_right opens the history screen, whose intent is taken with
        // nextStarted.
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.xb_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_right).performClick();
        // The controller is kept so the screen can be destroyed at the end, which resets the
        // ended-chat flag.
        ActivityController<ServiceHistoryActivity> screen = Robolectric.buildActivity(ServiceHistoryActivity.class, nextStarted()).setup();
        ServiceHistoryActivity history = screen.get();
        ViewPager pager = history.findViewById(R.id.pager);
        RecyclerView all = page(pager, 0);
        // Page 0 lists all kinds; only the two ended services appear, not the adviser's open one.
        waitFor(() -> all.getChildCount() == 2);
        String shown = texts(all);
        assertTrue(shown, shown.contains("张明") && shown.contains("MDT会诊团队") && shown.contains("已结束"));

        ((EditText) history.findViewById(R.id.et_search)).setText("张明");
        history.findViewById(R.id.tv_cancel).performClick();
        // Both counts are awaited: the adapter may already hold one item before the RecyclerView
        // has laid out that single child.
        waitFor(() -> all.getAdapter().getItemCount() == 1 && all.getChildCount() == 1);
        assertTrue(texts(all).contains("张明"));

        // Page 3 holds team services only.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView team = page(pager, 3);
        waitFor(() -> team.getChildCount() == 1);
        assertTrue(texts(team).contains("MDT会诊团队"));
        // an ended chat opens to be read, without input
        team.getChildAt(0).performClick();
        assertEquals("Team", nextStarted().getStringExtra(MessageActivity.EXTRA_SESSION_TYPE));
        // Opening an ended chat sets the static MessCallBack.isEnd; destroying the history screen
        // clears it again, as the next assert checks. A leftover true would carry into later
        // tests.
        assertTrue(MessCallBack.isEnd);
        screen.destroy();
        assertFalse(MessCallBack.isEnd);
    }

    /**
     * page() expects getItem(i) to return the fragment the pager shows; a fragment without a view
     * would leave list() nothing to search.
     */
    static RecyclerView page(ViewPager pager, int i) {
        PagerAdapter a = pager.getAdapter();
        Fragment f = a instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) a).getItem(i)
                : ((FragmentStatePagerAdapter) a).getItem(i);
        return list(f.getView());
    }

    /** Touches the star of the rating bar. */
    static void rate(RatingBar bar, int stars) {
        // Each star is taken as 36dp wide, and x is the centre of the chosen star: padding +
        // step*stars - step/2. For example, at density 1.5 the step is 54px, so 4 stars gives
        // padding + 216 - 27 = padding + 189.
        float step = bar.getResources().getDisplayMetrics().density * 36;
        float x = bar.getPaddingLeft() + step * stars - step / 2;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 10ms apart make one tap; y = 10px keeps it inside the
        // bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** Presses the confirm button of the latest confirm popup. */
    static void confirm() {
        // Idling first lets the popup raised by the preceding click appear; idling afterwards runs
        // the confirm click's work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ids of the user's ended services. */
    static List<String> ended() {
        List<String> ids = new ArrayList<>();
        // Only the list returned by this single call is read, so an ended id outside it would not
        // be found.
        for (ServiceEntity.ListBean row : RxRetrofitMannager.createApi(MedicalApi.class).service(0, 2, null, null)
                .blockingFirst().getData().getList()) {
            ids.add(row.getId());
        }
        return ids;
    }

    /** Opens the service tab of the main screen and waits for the rows. */
    static RecyclerView serviceRows(MainActivity main, int count) {
        // Switching to the service tab adds its fragment on the main looper, so the looper is
        // idled before the list is looked up under R.id.frame.
        main.findViewById(R.id.xb_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list(main.findViewById(R.id.frame));
        // Waits until both the adapter and the laid-out children match count, so getChildAt is
        // safe for the caller.
        waitFor(() -> rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
        return rows;
    }

    /** The latest message of the user's service, as the service list reports it. */
    static String remarkOf(String taskId) {
        // Returns null when the task is not in this call's list, which lets the caller's waitFor
        // keep polling.
        ServiceEntity s = RxRetrofitMannager.createApi(MedicalApi.class).service(0, 1, null, null).blockingFirst().getData();
        for (ServiceEntity.ListBean row : s.getList()) {
            if (row.getId().equals(taskId)) return row.getRemark();
        }
        return null;
    }

    static void clickText(View root, String text) {
        // contentEquals compares any CharSequence, including styled text, against the string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // The search is depth-first and does not stop at a match, so every matching view is
        // clicked, each followed by an idle.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
