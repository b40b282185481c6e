/*
 * Looks up the text view and the delete icon in one search-history row and stores them on the
 * given ViewHolder. No listeners are set here, because the activity's adapter attaches them each
 * time the row is bound.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class SearchActivity$ViewHolder$$ViewBinder<T extends SearchActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete'");
    target.ivSearchDelete = finder.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'");
  }

  /**
   * Clears both fields so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvSearchHistory = null;
    target.ivSearchDelete = null;
  }
}
