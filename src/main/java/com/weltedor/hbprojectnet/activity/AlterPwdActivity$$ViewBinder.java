/*
 * Connects the password-change screen's layout views to the activity's fields and routes their
 * clicks. bind looks up each view by id in source and stores it in a target field. The back image,
 * forgot-password text and OK text get click listeners that forward to one shared
 * target.onViewClicked(View), while the two password inputs are only stored. unbind clears the
 * same five fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class AlterPwdActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.AlterPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent from the layout, and the quoted
    // description names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditText fields get no listener; their text is read only when OK is clicked.
    view = finder.findRequiredView(source, R.id.et_old_pwd_alter, "field 'etOldPwdAlter'");
    target.etOldPwdAlter = finder.castView(view, R.id.et_old_pwd_alter, "field 'etOldPwdAlter'");
    view = finder.findRequiredView(source, R.id.et_new_pwd_alter, "field 'etNewPwdAlter'");
    target.etNewPwdAlter = finder.castView(view, R.id.et_new_pwd_alter, "field 'etNewPwdAlter'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd_alter, "field 'tvForgetPwdAlter' and method 'onViewClicked'");
    target.tvForgetPwdAlter = finder.castView(view, R.id.tv_forget_pwd_alter, "field 'tvForgetPwdAlter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok_alter, "field 'tvOkAlter' and method 'onViewClicked'");
    target.tvOkAlter = finder.castView(view, R.id.tv_ok_alter, "field 'tvOkAlter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops holding its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etOldPwdAlter = null;
    target.etNewPwdAlter = null;
    target.tvForgetPwdAlter = null;
    target.tvOkAlter = null;
  }
}
