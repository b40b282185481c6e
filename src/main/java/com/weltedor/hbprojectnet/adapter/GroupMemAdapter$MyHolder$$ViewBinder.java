/*
 * Connects the four view fields of GroupMemAdapter.MyHolder to the matching views of one inflated
 * member row, and clears them again on unbind; ButterKnife.bind in MyHolder's constructor relies
 * on this binder.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class GroupMemAdapter$MyHolder$$ViewBinder<T extends GroupMemAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field in its error, when the row layout lacks an id,
   * so removing one of these ids from the layout breaks every holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_admin_pic, "field 'civAdminPic'");
    target.civAdminPic = finder.castView(view, R.id.civ_admin_pic, "field 'civAdminPic'");
    view = finder.findRequiredView(source, R.id.tv_name_group_person, "field 'tvNameGroupPerson'");
    target.tvNameGroupPerson = finder.castView(view, R.id.tv_name_group_person, "field 'tvNameGroupPerson'");
    view = finder.findRequiredView(source, R.id.tv_title_group_person, "field 'tvTitleGroupPerson'");
    target.tvTitleGroupPerson = finder.castView(view, R.id.tv_title_group_person, "field 'tvTitleGroupPerson'");
    view = finder.findRequiredView(source, R.id.ll_item_group_person, "field 'llItemGroupPerson'");
    target.llItemGroupPerson = finder.castView(view, R.id.ll_item_group_person, "field 'llItemGroupPerson'");
  }

  /**
   * Nulls each field set by bind so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.civAdminPic = null;
    target.tvNameGroupPerson = null;
    target.tvTitleGroupPerson = null;
    target.llItemGroupPerson = null;
  }
}
