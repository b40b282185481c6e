/*
 * Binds PrefectInfoActivity's title, five input fields and confirm button to their views by id.
 * Each is looked up as required, so a missing view makes the bind fail. Only the confirm button
 * gets a listener, which passes the clicked view to onViewClicked, where the id is checked again.
 * unbind clears all seven fields so the activity no longer holds its views.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class PrefectInfoActivity$$ViewBinder<T extends PrefectInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_product, "field 'etProduct'");
    target.etProduct = finder.castView(view, R.id.et_product, "field 'etProduct'");
    view = finder.findRequiredView(source, R.id.et_intro, "field 'etIntro'");
    target.etIntro = finder.castView(view, R.id.et_intro, "field 'etIntro'");
    view = finder.findRequiredView(source, R.id.tv_ok_prefect_info, "field 'tvOkPrefectInfo' and method 'onViewClicked'");
    target.tvOkPrefectInfo = finder.castView(view, R.id.tv_ok_prefect_info, "field 'tvOkPrefectInfo'");
    // The debouncing listener ignores clicks that follow too closely on a handled one, which
    // limits repeated form submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.et_type_company, "field 'etTypeCompany'");
    target.etTypeCompany = finder.castView(view, R.id.et_type_company, "field 'etTypeCompany'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etName = null;
    target.etProduct = null;
    target.etIntro = null;
    target.tvOkPrefectInfo = null;
    target.etCompany = null;
    target.etTypeCompany = null;
  }
}
