package com.weltedor.hbprojectnet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.R;

/**
 * Generated ButterKnife binder for the list and the refresh layout. It adds no click handlers
 * because the fragment declares none.
 */
public class MyProductSellFragment$$ViewBinder<T extends MyProductSellFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if this id is absent from the layout passed to bind.
    view = finder.findRequiredView(source, R.id.rlv_project_fragment, "field 'rlvProjectFragment'");
    target.rlvProjectFragment = finder.castView(view, R.id.rlv_project_fragment, "field 'rlvProjectFragment'");
    view = finder.findRequiredView(source, R.id.bga_project_fragment, "field 'bgaProjectFragment'");
    target.bgaProjectFragment = finder.castView(view, R.id.bga_project_fragment, "field 'bgaProjectFragment'");
  }

  @Override public void unbind(T target) {
    target.rlvProjectFragment = null;
    target.bgaProjectFragment = null;
  }
}
