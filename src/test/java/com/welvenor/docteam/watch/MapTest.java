/*
 * Tests the map screens: the wearer's position and fences on the hub's location tab, the walking
 * route from the phone to the wearer, the fence list's switch, navigate, create, edit and delete
 * actions, and picking a place. Setup goes through WatchTest's withWatch, report and api helpers,
 * not through screens. What the screens do is then checked against the API through fences() and
 * detail. The inherited clock drives timed refreshes, and phoneAt supplies the phone's position.
 */
package com.welvenor.docteam.watch;

import static com.welvenor.docteam.watch.WatchTest.api;
import static com.welvenor.docteam.watch.WatchTest.report;
import static com.welvenor.docteam.watch.WatchTest.withWatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.welvenor.docteam.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.model.data.FenceEntity;
import app.model.data.FenceDetailEntity;
import app.model.data.LocationEntity;
import app.ui.activity.heartwork.EditFenceActivity;
import app.ui.activity.heartwork.FenceActivity;
import app.ui.activity.heartwork.GuideMapActivity;
import app.ui.activity.heartwork.HeartWorkActivity;
import app.ui.activity.heartwork.PickLocationActivity;
import app.ui.fragment.heartwork.MapFragment;
import backend.BackendServer;
import obnovel.ui.widget.XButton;
import obnovel.utils.app.BundleUtil;

/** J8-J11: the wearer on the map, the walking route, fences, picking a place. */
public class MapTest extends AreaTestBase {

    /** A bound watch at West Lake with the location service on, and two fences (the far one off). */
    static List<FenceEntity.FenceListEntity> wearerWithFences(String phone, String sn) {
        withWatch(phone, sn);
        report(sn, "latitude", "30.2741", "longitude", "120.1551", "location", "杭州市西湖区");
        // Turning on the location service needs an SMS code: request one, then send back the code
        // the backend recorded for the phone.
        api().locationServiceCode().blockingFirst();
        api().locationService(BackendServer.lastSmsCode(phone)).blockingFirst();
        // Longitude comes before latitude, as j10's stored latitude of this centre shows, followed
        // by a radius in metres.
        api().create("家", "西湖边", "120.1555", "30.2745", "500", "1", "2").blockingFirst();
        api().create("公司", "上海", "121.0", "31.0", "300", "1", "2").blockingFirst();
        List<FenceEntity.FenceListEntity> fences = api().fencelist().blockingFirst().getData().getList();
        // Assumes fences come back in creation order, so index 1 is the far fence. The returned
        // list was fetched before this switch, so its entries show the earlier status.
        api().swtich(fences.get(1).getId()).blockingFirst();
        return fences;
    }

