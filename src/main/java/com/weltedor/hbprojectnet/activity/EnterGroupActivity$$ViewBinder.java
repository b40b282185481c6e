/*
 * Copies seven views from the inflated activity_enter_group layout into fields of an
 * EnterGroupActivity, and sends clicks on the back icon and the publish text to its onViewClicked
 * method. Call bind once, after the content view is set, so the views can be found. Call unbind to
 * clear those same seven fields, which keeps the binder from holding the views after the screen is
 * gone.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.MyRecyclerView;

public class EnterGroupActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.EnterGroupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so all seven ids must be in the layout. The quoted text
   * names the field, and any method, that wanted the view, so a missing id can be traced.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing wrapper drops a second click that comes right after the first, so a quick
    // double tap on back or publish calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_register, "field 'tvMineRegister'");
    target.tvMineRegister = finder.castView(view, R.id.tv_mine_register, "field 'tvMineRegister'");
    view = finder.findRequiredView(source, R.id.et_content_group, "field 'etContentGroup'");
    target.etContentGroup = finder.castView(view, R.id.et_content_group, "field 'etContentGroup'");
    view = finder.findRequiredView(source, R.id.rlv_add_pic_group, "field 'rlvAddPicGroup'");
    target.rlvAddPicGroup = finder.castView(view, R.id.rlv_add_pic_group, "field 'rlvAddPicGroup'");
    view = finder.findRequiredView(source, R.id.rlv_tag_enter_group, "field 'rlvTagEnterGroup'");
    target.rlvTagEnterGroup = finder.castView(view, R.id.rlv_tag_enter_group, "field 'rlvTagEnterGroup'");
    view = finder.findRequiredView(source, R.id.rlv_period_enter_group, "field 'rlvPeriodEnterGroup'");
    target.rlvPeriodEnterGroup = finder.castView(view, R.id.rlv_period_enter_group, "field 'rlvPeriodEnterGroup'");
    // tv_enter_group shares the same onViewClicked handler as iv_back, and the handler tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.tv_enter_group, "field 'tvEnterGroup' and method 'onViewClicked'");
    target.tvEnterGroup = finder.castView(view, R.id.tv_enter_group, "field 'tvEnterGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned. The click listeners are left on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvMineRegister = null;
    target.etContentGroup = null;
    target.rlvAddPicGroup = null;
    target.rlvTagEnterGroup = null;
    target.rlvPeriodEnterGroup = null;
    target.tvEnterGroup = null;
  }
}
