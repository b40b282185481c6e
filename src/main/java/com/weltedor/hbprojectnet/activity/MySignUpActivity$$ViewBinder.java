/*
 * Binds the views of MySignUpActivity's layout to the activity's fields, and sends taps on the
 * back icon and the submit text to the activity's onViewClicked. The activity calls bind after it
 * sets its content view, and unbind clears the same eight fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class MySignUpActivity$$ViewBinder<T extends MySignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // In ButterKnife, findRequiredView throws when the id is not in the layout, and the
    // description string is put in that error message, so a renamed or removed view fails at bind
    // time rather than later.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back icon and the submit text share onViewClicked, which tells them apart by view id.
    // The debouncing listener drops a repeat tap that arrives while one is still being handled, so
    // a double tap on submit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six input fields get no listener; the activity reads their text only when submit is
    // tapped.
    view = finder.findRequiredView(source, R.id.et_name_my_sign_up, "field 'etNameMySignUp'");
    target.etNameMySignUp = finder.castView(view, R.id.et_name_my_sign_up, "field 'etNameMySignUp'");
    view = finder.findRequiredView(source, R.id.et_phone_my_sign_up, "field 'etPhoneMySignUp'");
    target.etPhoneMySignUp = finder.castView(view, R.id.et_phone_my_sign_up, "field 'etPhoneMySignUp'");
    view = finder.findRequiredView(source, R.id.et_company_my_sign_up, "field 'etCompanyMySignUp'");
    target.etCompanyMySignUp = finder.castView(view, R.id.et_company_my_sign_up, "field 'etCompanyMySignUp'");
    view = finder.findRequiredView(source, R.id.et_goods_my_sign_up, "field 'etGoodsMySignUp'");
    target.etGoodsMySignUp = finder.castView(view, R.id.et_goods_my_sign_up, "field 'etGoodsMySignUp'");
    view = finder.findRequiredView(source, R.id.et_job_my_sign_up, "field 'etJobMySignUp'");
    target.etJobMySignUp = finder.castView(view, R.id.et_job_my_sign_up, "field 'etJobMySignUp'");
    view = finder.findRequiredView(source, R.id.et_mailbox_my_sign_up, "field 'etMailboxMySignUp'");
    target.etMailboxMySignUp = finder.castView(view, R.id.et_mailbox_my_sign_up, "field 'etMailboxMySignUp'");
    view = finder.findRequiredView(source, R.id.tv_submit_my_sign_up, "field 'tvSubmitMySignUp' and method 'onViewClicked'");
    target.tvSubmitMySignUp = finder.castView(view, R.id.tv_submit_my_sign_up, "field 'tvSubmitMySignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound view field so the target no longer holds views after unbinding. Any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etNameMySignUp = null;
    target.etPhoneMySignUp = null;
    target.etCompanyMySignUp = null;
    target.etGoodsMySignUp = null;
    target.etJobMySignUp = null;
    target.etMailboxMySignUp = null;
    target.tvSubmitMySignUp = null;
  }
}
