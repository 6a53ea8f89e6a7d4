// Stand-in for the Amap search services SDK (its web service can't be had): SubPoiItem, own code written from the app's calls.
package com.amap.api.services.poisearch;

/**
 * Stand-in for the Amap search services' SubPoiItem (services can't be had here): a place inside a
 * found place, with its address text. The stand-in knows no such places.
 */
public class SubPoiItem {
    private final String snippet;

    public SubPoiItem(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }
}
