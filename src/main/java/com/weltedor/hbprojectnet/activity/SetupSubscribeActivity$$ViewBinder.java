/*
 * Binds the seven view fields of SetupSubscribeActivity to layout views by id. Clicks on the back
 * icon, the save text and the area and type pickers all go to the activity's single onViewClicked,
 * which switches on the view id. bind looks up each view with findRequiredView, which fails with
 * the given description if the layout lacks that id, and then casts it to the field's type. unbind
 * clears the same seven fields, so the activity no longer holds the views.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class SetupSubscribeActivity$$ViewBinder<T extends SetupSubscribeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each cast and listener must come before the
        // next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops rapid repeat clicks, so one tap triggers a single handler
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setup_subscribe, "field 'tvSetupSubscribe' and method 'onViewClicked'");
        target.tvSetupSubscribe = finder.castView(view, R.id.tv_setup_subscribe, "field 'tvSetupSubscribe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_area_setup, "field 'tvAreaSetup' and method 'onViewClicked'");
        target.tvAreaSetup = finder.castView(view, R.id.tv_area_setup, "field 'tvAreaSetup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type_setup, "field 'tvTypeSetup' and method 'onViewClicked'");
        target.tvTypeSetup = finder.castView(view, R.id.tv_type_setup, "field 'tvTypeSetup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three text inputs get no listener, because the activity only reads their text when
        // saving and fills it when loading.
        view = finder.findRequiredView(source, R.id.et_key_setup, "field 'etKeySetup'");
        target.etKeySetup = finder.castView(view, R.id.et_key_setup, "field 'etKeySetup'");
        view = finder.findRequiredView(source, R.id.et_qujian_min, "field 'etQujianMin'");
        target.etQujianMin = finder.castView(view, R.id.et_qujian_min, "field 'etQujianMin'");
        view = finder.findRequiredView(source, R.id.et_qujian_max, "field 'etQujianMax'");
        target.etQujianMax = finder.castView(view, R.id.et_qujian_max, "field 'etQujianMax'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here; a new bound field needs a matching line.
        target.ivBack = null;
        target.tvSetupSubscribe = null;
        target.tvAreaSetup = null;
        target.tvTypeSetup = null;
        target.etKeySetup = null;
        target.etQujianMin = null;
        target.etQujianMax = null;
    }
}
