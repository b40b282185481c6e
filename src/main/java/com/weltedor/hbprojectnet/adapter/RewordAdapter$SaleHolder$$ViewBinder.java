/*
 * Assigns the five view fields of a SaleHolder from its item layout and clears them in unbind;
 * SaleHolder's constructor starts this through ButterKnife.bind.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class RewordAdapter$SaleHolder$$ViewBinder<T extends RewordAdapter.SaleHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every id is required: findRequiredView fails on a missing view and names the quoted
        // field, and castView turns the view into the field's TextView or LinearLayout type.
        view = finder.findRequiredView(source, R.id.tv_title_item_sale, "field 'tvTitleItemSale'");
        target.tvTitleItemSale = finder.castView(view, R.id.tv_title_item_sale, "field 'tvTitleItemSale'");
        view = finder.findRequiredView(source, R.id.tv_date_item_sale, "field 'tvDateItemSale'");
        target.tvDateItemSale = finder.castView(view, R.id.tv_date_item_sale, "field 'tvDateItemSale'");
        view = finder.findRequiredView(source, R.id.tv_coin_item_sale, "field 'tvCoinItemSale'");
        target.tvCoinItemSale = finder.castView(view, R.id.tv_coin_item_sale, "field 'tvCoinItemSale'");
        view = finder.findRequiredView(source, R.id.ll_item_sale, "field 'llItemSale'");
        target.llItemSale = finder.castView(view, R.id.ll_item_sale, "field 'llItemSale'");
        // tv_my_sale is looked up like the others, though RewordAdapter only toggles its
        // visibility per row and never sets its text.
        view = finder.findRequiredView(source, R.id.tv_my_sale, "field 'tvMySale'");
        target.tvMySale = finder.castView(view, R.id.tv_my_sale, "field 'tvMySale'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all five fields that bind set.
        target.tvTitleItemSale = null;
        target.tvDateItemSale = null;
        target.tvCoinItemSale = null;
        target.llItemSale = null;
        target.tvMySale = null;
    }
}
