/*
 * Connects the area-selection layout to AreaActivity. bind stores the back image, the theme text,
 * the location text and the city list in target fields. Only the back image gets a click listener,
 * which calls the activity's no-argument onViewClicked. unbind nulls all four fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class AreaActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.AreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Missing ids make findRequiredView fail at bind time, with the description naming the field
    // and method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three views are only stored; list taps are handled by the activity's own item
    // listener.
    view = finder.findRequiredView(source, R.id.tv_theme_sale, "field 'tvThemeSale'");
    target.tvThemeSale = finder.castView(view, R.id.tv_theme_sale, "field 'tvThemeSale'");
    view = finder.findRequiredView(source, R.id.tv_location_area, "field 'tvLocationArea'");
    target.tvLocationArea = finder.castView(view, R.id.tv_location_area, "field 'tvLocationArea'");
    view = finder.findRequiredView(source, R.id.rlv_area_activity, "field 'rlvAreaActivity'");
    target.rlvAreaActivity = finder.castView(view, R.id.rlv_area_activity, "field 'rlvAreaActivity'");
  }

  /**
   * Clears the four view references held by the activity.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvThemeSale = null;
    target.tvLocationArea = null;
    target.rlvAreaActivity = null;
  }
}
