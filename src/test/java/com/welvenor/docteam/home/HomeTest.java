/*
 * Drives the signed-in main shell and its home tab through Robolectric against the test backend
 * server: tab switching and the return code that selects the shop tab, the banner carousel and
 * scrolling announcement, recommended and categorised articles, unread marks, paged notices, the
 * in-app update download and the SOS button. Each test signs in its own phone number, so
 * server-side data such as notices and contacts stays apart between tests. Most steps click a
 * view, then wait on a condition or take the activity the click started. The private helpers lay
 * out pagers so a click reaches a positioned child, and shown() decides which tab fragment counts
 * as visible.
 */
package com.welvenor.docteam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvenor.docteam.R;
import com.youth.banner.Banner;
import q.rorbin.badgeview.QBadgeView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model.api.IMApi;
import app.model.api.SystemApi;
import app.model.data.NoticeEntity;
import app.model.receiver.DownService;
import app.ui.activity.AritcleActivity;
import app.ui.activity.HomeCheckActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.NoticeActivity;
import app.ui.activity.article.ArticleWebActivity;
import app.ui.activity.base.WebActivity;
import app.ui.fragment.BannerFragment;
import app.ui.fragment.MainFragment;
import app.ui.fragment.MineFragment;
import app.ui.fragment.ServiceFragment;
import app.ui.fragment.ShopFragment;
import backend.BackendServer;
import obnovel.model.AppConfig;
import obnovel.utils.api.AccountApi;
import obnovel.utils.api.RxRetrofitMannager;

/** B1-B7: the home tab and the shell around it. */
public class HomeTest extends HomeTestBase {

    @Test
    public void b1_switchTabsAndCode3OpensShop() {
        // openMain blocks until the home lists have put their texts on screen, so the tab views
        // used below already exist.
        MainActivity main = openMain("13800020001");
        view(main, R.id.xb_service).performClick();
        // shown() returns null while two tab fragments are visible at once, so this wait also
        // fails if the old tab is left showing beside the new one.
        waitFor(() -> shown(main) instanceof ServiceFragment);
        assertTrue(texts(shown(main).getView()).contains("进行中"));
        view(main, R.id.xb_shop).performClick();
        waitFor(() -> shown(main) instanceof ShopFragment);
        view(main, R.id.xb_user).performClick();
        waitFor(() -> shown(main) instanceof MineFragment);
        // The cast requires the back view's background to be a plain ColorDrawable, and the colour
        // is compared as a full ARGB int, alpha byte included.
        assertEquals(0xffe66039, ((ColorDrawable) view(main, R.id.back).getBackground()).getColor());
        view(main, R.id.xb_main).performClick();
        waitFor(() -> shown(main) instanceof MainFragment);

        // home check's "buy" button comes back to the shell with code 3: the shop tab
        view(main, R.id.tv_homecheck).performClick();
        // The click on the home-check entry starts that screen; the activity it started is checked
        // to be HomeCheckActivity before its button is pressed.
        Activity check = follow();
        assertTrue(check instanceof HomeCheckActivity);
        view(check, R.id.flaoting_action_button).performClick();
        // Pressing the button leads back to a MainActivity; the wait and the shop button's checked
        // state together show that the shop tab was selected rather than the default home tab.
        MainActivity again = (MainActivity) follow();
        waitFor(() -> shown(again) instanceof ShopFragment);
        assertTrue(((obnovel.ui.widget.XButton) view(again, R.id.xb_shop)).isHaveChecked());

        // a recreated shell (as when the phone is turned) shows one home page, not two
        MainActivity turned = mainController("13800020001").recreate().get();
        // Counting every MainFragment, instead of using shown(), also catches a second copy that
        // is hidden.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).count());
    }

