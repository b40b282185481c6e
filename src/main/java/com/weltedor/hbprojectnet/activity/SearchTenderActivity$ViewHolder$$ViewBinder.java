/*
 * Fills one search-history row holder with its text view and delete icon from the row view passed
 * as source. No click handling is attached here, because the adapter sets the row listeners on
 * each bind.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class SearchTenderActivity$ViewHolder$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.SearchTenderActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete'");
    target.ivSearchDelete = finder.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'");
  }

  @Override
  public void unbind(T target) {
    target.tvSearchHistory = null;
    target.ivSearchDelete = null;
  }
}
