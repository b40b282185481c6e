/*
 * Wires MySellActivity's back icon, tab strip and pager into the target by resource id, failing on
 * a missing id. A tap on the back icon is passed to the target's no-argument onViewClicked, with
 * repeat taps debounced, and unbind nulls all three fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class MySellActivity$$ViewBinder<T extends MySellActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_my_sell_activity, "field 'tabMySellActivity'");
    target.tabMySellActivity = finder.castView(view, R.id.tab_my_sell_activity, "field 'tabMySellActivity'");
    view = finder.findRequiredView(source, R.id.vp_my_sell, "field 'vpMySell'");
    target.vpMySell = finder.castView(view, R.id.vp_my_sell, "field 'vpMySell'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tabMySellActivity = null;
    target.vpMySell = null;
  }
}
