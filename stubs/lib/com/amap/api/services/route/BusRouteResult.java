// Stand-in for the Amap search services SDK (its web service can't be had): BusRouteResult, own code written from the app's calls.
package com.amap.api.services.route;

/**
 * Stand-in for the Amap search services' BusRouteResult (services can't be had here): the result of a bus
 * route search. The app asks only for walking routes, so the stand-in makes none.
 */
public class BusRouteResult {

    BusRouteResult() {
    }
}
