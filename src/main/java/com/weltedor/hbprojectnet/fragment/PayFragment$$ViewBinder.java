package com.weltedor.hbprojectnet.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class PayFragment$$ViewBinder<T extends PayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_reword_fragment, "field 'rlvRewordFragment'");
    target.rlvRewordFragment = finder.castView(view, R.id.rlv_reword_fragment, "field 'rlvRewordFragment'");
    view = finder.findRequiredView(source, R.id.bga_reword_fragment, "field 'bgaRewordFragment'");
    target.bgaRewordFragment = finder.castView(view, R.id.bga_reword_fragment, "field 'bgaRewordFragment'");
  }

  @Override
  public void unbind(T target) {
    // Leaves both of the fragment's view fields null after onDestroyView.
    target.rlvRewordFragment = null;
    target.bgaRewordFragment = null;
  }
}
