/*
 * Covers the account jobs end to end against the test backend: registering, resetting a password,
 * logging in by password or SMS code, logging out or being kicked out, changing the password, name
 * and avatar, the settings, about and feedback screens, and the double-back exit. Each test uses
 * its own phone number and signs in either through the base class's signIn or through the login
 * screen. Each then checks both what the screens show and what the server returns through
 * AccountApi. Screens started by another screen are built by hand from the captured intent, and
 * their results are passed back with receiveResult, because Robolectric does not link activities
 * that were built separately.
 */
package com.welvenor.docteam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model.model.MineModel;
import app.ui.activity.AboutUsActivity;
import app.ui.activity.HelpAndFeedbackActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.MyAccountActivity;
import app.ui.activity.SettingActivity;
import app.ui.activity.base.LoginActivity;
import app.ui.activity.base.RegisterActivity;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import obnovel.base.LoginEntity;
import obnovel.model.AccessTokenCache;
import obnovel.model.UserCache;
import obnovel.utils.api.AccountApi;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.app.MD5;

/** Jobs A2-A12: account, settings and exit. Phones 1380001xxxx. */
public class AccountTest extends JobTestBase {

    /**
     * Fills a field by setting its text directly; no key events or focus changes are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Idling the main looper after the click runs any work the click posted before this
        // returns. Replies that arrive later are awaited with waitFor in the tests.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks submit on the login screen and waits until it has opened MainActivity. */
    private static void submitLogin(LoginActivity login) {
        click(login, R.id.bt_submit);
        mainOpened(login);
    }

