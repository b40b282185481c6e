/*
 * Wires DepositFragment's balance, limit and amount views into its fields, and sends taps on the
 * confirm view to the fragment's no-argument onViewClicked through a debounced listener. unbind
 * nulls the four fields.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class DepositFragment$$ViewBinder<T extends DepositFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_most_money, "field 'tvMostMoney'");
    target.tvMostMoney = finder.castView(view, R.id.tv_most_money, "field 'tvMostMoney'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
    // tvDeposit is cast to the field's EditText type despite its prefix.
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    // The description names both the field and the click method, since a missing view here breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv_ok_deposit, "field 'tvOkDeposit' and method 'onViewClicked'");
    target.tvOkDeposit = finder.castView(view, R.id.tv_ok_deposit, "field 'tvOkDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBalance = null;
    target.tvMostMoney = null;
    target.tvDeposit = null;
    target.tvOkDeposit = null;
  }
}
