/*
 * Connects a BuildFragment to the views of its inflated layout and later releases them. bind looks
 * up each required view by resource id in source and casts it into the matching field of target.
 * For the search icon, the project title and the footprint icon, bind also installs a click
 * listener that forwards the clicked view to target.onViewClicked, where the view id picks the
 * action. unbind belongs after bind and sets the same eight fields back to null, so the fragment
 * stops holding the views.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.TextureMapView;
import com.weltedor.hbprojectnet.R;

public class BuildFragment$$ViewBinder<T extends BuildFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and the method; ButterKnife puts it into the
        // error it raises when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.iv_search_build_fragment, "field 'ivSearchBuildFragment' and method 'onViewClicked'");
        target.ivSearchBuildFragment = finder.castView(view, R.id.iv_search_build_fragment, "field 'ivSearchBuildFragment'");
        // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_project_build_fragment, "field 'tvProjectBuildFragment' and method 'onViewClicked'");
        target.tvProjectBuildFragment = finder.castView(view, R.id.tv_project_build_fragment, "field 'tvProjectBuildFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_footprint_build_fragment, "field 'ivFootprintBuildFragment' and method 'onViewClicked'");
        target.ivFootprintBuildFragment = finder.castView(view, R.id.iv_footprint_build_fragment, "field 'ivFootprintBuildFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining five views are bound as fields only; bind attaches no listener to them.
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.custom_info_window, "field 'customInfoWindow'");
        target.customInfoWindow = finder.castView(view, R.id.custom_info_window, "field 'customInfoWindow'");
        view = finder.findRequiredView(source, R.id.custom_info_window_options, "field 'customInfoWindowOptions'");
        target.customInfoWindowOptions = finder.castView(view, R.id.custom_info_window_options, "field 'customInfoWindowOptions'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.iv_icon_drop_down, "field 'ivIconDropDown'");
        target.ivIconDropDown = finder.castView(view, R.id.iv_icon_drop_down, "field 'ivIconDropDown'");
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivSearchBuildFragment = null;
        target.tvProjectBuildFragment = null;
        target.ivFootprintBuildFragment = null;
        target.mapView = null;
        target.customInfoWindow = null;
        target.customInfoWindowOptions = null;
        target.rl = null;
        target.ivIconDropDown = null;
    }
}
