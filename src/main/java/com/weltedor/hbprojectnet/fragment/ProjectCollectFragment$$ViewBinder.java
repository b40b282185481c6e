/*
 * Binds the RecyclerView and BGARefreshLayout of ProjectCollectFragment's layout to its fields by
 * resource id and clears both on unbind. findRequiredView raises an error naming the field when
 * either view is missing.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class ProjectCollectFragment$$ViewBinder<T extends ProjectCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
