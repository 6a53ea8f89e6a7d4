// Stand-in for the Amap search services SDK (its web service can't be had): WalkStep, own code written from the app's calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Stand-in for the Amap search services' WalkStep (services can't be had here): one leg of a
 * walking path, as the points of its line.
 */
public class WalkStep {
    private final List<LatLonPoint> polyline;

    WalkStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
