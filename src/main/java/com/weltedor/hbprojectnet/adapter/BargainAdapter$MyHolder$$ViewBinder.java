/*
 * Fills the five view fields of one bargain list row held in a BargainAdapter.MyHolder. bind looks
 * up each id in the source view through the ButterKnife Finder, casts it to the field's type and
 * stores it. unbind sets the same five fields back to null, so the holder no longer keeps the
 * row's views.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class BargainAdapter$MyHolder$$ViewBinder<T extends BargainAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing from the
        // source, so every id listed here must exist in the row layout.
        view = finder.findRequiredView(source, R.id.iv_pic_rlv_bargain, "field 'ivPicRlvBargain'");
        target.ivPicRlvBargain = finder.castView(view, R.id.iv_pic_rlv_bargain, "field 'ivPicRlvBargain'");
        view = finder.findRequiredView(source, R.id.tv_title_rlv_bargain, "field 'tvTitleRlvBargain'");
        target.tvTitleRlvBargain = finder.castView(view, R.id.tv_title_rlv_bargain, "field 'tvTitleRlvBargain'");
        view = finder.findRequiredView(source, R.id.tv_date_rlv_bargain, "field 'tvDateRlvBargain'");
        target.tvDateRlvBargain = finder.castView(view, R.id.tv_date_rlv_bargain, "field 'tvDateRlvBargain'");
        view = finder.findRequiredView(source, R.id.iv_sign_up_rlv_bargain, "field 'ivSignUpRlvBargain'");
        target.ivSignUpRlvBargain = finder.castView(view, R.id.iv_sign_up_rlv_bargain, "field 'ivSignUpRlvBargain'");
        view = finder.findRequiredView(source, R.id.ll_rlv_assist, "field 'llRlvAssist'");
        target.llRlvAssist = finder.castView(view, R.id.ll_rlv_assist, "field 'llRlvAssist'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled; a field added to the holder needs a line in
        // both methods.
        target.ivPicRlvBargain = null;
        target.tvTitleRlvBargain = null;
        target.tvDateRlvBargain = null;
        target.ivSignUpRlvBargain = null;
        target.llRlvAssist = null;
    }
}
