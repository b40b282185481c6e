/*
 * Finds each view of the activity's layout by id, casts it to the type of the matching field and
 * stores it on the target activity. It then routes clicks from the back icon, the five row layouts
 * and the submit text to the activity's one onViewClicked handler, which tells them apart by view
 * id. bind has to run after the activity has set its content view, because every lookup is
 * required and the views must already exist in source. unbind nulls the same nineteen fields that
 * bind fills, so the activity holds no views after teardown.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.MyRecyclerView;

/**
 * T is bounded by MyRewordActivity so the package-level fields and onViewClicked of the target can
 * be set and called directly.
 */
public class MyRewordActivity$$ViewBinder<T extends MyRewordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view variable: each pair of lines first looks the id up in source, then casts
   * it into the field, and for clickable ids attaches a listener to that same view before the
   * variable moves on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description in its message when the id is absent
    // from the layout, so a renamed or removed id shows up at bind time rather than as a later
    // null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing base class filters rapid repeat clicks, so a double tap does not start the
    // same screen or request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view through matters because onViewClicked decides what to do from
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener; their text is read or set by the activity.
    view = finder.findRequiredView(source, R.id.tv_theme_sale, "field 'tvThemeSale'");
    target.tvThemeSale = finder.castView(view, R.id.tv_theme_sale, "field 'tvThemeSale'");
    view = finder.findRequiredView(source, R.id.et_title_sale, "field 'etTitleSale'");
    target.etTitleSale = finder.castView(view, R.id.et_title_sale, "field 'etTitleSale'");
    view = finder.findRequiredView(source, R.id.tv_person_sale, "field 'tvPersonSale'");
    target.tvPersonSale = finder.castView(view, R.id.tv_person_sale, "field 'tvPersonSale'");
    view = finder.findRequiredView(source, R.id.tv_phone_sale, "field 'tvPhoneSale'");
    target.tvPhoneSale = finder.castView(view, R.id.tv_phone_sale, "field 'tvPhoneSale'");
    view = finder.findRequiredView(source, R.id.tv_coin_sale, "field 'tvCoinSale'");
    target.tvCoinSale = finder.castView(view, R.id.tv_coin_sale, "field 'tvCoinSale'");
    view = finder.findRequiredView(source, R.id.tv_area_sale, "field 'tvAreaSale'");
    target.tvAreaSale = finder.castView(view, R.id.tv_area_sale, "field 'tvAreaSale'");
    // For each choice row the whole LinearLayout is the click target, while the TextView bound
    // just before it shows the value chosen.
    view = finder.findRequiredView(source, R.id.ll_area_sale, "field 'llAreaSale' and method 'onViewClicked'");
    target.llAreaSale = finder.castView(view, R.id.ll_area_sale, "field 'llAreaSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_sale, "field 'tvTypeSale'");
    target.tvTypeSale = finder.castView(view, R.id.tv_type_sale, "field 'tvTypeSale'");
    view = finder.findRequiredView(source, R.id.ll_type_sale, "field 'llTypeSale' and method 'onViewClicked'");
    target.llTypeSale = finder.castView(view, R.id.ll_type_sale, "field 'llTypeSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_period_sale, "field 'tvPeriodSale'");
    target.tvPeriodSale = finder.castView(view, R.id.tv_period_sale, "field 'tvPeriodSale'");
    view = finder.findRequiredView(source, R.id.ll_period_sale, "field 'llPeriodSale' and method 'onViewClicked'");
    target.llPeriodSale = finder.castView(view, R.id.ll_period_sale, "field 'llPeriodSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_promise_sale, "field 'tvPromiseSale'");
    target.tvPromiseSale = finder.castView(view, R.id.tv_promise_sale, "field 'tvPromiseSale'");
    view = finder.findRequiredView(source, R.id.ll_promise_sale, "field 'llPromiseSale' and method 'onViewClicked'");
    target.llPromiseSale = finder.castView(view, R.id.ll_promise_sale, "field 'llPromiseSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intro_sale, "field 'tvIntroSale'");
    target.tvIntroSale = finder.castView(view, R.id.tv_intro_sale, "field 'tvIntroSale'");
    view = finder.findRequiredView(source, R.id.ll_intro_sale, "field 'llIntroSale' and method 'onViewClicked'");
    target.llIntroSale = finder.castView(view, R.id.ll_intro_sale, "field 'llIntroSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the TextView itself is the clickable element, and its clicks lead to the submit path.
    view = finder.findRequiredView(source, R.id.tv_sale_activity, "field 'tvSaleActivity' and method 'onViewClicked'");
    target.tvSaleActivity = finder.castView(view, R.id.tv_sale_activity, "field 'tvSaleActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picture list and its container are bound without listeners; the activity sets the list's
    // layout manager and adapter itself.
    view = finder.findRequiredView(source, R.id.rlv_pic_details, "field 'rlvPicDetails'");
    target.rlvPicDetails = finder.castView(view, R.id.rlv_pic_details, "field 'rlvPicDetails'");
    view = finder.findRequiredView(source, R.id.ll_details_pic, "field 'llDetailsPic'");
    target.llDetailsPic = finder.castView(view, R.id.ll_details_pic, "field 'llDetailsPic'");
  }

  /**
   * Clears every field bind assigned, in the same order. Listeners stay attached to the views, but
   * the fields no longer point at them.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvThemeSale = null;
    target.etTitleSale = null;
    target.tvPersonSale = null;
    target.tvPhoneSale = null;
    target.tvCoinSale = null;
    target.tvAreaSale = null;
    target.llAreaSale = null;
    target.tvTypeSale = null;
    target.llTypeSale = null;
    target.tvPeriodSale = null;
    target.llPeriodSale = null;
    target.tvPromiseSale = null;
    target.llPromiseSale = null;
    target.tvIntroSale = null;
    target.llIntroSale = null;
    target.tvSaleActivity = null;
    target.rlvPicDetails = null;
    target.llDetailsPic = null;
  }
}
