package com.welvenor.docteam.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.api.HeartWorkApi;
import app.model.data.HeartWorkInfoEntity;
import app.ui.activity.ShopItemActivity;
import app.ui.activity.heartwork.HeartWorkActivity;
import app.ui.activity.heartwork.MachineBindActivity;
import app.ui.fragment.MannagerFragment;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.RxRetrofitMannager;

/** J1-J7: the watch hub, binding, health data, device info, fitness, statistics, location service. */
public class WatchTest extends AreaTestBase {

    static HeartWorkApi api() {
        return RxRetrofitMannager.createApi(HeartWorkApi.class);
    }

    static HeartWorkInfoEntity info() {
        return api().baseInfo().blockingFirst().getData();
    }

    static void rightButton(BaseActivity<?> a) {
        click(a.getBar().tvRight);
    }

    /** The hub as reached from the start: home tab, management grid, the watch entry. */
    static HeartWorkActivity openHub() {
        click(fragment(openMain(), MannagerFragment.class).getView().findViewById(R.id.tv_intellgence_watch));
        return (HeartWorkActivity) follow();
    }

    @Test
    public void j1_hubPromptsToBindWhenNoWatch() {
        signIn("13800070101");
        HeartWorkActivity hub = openHub();
        waitFor(() -> hub.bindState == 2 && shadowOf(hub).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(MachineBindActivity.class.getName(), bind.getComponent().getClassName());

        rightButton(hub);
        assertTrue(texts(popup().getContentView()).contains("尚未绑定设备，是否立即绑定"));
        click(popup().getContentView().findViewById(R.id.bt_submit));
        assertEquals(MachineBindActivity.class.getName(), shadowOf(hub).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // backing out of the bind screen without binding leaves the hub
        shadowOf(hub).receiveResult(bind, Activity.RESULT_CANCELED, null);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void j2_bindWatchBySerialNumber() {
        signIn("13800070102");
        HeartWorkActivity hub = launch(HeartWorkActivity.class);
        waitFor(() -> shadowOf(hub).peekNextStartedActivityForResult() != null);
        Intent bindIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        MachineBindActivity bind = launch(MachineBindActivity.class, bindIntent);
        click(bind.findViewById(R.id.bt_submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_machine_number)).setText("W7000102");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(bind).getResultCode());
        assertEquals("W7000102", info().getBase_sn());

        shadowOf(hub).receiveResult(bindIntent, 1, null);
        waitFor(() -> hub.bindState == 1);
        assertNull(shadowOf(hub).peekNextStartedActivityForResult());
    }

    @Test
    public void j2_serviceChatAndBuyingFromTheBindScreen() {
        signIn("13800070103");
        MachineBindActivity bind = launch(MachineBindActivity.class);
        click(bind.findViewById(R.id.cl_link_service));
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent chat = nextStarted();
        assertTrue(chat.getComponent().getClassName(), chat.getComponent().getClassName().contains("Message"));

        click(bind.findViewById(R.id.bt_jump_shop));
        Intent shop = nextStarted();
        assertEquals(ShopItemActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("6", shop.getExtras().getString("type"));
        assertTrue(bind.isFinishing());
    }
}
