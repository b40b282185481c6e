// Stand-in for the AMap SDK's MapView (not served): a plain coloured FrameLayout that shows the markers, the info window and the my-location dot placed around the camera.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapView extends FrameLayout {

    private AMap map;
    private final Map<Marker, View> markerViews = new LinkedHashMap<>();
    private View infoWindow;
    private Marker infoMarker;
    private View dot;
    private LatLng dotAt;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the AMap SDK's MapView, this stub draws no map tiles, only this flat background
        // colour.
        setBackgroundColor(0xFFE6ECDF);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /**
     * The AMap SDK's MapView needs these lifecycle calls to run and free its map. In this stub
     * they are empty and may be left out without effect.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void addMarker(final Marker marker, BitmapDescriptor icon) {
        ImageView view = new ImageView(getContext());
        int size = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (icon != null) {
            view.setImageResource(icon.getResourceId());
        } else {
            view.setImageDrawable(new ColorDrawable(0xFFE53935));
            size = dp(20);
        }
        view.setContentDescription(marker.getTitle());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.showInfoWindow();
            }
        });
        markerViews.put(marker, view);
        addView(view, new LayoutParams(size, size));
    }

    void clearMarkers() {
        for (View view : markerViews.values()) {
            removeView(view);
        }
        markerViews.clear();
        showInfoWindow(null, null);
    }

    void showInfoWindow(Marker marker, View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoMarker = marker;
        infoWindow = window;
        if (window != null) {
            if (window.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    void showMyLocation(LatLng at) {
        if (dot == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFF1E88E5);
            circle.setStroke(dp(2), 0xFFFFFFFF);
            dot = new View(getContext());
            dot.setBackground(circle);
            addView(dot, new LayoutParams(dp(16), dp(16)));
        }
        dotAt = at;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        CameraPosition camera = getMap().getCameraPosition();
        for (Map.Entry<Marker, View> entry : markerViews.entrySet()) {
            View view = entry.getValue();
            int[] p = toScreen(entry.getKey().getPosition(), camera);
            place(view, p[0], p[1]);
        }
        if (dot != null && dotAt != null) {
            int[] p = toScreen(dotAt, camera);
            place(dot, p[0], p[1] + dot.getMeasuredHeight() / 2);
        }
        if (infoWindow != null) {
            View anchor = markerViews.get(infoMarker);
            if (anchor != null) {
                place(infoWindow, (anchor.getLeft() + anchor.getRight()) / 2, anchor.getTop());
            } else {
                place(infoWindow, getWidth() / 2, getHeight() / 2);
            }
        }
    }

    /** Plain projection: the camera target is the centre, 256 * 2^zoom pixels span 360 degrees. */
    private int[] toScreen(LatLng point, CameraPosition camera) {
        // Linear in degrees, unlike the Mercator map of the AMap SDK, so points far from the
        // target sit elsewhere than on a real map. At zoom 10 the scale is 256 * 1024 / 360 ≈ 728
        // pixels per degree, so a marker 0.01 degrees east of the target lands about 7 pixels
        // right of centre.
        double scale = 256 * Math.pow(2, camera.zoom) / 360;
        int x = getWidth() / 2 + (int) Math.round((point.longitude - camera.target.longitude) * scale);
        int y = getHeight() / 2 - (int) Math.round((point.latitude - camera.target.latitude) * scale);
        return new int[]{x, y};
    }

    /** Lays the view out with its bottom centre at (x, y). */
    private static void place(View view, int x, int y) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        view.layout(x - w / 2, y - h, x - w / 2 + w, y);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
