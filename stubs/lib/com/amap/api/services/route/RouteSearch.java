// Stand-in for the Amap search services SDK (its web service can't be had): RouteSearch, own code written from the app's calls.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Amap search services' RouteSearch (the vendor's web service can't be had).
 * Without a road network a walking route is the straight line from start to end: one path of one
 * step, its length the great-circle distance (haversine, mean earth radius 6371 km) and its time
 * that length at a walking speed of 5 km/h. Results come to the listener on the main thread.
 */
public class RouteSearch {

    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final double WALK_SPEED_M_PER_S = 5000.0 / 3600.0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                FromAndTo ft = query != null ? query.getFromAndTo() : null;
                if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
                    listener.onWalkRouteSearched(null, AMapException.CODE_AMAP_INVALID_PARAMS);
                    return;
                }
                double metres = distance(ft.getFrom(), ft.getTo());
                List<WalkStep> steps = new ArrayList<>();
                steps.add(new WalkStep(Arrays.asList(ft.getFrom(), ft.getTo())));
                List<WalkPath> paths = new ArrayList<>();
                paths.add(new WalkPath((float) metres, Math.round(metres / WALK_SPEED_M_PER_S), steps));
                listener.onWalkRouteSearched(new WalkRouteResult(ft.getFrom(), ft.getTo(), paths),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
