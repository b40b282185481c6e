/*
 * Wires the six views of one search-result row into a SearchResultAdapter.MyHolder. bind finds
 * each view by id within source, failing with the quoted field description if one is absent. It
 * casts each view to its field's type before assigning it. unbind sets all six fields back to
 * null, including the tag image and the row container.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class SearchResultAdapter$MyHolder$$ViewBinder<T extends SearchResultAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_content_rlv, "field 'tvTitleContentRlv'");
    target.tvTitleContentRlv = finder.castView(view, R.id.tv_title_content_rlv, "field 'tvTitleContentRlv'");
    view = finder.findRequiredView(source, R.id.iv_tag_content_rlv, "field 'ivTagContentRlv'");
    target.ivTagContentRlv = finder.castView(view, R.id.iv_tag_content_rlv, "field 'ivTagContentRlv'");
    view = finder.findRequiredView(source, R.id.tv_intro_content_rlv, "field 'tvIntroContentRlv'");
    target.tvIntroContentRlv = finder.castView(view, R.id.tv_intro_content_rlv, "field 'tvIntroContentRlv'");
    view = finder.findRequiredView(source, R.id.tv_invest_monet_content_rlv, "field 'tvInvestMonetContentRlv'");
    target.tvInvestMonetContentRlv = finder.castView(view, R.id.tv_invest_monet_content_rlv, "field 'tvInvestMonetContentRlv'");
    view = finder.findRequiredView(source, R.id.tv_date_content_rlv, "field 'tvDateContentRlv'");
    target.tvDateContentRlv = finder.castView(view, R.id.tv_date_content_rlv, "field 'tvDateContentRlv'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Clears every field that bind set, so the holder stops referencing the row's views once the
   * binding is dropped.
   */
  @Override public void unbind(T target) {
    target.tvTitleContentRlv = null;
    target.ivTagContentRlv = null;
    target.tvIntroContentRlv = null;
    target.tvInvestMonetContentRlv = null;
    target.tvDateContentRlv = null;
    target.llItem = null;
  }
}
