/*
 * Runs end-to-end tests of contacts through the real activities against a test backend. The first
 * test goes from the main screen's mine tab to the contact list, adds a contact with an SMS code
 * read back from the backend, sees it listed, deletes it through a confirm popup, and then checks
 * the backend list through the API. The second test opens the add screen directly and checks that
 * a submit with no code and a submit with a wrong code are both refused and store nothing. Each
 * test signs in under its own number.
 */
package com.welvenor.docteam.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model.api.SystemApi;
import app.ui.activity.AddContactActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.ManngerContactActivity;
import app.ui.fragment.MineFragment;
import backend.BackendServer;
import obnovel.utils.api.RxRetrofitMannager;

/** I1: contacts. */
public class ContactTest extends AreaTestBase {

    @Test
    public void i1_listAddWithSmsCodeAndDelete() {
        signIn("13800070001");
        // from the start: the "mine" tab's contacts entry
        MainActivity main = openMain();
        click(main.findViewById(R.id.xb_user));
        // row lays out the mine list first so that row 5, the contacts entry, exists; follow then
        // picks up the activity this click starts.
        row(fragment(main, MineFragment.class).getView().findViewById(R.id.recycler_view), 5).performClick();
        ManngerContactActivity list = (ManngerContactActivity) follow();
        waitFor(() -> !list.isFinishing());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // A freshly signed-in user starts with no contacts.
        assertEquals(0, rows.getAdapter().getItemCount());

        list.findViewById(R.id.bt_add).performClick();
        AddContactActivity add = (AddContactActivity) follow();
        type(add, R.id.et_phone, "13800070091");
        type(add, R.id.et_name, "王小明");
        add.findViewById(R.id.bt_checkcode).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the backend for the contact's number, so the test does not
        // depend on how codes are made.
        type(add, R.id.et_checkcode, BackendServer.lastSmsCode("13800070091"));
        type(add, R.id.et_nexus, "儿子");
        add.findViewById(R.id.bt_submit).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The add screen was started for a result. Handing the list a cancelled result with no
        // data is enough for it to reload, as the count rising to 1 shows.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Lays the row out so its texts can be read.
        row(rows, 0);
        assertTrue(texts(rows).contains("王小明"));
        assertTrue(texts(rows).contains("13800070091"));

        click(row(rows, 0).findViewById(R.id.bt_delete));
        PopupWindow confirm = popup();
        assertTrue(texts(confirm.getContentView()).contains("确认删除？"));
        // Confirms the popup that the row's delete button opened.
        confirm.getContentView().findViewById(R.id.bt_submit).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        // Asks the API for page 1, so the backend is checked as well as the screen.
        assertEquals(0, RxRetrofitMannager.createApi(SystemApi.class).contactList(1).blockingFirst().getData().getList().size());
    }

    @Test
    public void i1_wrongSmsCodeIsRefused() {
        signIn("13800070002");
        // Opened directly with the NEW_ONE code, not through the list.
        AddContactActivity add = launch(AddContactActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                AddContactActivity.class).putExtra("code", AddContactActivity.NEW_ONE));
        type(add, R.id.et_phone, "13800070092");
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_nexus, "朋友");
        add.findViewById(R.id.bt_submit).performClick();
        // Checked without waiting: a submit with no code is refused before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.bt_checkcode).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String right = BackendServer.lastSmsCode("13800070092");
        // Types whichever of two six-digit values differs from the real code, so it is always
        // wrong. If the real code is "000000", "111111" is typed; any other code gets "000000".
        type(add, R.id.et_checkcode, right.equals("000000") ? "111111" : "000000");
        add.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the screen open and stores no contact.
        assertFalse(add.isFinishing());
        assertEquals(0, RxRetrofitMannager.createApi(SystemApi.class).contactList(1).blockingFirst().getData().getList().size());
    }
}
