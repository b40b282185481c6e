/*
 * Wires the views of ContactsDetailsActivity's layout to its fields and its click handler, and
 * clears those fields again. bind looks up each required view by id in source, casts it to the
 * field's declared type and stores it on target. Five of the views also get a debouncing click
 * listener that forwards to target.onViewClicked, where the activity tells them apart by id.
 * unbind nulls the same seventeen fields that bind assigned.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class ContactsDetailsActivity$$ViewBinder<T extends ContactsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, quoting the description string, when the id is absent from source.
   * Every id here must therefore exist in the layout the activity inflated. The descriptions only
   * feed that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a tap that lands before the previous one has been fully
    // handled, and it does so across all debouncing listeners. A quick double tap on back or save
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view, so onViewClicked has to switch on view.getId()
        // to know which one fired.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_info_details, "field 'ivMoreInfoDetails' and method 'onViewClicked'");
    target.ivMoreInfoDetails = finder.castView(view, R.id.iv_more_info_details, "field 'ivMoreInfoDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_admin_contacts_details, "field 'ivAdminContactsDetails'");
    // castView fails with the description if the found view is not of the field's type. For
    // example, it fails if iv_admin_contacts_details stops being a CircleImageView in the layout.
    target.ivAdminContactsDetails = finder.castView(view, R.id.iv_admin_contacts_details, "field 'ivAdminContactsDetails'");
    view = finder.findRequiredView(source, R.id.tv_name_contacts_details, "field 'tvNameContactsDetails'");
    target.tvNameContactsDetails = finder.castView(view, R.id.tv_name_contacts_details, "field 'tvNameContactsDetails'");
    view = finder.findRequiredView(source, R.id.tv_phone_contacts_details, "field 'tvPhoneContactsDetails'");
    target.tvPhoneContactsDetails = finder.castView(view, R.id.tv_phone_contacts_details, "field 'tvPhoneContactsDetails'");
    view = finder.findRequiredView(source, R.id.tv_company_contacts_details, "field 'tvCompanyContactsDetails'");
    target.tvCompanyContactsDetails = finder.castView(view, R.id.tv_company_contacts_details, "field 'tvCompanyContactsDetails'");
    view = finder.findRequiredView(source, R.id.tv_goods_contacts_details, "field 'tvGoodsContactsDetails'");
    target.tvGoodsContactsDetails = finder.castView(view, R.id.tv_goods_contacts_details, "field 'tvGoodsContactsDetails'");
    view = finder.findRequiredView(source, R.id.tv_job_contacts_details, "field 'tvJobContactsDetails'");
    target.tvJobContactsDetails = finder.castView(view, R.id.tv_job_contacts_details, "field 'tvJobContactsDetails'");
    view = finder.findRequiredView(source, R.id.tv_edit_details, "field 'tvEditDetails' and method 'onViewClicked'");
    target.tvEditDetails = finder.castView(view, R.id.tv_edit_details, "field 'tvEditDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete_details, "field 'tvDeleteDetails' and method 'onViewClicked'");
    target.tvDeleteDetails = finder.castView(view, R.id.tv_delete_details, "field 'tvDeleteDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTextview and llEdit are the two containers the activity swaps by visibility to move
    // between read mode and edit mode.
    view = finder.findRequiredView(source, R.id.ll_textview, "field 'llTextview'");
    target.llTextview = finder.castView(view, R.id.ll_textview, "field 'llTextview'");
    view = finder.findRequiredView(source, R.id.et_name_contacts_details, "field 'etNameContactsDetails'");
    target.etNameContactsDetails = finder.castView(view, R.id.et_name_contacts_details, "field 'etNameContactsDetails'");
    view = finder.findRequiredView(source, R.id.et_phone_contacts_details, "field 'etPhoneContactsDetails'");
    target.etPhoneContactsDetails = finder.castView(view, R.id.et_phone_contacts_details, "field 'etPhoneContactsDetails'");
    view = finder.findRequiredView(source, R.id.et_company_contacts_details, "field 'etCompanyContactsDetails'");
    target.etCompanyContactsDetails = finder.castView(view, R.id.et_company_contacts_details, "field 'etCompanyContactsDetails'");
    view = finder.findRequiredView(source, R.id.et_goods_contacts_details, "field 'etGoodsContactsDetails'");
    target.etGoodsContactsDetails = finder.castView(view, R.id.et_goods_contacts_details, "field 'etGoodsContactsDetails'");
    view = finder.findRequiredView(source, R.id.et_job_contacts_details, "field 'etJobContactsDetails'");
    target.etJobContactsDetails = finder.castView(view, R.id.et_job_contacts_details, "field 'etJobContactsDetails'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    // This view gets a click listener but no field; the activity looks it up itself with
    // findViewById and keeps it in a static field.
    view = finder.findRequiredView(source, R.id.edit_iv_admin_contacts_details, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivMoreInfoDetails = null;
    target.ivAdminContactsDetails = null;
    target.tvNameContactsDetails = null;
    target.tvPhoneContactsDetails = null;
    target.tvCompanyContactsDetails = null;
    target.tvGoodsContactsDetails = null;
    target.tvJobContactsDetails = null;
    target.tvEditDetails = null;
    target.tvDeleteDetails = null;
    target.llTextview = null;
    target.etNameContactsDetails = null;
    target.etPhoneContactsDetails = null;
    target.etCompanyContactsDetails = null;
    target.etGoodsContactsDetails = null;
    target.etJobContactsDetails = null;
    target.llEdit = null;
  }
}
