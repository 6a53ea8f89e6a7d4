package com.welvenor.docteam.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupWindow;

import com.tencent.android.tpush.XGPushManager;
import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.model.receiver.PushUtil;
import app.ui.activity.MainActivity;

/** C11: push registered at sign-in, notifications shown, tapped ones open what they name. */
public class PushTest extends JobTestBase {

    @Test
    public void c11_pushRegisterShowAndOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("13800030011");
        // signed out, this device takes no pushes; the main screen of a signed-in user registers it
        PushUtil.unregister(app);
        assertFalse(XGPushManager.deliverNotification(app, "t", "c", "{}"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        // the app's own notification for a custom push; a tap opens the app with the push
        String push = "{\"type\":301,\"data\":{\"title\":\"张明医生回复了您\",\"content\":\"请按时服药\"}}";
        assertTrue(XGPushManager.deliverNotification(app, "医生回复", push, "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("张明医生回复了您", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("请按时服药", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("json").contains("请按时服药"));
        // a push in JSON that is not the app's own kind is shown as it came
        assertTrue(XGPushManager.deliverNotification(app, "系统通知", "{\"type\":301}", "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> "系统通知".equals(n.extras.getString(Notification.EXTRA_TITLE))));

        // a tapped medication reminder rings and is shown when the main screen comes back
        Uri sos = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.sos);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sos), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // players refuse calls made in the wrong state, as on a device
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        String reminder = "{\"type\":202,\"data\":{\"title\":\"阿司匹林\",\"content\":\"该服药了\"}}";
        XGPushManager.clickNotification(app, "用药提醒", "该服药了", "{\"wrap\":" + org.json.JSONObject.quote(reminder) + "}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sosPlayer().isPlaying());
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(texts(popup.getContentView()).contains("用药提醒:阿司匹林"));
        assertTrue(sosPlayer().isPlaying());
    }

    private static MediaPlayer sosPlayer() throws Exception {
        java.lang.reflect.Field f = PushUtil.class.getDeclaredField("player");
        f.setAccessible(true);
        return (MediaPlayer) f.get(null);
    }
}
