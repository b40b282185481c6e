/*
 * Connects a CollectActivity to its layout: bind finds the back button, tab strip and pager by id
 * in source and stores them in the target's fields, and unbind clears the same fields. A tap on
 * the back button is forwarded to the target's onViewClicked.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class CollectActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.CollectActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops repeat taps that arrive before the main thread re-enables
    // clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tab_recharge_deposit_activity, "field 'tabRechargeDepositActivity'");
    target.tabRechargeDepositActivity = finder.castView(view, R.id.tab_recharge_deposit_activity, "field 'tabRechargeDepositActivity'");
    view = finder.findRequiredView(source, R.id.vp_recharge_deposit_activity, "field 'vpRechargeDepositActivity'");
    target.vpRechargeDepositActivity = finder.castView(view, R.id.vp_recharge_deposit_activity, "field 'vpRechargeDepositActivity'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tabRechargeDepositActivity = null;
    target.vpRechargeDepositActivity = null;
  }
}
