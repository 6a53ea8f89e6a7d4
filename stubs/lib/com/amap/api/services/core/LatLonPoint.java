// Stand-in for the Amap search services SDK (its web service can't be had): LatLonPoint, own code written from the app's calls.
package com.amap.api.services.core;

/**
 * Stand-in for the Amap search services' LatLonPoint (services can't be had here): a point given by
 * latitude and longitude in degrees.
 */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
