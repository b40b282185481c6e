// Stand-in for the AMap location SDK's AMapLocationListener (not served): receives the client's location reports.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
