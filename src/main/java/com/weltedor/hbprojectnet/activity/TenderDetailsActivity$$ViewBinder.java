/*
 * Binds the tender details screen's layout views to the activity's fields and click handlers, and
 * releases them again. bind finds each view by id in source, casts it to the field's type and
 * stores it on target. The back icon and the share label also get a click listener that forwards
 * to target.onViewClicked. unbind sets to null the nine fields that bind filled.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class TenderDetailsActivity$$ViewBinder<T extends TenderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null when the id is missing, and the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_details_tender, "field 'tvTitleDetailsTender'");
    target.tvTitleDetailsTender = finder.castView(view, R.id.tv_title_details_tender, "field 'tvTitleDetailsTender'");
    view = finder.findRequiredView(source, R.id.tv_date_details_tender, "field 'tvDateDetailsTender'");
    target.tvDateDetailsTender = finder.castView(view, R.id.tv_date_details_tender, "field 'tvDateDetailsTender'");
    view = finder.findRequiredView(source, R.id.tv_num_details_tender, "field 'tvNumDetailsTender'");
    target.tvNumDetailsTender = finder.castView(view, R.id.tv_num_details_tender, "field 'tvNumDetailsTender'");
    view = finder.findRequiredView(source, R.id.tv_share_tender_details_fragment, "field 'tvShareTenderDetailsFragment' and method 'onViewClicked'");
    target.tvShareTenderDetailsFragment = finder.castView(view, R.id.tv_share_tender_details_fragment, "field 'tvShareTenderDetailsFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collect label gets no listener here, because the activity sets its click action itself
    // after the details load.
    view = finder.findRequiredView(source, R.id.tv_collect_tender_details_fragment, "field 'tvCollectTenderDetailsFragment'");
    target.tvCollectTenderDetailsFragment = finder.castView(view, R.id.tv_collect_tender_details_fragment, "field 'tvCollectTenderDetailsFragment'");
    view = finder.findRequiredView(source, R.id.tv_buy_tender_details, "field 'tvBuyTenderDetails'");
    target.tvBuyTenderDetails = finder.castView(view, R.id.tv_buy_tender_details, "field 'tvBuyTenderDetails'");
    view = finder.findRequiredView(source, R.id.ll_buy_tender_details, "field 'llBuyTenderDetails'");
    target.llBuyTenderDetails = finder.castView(view, R.id.ll_buy_tender_details, "field 'llBuyTenderDetails'");
    view = finder.findRequiredView(source, R.id.tv_buy_intro_tender_details, "field 'tvBuyIntroTenderDetails'");
    target.tvBuyIntroTenderDetails = finder.castView(view, R.id.tv_buy_intro_tender_details, "field 'tvBuyIntroTenderDetails'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields bind assigned, so the activity stops holding view
    // references once unbound.
    target.ivBack = null;
    target.tvTitleDetailsTender = null;
    target.tvDateDetailsTender = null;
    target.tvNumDetailsTender = null;
    target.tvShareTenderDetailsFragment = null;
    target.tvCollectTenderDetailsFragment = null;
    target.tvBuyTenderDetails = null;
    target.llBuyTenderDetails = null;
    target.tvBuyIntroTenderDetails = null;
  }
}