    /**
     * The titles of the markers on screen, in map order; a counted list, so two markers with one
     * title both appear.
     */
    static List<String> markers(View mapOwner) {
        List<String> titles = new ArrayList<>();
        for (Marker m : ((MapView) mapOwner.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    @Test
    public void j8_wearerAndFencesOnTheMapRefreshed() {
        wearerWithFences("13800070201", "W7000201");
        HeartWorkActivity hub = launch(HeartWorkActivity.class);
        waitFor(() -> hub.isOpen);
        clickText(hub.findViewById(R.id.tab), "定位服务");
        assertEquals("关闭定位服务", hub.getBar().tvRight.getText().toString());
        View map = fragment(hub, MapFragment.class).getView();
        waitFor(() -> texts(map).contains("杭州市西湖区|"));
        // Inside the home fence: the wearer at 30.2741, 120.1551 is about 0.0004° from the centre
        // in each axis, roughly 60 m away, well within 500 m.
        assertTrue(texts(map).contains("在安全围栏内(家)|"));
        List<String> shown = markers(map);
        // Exactly two markers, the wearer and the fence centre; the fence that was switched off
        // adds none.
        assertEquals(2, shown.size());
        assertTrue(shown.contains("定位点"));
        assertTrue(shown.contains("围栏定位点"));

        click(map.findViewById(R.id.iv_fence));
        // The started intent is only inspected; the fence list is not followed.
        assertEquals(FenceActivity.class.getName(), nextStarted().getComponent().getClassName());

        report("W7000201", "latitude", "30.2900", "longitude", "120.1700", "location", "杭州市拱墅区");
        // The map's refresh timer runs on the test clock, so the new report shows only after time
        // is advanced. The new point is about 0.016° north and 0.015° east of the home centre,
        // roughly 2 km away, which is outside 500 m.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        waitFor(() -> texts(map).contains("杭州市拱墅区|"));
        assertTrue(texts(map).contains("不在安全围栏内|"));
    }

    @Test
    public void j9_walkingRouteFromMeToTheWearer() {
        wearerWithFences("13800070202", "W7000202");
        HeartWorkActivity hub = launch(HeartWorkActivity.class);
        waitFor(() -> hub.isOpen);
        clickText(hub.findViewById(R.id.tab), "定位服务");
        View map = fragment(hub, MapFragment.class).getView();
        waitFor(() -> texts(map).contains("杭州市西湖区|"));
        click(map.findViewById(R.id.bt_guide));
        GuideMapActivity guide = (GuideMapActivity) follow();
        View route = guide.findViewById(R.id.frame_content);
        assertTrue(texts(route).contains("关闭导航|"));
        // my phone, a few streets away: the route runs from my fix to the wearer
        phoneAt(30.2650, 120.1450, () -> markers(route).size() == 2);
        AMap amap = ((MapView) route.findViewById(R.id.map)).getMap();
        LatLng centre = amap.getCameraPosition().target;
        // The camera target lies south of the wearer's 30.2741 and north of 30.26, a range that
        // contains the phone's 30.2650.
        assertTrue(centre.latitude > 30.26 && centre.latitude < 30.2741);

        // The same id inside the route view closes the guide, and this is checked without waiting.
        click(route.findViewById(R.id.bt_guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void j10_fencesListSwitchNavigateCreateEditDelete() {
        withWatch("13800070203", "W7000203");
        // One fence is created through the API first, so the list starts with one row.
        api().create("公司", "上海", "121.0", "31.0", "300", "1", "2").blockingFirst();
        // A controller is kept so the list can be paused and resumed later to make it reload.
        ActivityController<FenceActivity> listScreen = Robolectric.buildActivity(FenceActivity.class).setup();
        FenceActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        // create: name, radius, a picked centre, alerts
        click(list.findViewById(R.id.bt_add));
        EditFenceActivity create = (EditFenceActivity) follow();
        assertEquals("新增智能围栏", create.getBar().tvTitle.getText().toString());
        type(create, R.id.et_name, "家");
        click(create.findViewById(R.id.bt_submit));
        // A name without a radius is refused.
        assertEquals("请输入安全半径", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_radius, "500");
        click(create.findViewById(R.id.tv_location));
        // The picker is not run. The test hands back result code 1 with a LocationEntity under
        // "data", which is the shape PickLocationActivity returns in j11.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        LocationEntity centre = new LocationEntity();
        centre.setAddr("西湖边");
        centre.setLatitude(30.2745);
        centre.setLongitude(120.1555);
        shadowOf(create).receiveResult(pick, 1, new Intent().putExtras(BundleUtil.putParcelableValue("data", centre)));
        // Lets the result's UI updates run before the address is checked.
        idle();
        assertTrue(texts(create.getWindow().getDecorView()).contains("西湖边|"));
        // Turns on the alerts button, which the edit screen later shows as checked.
        click(create.findViewById(R.id.xbutton_mess));
        click(create.findViewById(R.id.bt_submit));
        waitFor(create::isFinishing);
        assertEquals("围栏创建成功", ShadowToast.getTextOfLatestToast());
        // The new fence is taken as the second in creation order.
        FenceDetailEntity home = api().detail(fences().get(1).getId()).blockingFirst().getData();
        assertEquals("家", home.getTitle());
        assertEquals("30.2745", home.getLatitude());
        assertEquals("500", home.getRadius());

        // back on the list: both, the first made is the navigation fence, both on
        listScreen.pause().resume();
        RecyclerView shown = rows;
        waitFor(() -> shown.getAdapter().getItemCount() == 2);
        String second = texts(row(shown, 1));
        // The row's text is the assertion message, so a failure shows it. The row reads name, then
        // the radius with its 米 unit, then the address.
        assertTrue(second, second.startsWith("家|") && second.contains("|500米|西湖边|"));
        // The fence made through the API is both on and the navigation fence; the new one is not
        // the navigation fence.
        assertTrue(((XButton) row(shown, 0).findViewById(R.id.bt_switch)).isHaveChecked());
        assertTrue(((XButton) row(shown, 0).findViewById(R.id.bt_set_location)).isHaveChecked());
        assertFalse(((XButton) row(shown, 1).findViewById(R.id.bt_set_location)).isHaveChecked());

        // switch the first off; navigate to the second
        click(row(shown, 0).findViewById(R.id.bt_switch));
        // Waits on the backend, where status "2" is the switched-off state.
        waitFor(() -> "2".equals(fences().get(0).getStatus()));
        click(row(shown, 1).findViewById(R.id.tv_set_location));
        // Only one fence navigates: choosing the second sets its nav_status to "1" and the first's
        // to "2". The rows catch up after that.
        waitFor(() -> "1".equals(fences().get(1).getNav_status()));
        assertEquals("2", fences().get(0).getNav_status());
        waitFor(() -> ((XButton) row(shown, 1).findViewById(R.id.bt_set_location)).isHaveChecked()
                && !((XButton) row(shown, 0).findViewById(R.id.bt_set_location)).isHaveChecked());
        assertFalse(((XButton) row(shown, 0).findViewById(R.id.bt_switch)).isHaveChecked());

        // edit the second: its data comes back, a new radius is stored
        click(row(shown, 1).findViewById(R.id.bt_edit));
        EditFenceActivity edit = (EditFenceActivity) follow();
        assertEquals("编辑智能围栏", edit.getBar().tvTitle.getText().toString());
        // The edit screen loads the fence's data after opening, so the test waits until the name
        // is shown.
        waitFor(() -> "家".equals(((EditText) edit.findViewById(R.id.et_name)).getText().toString()));
        assertTrue(((XButton) edit.findViewById(R.id.xbutton_mess)).isHaveChecked());
        type(edit, R.id.et_radius, "800");
        click(edit.findViewById(R.id.bt_submit));
        waitFor(edit::isFinishing);
        assertEquals("围栏修改成功", ShadowToast.getTextOfLatestToast());
        // The edit is checked in the backend by reading the stored radius.
        assertEquals("800", api().detail(fences().get(1).getId()).blockingFirst().getData().getRadius());

        // delete the first from its row, the second from its edit screen
        click(row(shown, 0).findViewById(R.id.bt_delete));
        click(popup().getContentView().findViewById(R.id.bt_submit));
        waitFor(() -> shown.getAdapter().getItemCount() == 1);
        assertEquals(1, fences().size());
        // The edit screen is opened directly with code 29 and the id of the one fence left.
        Intent editIntent = new Intent(list, EditFenceActivity.class).putExtra("code", 29).putExtra("id", fences().get(0).getId());
        EditFenceActivity last = launch(EditFenceActivity.class, editIntent);
        click(last.findViewById(R.id.bt_delete));
        click(popup().getContentView().findViewById(R.id.bt_submit));
        waitFor(last::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, fences().size());
    }

    /**
     * Fetches fresh on each call, so a waitFor that uses it polls the backend each time.
     */
    static List<FenceEntity.FenceListEntity> fences() {
        return api().fencelist().blockingFirst().getData().getList();
    }

    @Test
    public void j11_pickPlaceNearbyOrByKeyword() {
        signIn("13800070204");
        PickLocationActivity pick = launch(PickLocationActivity.class);
        RecyclerView places = pick.findViewById(R.id.recycler_view);
        // Submitting before a place is chosen is refused.
        click(pick.findViewById(R.id.bt_submit));
        assertEquals("请选择定位点", ShadowToast.getTextOfLatestToast());

        // my position: the places around the map's centre are listed
        phoneAt(30.2745, 120.1555, () -> places.getAdapter().getItemCount() > 0);
        LatLng centre = ((MapView) pick.findViewById(R.id.map)).getMap().getCameraPosition().target;
        // The first row shows the map centre's coordinates to six places; Locale.US keeps the
        // decimal point whatever the default locale is, so 30.2745 reads "30.274500".
        assertTrue(texts(row(places, 0)).contains(String.format(Locale.US, "%.6f, %.6f", centre.latitude, centre.longitude)));

        // by keyword: an unknown name finds nothing, a place found moves the map there
        type(pick, R.id.search_location, "不存在的地方");
        // An unknown name is refused with a toast at once, with no wait.
        click(pick.findViewById(R.id.bt_search));
        assertEquals("没有结果", ShadowToast.getTextOfLatestToast());
        // Typed coordinates yield exactly one place at that point, and the map moves there to
        // within 1e-4.
        type(pick, R.id.search_location, "30.280000, 120.160000");
        click(pick.findViewById(R.id.bt_search));
        waitFor(() -> texts(row(places, 0)).contains("30.280000, 120.160000|"));
        assertEquals(30.28, ((MapView) pick.findViewById(R.id.map)).getMap().getCameraPosition().target.latitude, 1e-4);
        assertEquals(1, places.getAdapter().getItemCount());

        // The row is chosen through its button. The result is code 1, with a LocationEntity under
        // "data" whose address is the coordinate text.
        click(row(places, 0).findViewById(R.id.xbutton));
        click(pick.findViewById(R.id.bt_submit));
        assertTrue(pick.isFinishing());
        assertEquals(1, shadowOf(pick).getResultCode());
        LocationEntity chosen = shadowOf(pick).getResultIntent().getExtras().getParcelable("data");
        assertEquals("30.280000, 120.160000", chosen.getAddr());
        assertEquals(120.16, chosen.getLongitude(), 1e-9);
    }
}
