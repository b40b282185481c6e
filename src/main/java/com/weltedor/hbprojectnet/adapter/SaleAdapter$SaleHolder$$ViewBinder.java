/*
 * Wires the five views of one sale list row into a SaleAdapter.SaleHolder and releases them again.
 * bind looks up each view by resource id inside source through the finder, which fails with the
 * quoted field description if the id is missing. It then casts the view to the type of the holder
 * field it is assigned to. unbind sets the same five fields back to null, so the holder no longer
 * references the row's views.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class SaleAdapter$SaleHolder$$ViewBinder<T extends SaleAdapter.SaleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_item_sale, "field 'tvTitleItemSale'");
    target.tvTitleItemSale = finder.castView(view, R.id.tv_title_item_sale, "field 'tvTitleItemSale'");
    view = finder.findRequiredView(source, R.id.tv_date_item_sale, "field 'tvDateItemSale'");
    target.tvDateItemSale = finder.castView(view, R.id.tv_date_item_sale, "field 'tvDateItemSale'");
    view = finder.findRequiredView(source, R.id.tv_coin_item_sale, "field 'tvCoinItemSale'");
    target.tvCoinItemSale = finder.castView(view, R.id.tv_coin_item_sale, "field 'tvCoinItemSale'");
    view = finder.findRequiredView(source, R.id.ll_item_sale, "field 'llItemSale'");
    target.llItemSale = finder.castView(view, R.id.ll_item_sale, "field 'llItemSale'");
    view = finder.findRequiredView(source, R.id.tv_my_sale, "field 'tvMySale'");
    target.tvMySale = finder.castView(view, R.id.tv_my_sale, "field 'tvMySale'");
  }

  /**
   * Must mirror bind field for field, so any view added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.tvTitleItemSale = null;
    target.tvDateItemSale = null;
    target.tvCoinItemSale = null;
    target.llItemSale = null;
    target.tvMySale = null;
  }
}
