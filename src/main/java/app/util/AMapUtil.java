package app.util;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Conversions between the search service's points and the map's points.
 */
public class AMapUtil {

    /**
     * A search result point as a map point with the same latitude and longitude.
     */
    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
