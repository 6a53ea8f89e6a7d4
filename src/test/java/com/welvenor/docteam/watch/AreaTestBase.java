/*
 * Gives the watch-area tests a timer clock they control, the main activity opened with a signing
 * certificate set, a fragment lookup that searches nested fragments, simulated GPS fixes and small
 * helpers that drive the UI. The clock is swapped in before each test and put back after it by
 * resetting the RxJava plugin hooks. Robolectric's main looper runs posted work only when a test
 * drains it, so type and click call idle after acting, and the test's checks then see the outcome.
 */
package com.welvenor.docteam.watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.PopupWindow;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.welvenor.docteam.JobTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import app.ui.activity.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Small helpers shared by the watch area's tests. */
abstract class AreaTestBase extends JobTestBase {

    /** The clock of the app's timers (polls, countdowns): it moves only when a test moves it, so no timer outlives its test. */
    final TestScheduler clock = new TestScheduler();

    @Before
    public void testClock() {
        // The handler ignores the scheduler it is given and always returns clock, so a
        // computation-scheduler timer fires only on clock.advanceTimeBy, as MapTest does with 15
        // seconds.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void realClock() {
        // reset clears every RxJava plugin hook, so any other hook a test sets is removed as well.
        RxJavaPlugins.reset();
    }

    /** MainActivity as installed: the device reports the package's signing certificate (MainActivity hashes it). */
    static MainActivity openMain() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the shadow's own package info, so the signatures set on it are what the package
        // manager reports afterwards; it must happen before launch so the activity sees them when
        // it starts.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("308201a53082010ea003020102")};
        return launch(MainActivity.class);
    }

    /** The fragment of the type in the activity, child fragments included. */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        F f = fragment(a.getSupportFragmentManager().getFragments(), type);
        // Fails with the type's simple name instead of returning null, so callers can use the
        // result directly.
        if (f == null) throw new AssertionError("no " + type.getSimpleName());
        return f;
    }

    /**
     * Depth-first in list order: a fragment that matches wins over anything among its children,
     * and children are searched only for fragments that are added.
     */
    private static <F extends Fragment> F fragment(List<Fragment> list, Class<F> type) {
        for (Fragment f : list) {
            if (type.isInstance(f)) return type.cast(f);
            F child = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The phone's position: location permission and GPS on, then fixes at (lat, lng) each second until done holds. */
    static void phoneAt(double lat, double lng, BooleanSupplier done) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions, location and the GPS provider are all set up before the first fix, so the
        // app's location request can be served.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Stops after at most 30 rounds. done is checked before each round, so no fix is sent if
        // it already holds. Each round sends a 5 m accuracy fix stamped with the current wall and
        // elapsed time, advances the main looper one second of fake time, and then sleeps 100 ms
        // of real time. The worst case is about 3 s real time and 30 s looper time.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            gps.simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            sleep(100);
        }
        // done is checked once more after the loop, so a condition that was never met fails here
        // instead of at a later check.
        if (!done.getAsBoolean()) throw new AssertionError("no fix was taken");
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    static void idle() {
        // Runs the main-looper tasks that are due now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Lays the list out so its rows exist, then returns row i. */
    static View row(RecyclerView list, int i) {
        // The width is exactly 1080 and the height is left unspecified, so the list measures to
        // its content. The layout height is at least 2000; for example, a measured 600 is laid out
        // at 2000. If row i is still not laid out, the holder lookup returns null and the call
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(2000, list.getMeasuredHeight()));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the view under root that shows this text. */
    static void clickText(View root, String text) {
        // Only touchable views are searched. Every match is clicked, not just the first, and no
        // match clicks nothing without failing.
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) click(v);
        }
    }

    static PopupWindow popup() {
        // The most recent popup window the app has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
