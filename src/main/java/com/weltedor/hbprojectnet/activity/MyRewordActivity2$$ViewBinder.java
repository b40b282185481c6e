/*
 * Wires the sale form's views into a MyRewordActivity2 instance. Each view is looked up in the
 * source by resource id, cast to its field's type and stored on the target. Four of them (the back
 * icon, the area row, the intro row and the confirm text) also get a click listener that passes
 * the clicked view to the target's onViewClicked, where a switch on the id chooses the action.
 * unbind nulls the same fourteen fields, so the activity stops holding views once it is unbound.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class MyRewordActivity2$$ViewBinder<T extends MyRewordActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once, when the activity calls ButterKnife.bind after setContentView, so every id below
   * must exist in the inflated layout by then.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, so a listener line only applies to the view found
    // just before it.
    View view;
    // findRequiredView throws, naming the field in the description, when the id is absent, so a
    // layout missing any of these views fails here and not later at first use.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap runs the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_theme_sale, "field 'tvThemeSale'");
    target.tvThemeSale = finder.castView(view, R.id.tv_theme_sale, "field 'tvThemeSale'");
    view = finder.findRequiredView(source, R.id.et_title_sale, "field 'etTitleSale'");
    target.etTitleSale = finder.castView(view, R.id.et_title_sale, "field 'etTitleSale'");
    view = finder.findRequiredView(source, R.id.tv_person_sale, "field 'tvPersonSale'");
    target.tvPersonSale = finder.castView(view, R.id.tv_person_sale, "field 'tvPersonSale'");
    view = finder.findRequiredView(source, R.id.tv_phone_sale, "field 'tvPhoneSale'");
    target.tvPhoneSale = finder.castView(view, R.id.tv_phone_sale, "field 'tvPhoneSale'");
    view = finder.findRequiredView(source, R.id.tvi, "field 'tvi'");
    target.tvi = finder.castView(view, R.id.tvi, "field 'tvi'");
    view = finder.findRequiredView(source, R.id.tv_coin_sale, "field 'tvCoinSale'");
    target.tvCoinSale = finder.castView(view, R.id.tv_coin_sale, "field 'tvCoinSale'");
    view = finder.findRequiredView(source, R.id.tv_area_sale, "field 'tvAreaSale'");
    target.tvAreaSale = finder.castView(view, R.id.tv_area_sale, "field 'tvAreaSale'");
    // The area row is clickable, not the text inside it, so taps anywhere on the row open the area
    // picker.
    view = finder.findRequiredView(source, R.id.ll_area_sale, "field 'llAreaSale' and method 'onViewClicked'");
    target.llAreaSale = finder.castView(view, R.id.ll_area_sale, "field 'llAreaSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intro_sale, "field 'tvIntroSale'");
    target.tvIntroSale = finder.castView(view, R.id.tv_intro_sale, "field 'tvIntroSale'");
    view = finder.findRequiredView(source, R.id.ll_intro_sale, "field 'llIntroSale' and method 'onViewClicked'");
    target.llIntroSale = finder.castView(view, R.id.ll_intro_sale, "field 'llIntroSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The confirm text is both a bound field and a click target, and its label is set later by the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_sale_activity, "field 'tvSaleActivity' and method 'onViewClicked'");
    target.tvSaleActivity = finder.castView(view, R.id.tv_sale_activity, "field 'tvSaleActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_pic_details, "field 'rlvPicDetails'");
    target.rlvPicDetails = finder.castView(view, R.id.rlv_pic_details, "field 'rlvPicDetails'");
    view = finder.findRequiredView(source, R.id.ll_details_pic, "field 'llDetailsPic'");
    target.llDetailsPic = finder.castView(view, R.id.ll_details_pic, "field 'llDetailsPic'");
  }

  /**
   * Called by ButterKnife.unbind in the activity's onDestroy.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvThemeSale = null;
    target.etTitleSale = null;
    target.tvPersonSale = null;
    target.tvPhoneSale = null;
    target.tvi = null;
    target.tvCoinSale = null;
    target.tvAreaSale = null;
    target.llAreaSale = null;
    target.tvIntroSale = null;
    target.llIntroSale = null;
    target.tvSaleActivity = null;
    target.rlvPicDetails = null;
    target.llDetailsPic = null;
  }
}
