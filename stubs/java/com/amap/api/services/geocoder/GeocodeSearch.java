// Stand-in for the AMap search SDK's GeocodeSearch (not served): reverse geocoding answers with the city and district of the location settings (system properties amap.city, amap.district).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public GeocodeSearch(Context context) {
    }

    /** Blocking, like the service it stands in for; callers run it off the main thread. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException("RegeocodeQuery without a point");
        }
        return new RegeocodeAddress(System.getProperty("amap.city", "石家庄市"), System.getProperty("amap.district", "裕华区"));
    }
}
