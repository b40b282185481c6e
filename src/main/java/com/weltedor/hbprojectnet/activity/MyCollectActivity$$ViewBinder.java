/*
 * Looks up the RecyclerView and the BGARefreshLayout that MyCollectActivity binds and stores them
 * in its fields. unbind clears both fields. findRequiredView fails when an id is missing from the
 * layout, so binding comes after setContentView.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.R;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_collect_activity, "field 'rlvCollectActivity'");
    target.rlvCollectActivity = finder.castView(view, R.id.rlv_collect_activity, "field 'rlvCollectActivity'");
    view = finder.findRequiredView(source, R.id.bga_collect_activity, "field 'bgaCollectActivity'");
    target.bgaCollectActivity = finder.castView(view, R.id.bga_collect_activity, "field 'bgaCollectActivity'");
  }

  /**
   * Clearing both fields drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.rlvCollectActivity = null;
    target.bgaCollectActivity = null;
  }
}
