// Stand-in for the AMap SDK's AMap controller (not served): records the camera, markers and listeners, draws them in its MapView and calls the info-window adapter when a marker is tapped.
package com.amap.api.maps;

import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    /**
     * The style is stored but never read. The dot is always drawn the same way, whereas the AMap
     * SDK draws the my-location mark as the style sets it.
     */
    private MyLocationStyle myLocationStyle;
    private OnCameraChangeListener cameraListener;
    private InfoWindowAdapter infoWindowAdapter;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(final Location location) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    view.showMyLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            });
        }
    };

    AMap(MapView view) {
        this.view = view;
        // The camera starts over the configured location (the same settings the location stand-in reports).
        camera = new CameraPosition(new LatLng(setting("amap.lat", 38.0428), setting("amap.lng", 114.5149)), 10);
    }

    private static double setting(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, "" + fallback));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(myLocationListener);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera; the change listener hears of it on the main thread afterwards. */
    public void moveCamera(CameraUpdate update) {
        final CameraPosition position = update.applyTo(camera);
        camera = position;
        main.post(new Runnable() {
            @Override
            public void run() {
                view.requestLayout();
                if (cameraListener != null) {
                    cameraListener.onCameraChange(position);
                    cameraListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        final BitmapDescriptor icon = options.getIcon();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                markers.add(marker);
                view.addMarker(marker, icon);
            }
        });
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker and the info window; safe to call from any thread. */
    public void clear() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                markers.clear();
                view.clearMarkers();
            }
        });
    }

    /**
     * Shows the info window of a marker, as a tap on it does: the adapter's getInfoWindow view, else its
     * getInfoContents view in a plain frame, else the marker's title and snippet.
     */
    public void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                View contents = infoWindowAdapter.getInfoContents(marker);
                if (contents != null) {
                    FrameLayout frame = new FrameLayout(view.getContext());
                    frame.setBackgroundColor(Color.WHITE);
                    frame.addView(contents);
                    window = frame;
                }
            }
        }
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            text.setPadding(16, 8, 16, 8);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        view.showInfoWindow(marker, window);
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main.post(task);
        }
    }
}
