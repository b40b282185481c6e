/*
 * Binds MySubscribeActivity's back icon, setup text, list and refresh layout to its fields, and
 * sends both clickable views to onViewClicked. unbind clears the four fields again.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.R;

public class MySubscribeActivity$$ViewBinder<T extends MySubscribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Like the setup text below, the back icon goes through a debouncing listener to
    // onViewClicked, which switches on the view id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setup_subscribe, "field 'tvSetupSubscribe' and method 'onViewClicked'");
    target.tvSetupSubscribe = finder.castView(view, R.id.tv_setup_subscribe, "field 'tvSetupSubscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are only bound here. The activity attaches the layout
    // manager, the adapter and the refresh delegate itself.
    view = finder.findRequiredView(source, R.id.rlv_subscribe, "field 'rlvSubscribe'");
    target.rlvSubscribe = finder.castView(view, R.id.rlv_subscribe, "field 'rlvSubscribe'");
    view = finder.findRequiredView(source, R.id.bga_subscribe, "field 'bgaSubscribe'");
    target.bgaSubscribe = finder.castView(view, R.id.bga_subscribe, "field 'bgaSubscribe'");
  }

  /**
   * Drops every view reference taken in bind, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvSetupSubscribe = null;
    target.rlvSubscribe = null;
    target.bgaSubscribe = null;
  }
}
