// Stand-in for the AMap search SDK's RegeocodeAddress (not served): the city and district found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String city;
    private final String district;

    RegeocodeAddress(String city, String district) {
        this.city = city;
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
