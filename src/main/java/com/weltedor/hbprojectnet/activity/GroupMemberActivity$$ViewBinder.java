/*
 * Binds the back icon, title text and member list of GroupMemberActivity's layout to its fields.
 * Back-icon clicks go through a debouncing listener to the no-argument onViewClicked, and unbind
 * nulls the three fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler takes no view argument because the back icon is its only click target.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_register, "field 'tvMineRegister'");
    target.tvMineRegister = finder.castView(view, R.id.tv_mine_register, "field 'tvMineRegister'");
    view = finder.findRequiredView(source, R.id.rlv_group_member, "field 'rlvGroupMember'");
    target.rlvGroupMember = finder.castView(view, R.id.rlv_group_member, "field 'rlvGroupMember'");
  }

  /**
   * Clears the three view references; the back icon's listener is left in place.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvMineRegister = null;
    target.rlvGroupMember = null;
  }
}
