/*
 * Attaches the result screen's title text, back icon, title bar, result list and refresh layout to
 * the fields of a SearchResultActivity. Only the back icon gets a click listener, which calls the
 * no-argument onViewClicked. Every lookup is required, so the layout has to contain all five ids.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener suppresses repeated taps within one main-thread frame, so finish
    // runs only once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_project, "field 'rlTitleProject'");
    target.rlTitleProject = finder.castView(view, R.id.rl_title_project, "field 'rlTitleProject'");
    view = finder.findRequiredView(source, R.id.rlv_search_result, "field 'rlvSearchResult'");
    target.rlvSearchResult = finder.castView(view, R.id.rlv_search_result, "field 'rlvSearchResult'");
    view = finder.findRequiredView(source, R.id.bga_search_result, "field 'bgaSearchResult'");
    target.bgaSearchResult = finder.castView(view, R.id.bga_search_result, "field 'bgaSearchResult'");
  }

  /**
   * Drops the five field references; the back icon keeps its listener.
   */
  @Override public void unbind(T target) {
    target.tvTitleCenter = null;
    target.ivBack = null;
    target.rlTitleProject = null;
    target.rlvSearchResult = null;
    target.bgaSearchResult = null;
  }
}