    @Test
    public void b2_bannerAnswerQueuedAsThePageGoesIsDropped() throws Exception {
        MainActivity main = openMain("13800020014");
        // The shop banner page is added by hand into the banner frame, so the test decides exactly
        // when it is removed.
        BannerFragment page = BannerFragment.getInstance(BannerFragment.SHOP_BANNER);
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_banner, page).commitNow();
        // the answer waits on the main thread while the page is removed
        for (int i = 0; shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            if (i > 500) throw new AssertionError("no banner answer");
            Thread.sleep(10);
        }
        // The page is removed while its answer is still queued, so the answer runs against a page
        // that is gone.
        main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        Throwable[] crash = new Throwable[1];
        // A crash in a posted task reaches the default uncaught-exception handler, so it is
        // swapped for one that records the throwable; the finally block restores the previous
        // handler even if idling throws.
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(app);
        }
        assertNull(crash[0]);
    }

    @Test
    public void b2_bannerCarouselAnnouncementAndBannerPage() {
        MainActivity main = openMain("13800020002");
        Banner banner = find(root(main), Banner.class);
        ViewPager pager = find(banner, ViewPager.class);
        waitFor(() -> pager.getAdapter() != null);
        // the three banners of seat 1, turning on their own
        assertEquals(3000, pager.getAdapter().getCount());
        int before = pager.getCurrentItem();
        // Moving the main looper's clock on by 1.6 seconds must turn the carousel by exactly one
        // page: one turn fits in this window, two do not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(before + 1, pager.getCurrentItem());

        // the announcement shows the horn lines one after another (all users' purchases lead them,
        // so which lines come first depends on the tests run before)
        List<String> lines = RxRetrofitMannager.createApi(SystemApi.class).trumpet(0).blockingFirst().getData().getList();
        VerticalTextview horn = find(root(main), VerticalTextview.class);
        // the lines come in an answer of their own
        waitFor(() -> ((TextView) horn.getCurrentView()).getText().length() > 0);
        String first = ((TextView) horn.getCurrentView()).getText().toString();
        // 3.1 seconds on the looper clock moves the announcement on by one line, from the first to
        // the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        String second = ((TextView) horn.getCurrentView()).getText().toString();
        assertEquals(lines.get(0), first);
        assertEquals(lines.get(1), second);

        // a tap on the first banner opens its page; the third (show_type 1) opens nothing
        tapBanner(pager, 2);
        assertNull(nextStarted());
        tapBanner(pager, 0);
        Activity web = follow();
        assertTrue(web instanceof WebActivity);
        assertTrue(texts(root(web)).contains("家庭医生签约"));
        // The expected URL appends a path with no leading slash to getBaseUrl(); the id in the
        // query is the first banner's.
        assertEquals(server.getBaseUrl() + "weixin/html/article.html?id=101",
                shadowOf(find(root(web), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void b3_recommendedArticlesMoreCategoriesPages() {
        MainActivity main = openMain("13800020003");
        // The recommended articles are the RecyclerView inside the article frame of the home page.
        RecyclerView recommended = find(view(main, R.id.frame_aritcle), RecyclerView.class);
        assertEquals(3, recommended.getAdapter().getItemCount());
        // clickRow lays the list out at 1080 px wide first, since a row has a view holder only
        // once it is laid out; row 1 is the second article.
        clickRow(recommended, 1);
        Activity read = follow();
        assertTrue(read instanceof ArticleWebActivity);
        assertTrue(texts(root(read)).contains("高血压患者如何科学测量血压"));
        String url = shadowOf(find(root(read), WebView.class)).getLastLoadedUrl();
        // Only the start and the end of the URL are checked, because the token in between is not
        // fixed by the test.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "weixin/html/article.html?token=") && url.endsWith("&id=102"));

        view(main, R.id.bt_more).performClick();
        AritcleActivity more = (AritcleActivity) follow();
        RecyclerView tabs = view(more, R.id.tab);
        // The category bar is ready once it lists four tabs: the all tab and three categories.
        waitFor(() -> tabs.getAdapter().getItemCount() == 4);
        assertTrue(texts(tabs).startsWith("全部|高血压|糖尿病|健康生活"));
        // "all" comes in pages of ten
        RecyclerView all = find(pageOf(more, 0), RecyclerView.class);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) pageOf(more, 0).findViewById(R.id.refresh_view)).autoLoadmore();
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        // a category holds its own articles
        clickRow(tabs, 2);
        ViewPager pager = view(more, R.id.pager_fragment);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView sugar = find(pageOf(more, 2), RecyclerView.class);
        waitFor(() -> sugar.getAdapter().getItemCount() == 4);
        assertTrue(texts(sugar).contains("低血糖的识别与处理"));
        // The sugar category leaves out an article that belongs to another category.
        assertTrue(!texts(sugar).contains("限盐"));
        clickRow(sugar, 0);
        assertTrue(follow() instanceof ArticleWebActivity);
    }

    @Test
    public void b4_unreadCountsOnMessageIconAndServiceBadge() {
        String phone = "13800020004";
        signIn(phone);
        // the adviser of a guided consultation has written once
        RxRetrofitMannager.createApi(IMApi.class).diagnoseGuide(1).blockingFirst();
        MainActivity main = openMain(phone);
        View serviceTab = view(main, R.id.view_service);
        // The unread badge is stored in the service tab view's tag once counts arrive, so the wait
        // is on the tag's type.
        waitFor(() -> serviceTab.getTag() instanceof QBadgeView);
        assertEquals(1, ((QBadgeView) serviceTab.getTag()).getBadgeNumber());
        // the welcome message is unread
        ImageView icon = view(main, R.id.iv_message);
        // getCreatedFromResId tells which drawable resource the icon was set from; the checked
        // icon marks unread notices.
        assertEquals(R.drawable.icon_mess_checked, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // reading it clears the mark on the home icon
        icon.performClick();
        NoticeActivity notices = (NoticeActivity) follow();
        RecyclerView list = view(notices, R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        // Opening the notice is enough to switch the home icon back to the normal drawable, while
        // the service badge still reads 1, so reading a notice leaves the consultation count
        // alone.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.icon_mess_normal);
        assertEquals(1, ((QBadgeView) serviceTab.getTag()).getBadgeNumber());
    }

    @Test
    public void b5_messagesPagedOpenedAndMarkedRead() {
        String phone = "13800020005";
        signIn(phone);
        // Eleven notices are sent on top of the welcome message, twelve in all.
        for (int i = 1; i <= 11; i++) {
            server.sendNotice(phone, "通知" + i, "第" + i + "条消息");
        }
        MainActivity main = openMain(phone);
        view(main, R.id.iv_message).performClick();
        NoticeActivity notices = (NoticeActivity) follow();
        RecyclerView list = view(notices, R.id.recycler_view);
        // The first page holds ten rows; texts joins row texts with '|', and the newest notice,
        // number 11, leads.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(texts(list).startsWith("通知11|"));
        ((SmartRefreshLayout) view(notices, R.id.refresh_view)).autoLoadmore();
        // Loading more brings the remaining two rows, 10 + 2 = 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        clickRow(list, 0);
        Activity page = follow();
        assertTrue(page instanceof WebActivity);
        assertTrue(texts(root(page)).contains("通知11"));
        String url = shadowOf(find(root(page), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "weixin/html/mail_detail.html?token="));
        SystemApi api = RxRetrofitMannager.createApi(SystemApi.class);
        // The server is polled until the newest notice's is_read becomes 2; the notice listed
        // second still reads 1, so only the opened one changed.
        waitFor(() -> api.noticeList(0, List.of(1)).blockingFirst().getData().getList().get(0).getIs_read() == 2);
        NoticeEntity first = api.noticeList(0, List.of(1)).blockingFirst().getData().getList().get(0);
        // The detail URL ends with the notice_id of the notice that was marked read, tying the
        // page to that record.
        assertTrue(url.endsWith("&notice_id=" + first.getNotice_id()));
        assertEquals(1, api.noticeList(0, List.of(1)).blockingFirst().getData().getList().get(1).getIs_read());
    }

    @Test
    public void b6_updatePromptDownloadsAndInstalls() throws Exception {
        // The current default handler is kept so the finally block can put it back after the
        // download thread's handler is swapped in.
        Thread.UncaughtExceptionHandler reporter = Thread.getDefaultUncaughtExceptionHandler();
        // Publishes a newer version for the update check; the finally block clears it with nulls
        // so later tests see no update.
        server.releaseVersion("2", "1.1", "新版本1.1：修复若干问题", "/files/docteam-1.1.apk");
        try {
            MainActivity main = openMain("13800020006");
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(texts(prompt.getContentView()).contains("新版本1.1：修复若干问题"));
            prompt.getContentView().findViewById(R.id.bt_submit).performClick();
            // Confirming the prompt starts DownService; its apkUrl is the /files/... path from the
            // release resolved against the server base URL.
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownService.class.getName(), start.getComponent().getClassName());
            assertEquals(server.getBaseUrl() + "files/docteam-1.1.apk", start.getStringExtra("apkUrl"));

            // the device's storage stays where the app found it at its start (here each test has its own)
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConfig.SAVEDFILE_LOCATION).getParent());
            // The file name is built from the version name 1.1; any leftover from an earlier run
            // is deleted so exists() below proves this download wrote it.
            File apk = new File(AppConfig.SAVEDFILE_LOCATION, "1.1_paient.apk");
            apk.delete();
            // a crash on the download thread fails this test (not the VM, as the crash reporter would)
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace(System.out));
            // Robolectric only records the start intent of a service, so the service is built and
            // started by hand; startCommand runs onStartCommand, which begins the download.
            Robolectric.buildService(DownService.class, start).create().startCommand(0, 1);
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = nextStarted();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
            assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // the installer is handed the whole download under its final name
            assertTrue(apk.exists());
            // Comparing the whole file with the served body shows the download was kept entire,
            // not cut or padded.
            assertEquals("apk docteam-1.1.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(reporter);
            server.releaseVersion(null, null, null, null);
        }
    }

    @Test
    public void b6_updateCutShortIsReportedNotInstalled() throws Exception {
        Thread.UncaughtExceptionHandler reporter = Thread.getDefaultUncaughtExceptionHandler();
        // Port 0 lets the system pick a free port on loopback, and a backlog of 1 is enough for
        // the single request; try-with-resources closes the socket after the test.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // a server that promises 100 bytes and sends 10
            new Thread(() -> {
                try (Socket s = cut.accept()) {
                    // The request is read once so the reply follows it; closing the socket after
                    // the write ends the body well short of the declared 100 bytes.
                    s.getInputStream().read(new byte[4096]);
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\napk docteam".getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            }).start();
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConfig.SAVEDFILE_LOCATION).getParent());
            File apk = new File(AppConfig.SAVEDFILE_LOCATION, "1.2_paient.apk");
            apk.delete();
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace(System.out));
            // The intent is built directly with the verName and apkUrl extras, pointing at the
            // local socket instead of the test server.
            Intent start = new Intent(RuntimeEnvironment.getApplication(), DownService.class).putExtra("verName", "1.2")
                    .putExtra("apkUrl", "http://127.0.0.1:" + cut.getLocalPort() + "/files/docteam-1.2.apk");
            DownService service = Robolectric.buildService(DownService.class, start).create().get();
            // a restart after a kill would bring no intent, so the service asks for none
            assertEquals(Service.START_NOT_STICKY, service.onStartCommand(start, 0, 1));
            // The service is done once it has stopped itself after the failure.
            waitFor(() -> shadowOf(service).isStoppedBySelf());
            Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                    .getNotification(com.gxz.R.string.app_name);
            assertEquals("更新失败，请稍后重试", shadowOf(shown).getContentTitle());
            // A cleared FLAG_ONGOING_EVENT lets the failure notice be dismissed; with no file and
            // no activity started, the partial download was neither kept nor offered to the
            // installer.
            assertEquals(0, shown.flags & Notification.FLAG_ONGOING_EVENT);
            assertFalse(apk.exists());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(reporter);
        }
    }

    @Test
    public void b7_sosLongPressAlarmsContactsAndTapCallsService() {
        MainActivity main = openMain("13800020007");
        View sos = view(main, R.id.rl_sos);
        // With no emergency contact yet, the long press only shows a toast asking for one.
        sos.performLongClick();
        waitFor(() -> "请先添加紧急联系人".equals(ShadowToast.getTextOfLatestToast()));

        // A contact needs an SMS code: checkCode has the backend send one to the contact's number,
        // and lastSmsCode reads it back for contactCreate.
        RxRetrofitMannager.createApi(AccountApi.class).checkCode("13800020017", "linkman").blockingFirst();
        RxRetrofitMannager.createApi(SystemApi.class).contactCreate("张三", BackendServer.lastSmsCode("13800020017"),
                "家人", "13800020017").blockingFirst();
        sos.performLongClick();
        waitFor(() -> "求助信息已发送给您的紧急联系人".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's SMS log must hold an emergency message addressed to the new contact's
        // number.
        assertTrue(BackendServer.smsLog().stream().anyMatch(m -> m.startsWith("13800020017: 【紧急求助】")));

        // CALL_PHONE is granted first, so the tap starts ACTION_CALL directly to the service
        // number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        sos.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    /** The view of the article list page at the position. */
    private static View pageOf(AritcleActivity a, int position) {
        ViewPager pager = view(a, R.id.pager_fragment);
        // Idling runs pending fragment transactions, so the page fragments are attached before
        // their views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast relies on the pager's adapter returning a Fragment for the position; its view
        // is null until that fragment has been created.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Turns the carousel to the banner of the index and taps the page shown. */
    private static void tapBanner(ViewPager pager, int index) {
        // Goes back to the start of the current group of three and adds the index: current item
        // 1501 gives 1501 - 1 + 2 = 1502 for index 2.
        int item = pager.getCurrentItem() - pager.getCurrentItem() % 3 + index;
        pager.setCurrentItem(item, false);
        // Measuring and laying out at a fixed 1080 by 460 gives the pages real left edges, which
        // the search below needs.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(460, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 460);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's horizontal scroll
            // offset.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                // Idling runs whatever the click posted, such as starting the banner's page.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("banner page not shown");
    }

    /** The one tab fragment shown (added and not hidden). */
    static Fragment shown(MainActivity main) {
        // Returns null both when no tab fragment is visible and when more than one is, so a poll
        // for one type succeeds only with exactly one visible.
        Fragment out = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the content frame count, which leaves out banner and list
            // fragments held elsewhere.
            if (f.getId() == R.id.frame_content && f.isAdded() && !f.isHidden()) {
                if (out != null) return null;
                out = f;
            }
        }
        return out;
    }
}
