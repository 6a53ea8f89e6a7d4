/*
 * Lets the user pick a point on a map and returns it to the caller. The map's location source
 * starts a high-accuracy location client that centres the camera on the first fix and records the
 * city. Each time the camera stops, a reverse geocode of the centre fills the RecyclerView with
 * nearby POIs. A keyword search in that city moves the camera to the first hit and lists all hits,
 * and sets a flag so the following camera stop does not replace them. Tapping a row checks it and
 * tag records its position; submit returns that LocationEntity as "data" with result 1.
 */
package app.ui.activity.heartwork;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import app.model.data.LocationEntity;
import app.ui.viewholder.CommonHolder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.SubPoiItem;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityPickLocationBinding;

import java.util.ArrayList;
import java.util.List;

import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.BundleUtil;

public class PickLocationActivity extends BaseActivity<ActivityPickLocationBinding>
        implements View.OnClickListener, LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    private GeocodeSearch geocoderSearch;

    /**
     * Taken from the layout's MapView in initUI, before initMap uses it.
     */
    private AMap map;
    /**
     * Non-null only between activate and deactivate; onLocationChanged ignores fixes while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String keyword;

    /**
     * Five seconds in milliseconds, used as both the location client interval and the location
     * style interval.
     */
    private final long INVERAL = 5 * 1000;
    /**
     * Rebuilt by both reverse geocoding and POI search, cleared first each time, then appended to
     * the adapter.
     */
    private List<LocationEntity> addr;
    private CommonAdapter<LocationEntity, CommonHolder> commonAdapter;
    private String cityName;
    /**
     * Adapter position of the checked row, or -1 when none. It is reset to -1 whenever the list is
     * replaced, because old positions no longer point at the same items.
     */
    private int tag = -1;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive each lifecycle call (here and in onResume, onPause,
        // onSaveInstanceState and onDestroy) to create, draw and release the map.
        binding.map.onCreate(savedInstanceState);
    }

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pick_location;
    }

    @Override
    protected void initUI() {
        initTitle("设置定位点");
        binding.setOnclick(this);
        binding.setModel(this);
        map = binding.map.getMap();
        initMap();
    }

    private void initMap() {
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(true);
        // Zoom 18 is set before any fix arrives; the later re-centring uses changeLatLng, which
        // keeps this zoom.
        map.moveCamera(CameraUpdateFactory.zoomTo(18));
        // With this listener, each finished pan triggers a reverse geocode of the new centre.
        map.setOnCameraChangeListener(this);
        initMapLocation();
        initGeocode();
    }

    private void initGeocode() {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void initMapLocation() {
        map.setLocationSource(this);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        // Enabling my-location makes the map call activate on this LocationSource, which starts
        // the location client.
        map.setMyLocationEnabled(true);
        setupLocationStyle();
    }

    @Override
    protected void initData() {
        addr = new ArrayList<>();
        commonAdapter = new CommonAdapter<LocationEntity, CommonHolder>(getActivity()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_pick_location;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder(binding) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        LocationEntity item = (LocationEntity) this.item;
                        // Tapping the already checked row does nothing. Tapping another row checks
                        // it, unchecks the previous one through tag, and stores the new position.
                        if (!item.isChecked()) {
                            item.setChecked(true);
                            if (tag != -1) {
                                commonAdapter.getTheItem(tag).setChecked(false);
                            }
                            tag = position;
                        }
                    }
                };
            }
        };

    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search:
                doSearchQuery();
                break;
            case R.id.bt_submit:
                // Submitting needs a checked row; the chosen entity is returned as a Parcelable
                // under "data".
                if (tag != -1) {
                    setResult(1, new Intent().putExtras(
                            BundleUtil.putParcelableValue("data", commonAdapter.getTheItem(tag))));
                    finish();
                } else {
                    showMess("请选择定位点");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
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
        binding.map.onDestroy();
    }

    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(INVERAL);
        myLocationStyle.myLocationType(6);
        myLocationStyle.showMyLocation(false);
        map.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // The client is built only once; a second activate while it exists only replaces the
        // listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(INVERAL);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets a later activate build a new one.
        mlocationClient = null;
    }

    /**
     * True until the first successful fix centres the camera. Later fixes only move the location
     * marker, so they do not pull the camera away from where the user panned.
     */
    private boolean zoomTo = true;

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // cityName is kept from the latest fix so doSearchQuery can limit its keyword
                // search to this city.
                this.cityName = aMapLocation.getCity();
                if (zoomTo) {
                    map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    zoomTo = false;
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    public void getAddress(final LatLonPoint latLonPoint) {
        // 200 is the search radius in metres around the point, and GeocodeSearch.AMAP is the
        // coordinate type of the point.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        // The result arrives in onRegeocodeSearched, which hides this progress on every outcome.
        showProgress(null);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        hideProgress();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
            addr.clear();
                // Each POI near the point becomes an entry with its snippet and coordinates; its
                // sub-POIs are only logged.
                for (PoiItem poiItem : result.getRegeocodeAddress().getPois()) {
                    LocationEntity eq = new LocationEntity();
                    eq.setAddr(poiItem.getSnippet());
                    eq.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    eq.setLongitude( poiItem.getLatLonPoint().getLongitude());
                    addr.add(eq);
                for (SubPoiItem subPoiItem : poiItem.getSubPois()) {
                    loge(subPoiItem.getSnippet());
                }
            }
                // The adapter is cleared and tag reset before appending, so a stale checked
                // position cannot point into the new list.
                commonAdapter.clearAll();
                tag = -1;
                commonAdapter.appendAll(addr);
        } else {
                showMess("没有结果");
        }
        } else {
            showMess("请求失败");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * False only between a POI search moving the camera and the next camera stop.
     */
    private boolean search = true;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        loge(cameraPosition.target.latitude + "  " + cameraPosition.target.longitude);
        // A camera stop after a user pan reverse geocodes the new centre. The stop caused by a
        // search's moveCamera is skipped once, and the flag is set back so the next pan geocodes
        // again.
        if (search) {
            getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        } else {
            search = true;
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        showProgress("正在搜索");
        // Searches the bound keyword within cityName from the last fix, and city limit keeps
        // results inside it. Before the first fix, cityName is still null.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityName);
        // Requests the first page, with up to 30 results.
        query.setPageSize(30);
        query.setPageNum(0);
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        hideProgress();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                    // The flag is cleared before moveCamera so the camera stop it causes does not
                    // reverse geocode and replace these hits.
                    search = false;
                    LatLonPoint latLons = poiResult.getPois().get(0).getLatLonPoint();
                    map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latLons.getLatitude(), latLons.getLongitude())));
                    addr.clear();
                    for (PoiItem eq : poiResult.getPois()) {
                        LocationEntity add = new LocationEntity();
                        add.setAddr(eq.getSnippet());
                        add.setLatitude(eq.getLatLonPoint().getLatitude());
                        add.setLongitude(eq.getLatLonPoint().getLongitude());
                        addr.add(add);
                        loge(eq.getSubPois() == null ? "null" : eq.getSubPois().size() + " :size");
                        if (eq.getSubPois() != null) {
                            for (SubPoiItem subPoiItem : eq.getSubPois()) {
                                loge(subPoiItem.getSnippet());
                            }
                        }
                    }
                    commonAdapter.clearAll();
                    tag = -1;
                    commonAdapter.appendAll(addr);
                } else if (poiResult.getSearchSuggestionCitys() != null && poiResult.getSearchSuggestionCitys().size() > 0) {
                    Log.e(TAG, "onPoiSearched: suggestion");
                } else {
                    showMess("没有结果");
                }
            } else {
                showMess("没有结果");
            }
        } else {
        loge(rCode + "");
            showMess("请求失败");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
