package com.welvenor.docteam.location.activity;

public interface LocationExtras {
    String LATITUDE 	= "latitude";
    String LONGITUDE 	= "longitude";
    String ADDRESS 	    = "address";
    String IMG_URL 	    = "img_url";
    String ZOOM_LEVEL 	= "zoom_level";
    String CALLBACK     = "callback";

    /** Start of a request to the Google Static Maps API for a map image;
     *  the marker position goes after it, followed by {@link #STATIC_MAP_URL_2}.
     */
    String STATIC_MAP_URL_1 =
            "http://maps.google.cn/maps/api/staticmap?size=200x100&zoom=13&markers=color:red|label:YourPosition|";

    /**
     * Tail of the static map request. The marker position is placed directly between the two
     * parts.
     */
    String STATIC_MAP_URL_2 = "&maptype=roadmap&sensor=false&format=jpg";

    /**
     * The static map image uses zoom=13 from STATIC_MAP_URL_1, not this value.
     */
    int DEFAULT_ZOOM_LEVEL = 15;
}
