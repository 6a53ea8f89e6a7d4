// Stand-in for the Amap search services SDK (its web service can't be had): PoiSearch, own code written from the app's calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Amap search services' PoiSearch (the vendor's web service can't be had).
 * Without a place database a keyword finds a place only when it names a point: "latitude,
 * longitude" in degrees (the form GeocodeSearch gives addresses in) finds that point, with that
 * address; any other keyword finds nothing. The city, type and page settings therefore don't
 * change the result (it always fits the first page). Results come to the listener on the main
 * thread.
 */
public class PoiSearch {

    private static final Pattern POINT = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*[,，]\\s*(-?\\d+(?:\\.\\d+)?)\\s*");

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize;
        private int pageNum;
        private boolean cityLimit;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (query == null) {
                    listener.onPoiSearched(null, AMapException.CODE_AMAP_INVALID_PARAMS);
                    return;
                }
                ArrayList<PoiItem> pois = new ArrayList<>();
                Matcher m = query.keyword != null ? POINT.matcher(query.keyword) : null;
                if (m != null && m.matches()) {
                    double lat = Double.parseDouble(m.group(1));
                    double lon = Double.parseDouble(m.group(2));
                    if (Math.abs(lat) <= 90 && Math.abs(lon) <= 180) {
                        pois.add(new PoiItem(new LatLonPoint(lat, lon), String.format(Locale.US, "%.6f, %.6f", lat, lon)));
                    }
                }
                listener.onPoiSearched(new PoiResult(query, pois), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
