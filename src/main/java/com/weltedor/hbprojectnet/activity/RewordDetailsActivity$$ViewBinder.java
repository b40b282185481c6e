/*
 * Generated ButterKnife binder that wires the layout views of RewordDetailsActivity into its
 * fields and routes two clicks to the activity. bind() must run after the activity's content view
 * is set. It then looks up each id in the source hierarchy, casts the view to the field's type and
 * stores it on the target. The back arrow and the buy text both get a listener that forwards to
 * the activity's onViewClicked. unbind() drops the field references again.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.MyRecyclerView;

/**
 * Bounding T by the activity class lets this binder also fill the same fields on a subclass of it.
 */
public class RewordDetailsActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.RewordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the hierarchy, and castView throws when the
    // view has another type; the quoted text only goes into that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap on the back arrow
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view = finder.findRequiredView(source, R.id.tv_title_reword_details, "field 'tvTitleRewordDetails'");
    target.tvTitleRewordDetails = finder.castView(view, R.id.tv_title_reword_details, "field 'tvTitleRewordDetails'");
    view = finder.findRequiredView(source, R.id.tv_contacts_reword_details, "field 'tvContactsRewordDetails'");
    target.tvContactsRewordDetails = finder.castView(view, R.id.tv_contacts_reword_details, "field 'tvContactsRewordDetails'");
    view = finder.findRequiredView(source, R.id.tv_phone_reword_details, "field 'tvPhoneRewordDetails'");
    target.tvPhoneRewordDetails = finder.castView(view, R.id.tv_phone_reword_details, "field 'tvPhoneRewordDetails'");
    view = finder.findRequiredView(source, R.id.tv_coin_reword_details, "field 'tvCoinRewordDetails'");
    target.tvCoinRewordDetails = finder.castView(view, R.id.tv_coin_reword_details, "field 'tvCoinRewordDetails'");
    view = finder.findRequiredView(source, R.id.tv_area_reword_details, "field 'tvAreaRewordDetails'");
    target.tvAreaRewordDetails = finder.castView(view, R.id.tv_area_reword_details, "field 'tvAreaRewordDetails'");
    view = finder.findRequiredView(source, R.id.tv_intro_reword_details, "field 'tvIntroRewordDetails'");
    target.tvIntroRewordDetails = finder.castView(view, R.id.tv_intro_reword_details, "field 'tvIntroRewordDetails'");
    view = finder.findRequiredView(source, R.id.rlv_pic_sale_details, "field 'rlvPicSaleDetails'");
    target.rlvPicSaleDetails = finder.castView(view, R.id.rlv_pic_sale_details, "field 'rlvPicSaleDetails'");
    view = finder.findRequiredView(source, R.id.rlv_apply_reword_details, "field 'rlvApplyRewordDetails'");
    target.rlvApplyRewordDetails = finder.castView(view, R.id.rlv_apply_reword_details, "field 'rlvApplyRewordDetails'");
    view = finder.findRequiredView(source, R.id.tv_buy_reword_details, "field 'tvBuyRewordDetails' and method 'onViewClicked'");
    target.tvBuyRewordDetails = finder.castView(view, R.id.tv_buy_reword_details, "field 'tvBuyRewordDetails'");
    // The activity clears this listener with setOnClickListener(null) once a load reports the item
    // as already bought, so taps on it stop arriving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic_name, "field 'tvPicName'");
    target.tvPicName = finder.castView(view, R.id.tv_pic_name, "field 'tvPicName'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    // Every lookup above must succeed: the first id missing from the layout aborts bind and leaves
    // the later fields unset.
    view = finder.findRequiredView(source, R.id.refresh_sc_details, "field 'refreshScDetails'");
    target.refreshScDetails = finder.castView(view, R.id.refresh_sc_details, "field 'refreshScDetails'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.ivBack = null;
    target.tvTheme = null;
    target.tvTitleRewordDetails = null;
    target.tvContactsRewordDetails = null;
    target.tvPhoneRewordDetails = null;
    target.tvCoinRewordDetails = null;
    target.tvAreaRewordDetails = null;
    target.tvIntroRewordDetails = null;
    target.rlvPicSaleDetails = null;
    target.rlvApplyRewordDetails = null;
    target.tvBuyRewordDetails = null;
    target.tvPicName = null;
    target.llPic = null;
    target.refreshScDetails = null;
  }
}
