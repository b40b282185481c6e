/*
 * Looks up the search screen's views by id in the given source, stores them in the activity's
 * fields, and sends taps on the back icon, the search text and the clear-history text to the
 * activity's single onViewClicked(View), which tells them apart by view id. bind must run after
 * the layout is set, and unbind drops the references again.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class SearchTenderActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.SearchTenderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a renamed or removed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a tap that follows another too closely, so a double tap cannot
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_activity, "field 'tvSearchActivity' and method 'onViewClicked'");
    target.tvSearchActivity = finder.castView(view, R.id.tv_search_activity, "field 'tvSearchActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_search_history, "field 'rlvSearchHistory'");
    target.rlvSearchHistory = finder.castView(view, R.id.rlv_search_history, "field 'rlvSearchHistory'");
    view = finder.findRequiredView(source, R.id.tv_search_clean_history, "field 'tvSearchCleanHistory' and method 'onViewClicked'");
    target.tvSearchCleanHistory = finder.castView(view, R.id.tv_search_clean_history, "field 'tvSearchCleanHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search_activity, "field 'etSearchActivity'");
    target.etSearchActivity = finder.castView(view, R.id.et_search_activity, "field 'etSearchActivity'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released once the activity is done with them.
    target.ivBack = null;
    target.tvSearchActivity = null;
    target.rlvSearchHistory = null;
    target.tvSearchCleanHistory = null;
    target.etSearchActivity = null;
  }
}
