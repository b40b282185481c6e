/*
 * Binds the memo-editing screen's views to the fields of an AddMemoActivity2 and sends its clicks
 * back to it. bind looks up each view by resource id in the source, casts it to the field's widget
 * type and stores it on the target. For the back icon, the confirm text and the time, customer and
 * company rows, it also attaches a click listener that forwards to target.onViewClicked, which
 * tells the five apart by view id. unbind later clears the same twelve fields.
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

public class AddMemoActivity2$$ViewBinder<T extends AddMemoActivity2> implements ButterKnife.ViewBinder<T> {
    /**
     * Called once per binding, with finder resolving views out of source. Every lookup is
     * required, so a missing id stops binding with an error that quotes the description string.
     * castView fails the same way when the view is not the declared widget type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures target, not view, so
        // reassigning view afterwards does not change the listeners already attached.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops any click that arrives before the main thread has run
        // the re-enable step it posts after the previous click. A quick double tap therefore
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_ok_add_memo, "field 'tvOkAddMemo' and method 'onViewClicked'");
        target.tvOkAddMemo = (TextView) finder.castView(view, R.id.tv_ok_add_memo, "field 'tvOkAddMemo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The content input, the label texts and the value texts get no listener. Only the row
        // layouts around time, customer and company, plus the back and confirm views, take clicks.
        view = (View) finder.findRequiredView(source, R.id.et_content_add_memo, "field 'etContentAddMemo'");
        target.etContentAddMemo = (EditText) finder.castView(view, R.id.et_content_add_memo, "field 'etContentAddMemo'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_add_memo, "field 'tvTimeAddMemo'");
        target.tvTimeAddMemo = (TextView) finder.castView(view, R.id.tv_time_add_memo, "field 'tvTimeAddMemo'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = (LinearLayout) finder.castView(view, R.id.ll_time, "field 'llTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_customer_add_memo, "field 'tvCustomerAddMemo'");
        target.tvCustomerAddMemo = (TextView) finder.castView(view, R.id.tv_customer_add_memo, "field 'tvCustomerAddMemo'");
        view = (View) finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'");
        target.tvCustomer = (TextView) finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
        view = (View) finder.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'onViewClicked'");
        target.llCustomer = (LinearLayout) finder.castView(view, R.id.ll_customer, "field 'llCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_company_add_memo, "field 'tvCompanyAddMemo'");
        target.tvCompanyAddMemo = (TextView) finder.castView(view, R.id.tv_company_add_memo, "field 'tvCompanyAddMemo'");
        view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        view = (View) finder.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
        target.llCompany = (LinearLayout) finder.castView(view, R.id.ll_company, "field 'llCompany'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every bound field so the activity no longer refers to its views. The click listeners
     * set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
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