    private static void mainOpened(LoginActivity login) {
        // The one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Opening the main screen must also close the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void a2_registerThenAutoLogin() {
        String phone = "13800010002";
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.bt_register);
        Intent toRegister = nextStarted();
        // The register screen is built from the intent the login screen sent, so it gets the same
        // extras it would get in the app. The reset test below uses the same activity class.
        RegisterActivity reg = (RegisterActivity) Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.bt_checkcode);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the test backend, which keeps the last code sent to each
        // phone.
        type(reg, R.id.et_checkcode, BackendServer.lastSmsCode(phone));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_comfirm_password, "abc123");
        // the terms are not agreed yet: refused
        click(reg, R.id.bt_submit);
        assertEquals("请阅读并同意《服务条款》", ShadowToast.getTextOfLatestToast());
        // the terms open from the server, then are agreed to
        click(reg, R.id.bt_rule);
        // The terms link arrives as the url extra. Fetching it shows that the server serves a page
        // containing the terms title.
        String terms = nextStarted().getStringExtra("url");
        assertTrue(new String(get(terms), StandardCharsets.UTF_8).contains("服务条款"));
        click(reg, R.id.xb_rule);
        click(reg, R.id.bt_submit);
        // Registration goes to the server, so the test waits for the screen to finish instead of
        // checking at once.
        waitFor(reg::isFinishing);
        assertEquals(RegisterActivity.SUCCESS, shadowOf(reg).getResultCode());
        // Handing the register screen's result back to the login screen by hand is what lets the
        // login screen go on to open the main screen.
        shadowOf(login).receiveResult(toRegister, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        mainOpened(login);
        assertEquals(phone, UserCache.getLoginInfo().getPhone());
        assertNotNull(AccessTokenCache.get().getToken());
    }

    @Test
    public void a3_resetForgottenPassword() {
        String phone = "13800010003";
        // signIn leaves an account whose password the final check expects to be secret1. Clearing
        // both caches afterwards puts the app back in a signed-out state.
        signIn(phone);
        AccessTokenCache.clear();
        UserCache.clear();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.bt_forget_pw);
        Intent toReset = nextStarted();
        RegisterActivity reset = (RegisterActivity) Robolectric.buildActivity(RegisterActivity.class, toReset).setup().get();
        type(reset, R.id.et_phone, phone);
        click(reset, R.id.bt_checkcode);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_comfirm_password, "newpass1");
        // a wrong code is refused
        type(reset, R.id.et_checkcode, "x");
        // The wrong code is submitted after both password fields are filled, so only the code can
        // be at fault.
        click(reset, R.id.bt_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.et_checkcode, BackendServer.lastSmsCode(phone));
        click(reset, R.id.bt_submit);
        waitFor(reset::isFinishing);
        shadowOf(login).receiveResult(toReset, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        mainOpened(login);
        // the old password no longer works
        AccountApi api = RxRetrofitMannager.createApi(AccountApi.class);
        // Logging in straight through AccountApi with the old password, hashed with
        // MD5.GetMD5Code, bypasses the screens and reads the server's own error message.
        assertEquals("账号或密码错误", api.login("login_phone", null, phone, MD5.GetMD5Code("secret1", true), null, null)
                .blockingFirst().getErrmsg());
    }

    @Test
    public void a4_loginWithPassword() {
        String phone = "13800010004";
        signIn(phone);
        AccessTokenCache.clear();
        UserCache.clear();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "wrong1");
        // A wrong password must leave the screen open, with the server's error shown as a toast.
        click(login, R.id.bt_submit);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_password, "secret1");
        submitLogin(login);
        assertEquals(phone, UserCache.getLoginInfo().getPhone());
        // The token kept for API calls and the one stored in the user's login info must be the
        // same.
        assertEquals(AccessTokenCache.get().getToken(), UserCache.getLoginInfo().getToken());
    }

    @Test
    public void a5_loginWithSmsCode() {
        String phone = "13800010005";
        signIn(phone);
        AccessTokenCache.clear();
        UserCache.clear();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.xb_checkcode);
        // Switching to code login must reveal the code row; no password is typed in this test.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_checkcode).getVisibility());
        type(login, R.id.et_phone, phone);
        click(login, R.id.bt_checkcode);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_checkcode, BackendServer.lastSmsCode(phone));
        submitLogin(login);
        assertEquals(phone, UserCache.getLoginInfo().getPhone());
        // Matching accids show that the IM login ran as part of the app login.
        assertEquals(UserCache.getLoginInfo().getAccid(), NimUIKit.getAccount());
    }

    /** Signs in as LoginActivity does (account and IM) and opens the main screen. */
    private static MainActivity signedInMain(String phone) {
        LoginEntity d = signIn(phone);
        NimUIKit.login(new LoginInfo(d.getAccid(), d.getYunxin_token()), null);
        // Idling lets the IM login's callbacks run before the main screen starts.
        shadowOf(Looper.getMainLooper()).idle();
        return launch(MainActivity.class);
    }

    private static void assertLoggedOut(Activity... closed) {
        // A full logout clears all three: the API token, the cached user and the IM account.
        assertNull(AccessTokenCache.get().getToken());
        assertNull(UserCache.getLoginInfo());
        assertNull(NIMClient.getService(AuthService.class).getAccount());
        // Every screen passed in must be closing, and the next screen started must be login.
        for (Activity a : closed) assertTrue(a.isFinishing());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void a6_logoutFromSettingsAndWhenKickedOut() {
        MainActivity main = signedInMain("13800010006");
        SettingActivity setting = launch(SettingActivity.class);
        // The logout button opens a confirmation popup, which is confirmed next. Both main and
        // settings must then be closed.
        click(setting, R.id.but_approve);
        confirmPopup("确认退出？");
        assertLoggedOut(main, setting);

        // the IM server says the account logged in on another device
        main = signedInMain("13800010016");
        // A second phone number gives this case a fresh sign-in. The kick-out is raised through
        // the IM AuthService.
        NIMClient.getService(AuthService.class).kickOut();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的账号在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertLoggedOut(main);
    }

    /** Clicks the confirm button of the popup the screen showed last. */
    private static void confirmPopup(String text) {
        // Only the latest popup is looked at, so this must be called right after the click that
        // opened it. Checking its text guards against confirming some other popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).contains(text));
        popup.getContentView().findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void a7_changePassword() {
        String phone = "13800010007";
        signIn(phone);
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.rl_updatepass);
        Activity update = follow();
        // The old password is wrong at first, so the server's refusal is seen before the real
        // change.
        type(update, R.id.et_oldpass, "wrong1");
        type(update, R.id.et_newpass, "newpass7");
        type(update, R.id.et_confirmpass, "newpass7");
        click(update, R.id.bt_submit);
        waitFor(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(update, R.id.et_oldpass, "secret1");
        click(update, R.id.bt_submit);
        waitFor(update::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        AccountApi api = RxRetrofitMannager.createApi(AccountApi.class);
        // An error code of 0 when logging in with the new password shows that the server stored
        // it.
        assertEquals(0, api.login("login_phone", null, phone, MD5.GetMD5Code("newpass7", true), null, null)
                .blockingFirst().getErrcode());
    }

    @Test
    public void a8_changeAvatarAndName() throws Exception {
        String phone = "13800010008";
        signIn(phone);
        MyAccountActivity account = launch(MyAccountActivity.class);
        // the name, through the edit popup
        click(account, R.id.bt_name);
        // The name popup's text field has the id web_content; its bt_submit sends the new name.
        PopupWindow edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) edit.getContentView().findViewById(R.id.web_content)).setText("王小明");
        edit.getContentView().findViewById(R.id.bt_submit).performClick();
        TextView name = account.findViewById(R.id.tv_name);
        // The label may change only after this point, so the test waits for it.
        waitFor(() -> "王小明".equals(name.getText().toString()));

        // the avatar, from the camera: uploaded to OSS, then stored as the user's head_url
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage was reported as mounted just before. The camera button in the photo
        // popup must start an ACTION_IMAGE_CAPTURE intent.
        click(account, R.id.bt_head);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_camera).performClick();
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's reply is faked as an 8x8 bitmap in the data extra, which is where
        // ACTION_IMAGE_CAPTURE returns a thumbnail when no output file is given.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(account).receiveResult(camera, Activity.RESULT_OK, shot);
        // Waits until MineModel holds a head URL. The next lines check that the URL points into
        // the test server's images/ folder and that it can be downloaded.
        waitFor(() -> MineModel.getInstance().getHeadUrl() != null);
        String head = MineModel.getInstance().getHeadUrl();
        assertTrue(head, head.startsWith(server.getBaseUrl() + "images/"));
        assertTrue(get(head).length > 0);

        // then from the gallery: the chooser answers with the picked file's path
        click(account, R.id.bt_head);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_photo).performClick();
        Intent chooser = nextStarted();
        assertEquals(MultiImageSelectorActivity.class.getName(), chooser.getComponent().getClassName());
        // A real 8x8 PNG is written, so the picked path decodes as a picture.
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(picked.getPath()));
        // The chooser's answer is a string list under select_result holding the one path.
        shadowOf(account).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Waiting for a URL that differs from the camera one shows that the gallery upload
        // replaced it.
        waitFor(() -> !head.equals(MineModel.getInstance().getHeadUrl()));
        String head2 = MineModel.getInstance().getHeadUrl();
        assertTrue(head2, head2.startsWith(server.getBaseUrl() + "images/"));
        // a picked file that is no picture leaves the avatar as it was
        click(account, R.id.bt_head);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_photo).performClick();
        File note = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        java.nio.file.Files.write(note.toPath(), "no picture".getBytes());
        // By default Robolectric's BitmapFactory returns a bitmap for any bytes. Turning that off
        // makes the text file fail to decode.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The chooser intent started by the click above is answered with the text file's path.
        shadowOf(account).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(note.getPath()))));
        assertEquals("找不到图片", ShadowToast.getTextOfLatestToast());
        assertEquals(head2, MineModel.getInstance().getHeadUrl());
        AccountApi api = RxRetrofitMannager.createApi(AccountApi.class);
        // what the server keeps, as the next login reads it
        LoginEntity again = api.login("login_phone", null, phone, MD5.GetMD5Code("secret1", true), null, null).blockingFirst().getData();
        assertEquals("王小明", again.getNickname());
        assertEquals(head2, again.getHead_url());
    }

    /**
     * Reads a URL fully. An IO failure becomes an AssertionError, so callers need no checked
     * exception and the test still fails.
     */
    private static byte[] get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void a9_settingsClearCacheAndOpenPages() throws Exception {
        signIn("13800010009");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a9.bin");
        // 2048 zero bytes in the cache directory make sure the shown cache size is not 0K.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = launch(SettingActivity.class);
        TextView size = setting.findViewById(R.id.tv_clearcache);
        assertTrue(size.getText().toString(), !"0K".equals(size.getText().toString()));
        click(setting, R.id.tv_clearcache);
        confirmPopup("确认清除缓存?");
        // After confirming, the label must read 0K and the planted file must be gone.
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());

        click(setting, R.id.rl_feedback);
        assertEquals(HelpAndFeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(setting, R.id.rl_aboutus);
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void a10_aboutUsAndCallService() {
        signIn("13800010010");
        AboutUsActivity about = launch(AboutUsActivity.class);
        // Waits until the service number is on screen, then checks the version and email in the
        // same collected text.
        waitFor(() -> texts(about.getWindow().getDecorView()).contains("4008001234"));
        String shown = texts(about.getWindow().getDecorView());
        assertTrue(shown, shown.contains(about.getString(R.string.app_name) + " 1.0"));
        assertTrue(shown, shown.contains("service@docteam.example"));
        // without the call permission it is asked for first
        click(about, R.id.bt_phone);
        // Without the permission no call is started. A null from nextStarted also passes here,
        // since equals on null is false.
        assertFalse(Intent.ACTION_CALL.equals(nextStarted().getAction()));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        // Granting the permission on the application lets the second click start the call to the
        // same number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.bt_phone);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void a11_sendFeedback() {
        signIn("13800010011");
        HelpAndFeedbackActivity help = launch(HelpAndFeedbackActivity.class);
        type(help, R.id.et_content, "提醒时间希望能精确到分钟");
        click(help, R.id.bt_submit);
        // Content without contact details is refused with a toast at once, with no waiting.
        assertEquals("请填写您的联系方式", ShadowToast.getTextOfLatestToast());
        type(help, R.id.et_contact, "13800010011");
        click(help, R.id.bt_submit);
        // Once a contact is given, sending succeeds, the screen closes and a thank-you toast is
        // shown.
        waitFor(help::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a12_doubleBackWithinASecondExits() {
        // the app's one-second timer runs on a test clock, not on how fast the machine is
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets the test clock, so the one-second
        // window moves only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            LoginActivity login = launch(LoginActivity.class);
            login.onBackPressed();
            // The first press only shows the hint toast.
            assertEquals("快速点击两次退出医生集团", ShadowToast.getTextOfLatestToast());
            // 1500 ms is past the one-second window, so the earlier press no longer counts.
            clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
            // too late: this press only arms the exit again
            login.onBackPressed();
            assertFalse(login.isFinishing());
            // This press comes within a second of the previous one on the test clock, so login
            // finishes.
            login.onBackPressed();
            assertTrue(login.isFinishing());

            MainActivity main = signedInMain("13800010012");
            SettingActivity setting = launch(SettingActivity.class);
            // On the main screen, the second press also closes settings, which was started after
            // main.
            main.onBackPressed();
            assertFalse(main.isFinishing());
            main.onBackPressed();
            assertTrue(main.isFinishing());
            assertTrue(setting.isFinishing());
        } finally {
            // Resetting restores RxJava's default schedulers even when an assertion fails, so
            // later tests are not left on the test clock.
            RxJavaPlugins.reset();
        }
    }
}
