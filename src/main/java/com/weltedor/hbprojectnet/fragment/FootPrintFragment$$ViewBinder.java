/*
 * Binds nine views of FootPrintFragment's layout into its fields and routes taps on five of them
 * to the fragment's onViewClicked. bind looks up each view by resource id in source, casts it to
 * the field's type and, for the clickable ones, attaches a debouncing listener; unbind nulls the
 * same nine fields. The fragment runs these through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.weltedor.hbprojectnet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.R;

/**
 * T is bounded by FootPrintFragment so bind can assign its package-visible fields and call
 * onViewClicked directly.
 */
public class FootPrintFragment$$ViewBinder<T extends com.weltedor.hbprojectnet.fragment.FootPrintFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each cast and listener call works on the view found
    // just before it.
    View view;
    // findRequiredView fails when source has no view with this id; the text names the field and
    // method so that failure message shows what the layout lacks.
    view = finder.findRequiredView(source, R.id.iv_search_build_fragment, "field 'ivSearchBuildFragment' and method 'onViewClicked'");
    target.ivSearchBuildFragment = finder.castView(view, R.id.iv_search_build_fragment, "field 'ivSearchBuildFragment'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, which tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project_build_fragment, "field 'tvProjectBuildFragment'");
    target.tvProjectBuildFragment = finder.castView(view, R.id.tv_project_build_fragment, "field 'tvProjectBuildFragment'");
    view = finder.findRequiredView(source, R.id.iv_footprint_build_fragment, "field 'ivFootprintBuildFragment' and method 'onViewClicked'");
    target.ivFootprintBuildFragment = finder.castView(view, R.id.iv_footprint_build_fragment, "field 'ivFootprintBuildFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_city_foot_print_fragment, "field 'tvCityFootPrintFragment' and method 'onViewClicked'");
    target.tvCityFootPrintFragment = finder.castView(view, R.id.tv_city_foot_print_fragment, "field 'tvCityFootPrintFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_content_foot_print_fragment, "field 'rlvContentFootPrintFragment'");
    target.rlvContentFootPrintFragment = finder.castView(view, R.id.rlv_content_foot_print_fragment, "field 'rlvContentFootPrintFragment'");
    view = finder.findRequiredView(source, R.id.tv_industry_foot_print_fragment, "field 'tvIndustryFootPrintFragment' and method 'onViewClicked'");
    target.tvIndustryFootPrintFragment = finder.castView(view, R.id.tv_industry_foot_print_fragment, "field 'tvIndustryFootPrintFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_period_foot_print_fragment, "field 'tvPeriodFootPrintFragment' and method 'onViewClicked'");
    target.tvPeriodFootPrintFragment = finder.castView(view, R.id.tv_period_foot_print_fragment, "field 'tvPeriodFootPrintFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bga_foot_print_fragment, "field 'bgaFootPrintFragment'");
    target.bgaFootPrintFragment = finder.castView(view, R.id.bga_foot_print_fragment, "field 'bgaFootPrintFragment'");
  }

  /**
   * Clears every field bind set, so the fragment keeps no references to these views after its view
   * is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.ivSearchBuildFragment = null;
    target.tvProjectBuildFragment = null;
    target.ivFootprintBuildFragment = null;
    target.rl = null;
    target.tvCityFootPrintFragment = null;
    target.rlvContentFootPrintFragment = null;
    target.tvIndustryFootPrintFragment = null;
    target.tvPeriodFootPrintFragment = null;
    target.bgaFootPrintFragment = null;
  }
}
