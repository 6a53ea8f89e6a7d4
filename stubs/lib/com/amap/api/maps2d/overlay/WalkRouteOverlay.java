// Stand-in for the Amap 2D map's walking-route overlay (not in the served map2d jar): WalkRouteOverlay, own code written from the app's calls.
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Amap 2D map's walking-route overlay (not in the served map2d jar). Draws a WalkPath on an AMap with the served map2d API: a start
 * marker, an end marker, a marker where each further step begins, and one polyline through all the
 * steps' points. Subclasses may change the icons, the line width and the colour.
 */
public class WalkRouteOverlay {

    private static final int SPAN_PADDING_PX = 80;

    protected final Context context;
    protected final AMap map;
    private final WalkPath path;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.map = map;
        this.path = path;
        this.start = start;
        this.end = end;
    }

    protected BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
    }

    protected BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
    }

    protected float getBuslineWidth() {
        return 12f;
    }

    protected int getWalkColor() {
        return Color.parseColor("#6DB74D");
    }

    public void addToMap() {
        PolylineOptions line = new PolylineOptions().width(getBuslineWidth()).color(getWalkColor());
        line.add(toLatLng(start));
        List<WalkStep> steps = path.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            List<LatLonPoint> points = steps.get(i).getPolyline();
            if (i > 0 && !points.isEmpty()) {
                markers.add(map.addMarker(new MarkerOptions().position(toLatLng(points.get(0)))
                        .icon(getWalkBitmapDescriptor()).anchor(0.5f, 0.5f)));
            }
            for (LatLonPoint p : points) {
                line.add(toLatLng(p));
            }
        }
        line.add(toLatLng(end));
        polyline = map.addPolyline(line);
        markers.add(map.addMarker(new MarkerOptions().position(toLatLng(start)).icon(getStartBitmapDescriptor())));
        markers.add(map.addMarker(new MarkerOptions().position(toLatLng(end)).icon(getEndBitmapDescriptor())));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /** Moves the camera so that the whole route is in view. */
    public void zoomToSpan() {
        if (start.getLatitude() == end.getLatitude() && start.getLongitude() == end.getLongitude()) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(toLatLng(start)));
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(toLatLng(start)).include(toLatLng(end));
        for (WalkStep step : path.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) {
                bounds.include(toLatLng(p));
            }
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), SPAN_PADDING_PX));
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
