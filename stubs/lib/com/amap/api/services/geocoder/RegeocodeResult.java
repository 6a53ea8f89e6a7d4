// Stand-in for the Amap search services SDK (its web service can't be had): RegeocodeResult, own code written from the app's calls.
package com.amap.api.services.geocoder;

/**
 * Stand-in for the Amap search services' RegeocodeResult (services can't be had here): the answer
 * to a RegeocodeQuery.
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
