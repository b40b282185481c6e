/*
 * Binds the fragment's six annotated view fields to views found in the inflated layout, and clears
 * them again on unbind. bind looks each id up in source, requires it to be present, and casts it
 * to the field's type. Only the search icon also gets a click handler; unbind sets the same six
 * fields back to null.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

/**
 * The type bound T is BuildFragment2 or a subclass, so the generated code can write its
 * package-visible fields directly.
 */
public class BuildFragment2$$ViewBinder<T extends BuildFragment2> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails at bind time when the id is missing from source; the description
        // string names the field and the method that need it.
        view = finder.findRequiredView(source, R.id.iv_search_build_fragment, "field 'ivSearchBuildFragment' and method 'onViewClicked'");
        target.ivSearchBuildFragment = finder.castView(view, R.id.iv_search_build_fragment, "field 'ivSearchBuildFragment'");
        // The debouncing listener forwards a click to onViewClicked but drops repeated clicks that
        // come too close together, so a double tap does not open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_project_build_fragment, "field 'tvProjectBuildFragment'");
        target.tvProjectBuildFragment = finder.castView(view, R.id.tv_project_build_fragment, "field 'tvProjectBuildFragment'");
        view = finder.findRequiredView(source, R.id.iv_icon_drop_down, "field 'ivIconDropDown'");
        target.ivIconDropDown = finder.castView(view, R.id.iv_icon_drop_down, "field 'ivIconDropDown'");
        view = finder.findRequiredView(source, R.id.iv_footprint_build_fragment, "field 'ivFootprintBuildFragment'");
        target.ivFootprintBuildFragment = finder.castView(view, R.id.iv_footprint_build_fragment, "field 'ivFootprintBuildFragment'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.vp_build, "field 'vpBuild'");
        target.vpBuild = finder.castView(view, R.id.vp_build, "field 'vpBuild'");
    }

    /**
     * Called through ButterKnife.unbind in the fragment's onDestroyView; after it, code that
     * touches these fields must check them for null, as setGone and setPAge do.
     */
    @Override
    public void unbind(T target) {
        target.ivSearchBuildFragment = null;
        target.tvProjectBuildFragment = null;
        target.ivIconDropDown = null;
        target.ivFootprintBuildFragment = null;
        target.rl = null;
        target.vpBuild = null;
    }
}
