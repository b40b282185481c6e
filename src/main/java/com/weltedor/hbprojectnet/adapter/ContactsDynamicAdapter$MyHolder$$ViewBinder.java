/*
 * Connects the twelve views of a contacts-dynamic row to the fields of a
 * ContactsDynamicAdapter.MyHolder, and later releases them. bind resolves each id in the source
 * with the finder, casts the view to the field's type and assigns it. Those types are a circular
 * image, seven text views, a MultiLineChooseLayout2 tag layout, a MyGridView, an image view and a
 * linear layout. unbind nulls the same twelve fields. MyHolder's constructor calls
 * ButterKnife.bind, so every field is set before onBindViewHolder reads it.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ihidea.multilinechooselib.MultiLineChooseLayout2;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsDynamicAdapter$MyHolder$$ViewBinder<T extends ContactsDynamicAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id stops binding with an error that names the field from
   * the third argument. The row layout must therefore contain all twelve ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_user_header_item_rlv, "field 'civUserHeaderItemRlv'");
    target.civUserHeaderItemRlv = finder.castView(view, R.id.civ_user_header_item_rlv, "field 'civUserHeaderItemRlv'");
    view = finder.findRequiredView(source, R.id.tv_name_item_rlv, "field 'tvNameItemRlv'");
    target.tvNameItemRlv = finder.castView(view, R.id.tv_name_item_rlv, "field 'tvNameItemRlv'");
    view = finder.findRequiredView(source, R.id.tv_full_title_item_rlv, "field 'tvFullTitleItemRlv'");
    target.tvFullTitleItemRlv = finder.castView(view, R.id.tv_full_title_item_rlv, "field 'tvFullTitleItemRlv'");
    view = finder.findRequiredView(source, R.id.tv_period_item_rlv, "field 'tvPeriodItemRlv'");
    target.tvPeriodItemRlv = finder.castView(view, R.id.tv_period_item_rlv, "field 'tvPeriodItemRlv'");
    // castView checks the found view against the field's declared type. Here the view must be a
    // MultiLineChooseLayout2, and any other kind of view with this id fails.
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    // The field is a MyGridView, so the view behind this id must be one; the adapter gives it an
    // image adapter and an item-click listener.
    view = finder.findRequiredView(source, R.id.rlv_publish_image_item_rlv, "field 'rlvPublishImageItemRlv'");
    target.rlvPublishImageItemRlv = finder.castView(view, R.id.rlv_publish_image_item_rlv, "field 'rlvPublishImageItemRlv'");
    view = finder.findRequiredView(source, R.id.tv_date_item_rlv, "field 'tvDateItemRlv'");
    target.tvDateItemRlv = finder.castView(view, R.id.tv_date_item_rlv, "field 'tvDateItemRlv'");
    view = finder.findRequiredView(source, R.id.tv_delete_item_rlv, "field 'tvDeleteItemRlv'");
    target.tvDeleteItemRlv = finder.castView(view, R.id.tv_delete_item_rlv, "field 'tvDeleteItemRlv'");
    view = finder.findRequiredView(source, R.id.iv_shot_praise, "field 'ivShotPraise'");
    target.ivShotPraise = finder.castView(view, R.id.iv_shot_praise, "field 'ivShotPraise'");
    view = finder.findRequiredView(source, R.id.tv_shot_praise_item_rlv, "field 'tvShotPraiseItemRlv'");
    target.tvShotPraiseItemRlv = finder.castView(view, R.id.tv_shot_praise_item_rlv, "field 'tvShotPraiseItemRlv'");
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'llPraise'");
    target.llPraise = finder.castView(view, R.id.ll_praise, "field 'llPraise'");
    view = finder.findRequiredView(source, R.id.tv_shot_praise_person_content, "field 'tvShotPraisePersonContent'");
    target.tvShotPraisePersonContent = finder.castView(view, R.id.tv_shot_praise_person_content, "field 'tvShotPraisePersonContent'");
  }

  /**
   * Clears all twelve references that bind assigned; the holder cannot show data again until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.civUserHeaderItemRlv = null;
    target.tvNameItemRlv = null;
    target.tvFullTitleItemRlv = null;
    target.tvPeriodItemRlv = null;
    target.flowLayout = null;
    target.rlvPublishImageItemRlv = null;
    target.tvDateItemRlv = null;
    target.tvDeleteItemRlv = null;
    target.ivShotPraise = null;
    target.tvShotPraiseItemRlv = null;
    target.llPraise = null;
    target.tvShotPraisePersonContent = null;
  }
}
