/*
 * Binds the result screen's title text, back icon, title bar, result list and refresh layout from
 * the given source into the activity's fields. A tap on the back icon goes to the activity's
 * no-argument onViewClicked, and unbind clears the same five fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class SearchTenderResultActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.SearchTenderResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    // Only the back icon gets a listener, and the debouncing wrapper ignores a tap that comes too
    // soon after the last one.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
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
    // The refresh layout must be bound here because the activity sets its delegate right after
    // binding.
    view = finder.findRequiredView(source, R.id.bga_search_result, "field 'bgaSearchResult'");
    target.bgaSearchResult = finder.castView(view, R.id.bga_search_result, "field 'bgaSearchResult'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleCenter = null;
    target.ivBack = null;
    target.rlTitleProject = null;
    target.rlvSearchResult = null;
    target.bgaSearchResult = null;
  }
}
