/*
 * Assigns a PayHolder's four view fields from the views in its item layout, and clears them again
 * in unbind; PayHolder's constructor starts this through ButterKnife.bind.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class PayAdapter$PayHolder$$ViewBinder<T extends PayAdapter.PayHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each id is required: findRequiredView fails when the view is absent and names the quoted
        // field in the error, and castView turns the view into the field's TextView or
        // LinearLayout type.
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
        // Nulls the same four fields that bind set, so the holder keeps no view references.
        target.tvTitlePay = null;
        target.tvDatePay = null;
        target.tvCoinPay = null;
        target.llItemPay = null;
    }
}
