/*
 * Binds each of ContactsFragment's views from the given source into its matching field, routes
 * clicks on tv_ok and tv_select to onViewClicked, and nulls those fields again on unbind.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class ContactsFragment$$ViewBinder<T extends com.weltedor.hbprojectnet.fragment.ContactsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is missing from the layout, so
        // every id bound here must exist in it.
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        // The debouncing listener drops further clicks until the current one is handled, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
        // Both buttons share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_list, "field 'mainList'");
        target.mainList = finder.castView(view, R.id.main_list, "field 'mainList'");
        view = finder.findRequiredView(source, R.id.top_char, "field 'topChar'");
        target.topChar = finder.castView(view, R.id.top_char, "field 'topChar'");
        view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
        target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
        view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
        target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
        view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
        target.sidrbar = finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled, so the fragment drops its references to the destroyed
        // view tree; this runs through ButterKnife.unbind in onDestroyView.
        target.tvOk = null;
        target.tvSelect = null;
        target.mainList = null;
        target.topChar = null;
        target.topLayout = null;
        target.dialog = null;
        target.sidrbar = null;
    }
}
