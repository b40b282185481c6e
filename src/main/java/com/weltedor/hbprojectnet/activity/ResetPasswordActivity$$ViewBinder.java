/*
 * Binds the reset-password screen's views to its fields and wires its clickable controls. bind
 * looks up each view in source by resource id, casts it to the field's type and stores it on
 * target. Three of the views also get a click listener that forwards to target.onViewClicked,
 * which switches on the view id. unbind clears the same nine fields so the activity no longer
 * holds the views.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id here must exist in the bound layout. The description names the field and, where one is
   * wired, the click method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener lets one click through and drops later clicks until it re-enables
    // on the next main-thread pass, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_register, "field 'tvMineRegister'");
    target.tvMineRegister = finder.castView(view, R.id.tv_mine_register, "field 'tvMineRegister'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone'");
    target.etRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_number, "field 'etRegisterNumber'");
    target.etRegisterNumber = finder.castView(view, R.id.et_register_number, "field 'etRegisterNumber'");
    // This is the button that requests a verification code; it shares onViewClicked with back and
    // submit.
    view = finder.findRequiredView(source, R.id.tv_register_confirm_number, "field 'tvRegisterConfirmNumber' and method 'onViewClicked'");
    target.tvRegisterConfirmNumber = finder.castView(view, R.id.tv_register_confirm_number, "field 'tvRegisterConfirmNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'etRegisterPassword'");
    target.etRegisterPassword = finder.castView(view, R.id.et_register_password, "field 'etRegisterPassword'");
    view = finder.findRequiredView(source, R.id.cb_register_password_look, "field 'cbRegisterPasswordLook'");
    target.cbRegisterPasswordLook = finder.castView(view, R.id.cb_register_password_look, "field 'cbRegisterPasswordLook'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvMineRegister = null;
    target.imageView2 = null;
    target.etRegisterPhone = null;
    target.etRegisterNumber = null;
    target.tvRegisterConfirmNumber = null;
    target.etRegisterPassword = null;
    target.cbRegisterPasswordLook = null;
    target.tvRegister = null;
  }
}
