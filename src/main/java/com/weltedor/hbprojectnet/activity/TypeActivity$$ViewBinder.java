/*
 * Connects TypeActivity to its layout. bind finds the back button, the theme text and the list by
 * id in source and stores them in the fields of target. It sends back-button clicks to
 * onViewClicked, and unbind nulls the three fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class TypeActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.TypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_theme_type, "field 'tvThemeType'");
    target.tvThemeType = finder.castView(view, R.id.tv_theme_type, "field 'tvThemeType'");
    view = finder.findRequiredView(source, R.id.rlv_type, "field 'rlvType'");
    // The view with id rlv_type goes into a ListView field, so the layout must hold a ListView
    // under that id or castView fails.
    target.rlvType = finder.castView(view, R.id.rlv_type, "field 'rlvType'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvThemeType = null;
    target.rlvType = null;
  }
}
