/*
 * Connects the four view fields of MemoAdapter.ItemHolder to the matching ids in one memo row and
 * nulls them on unbind; ButterKnife.bind in ItemHolder's constructor depends on it.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class MemoAdapter$ItemHolder$$ViewBinder<T extends MemoAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails, naming the quoted field, when the row lacks the id, so a layout
   * change that drops one of these ids breaks binding when a holder is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_rlv_memo, "field 'tvTitleRlvMemo'");
    target.tvTitleRlvMemo = finder.castView(view, R.id.tv_title_rlv_memo, "field 'tvTitleRlvMemo'");
    view = finder.findRequiredView(source, R.id.tv_time_rlv_memo, "field 'tvTimeRlvMemo'");
    target.tvTimeRlvMemo = finder.castView(view, R.id.tv_time_rlv_memo, "field 'tvTimeRlvMemo'");
    view = finder.findRequiredView(source, R.id.tv_name_rlv_memo, "field 'tvNameRlvMemo'");
    target.tvNameRlvMemo = finder.castView(view, R.id.tv_name_rlv_memo, "field 'tvNameRlvMemo'");
    view = finder.findRequiredView(source, R.id.ll_item_rlv_memo, "field 'llItemRlvMemo'");
    target.llItemRlvMemo = finder.castView(view, R.id.ll_item_rlv_memo, "field 'llItemRlvMemo'");
  }

  @Override public void unbind(T target) {
    target.tvTitleRlvMemo = null;
    target.tvTimeRlvMemo = null;
    target.tvNameRlvMemo = null;
    target.llItemRlvMemo = null;
  }
}
