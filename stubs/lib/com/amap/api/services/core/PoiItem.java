// Stand-in for the Amap search services SDK (its web service can't be had): PoiItem, own code written from the app's calls.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.SubPoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Amap search services' PoiItem (services can't be had here): a place found by a
 * search - its point, its address text (snippet) and the places inside it (none known here).
 */
public class PoiItem {
    private final LatLonPoint point;
    private final String snippet;
    private final List<SubPoiItem> subPois = new ArrayList<>();

    public PoiItem(LatLonPoint point, String snippet) {
        this.point = point;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getSnippet() {
        return snippet;
    }

    public List<SubPoiItem> getSubPois() {
        return subPois;
    }
}
