/*
 * Binds a SaleActivity's views and click handlers from its layout, and clears the bound fields
 * again. bind looks up each id in the source through the ButterKnife finder and casts it into the
 * matching target field. It attaches a debouncing listener to the back button, the goods image and
 * the search text, and each listener passes the clicked view to target.onViewClicked. unbind nulls
 * the five view fields and leaves the listeners on the views.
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

public class SaleActivity$$ViewBinder<T extends SaleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is looked up with findRequiredView, so the layout must contain all six. The
   * description string names the field or method that needed each one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // All three listeners call the same target method, which tells the clicks apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sale_goods_activity, "field 'ivSaleGoodsActivity' and method 'onViewClicked'");
    target.ivSaleGoodsActivity = finder.castView(view, R.id.iv_sale_goods_activity, "field 'ivSaleGoodsActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_content_sale_activity, "field 'rlvContentSaleActivity'");
    target.rlvContentSaleActivity = finder.castView(view, R.id.rlv_content_sale_activity, "field 'rlvContentSaleActivity'");
    view = finder.findRequiredView(source, R.id.bga_sale_activity, "field 'bgaSaleActivity'");
    target.bgaSaleActivity = finder.castView(view, R.id.bga_sale_activity, "field 'bgaSaleActivity'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_search gets only a click listener here and no field; SaleActivity looks it up itself with
    // findViewById.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivSaleGoodsActivity = null;
    target.rlvContentSaleActivity = null;
    target.bgaSaleActivity = null;
    target.tvTitle = null;
  }
}
