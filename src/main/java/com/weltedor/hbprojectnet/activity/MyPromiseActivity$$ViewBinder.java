/*
 * Wires MyPromiseActivity's eleven view fields to the views of its inflated layout and routes
 * clicks on three of them to its onViewClicked method. bind looks up each id through the Finder,
 * casts the view to the field's type and stores it on the target. unbind nulls the same eleven
 * fields again. Since every lookup is required, bind can only succeed once the layout is in place.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import com.weltedor.hbprojectnet.R;

public class MyPromiseActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.MyPromiseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The local variable view is reused, and each lookup overwrites it, so a view's click listener
   * has to be attached before the next lookup.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap calls onViewClicked only once. The handler tells the three buttons
    // apart by the id of the view it receives.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save_promise_activity, "field 'tvSavePromiseActivity' and method 'onViewClicked'");
    target.tvSavePromiseActivity = finder.castView(view, R.id.tv_save_promise_activity, "field 'tvSavePromiseActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_details_promise_activity, "field 'ivDetailsPromiseActivity' and method 'onViewClicked'");
    target.ivDetailsPromiseActivity = finder.castView(view, R.id.iv_details_promise_activity, "field 'ivDetailsPromiseActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here on, the views only fill fields: the check boxes, rows, edit box and counter get no
    // click listener from this binder.
    view = finder.findRequiredView(source, R.id.cb_share_promise_activity, "field 'cbSharePromiseActivity'");
    target.cbSharePromiseActivity = finder.castView(view, R.id.cb_share_promise_activity, "field 'cbSharePromiseActivity'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.cb_appoint_promise_activity, "field 'cbAppointPromiseActivity'");
    target.cbAppointPromiseActivity = finder.castView(view, R.id.cb_appoint_promise_activity, "field 'cbAppointPromiseActivity'");
    view = finder.findRequiredView(source, R.id.ll_appoint, "field 'llAppoint'");
    target.llAppoint = finder.castView(view, R.id.ll_appoint, "field 'llAppoint'");
    view = finder.findRequiredView(source, R.id.cb_sell_promise_activity, "field 'cbSellPromiseActivity'");
    target.cbSellPromiseActivity = finder.castView(view, R.id.cb_sell_promise_activity, "field 'cbSellPromiseActivity'");
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
    target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
    view = finder.findRequiredView(source, R.id.et_content_promise_activity, "field 'etContentPromiseActivity'");
    target.etContentPromiseActivity = finder.castView(view, R.id.et_content_promise_activity, "field 'etContentPromiseActivity'");
    view = finder.findRequiredView(source, R.id.tv_num_promise_activity, "field 'tvNumPromiseActivity'");
    target.tvNumPromiseActivity = finder.castView(view, R.id.tv_num_promise_activity, "field 'tvNumPromiseActivity'");
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvSavePromiseActivity = null;
    target.ivDetailsPromiseActivity = null;
    target.cbSharePromiseActivity = null;
    target.llShare = null;
    target.cbAppointPromiseActivity = null;
    target.llAppoint = null;
    target.cbSellPromiseActivity = null;
    target.llSale = null;
    target.etContentPromiseActivity = null;
    target.tvNumPromiseActivity = null;
  }
}
