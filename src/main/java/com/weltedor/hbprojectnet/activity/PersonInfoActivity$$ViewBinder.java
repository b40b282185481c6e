/*
 * Binds the person-info screen's views to PersonInfoActivity. bind looks up each layout id in
 * source, casts the view to the type of the matching target field and stores it there; unbind sets
 * the same fields back to null. Only the back icon and the edit/save text view get click
 * listeners, and both call target.onViewClicked, which picks the action from the clicked view's
 * id. bind must run before the activity reads any bound field, and after unbind those fields are
 * null.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

/**
 * Typed on T, so one binder serves PersonInfoActivity and any subclass, and it writes the
 * package-visible fields directly.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener goes on the view found just above. The debouncing wrapper collapses rapid
    // repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Same listener shape as the back icon. onViewClicked tells the two apart only by view id, so
    // both ids must stay in its switch.
    view = finder.findRequiredView(source, R.id.tv_edit_person_info, "field 'tvEditPersonInfo' and method 'onViewClicked'");
    target.tvEditPersonInfo = finder.castView(view, R.id.tv_edit_person_info, "field 'tvEditPersonInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_member_level, "field 'tvMemberLevel'");
    target.tvMemberLevel = finder.castView(view, R.id.tv_member_level, "field 'tvMemberLevel'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv2_member_level, "field 'tv2MemberLevel'");
    target.tv2MemberLevel = finder.castView(view, R.id.tv2_member_level, "field 'tv2MemberLevel'");
    // et_phone is cast to the field's declared type, which is TextView in the activity, so any
    // TextView in the layout satisfies it, an EditText included.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.et_product, "field 'etProduct'");
    target.etProduct = finder.castView(view, R.id.et_product, "field 'etProduct'");
    view = finder.findRequiredView(source, R.id.et_intro, "field 'etIntro'");
    target.etIntro = finder.castView(view, R.id.et_intro, "field 'etIntro'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    view = finder.findRequiredView(source, R.id.tv_type_company, "field 'tvTypeCompany'");
    target.tvTypeCompany = finder.castView(view, R.id.tv_type_company, "field 'tvTypeCompany'");
    view = finder.findRequiredView(source, R.id.et_type_company, "field 'etTypeCompany'");
    target.etTypeCompany = finder.castView(view, R.id.et_type_company, "field 'etTypeCompany'");
    view = finder.findRequiredView(source, R.id.tv_name_person, "field 'tvNamePerson'");
    target.tvNamePerson = finder.castView(view, R.id.tv_name_person, "field 'tvNamePerson'");
    view = finder.findRequiredView(source, R.id.et_name_person, "field 'etNamePerson'");
    target.etNamePerson = finder.castView(view, R.id.et_name_person, "field 'etNamePerson'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEditPersonInfo = null;
    target.tvName = null;
    target.tvMemberLevel = null;
    target.tvPhone = null;
    target.tvCompany = null;
    target.tvProduct = null;
    target.tvIntro = null;
    target.llEdit = null;
    target.etName = null;
    target.tv2MemberLevel = null;
    target.etPhone = null;
    target.etCompany = null;
    target.etProduct = null;
    target.etIntro = null;
    target.llSave = null;
    target.tvTypeCompany = null;
    target.etTypeCompany = null;
    target.tvNamePerson = null;
    target.etNamePerson = null;
  }
}
