/*
 * Fills the eleven view fields of one communion post row held in a
 * CommunionContentAdapter.MyHolder. For each field, bind finds the view with the matching R.id in
 * the source through the ButterKnife Finder, casts it to the field's declared type and assigns it.
 * unbind sets all eleven fields back to null, so the holder stops keeping the row's views once it
 * is unbound. The two methods list the same fields and have to be changed together.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class CommunionContentAdapter$MyHolder$$ViewBinder<T extends CommunionContentAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: findRequiredView reports the quoted field name when the id is
        // absent. This means the row layout has to contain all eleven ids, including the avatar,
        // name, content, date and the praise views.
        view = finder.findRequiredView(source, R.id.civ_user_header_item_rlv, "field 'civUserHeaderItemRlv'");
        target.civUserHeaderItemRlv = finder.castView(view, R.id.civ_user_header_item_rlv, "field 'civUserHeaderItemRlv'");
        view = finder.findRequiredView(source, R.id.tv_name_item_rlv, "field 'tvNameItemRlv'");
        target.tvNameItemRlv = finder.castView(view, R.id.tv_name_item_rlv, "field 'tvNameItemRlv'");
        view = finder.findRequiredView(source, R.id.tv_period_item_rlv, "field 'tvPeriodItemRlv'");
        target.tvPeriodItemRlv = finder.castView(view, R.id.tv_period_item_rlv, "field 'tvPeriodItemRlv'");
        // castView gives back the field's declared type, here the MultiLineChooseLayout2 that
        // shows keywords. A view of a different class under this id would fail during the cast,
        // not later.
        view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
        // The picture grid field is a MyGridView. The adapter later attaches an image adapter and
        // an item click listener to it.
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
     * The same eleven fields are cleared here in the order bind filled them. A field left out
     * would keep its view after unbind.
     */
    @Override
    public void unbind(T target) {
        target.civUserHeaderItemRlv = null;
        target.tvNameItemRlv = null;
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
