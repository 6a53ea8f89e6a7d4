package com.welvenor.docteam.watch;

import static com.welvenor.docteam.watch.WatchTest.api;
import static com.welvenor.docteam.watch.WatchTest.report;
import static com.welvenor.docteam.watch.WatchTest.withWatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.welvenor.docteam.R;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.data.FenceEntity;
import app.ui.activity.heartwork.GuideMapActivity;
import app.ui.activity.heartwork.HeartWorkActivity;
import app.ui.fragment.heartwork.MapFragment;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J8-J11: the wearer on the map, the walking route, fences, picking a place. */
public class MapTest extends AreaTestBase {

    @After
    public void realTimers() {
        RxJavaPlugins.reset();
    }

    /** A bound watch at West Lake with the location service on, and two fences (the far one off). */
    static List<FenceEntity.FenceListEntity> wearerWithFences(String phone, String sn) {
        withWatch(phone, sn);
        report(sn, "latitude", "30.2741", "longitude", "120.1551", "location", "杭州市西湖区");
        api().locationServiceCode().blockingFirst();
        api().locationService(BackendServer.lastSmsCode(phone)).blockingFirst();
        api().create("家", "西湖边", "120.1555", "30.2745", "500", "1", "2").blockingFirst();
        api().create("公司", "上海", "121.0", "31.0", "300", "1", "2").blockingFirst();
        List<FenceEntity.FenceListEntity> fences = api().fencelist().blockingFirst().getData().getList();
        api().swtich(fences.get(1).getId()).blockingFirst();
        return fences;
    }

    static List<String> markers(View mapOwner) {
        List<String> titles = new ArrayList<>();
        for (Marker m : ((MapView) mapOwner.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    @Test
    public void j8_wearerAndFencesOnTheMapRefreshed() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        wearerWithFences("13800070201", "W7000201");
        HeartWorkActivity hub = launch(HeartWorkActivity.class);
        waitFor(() -> hub.isOpen);
        WatchTest.tab(hub, "定位服务");
        assertEquals("关闭定位服务", hub.getBar().tvRight.getText().toString());
        View map = fragment(hub, MapFragment.class).getView();
        waitFor(() -> texts(map).contains("杭州市西湖区|"));
        assertTrue(texts(map).contains("在安全围栏内(家)|"));
        List<String> shown = markers(map);
        assertEquals(2, shown.size());
        assertTrue(shown.contains("定位点"));
        assertTrue(shown.contains("围栏定位点"));

        report("W7000201", "latitude", "30.2900", "longitude", "120.1700", "location", "杭州市拱墅区");
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        waitFor(() -> texts(map).contains("杭州市拱墅区|"));
        assertTrue(texts(map).contains("不在安全围栏内|"));
    }

    @Test
    public void j9_walkingRouteFromMeToTheWearer() {
        wearerWithFences("13800070202", "W7000202");
        HeartWorkActivity hub = launch(HeartWorkActivity.class);
        waitFor(() -> hub.isOpen);
        WatchTest.tab(hub, "定位服务");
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
        assertTrue(centre.latitude > 30.26 && centre.latitude < 30.2741);

        click(route.findViewById(R.id.bt_guide));
        assertTrue(guide.isFinishing());
    }
}
