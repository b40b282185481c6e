/*
 * Wires the five view fields of TenderCollectAdapter.MyHolder to the views of one tender list
 * item, and clears them again; ButterKnife.bind in the holder's constructor reaches bind here once
 * for each holder created.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class TenderCollectAdapter$MyHolder$$ViewBinder<T extends TenderCollectAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up under source (the item view) and
   * fails with the quoted field name if the id is absent. castView then converts the View to the
   * field's declared type, TextView or LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_item_tender, "field 'tvTitleItemTender'");
    target.tvTitleItemTender = finder.castView(view, R.id.tv_title_item_tender, "field 'tvTitleItemTender'");
    view = finder.findRequiredView(source, R.id.tv_intro_item_tender, "field 'tvIntroItemTender'");
    target.tvIntroItemTender = finder.castView(view, R.id.tv_intro_item_tender, "field 'tvIntroItemTender'");
    view = finder.findRequiredView(source, R.id.tv_type_item_tender, "field 'tvTypeItemTender'");
    target.tvTypeItemTender = finder.castView(view, R.id.tv_type_item_tender, "field 'tvTypeItemTender'");
    view = finder.findRequiredView(source, R.id.tv_date_item_tender, "field 'tvDateItemTender'");
    target.tvDateItemTender = finder.castView(view, R.id.tv_date_item_tender, "field 'tvDateItemTender'");
    view = finder.findRequiredView(source, R.id.ll_item_content_rlv, "field 'llItemContentRlv'");
    target.llItemContentRlv = finder.castView(view, R.id.ll_item_content_rlv, "field 'llItemContentRlv'");
  }

  /**
   * Nulls every field that bind set, so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.tvTitleItemTender = null;
    target.tvIntroItemTender = null;
    target.tvTypeItemTender = null;
    target.tvDateItemTender = null;
    target.llItemContentRlv = null;
  }
}
