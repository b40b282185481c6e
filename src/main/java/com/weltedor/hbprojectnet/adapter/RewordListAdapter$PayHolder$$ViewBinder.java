/*
 * Assigns and clears the four view fields of RewordListAdapter's PayHolder. It uses the same ids
 * as PayAdapter's holder, so item_rlv_reword_list must contain all four views.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class RewordListAdapter$PayHolder$$ViewBinder<T extends RewordListAdapter.PayHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is required: findRequiredView fails on an absent id and names the quoted
        // field, and castView converts the view to the TextView or LinearLayout field type.
        view = finder.findRequiredView(source, R.id.tv_title_pay, "field 'tvTitlePay'");
        target.tvTitlePay = finder.castView(view, R.id.tv_title_pay, "field 'tvTitlePay'");
        view = finder.findRequiredView(source, R.id.tv_date_pay, "field 'tvDatePay'");
        target.tvDatePay = finder.castView(view, R.id.tv_date_pay, "field 'tvDatePay'");
        view = finder.findRequiredView(source, R.id.tv_coin_pay, "field 'tvCoinPay'");
        target.tvCoinPay = finder.castView(view, R.id.tv_coin_pay, "field 'tvCoinPay'");
        view = finder.findRequiredView(source, R.id.ll_item_pay, "field 'llItemPay'");
        target.llItemPay = finder.castView(view, R.id.ll_item_pay, "field 'llItemPay'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the four fields that bind set, so the holder keeps no views.
        target.tvTitlePay = null;
        target.tvDatePay = null;
        target.tvCoinPay = null;
        target.llItemPay = null;
    }
}
