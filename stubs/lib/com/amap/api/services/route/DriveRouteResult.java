// Stand-in for the Amap search services SDK (its web service can't be had): DriveRouteResult, own code written from the app's calls.
package com.amap.api.services.route;

/**
 * Stand-in for the Amap search services' DriveRouteResult (services can't be had here): the result of a driving
 * route search. The app asks only for walking routes, so the stand-in makes none.
 */
public class DriveRouteResult {

    DriveRouteResult() {
    }
}
