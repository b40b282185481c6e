/*
 * Wires the views of SaleDetailsActivity's layout into its fields and its click handling. bind
 * looks up each required view by id in source, casts it to the field's declared type and stores it
 * on target. For the back icon and the buy text it also installs a debounced click listener that
 * forwards to target.onViewClicked. unbind sets the same fourteen fields back to null.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

/**
 * The bound T is SaleDetailsActivity or a subclass, so bind can write its package-private view
 * fields directly; the binder keeps no state of its own, so one instance can serve any target.
 */
public class SaleDetailsActivity$$ViewBinder<T extends SaleDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. Each pair of lines finds the view by id in source and
        // then casts it to the field's type; the quoted text names the field in the error raised
        // when the view is missing or of the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Only the back icon and the buy text get listeners, and both forward to the same
        // onViewClicked, which tells them apart by view id. The debouncing listener drops a click
        // that follows too closely on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_sale_details, "field 'tvTitleSaleDetails'");
        target.tvTitleSaleDetails = finder.castView(view, R.id.tv_title_sale_details, "field 'tvTitleSaleDetails'");
        view = finder.findRequiredView(source, R.id.tv_contacts_sale_details, "field 'tvContactsSaleDetails'");
        target.tvContactsSaleDetails = finder.castView(view, R.id.tv_contacts_sale_details, "field 'tvContactsSaleDetails'");
        view = finder.findRequiredView(source, R.id.tv_phone_sale_details, "field 'tvPhoneSaleDetails'");
        target.tvPhoneSaleDetails = finder.castView(view, R.id.tv_phone_sale_details, "field 'tvPhoneSaleDetails'");
        view = finder.findRequiredView(source, R.id.tv_coin_sale_details, "field 'tvCoinSaleDetails'");
        target.tvCoinSaleDetails = finder.castView(view, R.id.tv_coin_sale_details, "field 'tvCoinSaleDetails'");
        view = finder.findRequiredView(source, R.id.tv_area_sale_details, "field 'tvAreaSaleDetails'");
        target.tvAreaSaleDetails = finder.castView(view, R.id.tv_area_sale_details, "field 'tvAreaSaleDetails'");
        view = finder.findRequiredView(source, R.id.tv_period_sale_details, "field 'tvPeriodSaleDetails'");
        target.tvPeriodSaleDetails = finder.castView(view, R.id.tv_period_sale_details, "field 'tvPeriodSaleDetails'");
        view = finder.findRequiredView(source, R.id.rlv_promise_sale_details, "field 'rlvPromiseSaleDetails'");
        target.rlvPromiseSaleDetails = finder.castView(view, R.id.rlv_promise_sale_details, "field 'rlvPromiseSaleDetails'");
        view = finder.findRequiredView(source, R.id.tv_promise_sale_details, "field 'tvPromiseSaleDetails'");
        target.tvPromiseSaleDetails = finder.castView(view, R.id.tv_promise_sale_details, "field 'tvPromiseSaleDetails'");
        view = finder.findRequiredView(source, R.id.tv_intro_sale_details, "field 'tvIntroSaleDetails'");
        target.tvIntroSaleDetails = finder.castView(view, R.id.tv_intro_sale_details, "field 'tvIntroSaleDetails'");
        view = finder.findRequiredView(source, R.id.rlv_pic_sale_details, "field 'rlvPicSaleDetails'");
        target.rlvPicSaleDetails = finder.castView(view, R.id.rlv_pic_sale_details, "field 'rlvPicSaleDetails'");
        view = finder.findRequiredView(source, R.id.tv_buy_sale_details, "field 'tvBuySaleDetails' and method 'onViewClicked'");
        target.tvBuySaleDetails = finder.castView(view, R.id.tv_buy_sale_details, "field 'tvBuySaleDetails'");
        // Because the listener is set on the view itself, the activity can later detach it with
        // setOnClickListener(null), which it does once the listing shows as bought.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
        target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitleSaleDetails = null;
        target.tvContactsSaleDetails = null;
        target.tvPhoneSaleDetails = null;
        target.tvCoinSaleDetails = null;
        target.tvAreaSaleDetails = null;
        target.tvPeriodSaleDetails = null;
        target.rlvPromiseSaleDetails = null;
        target.tvPromiseSaleDetails = null;
        target.tvIntroSaleDetails = null;
        target.rlvPicSaleDetails = null;
        target.tvBuySaleDetails = null;
        target.tvTheme = null;
        target.textView = null;
    }
}
