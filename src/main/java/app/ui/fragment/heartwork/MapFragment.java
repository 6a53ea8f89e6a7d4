/*
 * Shows one family member's position on an AMap 2D map, in one of two modes picked by the code
 * argument. With LOCATION_INFO, hosted by HeartWorkActivity, the fragment fetches the family
 * location from the server and then polls it on a timer. Each poll either moves one marker or,
 * when a redraw is flagged, rebuilds the marker and the fence circles. With any other code it
 * fetches the location once as the route end, turns on the device location layer, and on the first
 * good fix asks AMap for a walking route and draws it. Polling, fetching and route drawing share
 * the map, endLocation, marker and zoomTo fields, and the fragment forwards its lifecycle calls to
 * the MapView.
 */
package app.ui.fragment.heartwork;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.model.api.HeartWorkApi;
import app.model.data.FamilyLocationEntity;
import app.model.model.MapModel;
import app.ui.activity.heartwork.FenceActivity;
import app.ui.activity.heartwork.GuideMapActivity;
import app.ui.activity.heartwork.HeartWorkActivity;
import app.ui.activity.heartwork.OpenLocationActivity;
import app.util.AMapUtil;
import app.util.CustomWalkRoute;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentMapBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

/**
 * 地图页
 */
public class MapFragment extends BaseFragment<FragmentMapBinding> implements View.OnClickListener, LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener {

    /**
     * Mode codes passed through getInstance. LOCATION_INFO turns on polling and the
     * HeartWorkActivity link; with GUIDE_TO the guide button closes the host activity.
     */
    public static final int LOCATION_INFO = 998;
    public static final int GUIDE_TO = 999;
    /**
     * Argument key for the mode, also used as the extra key in OpenLocationActivity requests.
     */
    public static final String CODE = "code";
    private AMap map;
    /**
     * Family marker kept between polls so a refresh can move it instead of redrawing; null sends
     * the next result down the full redraw branch.
     */
    Marker marker;
    Circle circle;
    private MapModel model;
    public int code;
    /**
     * Assigned only in LOCATION_INFO mode, so it stays null in guide mode.
     */
    private HeartWorkActivity activity;
    private Disposable disposable;
    /**
     * Family location from the server: the route end in guide mode and the marker position in
     * location mode.
     */
    private LatLng endLocation;
    /**
     * Device position from the first successful fix; searchRouteResult refuses to run while it is
     * null.
     */
    private LatLng startLocation;
    private RouteSearch mRouteSearch;
    private WalkRouteResult mWalkRouteResult;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set on every resume so that the next server result clears the map and redraws the marker and
     * fences, then reset to false.
     */
    private boolean needClearMarker;
    private final int ROUTE_TYPE_WALK = 3;
    /**
     * Location request interval, 1000 * 5 = 5000 ms.
     */
    private final long INVERAL = 1000 * 5;
    /**
     * Request code handled in onActivityResult by dropping the marker and refetching.
     */
    private final int FENCE_REQUEST = 78;
    private final long INTERVAL = 1000 * 5;
    private double radius=200;
    /**
     * True only in guide mode; makes each server result enable the location layer instead of
     * drawing markers.
     */
    private boolean isGuide=false;
    /**
     * Polling period in seconds used by initLocationMap.
     */
    private int interval = 15;

