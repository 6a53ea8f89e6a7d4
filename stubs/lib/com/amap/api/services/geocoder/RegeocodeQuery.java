// Stand-in for the Amap search services SDK (its web service can't be had): RegeocodeQuery, own code written from the app's calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the Amap search services' RegeocodeQuery (services can't be had here): asks for the
 * address of a point and the places within radius metres; latLonType names the coordinate system
 * (GeocodeSearch.AMAP). The stand-in knows no places but the point itself, so only the point
 * counts.
 */
public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
