/*
 * Binds the two views that MyProjectSellFragment's layout needs to its fields by resource id and
 * clears both on unbind. findRequiredView raises an error naming the field when a view is absent,
 * and castView converts each found view to the field's type.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class MyProjectSellFragment$$ViewBinder<T extends MyProjectSellFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_project_fragment, "field 'rlvProjectFragment'");
    target.rlvProjectFragment = finder.castView(view, R.id.rlv_project_fragment, "field 'rlvProjectFragment'");
    view = finder.findRequiredView(source, R.id.bga_project_fragment, "field 'bgaProjectFragment'");
    target.bgaProjectFragment = finder.castView(view, R.id.bga_project_fragment, "field 'bgaProjectFragment'");
  }

  @Override
  public void unbind(T target) {
    target.rlvProjectFragment = null;
    target.bgaProjectFragment = null;
  }
}
