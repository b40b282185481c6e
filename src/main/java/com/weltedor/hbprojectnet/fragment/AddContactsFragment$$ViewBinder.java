/*
 * Connects the add-contact form to an AddContactsFragment. bind finds the five text inputs and the
 * confirm button by id in the inflated layout and stores them in the fragment's fields, and unbind
 * clears those fields again. A tap on the confirm button is forwarded to the fragment's
 * onViewClicked. bind must run on the layout before the fragment reads any of these fields.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class AddContactsFragment$$ViewBinder<T extends com.weltedor.hbprojectnet.fragment.AddContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so every view listed here must
    // exist there. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.et_name_add_contacts, "field 'etNameAddContacts'");
    target.etNameAddContacts = finder.castView(view, R.id.et_name_add_contacts, "field 'etNameAddContacts'");
    view = finder.findRequiredView(source, R.id.et_phone_add_contacts, "field 'etPhoneAddContacts'");
    target.etPhoneAddContacts = finder.castView(view, R.id.et_phone_add_contacts, "field 'etPhoneAddContacts'");
    view = finder.findRequiredView(source, R.id.et_company_add_contacts, "field 'etCompanyAddContacts'");
    target.etCompanyAddContacts = finder.castView(view, R.id.et_company_add_contacts, "field 'etCompanyAddContacts'");
    view = finder.findRequiredView(source, R.id.et_goods_add_contacts, "field 'etGoodsAddContacts'");
    target.etGoodsAddContacts = finder.castView(view, R.id.et_goods_add_contacts, "field 'etGoodsAddContacts'");
    view = finder.findRequiredView(source, R.id.et_job_add_contacts, "field 'etJobAddContacts'");
    target.etJobAddContacts = finder.castView(view, R.id.et_job_add_contacts, "field 'etJobAddContacts'");
    view = finder.findRequiredView(source, R.id.tv_add_ok, "field 'tvAddOk' and method 'onViewClicked'");
    target.tvAddOk = finder.castView(view, R.id.tv_add_ok, "field 'tvAddOk'");
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the button view itself.
    target.etNameAddContacts = null;
    target.etPhoneAddContacts = null;
    target.etCompanyAddContacts = null;
    target.etGoodsAddContacts = null;
    target.etJobAddContacts = null;
    target.tvAddOk = null;
  }
}
