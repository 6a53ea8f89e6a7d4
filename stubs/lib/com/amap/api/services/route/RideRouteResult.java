// Stand-in for the Amap search services SDK (its web service can't be had): RideRouteResult, own code written from the app's calls.
package com.amap.api.services.route;

/**
 * Stand-in for the Amap search services' RideRouteResult (services can't be had here): the result of a cycling
 * route search. The app asks only for walking routes, so the stand-in makes none.
 */
public class RideRouteResult {

    RideRouteResult() {
    }
}
