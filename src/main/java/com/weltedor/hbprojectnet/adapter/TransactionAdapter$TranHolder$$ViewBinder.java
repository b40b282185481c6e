/*
 * Connects the five view fields of TransactionAdapter.TranHolder to the views of one transaction
 * row when the holder calls ButterKnife.bind, and releases them in unbind.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class TransactionAdapter$TranHolder$$ViewBinder<T extends TransactionAdapter.TranHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView looks the view up under source and fails with the quoted field
   * name if the row layout lacks it. castView then gives the view the field's type, so
   * ll_item_tran must be a LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_tran, "field 'tvTitleTran'");
    target.tvTitleTran = finder.castView(view, R.id.tv_title_tran, "field 'tvTitleTran'");
    view = finder.findRequiredView(source, R.id.tv_date_tran, "field 'tvDateTran'");
    target.tvDateTran = finder.castView(view, R.id.tv_date_tran, "field 'tvDateTran'");
    view = finder.findRequiredView(source, R.id.tv_balance_tran, "field 'tvBalanceTran'");
    target.tvBalanceTran = finder.castView(view, R.id.tv_balance_tran, "field 'tvBalanceTran'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_item_tran, "field 'llItemTran'");
    target.llItemTran = finder.castView(view, R.id.ll_item_tran, "field 'llItemTran'");
  }

  /**
   * Clears all five fields set in bind.
   */
  @Override public void unbind(T target) {
    target.tvTitleTran = null;
    target.tvDateTran = null;
    target.tvBalanceTran = null;
    target.tvMoney = null;
    target.llItemTran = null;
  }
}
