/*
 * Drives the welcome screen through Robolectric in three cases. On a first run, a five-page
 * ViewPager guide appears after the welcome delay, and dragging past its last page closes the
 * screen and starts LoginActivity. On a later run with a cached access token, the app opens
 * MainActivity instead. If back is pressed before the delay ends, no screen is started at all.
 * Each test lets time pass by idling the main looper for 1300 ms rather than sleeping.
 */
package com.welvenor.docteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.activity.MainActivity;
import app.ui.activity.base.LoginActivity;
import obnovel.base.AccessToken;
import obnovel.model.AccessTokenCache;
import obnovel.utils.storage.SPs;

/** A1: welcome, the five-page guide on a first run, then login without a token or main with one. */
public class StartTest extends JobTestBase {

    /**
     * The welcome screen reads this preference key. The later-run tests store false under it, and
     * that makes the app skip the guide.
     */
    private static final String FIRST_RUN_KEY = "http://ring.welvenor.com.cn/weixin/html/rank_rule.html";

    @Test
    public void firstRunShowsGuideThenLoginPastLastPage() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // Idling the main looper for 1300 ms runs the welcome screen's delayed work, so the guide
        // is on screen by the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        ViewPager pager = findPager(welcome);
        assertEquals(5, pager.getAdapter().getCount());
        // swipe to the last page, then drag beyond it
        pager.setCurrentItem(4, false);
        // Index 4 is the last of the five pages. Idling lets the page change settle before the
        // touch events start.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The touch starts at x=600. Each of the ten moves comes 10 ms after the last and goes 40
        // px further left, ending at x=200. That is a 400 px drag toward a page that does not
        // exist.
        pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 600, 0));
        for (int i = 1; i <= 10; i++) {
            pager.onTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 600 - i * 40, 600, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterRunWithTokenOpensMain() {
        // Storing false marks the guide as seen, so only the cached token decides which screen
        // follows.
        SPs.put(RuntimeEnvironment.getApplication(), FIRST_RUN_KEY, false);
        AccessTokenCache.put(new AccessToken("t0ken", "yx", "acc1"));
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backWithinTheDelayOpensNothing() {
        SPs.put(RuntimeEnvironment.getApplication(), FIRST_RUN_KEY, false);
        // setup() runs create, start and resume, so the welcome delay is already pending when back
        // is pressed.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome.get().onBackPressed();
        // Destroying the screen before the delay elapses checks that the pending start is dropped
        // along with the screen.
        welcome.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        // peekNextStartedActivity is null only if nothing at all was started during or after the
        // delay.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /**
     * Looks up the guide's ViewPager anywhere in the window's view tree.
     */
    private static ViewPager findPager(WelcomeActivity a) {
        return find(a.getWindow().getDecorView(), ViewPager.class);
    }
}
