// Stand-in for the Amap search services SDK (its web service can't be had): GeocodeSearch, own code written from the app's calls.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Amap search services' GeocodeSearch (the vendor's web service can't be had).
 * Without a map database the address of a point is built from the point itself, as
 * "latitude, longitude" (6 decimals), and the only place known near it is the point itself, with
 * that address. Results come to the listener on the main thread.
 */
public class GeocodeSearch {

    /** Coordinates in Amap's own system (what the map and the location client give). */
    public static final String AMAP = "amap";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (query == null || query.getPoint() == null) {
                    listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_INVALID_PARAMS);
                    return;
                }
                LatLonPoint point = query.getPoint();
                String address = String.format(Locale.US, "%.6f, %.6f", point.getLatitude(), point.getLongitude());
                List<PoiItem> pois = new ArrayList<>();
                pois.add(new PoiItem(new LatLonPoint(point.getLatitude(), point.getLongitude()), address));
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(address, pois)),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
