/*
 * Binds PraisePersonActivity's three view fields to their layout views and sends back-button
 * clicks to onViewClicked. bind looks up each id as a required view, so a missing view makes the
 * bind fail. It then casts the view into the target field and wraps the click in a debouncing
 * listener that drops rapid repeat clicks. unbind nulls the same fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class PraisePersonActivity$$ViewBinder<T extends PraisePersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_register, "field 'tvMineRegister'");
    target.tvMineRegister = finder.castView(view, R.id.tv_mine_register, "field 'tvMineRegister'");
    view = finder.findRequiredView(source, R.id.rlv_group_person, "field 'rlvGroupPerson'");
    target.rlvGroupPerson = finder.castView(view, R.id.rlv_group_person, "field 'rlvGroupPerson'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvMineRegister = null;
    target.rlvGroupPerson = null;
  }
}
