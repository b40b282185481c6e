/*
 * Connects the bargain screen's layout to BargainActivity. bind stores the back image, the
 * RecyclerView and the BGARefreshLayout in target fields, and a debounced click on the back image
 * calls the activity's no-argument onViewClicked. unbind nulls those three fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.R;

public class BargainActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.BargainActivity> implements ButterKnife.ViewBinder<T> {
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
    // The list and the refresh layout are only stored; the activity attaches its layout manager,
    // adapter and refresh delegate to them.
    view = finder.findRequiredView(source, R.id.rlv_content_assist_fragment, "field 'rlvContentAssistFragment'");
    target.rlvContentAssistFragment = finder.castView(view, R.id.rlv_content_assist_fragment, "field 'rlvContentAssistFragment'");
    view = finder.findRequiredView(source, R.id.bga_bargain_activity, "field 'bgaBargainActivity'");
    target.bgaBargainActivity = finder.castView(view, R.id.bga_bargain_activity, "field 'bgaBargainActivity'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlvContentAssistFragment = null;
    target.bgaBargainActivity = null;
  }
}
