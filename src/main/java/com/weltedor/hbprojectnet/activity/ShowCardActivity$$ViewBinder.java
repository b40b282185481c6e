/*
 * Binds the six view fields of ShowCardActivity by id and sends clicks on the back icon, the
 * edit-binding text and the confirm text to the activity's single onViewClicked. bind finds each
 * view with findRequiredView, which fails with the given description if the id is missing, then
 * casts it to the field's type. unbind clears all six fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class ShowCardActivity$$ViewBinder<T extends ShowCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, so each cast and listener follows its own lookup.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Rapid repeat taps are dropped by the debouncing listener before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit_bind, "field 'tvEditBind' and method 'onViewClicked'");
        target.tvEditBind = finder.castView(view, R.id.tv_edit_bind, "field 'tvEditBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bank name, real name and card number views get no listener; the activity only writes
        // text into them.
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        view = finder.findRequiredView(source, R.id.tv_name_real, "field 'tvNameReal'");
        target.tvNameReal = finder.castView(view, R.id.tv_name_real, "field 'tvNameReal'");
        view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
        target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
        view = finder.findRequiredView(source, R.id.tv_ok_show_card, "field 'tvOkShowCard' and method 'onViewClicked'");
        target.tvOkShowCard = finder.castView(view, R.id.tv_ok_show_card, "field 'tvOkShowCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here, in the same set of six.
        target.ivBack = null;
        target.tvEditBind = null;
        target.tvBankName = null;
        target.tvNameReal = null;
        target.tvCardNum = null;
        target.tvOkShowCard = null;
    }
}
