package com.welvenor.docteam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ui.activity.IntroduceActivity;
import app.ui.activity.MainActivity;
import app.model.api.SystemApi;
import java.util.List;
import obnovel.model.IMCache;
import obnovel.utils.api.RxRetrofitMannager;

/** B8-B13: the home entries that lead to other screens. */
public class HomeEntriesTest extends HomeTestBase {

    @Test
    public void b8_guidedConsultationIntroThenAdviserChat() {
        MainActivity main = openMain("13800020008");
        view(main, R.id.iv_online_consult).performClick();
        Intent chat = waitStarted();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra(MessageActivity.EXTRA_SESSION_ID).matches("c300[12]"));
        String task = IMCache.getCache().getTaskId();
        assertTrue(task != null && !task.isEmpty());
        // entering the chat tells the server, which clears the adviser's unread count
        SystemApi api = RxRetrofitMannager.createApi(SystemApi.class);
        waitFor(() -> api.messNum(List.of(1)).blockingFirst().getData().getService_readnum() == 0);

        // "decode": its introduction first; starting from there opens the adviser chat of the same task
        view(main, R.id.iv_profession_decode).performClick();
        Intent introIntent = nextStarted();
        assertEquals(IntroduceActivity.class.getName(), introIntent.getComponent().getClassName());
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, introIntent).setup().get();
        assertTrue(texts(root(intro)).contains("专家解读报告"));
        assertEquals(server.getBaseUrl() + "content/content/info?id=4",
                shadowOf(find(root(intro), WebView.class)).getLastLoadedUrl());
        view(intro, R.id.bt_submit).performClick();
        assertTrue(intro.isFinishing());
        assertEquals(1, shadowOf(intro).getResultCode());
        shadowOf(main).receiveResult(introIntent, 1, null);
        Intent again = waitStarted();
        assertEquals(chat.getStringExtra(MessageActivity.EXTRA_SESSION_ID), again.getStringExtra(MessageActivity.EXTRA_SESSION_ID));
        assertEquals(task, IMCache.getCache().getTaskId());
    }

    /** Waits for the app to start an activity and returns its intent. */
    static Intent waitStarted() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }
}
