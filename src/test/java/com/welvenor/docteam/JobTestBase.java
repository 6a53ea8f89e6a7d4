package com.welvenor.docteam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import obnovel.base.AccessToken;
import obnovel.base.LoginEntity;
import obnovel.model.AccessTokenCache;
import obnovel.model.LoginModel;
import obnovel.utils.api.AccountApi;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.app.MD5;
import obnovel.model.AppConfig;
import obnovel.model.IMCache;
import obnovel.model.UserCache;
import obnovel.ui.widget.MProgressDialog;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/backend), started once per JVM
 * on a free loopback port; the app's base URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (BackendServer.current() == null) {
            BackendServer.start(0);
        }
        server = BackendServer.current();
        AppConfig.setBaseUrl(server.getBaseUrl());
    }

    @Before
    public void signedOut() {
        // an installed app is signed (MainActivity hashes its certificate)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        AccessTokenCache.clear();
        UserCache.clear();
        IMCache.close();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(screens);
    }

    /** The screens the test created and has not destroyed. */
    private final List<Activity> open = new ArrayList<>();

    private final Application.ActivityLifecycleCallbacks screens = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { open.add(a); }
        @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    };

    /**
     * Destroys the screens the test left, as leaving the app would: their timers (e.g. a 30 s
     * reload), requests and bus registrations would otherwise run on into later tests (whose
     * toasts, popups and dialogs they change). The shared progress dialog goes too.
     */
    @After
    public void closeScreens() {
        MProgressDialog.dismiss();
        List<Activity> left = new ArrayList<>(open);
        for (int i = left.size() - 1; i >= 0; i--) {
            Activity a = left.get(i);
            if (a.isDestroyed()) continue;
            new Instrumentation().callActivityOnDestroy(a);
            // its window goes with it (bindings of a detached view wait instead of running)
            View decor = a.getWindow().getDecorView();
            if (decor.isAttachedToWindow()) a.getWindowManager().removeViewImmediate(decor);
        }
    }

    /**
     * Registers the phone with the backend stand-in (password "secret1") and signs in through the
     * app's AccountApi, leaving the caches as LoginActivity.loginOk does. Returns the login data.
     */
    protected static LoginEntity signIn(String phone) {
        AccountApi api = RxRetrofitMannager.createApi(AccountApi.class);
        String md5 = MD5.GetMD5Code("secret1", true);
        if (BackendServer.lastSmsCode(phone) == null) {
            api.checkCode(phone, "register").blockingFirst();
            api.register("register_phone", null, phone, md5, BackendServer.lastSmsCode(phone), null).blockingFirst();
        }
        LoginEntity d = api.login("login_phone", null, phone, md5, null, null).blockingFirst().getData();
        LoginModel model = new LoginModel();
        model.setPhoneNumber(phone);
        model.setPasswordMd5(md5);
        UserCache.saveUser(model, d);
        AccessTokenCache.put(new AccessToken(d.getToken(), d.getYunxin_token(), d.getAccid()));
        return d;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app asked to start last, launched with its intent. */
    protected static Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first view of the type under v (depth first), or null. */
    protected static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** All texts shown under the view, joined by "|". */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
