package com.weltedor.hbprojectnet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.contacts.SideBar;

public class ContactsFragment$$ViewBinder<T extends com.weltedor.hbprojectnet.fragment.ContactsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text names the field and method in the error thrown when the id is
        // missing. castView also checks the view's type.
        view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        // Both buttons call onViewClicked, which switches on the view id. Debouncing drops a
        // repeated tap that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = (TextView) finder.castView(view, R.id.tv_select, "field 'tvSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.main_list, "field 'mainList'");
        target.mainList = (ListView) finder.castView(view, R.id.main_list, "field 'mainList'");
        view = (View) finder.findRequiredView(source, R.id.top_char, "field 'topChar'");
        target.topChar = (TextView) finder.castView(view, R.id.top_char, "field 'topChar'");
        view = (View) finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
        target.topLayout = (LinearLayout) finder.castView(view, R.id.top_layout, "field 'topLayout'");
        view = (View) finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
        target.dialog = (TextView) finder.castView(view, R.id.dialog, "field 'dialog'");
        view = (View) finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
        target.sidrbar = (SideBar) finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    }

    @Override
    public void unbind(T target) {
        target.tvOk = null;
        target.tvSelect = null;
        target.mainList = null;
        target.topChar = null;
        target.topLayout = null;
        target.dialog = null;
        target.sidrbar = null;
    }
}
