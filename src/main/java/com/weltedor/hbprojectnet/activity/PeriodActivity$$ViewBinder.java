/*
 * Binds PeriodActivity's back icon, title text and list to its fields. A back tap calls the
 * activity's parameterless onViewClicked, and unbind clears the three fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class PeriodActivity$$ViewBinder<T extends PeriodActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // This target's onViewClicked takes no view, because only one view is wired to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_theme_period, "field 'tvThemePeriod'");
    target.tvThemePeriod = finder.castView(view, R.id.tv_theme_period, "field 'tvThemePeriod'");
    // rlvPeriod is bound as a ListView with no listener; the activity sets its adapter and item
    // click handler.
    view = finder.findRequiredView(source, R.id.rlv_period, "field 'rlvPeriod'");
    target.rlvPeriod = finder.castView(view, R.id.rlv_period, "field 'rlvPeriod'");
  }

  /**
   * Clears the three view references taken in bind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvThemePeriod = null;
    target.rlvPeriod = null;
  }
}
