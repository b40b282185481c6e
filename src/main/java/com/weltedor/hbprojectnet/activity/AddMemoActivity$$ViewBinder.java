/*
 * Connects the memo-adding screen's view fields to the views in its layout and sends their clicks
 * to that screen. bind looks up each required view in the source by resource id, casts it into the
 * matching field of the target, and gives the back icon, the confirm text and the time, customer
 * and company rows a click listener that forwards to the target's onViewClicked. unbind nulls the
 * same twelve fields so the target stops holding the views, but it leaves the click listeners on
 * them.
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

public class AddMemoActivity$$ViewBinder<T extends AddMemoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method that ButterKnife reports if this id is
        // missing from the source, so a layout without any of these ids stops binding at that
        // view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView converts the found View to the field's declared type, here ImageView; a view of
        // another type fails with the field named in the message.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener filters repeated taps in quick succession, so a double tap
        // reaches onViewClicked once. The handler then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok_add_memo, "field 'tvOkAddMemo' and method 'onViewClicked'");
        target.tvOkAddMemo = finder.castView(view, R.id.tv_ok_add_memo, "field 'tvOkAddMemo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The content, label and text fields from here get no listener. The activity reads and
        // writes them only through these fields.
        view = finder.findRequiredView(source, R.id.et_content_add_memo, "field 'etContentAddMemo'");
        target.etContentAddMemo = finder.castView(view, R.id.et_content_add_memo, "field 'etContentAddMemo'");
        view = finder.findRequiredView(source, R.id.tv_time_add_memo, "field 'tvTimeAddMemo'");
        target.tvTimeAddMemo = finder.castView(view, R.id.tv_time_add_memo, "field 'tvTimeAddMemo'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // The time, customer and company rows take the click on the whole LinearLayout, not on
        // their inner text views.
        view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_customer_add_memo, "field 'tvCustomerAddMemo'");
        target.tvCustomerAddMemo = finder.castView(view, R.id.tv_customer_add_memo, "field 'tvCustomerAddMemo'");
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'");
        target.tvCustomer = finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
        view = finder.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'onViewClicked'");
        target.llCustomer = finder.castView(view, R.id.ll_customer, "field 'llCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_company_add_memo, "field 'tvCompanyAddMemo'");
        target.tvCompanyAddMemo = finder.castView(view, R.id.tv_company_add_memo, "field 'tvCompanyAddMemo'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
        target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. Calling bind again after unbind looks every view
        // up afresh and attaches new listeners.
        target.ivBack = null;
        target.tvOkAddMemo = null;
        target.etContentAddMemo = null;
        target.tvTimeAddMemo = null;
        target.tvTime = null;
        target.llTime = null;
        target.tvCustomerAddMemo = null;
        target.tvCustomer = null;
        target.llCustomer = null;
        target.tvCompanyAddMemo = null;
        target.tvCompany = null;
        target.llCompany = null;
    }
}
