/*
 * Connects TransactionActivity to its layout. bind finds the title text, back button, title bar,
 * record list and refresh layout by id in source and stores each in the same-named field of
 * target, and unbind nulls all five. Only the back button gets a click listener, which calls
 * onViewClicked. TransactionActivity.onCreate reaches this through ButterKnife.bind(this) right
 * after setContentView, before initView uses the refresh layout and the list.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.R;

public class TransactionActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.TransactionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_project, "field 'rlTitleProject'");
    target.rlTitleProject = finder.castView(view, R.id.rl_title_project, "field 'rlTitleProject'");
    view = finder.findRequiredView(source, R.id.rlv_transaction, "field 'rlvTransaction'");
    target.rlvTransaction = finder.castView(view, R.id.rlv_transaction, "field 'rlvTransaction'");
    view = finder.findRequiredView(source, R.id.bga_transaction, "field 'bgaTransaction'");
    target.bgaTransaction = finder.castView(view, R.id.bga_transaction, "field 'bgaTransaction'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleCenter = null;
    target.ivBack = null;
    target.rlTitleProject = null;
    target.rlvTransaction = null;
    target.bgaTransaction = null;
  }
}
