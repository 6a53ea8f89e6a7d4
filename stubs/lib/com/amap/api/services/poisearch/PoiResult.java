// Stand-in for the Amap search services SDK (its web service can't be had): PoiResult, own code written from the app's calls.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Amap search services' PoiResult (services can't be had here): the places a
 * PoiSearch found for its query, and the cities where the keyword would be found instead (the
 * stand-in knows no cities: always empty).
 */
public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public List<String> getSearchSuggestionCitys() {
        return new ArrayList<>();
    }
}
