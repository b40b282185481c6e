/*
 * Copies two views from an inflated layout into a TenderCollectFragment's fields and clears them
 * again: bind finds each view by id in source, casts it to the field's type and assigns it, and
 * unbind sets both fields back to null.
 */
package com.weltedor.hbprojectnet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.R;

public class TenderCollectFragment$$ViewBinder<T extends com.weltedor.hbprojectnet.fragment.TenderCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in ButterKnife's error if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rlv_collect_activity, "field 'rlvCollectActivity'");
    target.rlvCollectActivity = finder.castView(view, R.id.rlv_collect_activity, "field 'rlvCollectActivity'");
    view = finder.findRequiredView(source, R.id.bga_collect_activity, "field 'bgaCollectActivity'");
    target.bgaCollectActivity = finder.castView(view, R.id.bga_collect_activity, "field 'bgaCollectActivity'");
  }

  @Override
  public void unbind(T target) {
    target.rlvCollectActivity = null;
    target.bgaCollectActivity = null;
  }
}
