package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class AddVisitActivity$$ViewBinder<T extends AddVisitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops a repeat click that arrives before the first is handled,
        // so one tap on submit sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
        target.etCompanyName = (EditText) finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
        view = (View) finder.findRequiredView(source, R.id.et_contacts_name, "field 'etContactsName'");
        target.etContactsName = (EditText) finder.castView(view, R.id.et_contacts_name, "field 'etContactsName'");
        view = (View) finder.findRequiredView(source, R.id.et_contacts_phone, "field 'etContactsPhone'");
        target.etContactsPhone = (EditText) finder.castView(view, R.id.et_contacts_phone, "field 'etContactsPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_company_phone, "field 'etCompanyPhone'");
        target.etCompanyPhone = (EditText) finder.castView(view, R.id.et_company_phone, "field 'etCompanyPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_company_address, "field 'etCompanyAddress'");
        target.etCompanyAddress = (EditText) finder.castView(view, R.id.et_company_address, "field 'etCompanyAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_ok_add_visit, "field 'tvOkAddVisit' and method 'onViewClicked'");
        target.tvOkAddVisit = (TextView) finder.castView(view, R.id.tv_ok_add_visit, "field 'tvOkAddVisit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every bound field. Views must not be used after this.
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
