// Stand-in for the Amap search services SDK (its web service can't be had): AMapException, own code written from the app's calls.
package com.amap.api.services.core;

/**
 * Stand-in for the Amap search services' AMapException (services can't be had here): the result
 * codes the search listeners receive.
 */
public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The query lacks what the search needs (a point, a start or an end). */
    public static final int CODE_AMAP_INVALID_PARAMS = 1100;
}
