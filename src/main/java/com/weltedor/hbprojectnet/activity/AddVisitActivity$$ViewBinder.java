/*
 * Binds the visit-entry screen's back icon, five text inputs and confirm text to the fields of an
 * AddVisitActivity. bind looks up each required view by id in the source and assigns it, casting
 * it to the field's type. Only the back icon and the confirm text get click listeners, and both
 * forward to target.onViewClicked. unbind clears all seven fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class AddVisitActivity$$ViewBinder<T extends AddVisitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent. castView takes
        // its widget type from the field it is assigned to.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener ignores a click that arrives before the main thread re-enables
        // clicks after the previous one. A double tap on confirm therefore sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
        target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
        view = finder.findRequiredView(source, R.id.et_contacts_name, "field 'etContactsName'");
        target.etContactsName = finder.castView(view, R.id.et_contacts_name, "field 'etContactsName'");
        view = finder.findRequiredView(source, R.id.et_contacts_phone, "field 'etContactsPhone'");
        target.etContactsPhone = finder.castView(view, R.id.et_contacts_phone, "field 'etContactsPhone'");
        view = finder.findRequiredView(source, R.id.et_company_phone, "field 'etCompanyPhone'");
        target.etCompanyPhone = finder.castView(view, R.id.et_company_phone, "field 'etCompanyPhone'");
        view = finder.findRequiredView(source, R.id.et_company_address, "field 'etCompanyAddress'");
        target.etCompanyAddress = finder.castView(view, R.id.et_company_address, "field 'etCompanyAddress'");
        view = finder.findRequiredView(source, R.id.tv_ok_add_visit, "field 'tvOkAddVisit' and method 'onViewClicked'");
        target.tvOkAddVisit = finder.castView(view, R.id.tv_ok_add_visit, "field 'tvOkAddVisit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the field references. The listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.etCompanyName = null;
        target.etContactsName = null;
        target.etContactsPhone = null;
        target.etCompanyPhone = null;
        target.etCompanyAddress = null;
        target.tvOkAddVisit = null;
    }
}
