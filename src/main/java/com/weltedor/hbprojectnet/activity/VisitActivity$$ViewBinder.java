/*
 * Connects VisitActivity to its layout. bind finds the back button, the tv_qingkong text, the
 * visit list and the refresh layout by id in source and stores each in the matching field of
 * target, and unbind nulls all four. VisitActivity.onCreate runs it through ButterKnife.bind(this)
 * after setContentView.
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

public class VisitActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.VisitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler and pass the clicked view, so
        // VisitActivity.onViewClicked tells them apart by its id.
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method, for the error findRequiredView raises
    // when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_qingkong, "field 'tv_qingkong' and method 'onViewClicked'");
    target.tv_qingkong = finder.castView(view, R.id.tv_qingkong, "field 'tv_qingkong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_visit_activity, "field 'rlvVisitActivity'");
    target.rlvVisitActivity = finder.castView(view, R.id.rlv_visit_activity, "field 'rlvVisitActivity'");
    view = finder.findRequiredView(source, R.id.bga_visit_activity, "field 'bgaVisitActivity'");
    target.bgaVisitActivity = finder.castView(view, R.id.bga_visit_activity, "field 'bgaVisitActivity'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tv_qingkong = null;
    target.rlvVisitActivity = null;
    target.bgaVisitActivity = null;
  }
}
