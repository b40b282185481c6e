// Stand-in for the AMap location SDK's AMapLocationClient (not served): after startLocation() it reports, on the main thread, one location taken from the system properties amap.lat, amap.lng, amap.province, amap.city and amap.district.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        // Posts a single report only. The AMap SDK keeps reporting every interval until stopped
        // unless onceLocation is set, but this stub ignores both interval and onceLocation.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(locate());
                }
            }
        });
    }

    /** Ends the client: a location not yet reported is dropped. */
    public void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        try {
            location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "38.0428")));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "114.5149")));
        } catch (NumberFormatException e) {
            location.errorCode = 1;
            location.errorInfo = "amap.lat/amap.lng is not a number: " + e.getMessage();
            return location;
        }
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.country = "中国";
            location.province = System.getProperty("amap.province", "河北省");
            location.city = System.getProperty("amap.city", "石家庄市");
            location.district = System.getProperty("amap.district", "裕华区");
            location.address = location.province + location.city + location.district;
        }
        return location;
    }
}
