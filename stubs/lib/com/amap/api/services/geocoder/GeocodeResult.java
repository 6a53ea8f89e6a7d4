// Stand-in for the Amap search services SDK (its web service can't be had): GeocodeResult, own code written from the app's calls.
package com.amap.api.services.geocoder;

/**
 * Stand-in for the Amap search services' GeocodeResult (services can't be had here): the result of
 * an address-to-point search. The app asks for none, so the stand-in makes none.
 */
public class GeocodeResult {

    GeocodeResult() {
    }
}