    /**
     * Stores the mode in the arguments, so onCreate can read it back even after the system
     * recreates the fragment.
     */
    public static MapFragment getInstance(int code) {
        MapFragment fragment = new MapFragment();
        Bundle bundle = BundleUtil.putIntValue(CODE, code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = getArguments().getInt(CODE);
        // update and onActivityResult dereference activity, so they only work in LOCATION_INFO
        // mode.
        if (code == LOCATION_INFO) activity = (HeartWorkActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView must receive onCreate with the saved state; the lifecycle overrides below
        // forward onResume, onPause, onSaveInstanceState and onDestroy the same way.
        binding.map.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected void initUI() {
        binding.setOnclick(this);
        // The model is kept in a field so each server result can push the address and state into
        // the binding.
        binding.setModel(model = new MapModel(code));
        map = binding.map.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        //设置缩放手势（true生效、false无效）
        map.getUiSettings().setZoomGesturesEnabled(true);
        // Guide mode starts at once; location mode fetches nothing until update or an
        // OpenLocationActivity result starts polling.
        if (code != LOCATION_INFO) initGuideMap();
    }

    /**
     * Starts or restarts polling only while the host activity reports sharing as open; onResume
     * calls it once polling has been started before.
     */
    public void update() {
        if (activity.isOpen)
            initLocationMap();
    }

    private void initGuideMap() {
        //不显示默认缩放按钮
        map.getUiSettings().setZoomControlsEnabled(false);
        //设置缩放手势（true生效、false无效）
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.moveCamera(CameraUpdateFactory.zoomTo(16));
        isGuide=true;
        initLocationData(0);
    }

    private void initGuide() {
        // The search object is created only after the first fix, and this fragment receives the
        // async answer in onWalkRouteSearched.
        mRouteSearch = new RouteSearch(getContext());
        mRouteSearch.setRouteSearchListener(this);
        searchRouteResult(ROUTE_TYPE_WALK, 0);
    }

    private void setfromandtoMarker() {
        map.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(new LatLonPoint(startLocation.latitude, startLocation.longitude)))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location)));//定位点
        map.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(new LatLonPoint(endLocation.latitude, endLocation.longitude)))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pick)));
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // Without a fix there is no start point, so the search is skipped with a message instead
        // of being sent.
        if (startLocation == null) {
            showMess("定位中，稍后再试...");
            return;
        }
        if (endLocation == null) {
            showMess("终点未设置");
        }
        // onWalkRouteSearched hides this progress indicator when the answer arrives.
        showProgress(null);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startLocation.latitude, startLocation.longitude), new LatLonPoint(endLocation.latitude, endLocation.longitude));
        // Only the walking type sends a query; other types build the FromAndTo pair and send
        // nothing.
        if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void initLocation() {
        // With this fragment as location source, the map calls activate when the location layer is
        // enabled and deactivate when it is turned off.
        map.setLocationSource(this);// 设置定位监听
        map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * 定位样式
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#1934C6D8"));
        myLocationStyle.interval(INVERAL);
        myLocationStyle.myLocationType(6);//进入地图以后显示定位点和当前的视图
        // 将自定义的 myLocationStyle 对象添加到地图上
        map.setMyLocationStyle(myLocationStyle);
    }

    private void initLocationMap() {
        //不显示默认缩放按钮
        map.getUiSettings().setZoomControlsEnabled(false);
        //设置缩放手势（true生效、false无效）
        map.getUiSettings().setZoomGesturesEnabled(true);
        // Zoom level 16 is applied each time polling (re)starts.
        map.moveCamera(CameraUpdateFactory.zoomTo(16));
        // The previous poll is disposed first, so repeated calls from onResume or onActivityResult
        // leave only one timer running.
        if (disposable != null)
            disposable.dispose();
        // interval emits its first tick only after a full period, so this call covers the first 15
        // seconds.
        initLocationData(0);
        // With interval = 15 the ticks 0, 1, 2 arrive at 15 s, 30 s and 45 s; bindUntilEvent also
        // ends the stream when the fragment is destroyed.
        final Observable<Long> observable = Observable.interval(interval, TimeUnit.SECONDS);
        observable.compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Keeping the Disposable lets onActivityResult stop polling and lets
                        // onResume tell whether polling was ever started.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Each tick refetches the family location and goes through the same
                        // update-or-redraw logic.
                        initLocationData(aLong);
                        Log.e(TAG, "onNext: "+aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shared by initMarker and onLocationChanged, and whichever runs first clears it. In guide
     * mode initMarker never runs, so the first good fix still sees true and starts the route
     * search exactly once.
     */
    boolean zoomTo = true;

    private void initLocationData(final long time) {
        RxRetrofitMannager.createApi(HeartWorkApi.class).familyInfo()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<FamilyLocationEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity<FamilyLocationEntity> data) {
                        // Any other errcode is ignored, and the map keeps what it last showed.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // Latitude and longitude arrive as strings and are parsed with
                            // Double.valueOf.
                            endLocation =new LatLng(Double.valueOf(data.getData().getLatitude()), Double.valueOf(data.getData().getLongitude()));
                            radius=data.getData().getRes_radius();
                            // In guide mode the family point is only the route end. Enabling the
                            // location layer leads to activate, then the first fix, then the route
                            // search.
                            if (isGuide){
                                initLocation();
                                return;
                            }
                            model.setAddr(data.getData().getLocation());
                            model.setState(data.getData().getResult());
                            // Normal polling only moves the marker. The full redraw runs for the
                            // first result, after onResume sets needClearMarker, or after the
                            // fence screen result nulls marker.
                            if (marker != null && !needClearMarker) {
                                updateMarker();
                            } else {
                                // clear removes the old marker and fence circles, so initMarker
                                // and initRail rebuild everything from this result.
                                map.clear();
                                initMarker();
                                needClearMarker = false;
                                initRail(data.getData().getRail());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides the progress indicator once the request stream completes.
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }
                });
    }

    /**
     * Each fence becomes a marker plus a circle around its centre, using the fence's radius in
     * metres; an empty list draws nothing.
     */
    private void initRail(List<FamilyLocationEntity.RailBean> rail) {
        for (FamilyLocationEntity.RailBean item : rail) {
            LatLng loc = new LatLng(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(loc);
            markerOption.title("围栏定位点");
            markerOption.draggable(true);
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_map_pick));
            map.addMarker(markerOption);
            map.addCircle(new CircleOptions().center(loc)
                    .radius(item.getRadius()).strokeColor(Color.parseColor("#ef253c"))
                    .fillColor(Color.parseColor("#88df9f96")).strokeWidth(3));
        }
    }

    /**
     * 实时更新Marker
     */
    private void updateMarker() {
        // Only the position changes; the title, the icon and the fence circles stay as last drawn.
        marker.setPosition(endLocation);
    }

    /**
     * 初始化Marker
     */
    private void initMarker() {
        // Both this branch and the call below centre on endLocation, so the camera follows the
        // family point on every redraw; clearing zoomTo here also affects onLocationChanged.
        if (zoomTo) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(endLocation));
            zoomTo = false;
        }
        map.moveCamera(CameraUpdateFactory.changeLatLng(endLocation));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(endLocation);
        markerOption.title("定位点").snippet("家人定位点");
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_family_loc));
        // The returned Marker is kept so later polls can call updateMarker instead of redrawing.
        marker = map.addMarker(markerOption);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fence:
                JumpUtil.overlay(getContext(), FenceActivity.class);
                break;
            case R.id.bt_guide:
                // In location mode the button opens the guide screen; in guide mode it closes the
                // host activity.
                if (code == LOCATION_INFO) {
                    JumpUtil.overlay(getContext(), GuideMapActivity.class);
                } else if (code == GUIDE_TO) {
                    getActivity().finish();
                }
                break;

        }
    }

    //--------------------------------------------生命周期-----------------------------------------------//

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
        // Forces a full redraw on the next server result, so the map is rebuilt from fresh data
        // after returning to this screen.
        needClearMarker = true;
        // A non-null disposable means polling was started before; update restarts it only if
        // sharing is still open.
        if (disposable != null) {
            update();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();// 必须要写
    }

