/*
 * Attaches the views of the search screen's layout to the matching fields of a SearchActivity and
 * sends clicks on the back icon, the search button and the clean-history text to its onViewClicked
 * method. bind must run after the layout has been set, because every lookup is required and fails
 * when its id is absent. unbind clears the same six fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fyales.tagcloud.library.TagCloudLayout;
import com.weltedor.hbprojectnet.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each id, so its listener must be attached right after that
    // view is found and before the next lookup replaces it. The quoted text names the field in the
    // error raised for a missing view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener suppresses repeated clicks that arrive within the same main-thread
    // frame, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can choose its branch by the view's
        // id.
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
    // The hot-search tags and the history list get no listener here, because the activity's own
    // adapters handle taps on their items.
    view = finder.findRequiredView(source, R.id.tcl_hot_search, "field 'tclHotSearch'");
    target.tclHotSearch = finder.castView(view, R.id.tcl_hot_search, "field 'tclHotSearch'");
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

  /**
   * Only the field references are dropped; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvSearchActivity = null;
    target.tclHotSearch = null;
    target.rlvSearchHistory = null;
    target.tvSearchCleanHistory = null;
    target.etSearchActivity = null;
  }
}
