/*
 * Connects the bind-card screen's five views to the activity's fields. bind finds each view by id,
 * casts it and stores it on target. Only the back arrow and the confirm text get listeners, and
 * both forward to target.onViewClicked. unbind sets all five fields back to null.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalletix.library.BankNumEditText;
import com.weltedor.hbprojectnet.R;

/**
 * T must be BindCardActivity or a subclass, because bind writes its package-level fields.
 */
public class BindCardActivity$$ViewBinder<T extends BindCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The confirm text shares the back arrow's handler. The handler's switch sends this id to
        // initData.
        view = finder.findRequiredView(source, R.id.tv_ok_bind_card, "field 'tvOkBindCard' and method 'onViewClicked'");
        target.tvOkBindCard = finder.castView(view, R.id.tv_ok_bind_card, "field 'tvOkBindCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name_real_bind_card, "field 'etNameRealBindCard'");
        target.etNameRealBindCard = finder.castView(view, R.id.et_name_real_bind_card, "field 'etNameRealBindCard'");
        // Cast to BankNumEditText, the card-number field type that the activity declares.
        view = finder.findRequiredView(source, R.id.et_number_bind_card, "field 'etNumberBindCard'");
        target.etNumberBindCard = finder.castView(view, R.id.et_number_bind_card, "field 'etNumberBindCard'");
        view = finder.findRequiredView(source, R.id.tv_bind_name_bind_card, "field 'tvBindNameBindCard'");
        target.tvBindNameBindCard = finder.castView(view, R.id.tv_bind_name_bind_card, "field 'tvBindNameBindCard'");
    }

    /**
     * Clears the five fields but leaves the two click listeners on their views.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvOkBindCard = null;
        target.etNameRealBindCard = null;
        target.etNumberBindCard = null;
        target.tvBindNameBindCard = null;
    }
}