//----------------------------------------------------事件-------------------------------------//

    public void shutdownLoction() {
        // Request code 2 with CODE 2; a result code of 1 is handled in onActivityResult as sharing
        // turned off.
        JumpUtil.startForResult(this, OpenLocationActivity.class, 2, BundleUtil.putIntValue(CODE, 2));
    }

    public void openLoction() {
        // Request code 1 with CODE 1; a result code of 1 is handled as sharing turned on.
        JumpUtil.startForResult(this, OpenLocationActivity.class, 1, BundleUtil.putIntValue(CODE, 1));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 1: mark sharing open, start polling, and let the activity refresh
        // its bind state.
        if (requestCode == 1 && resultCode == 1) {
            activity.isOpen = true;
            //开始状态 地图展示
            initLocationMap();
            activity.bindStateChange(activity.bindState);
        } else if (requestCode == 2 && resultCode == 1) {
            activity.isOpen = false;
            //关闭状态  开启提示展示
            activity.setCureent(0);
            disposable.dispose();
            activity.bindStateChange(activity.bindState);
        }else if (requestCode==FENCE_REQUEST){
            // Dropping the marker reference makes the refetch take the redraw branch, so the
            // fences are drawn again.
            marker=null;
            initLocationData(1);
        }
    }

    //----------------------------------------------定位--------------------------------------------------------//

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is stored first, because onLocationChanged drops every result while it is
        // null.
        mListener = listener;
        // The client is built once; calling activate again while it exists only swaps the
        // listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒,默认为2000ms
            mLocationOption.setInterval(INVERAL);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Nulling the listener and client makes a later activate build a fresh client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // AMap reports a successful fix as error code 0; other codes are only logged.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // Only the first good fix moves the camera, records the start point and starts the
                // route search; later fixes only move the blue dot.
                if (zoomTo) {
                    map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    zoomTo = false;
                    startLocation =new LatLng ( aMapLocation.getLatitude(),aMapLocation.getLongitude());
                    initGuide();
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    //-----------------------------------------------------路由-----------------------------------------------------------//

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        hideProgress();
        // clear runs before the error checks, so a failed search also removes the earlier
        // overlays.
        map.clear();// 清理地图上的所有覆盖物
        // 1000 is the AMap route search success code; paths are read only then.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    // Only the first returned path is drawn.
                    final WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    CustomWalkRoute walkRouteOverlay = new CustomWalkRoute(
                            getContext(), map, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    // Route line colour and a line width of 10.
                    walkRouteOverlay.setView(Color.parseColor("#FF027E7B"), 10f);
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    // Fits the camera to the bounds of the drawn route.
                    walkRouteOverlay.zoomToSpan();
                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                } else {
                    showMess("没有结果");
                }
            } else {
                showMess("没有结果");
            }
        } else {
            showMess("异常结果");
            Log.e(TAG, "onWalkRouteSearched: " + errorCode);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

}
