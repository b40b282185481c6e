/*
 * Connects the views in the visit details layout to the matching fields of a VisitDetailsActivity
 * and routes their clicks. bind looks up every view by resource id, casts it to the field's
 * declared type and stores it directly on the target. Four of those views (back, edit, add and
 * time) also get a click listener that forwards to target.onViewClicked. unbind sets the same
 * nineteen fields back to null so the activity no longer holds the views.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.MyRecyclerView;

/**
 * The type bound lets the same binder fill a VisitDetailsActivity or any subclass of it, since it
 * only writes fields declared there.
 */
public class VisitDetailsActivity$$ViewBinder<T extends VisitDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches, here the activity whose content view has already
     * been set, so bind must run after setContentView.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once, with the quoted description in its message, if the id is
        // not in the layout, and castView does the same if the view is not of the field's type. A
        // wrong layout therefore stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The target parameter is final so these anonymous listeners can capture it.
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit_visit_details, "field 'tvEditVisitDetails' and method 'onViewClicked'");
        target.tvEditVisitDetails = finder.castView(view, R.id.tv_edit_visit_details, "field 'tvEditVisitDetails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text views and edit fields from here on are only stored; their clicks are not routed
        // anywhere.
        view = finder.findRequiredView(source, R.id.tv_name_company_visit_details, "field 'tvNameCompanyVisitDetails'");
        target.tvNameCompanyVisitDetails = finder.castView(view, R.id.tv_name_company_visit_details, "field 'tvNameCompanyVisitDetails'");
        view = finder.findRequiredView(source, R.id.tv_contacts_visit_details, "field 'tvContactsVisitDetails'");
        target.tvContactsVisitDetails = finder.castView(view, R.id.tv_contacts_visit_details, "field 'tvContactsVisitDetails'");
        view = finder.findRequiredView(source, R.id.tv_phone_person_visit_details, "field 'tvPhonePersonVisitDetails'");
        target.tvPhonePersonVisitDetails = finder.castView(view, R.id.tv_phone_person_visit_details, "field 'tvPhonePersonVisitDetails'");
        view = finder.findRequiredView(source, R.id.tv_phone_company_visit_details, "field 'tvPhoneCompanyVisitDetails'");
        target.tvPhoneCompanyVisitDetails = finder.castView(view, R.id.tv_phone_company_visit_details, "field 'tvPhoneCompanyVisitDetails'");
        view = finder.findRequiredView(source, R.id.tv_address_visit_details, "field 'tvAddressVisitDetails'");
        target.tvAddressVisitDetails = finder.castView(view, R.id.tv_address_visit_details, "field 'tvAddressVisitDetails'");
        view = finder.findRequiredView(source, R.id.et_name_company_visit_details, "field 'etNameCompanyVisitDetails'");
        target.etNameCompanyVisitDetails = finder.castView(view, R.id.et_name_company_visit_details, "field 'etNameCompanyVisitDetails'");
        view = finder.findRequiredView(source, R.id.et_contacts_visit_details, "field 'etContactsVisitDetails'");
        target.etContactsVisitDetails = finder.castView(view, R.id.et_contacts_visit_details, "field 'etContactsVisitDetails'");
        view = finder.findRequiredView(source, R.id.et_phone_person_visit_details, "field 'etPhonePersonVisitDetails'");
        target.etPhonePersonVisitDetails = finder.castView(view, R.id.et_phone_person_visit_details, "field 'etPhonePersonVisitDetails'");
        view = finder.findRequiredView(source, R.id.et_phone_visit_details, "field 'etPhoneVisitDetails'");
        target.etPhoneVisitDetails = finder.castView(view, R.id.et_phone_visit_details, "field 'etPhoneVisitDetails'");
        view = finder.findRequiredView(source, R.id.et_address_visit_details, "field 'etAddressVisitDetails'");
        target.etAddressVisitDetails = finder.castView(view, R.id.et_address_visit_details, "field 'etAddressVisitDetails'");
        view = finder.findRequiredView(source, R.id.tv_add_visit_details, "field 'tvAddVisitDetails' and method 'onViewClicked'");
        target.tvAddVisitDetails = finder.castView(view, R.id.tv_add_visit_details, "field 'tvAddVisitDetails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The spinner gets no listener here; the activity attaches its own item-selected listener
        // after binding.
        view = finder.findRequiredView(source, R.id.sp_period_visit_details, "field 'spPeriodVisitDetails'");
        target.spPeriodVisitDetails = finder.castView(view, R.id.sp_period_visit_details, "field 'spPeriodVisitDetails'");
        view = finder.findRequiredView(source, R.id.tv_time_visit_detials, "field 'tvTimeVisitDetials' and method 'onViewClicked'");
        target.tvTimeVisitDetials = finder.castView(view, R.id.tv_time_visit_detials, "field 'tvTimeVisitDetials'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_content_visit_details, "field 'etContentVisitDetails'");
        target.etContentVisitDetails = finder.castView(view, R.id.et_content_visit_details, "field 'etContentVisitDetails'");
        // castView checks the view against the field's MyRecyclerView type, so the layout must
        // declare that class for this id.
        view = finder.findRequiredView(source, R.id.rlv_item_visit, "field 'rlvItemVisit'");
        target.rlvItemVisit = finder.castView(view, R.id.rlv_item_visit, "field 'rlvItemVisit'");
        view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
        target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
        view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave'");
        target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    }

    /**
     * Each field bound above is cleared here; a view added to bind needs a matching line here or
     * the activity keeps a reference to it after unbinding.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvEditVisitDetails = null;
        target.tvNameCompanyVisitDetails = null;
        target.tvContactsVisitDetails = null;
        target.tvPhonePersonVisitDetails = null;
        target.tvPhoneCompanyVisitDetails = null;
        target.tvAddressVisitDetails = null;
        target.etNameCompanyVisitDetails = null;
        target.etContactsVisitDetails = null;
        target.etPhonePersonVisitDetails = null;
        target.etPhoneVisitDetails = null;
        target.etAddressVisitDetails = null;
        target.tvAddVisitDetails = null;
        target.spPeriodVisitDetails = null;
        target.tvTimeVisitDetials = null;
        target.etContentVisitDetails = null;
        target.rlvItemVisit = null;
        target.llEdit = null;
        target.llSave = null;
    }
}
