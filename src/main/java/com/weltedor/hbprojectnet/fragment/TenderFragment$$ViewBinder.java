/*
 * Connects TenderFragment's bound fields to views in its inflated layout, attaches click
 * listeners, and clears those fields again on unbind. bind looks up each view by id in source,
 * casts it to the field's type and stores it on target. Three of the views also get a debounced
 * listener that passes clicks to the fragment's handlers. bind has to run before the fragment
 * touches any of these fields, and after unbind they are all null.
 */
package com.weltedor.hbprojectnet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;
import com.weltedor.hbprojectnet.R;

public class TenderFragment$$ViewBinder<T extends TenderFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is missing from
     * source, so a layout without one of these views stops binding at that point.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_column_tender_fragment, "field 'tvColumnTenderFragment'");
        target.tvColumnTenderFragment = finder.castView(view, R.id.tv_column_tender_fragment, "field 'tvColumnTenderFragment'");
        view = finder.findRequiredView(source, R.id.ll_column_tender_fragment, "field 'llColumnTenderFragment' and method 'onViewClicked'");
        target.llColumnTenderFragment = finder.castView(view, R.id.ll_column_tender_fragment, "field 'llColumnTenderFragment'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so the
        // handler runs once for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_area_tender_fragment, "field 'tvAreaTenderFragment'");
        target.tvAreaTenderFragment = finder.castView(view, R.id.tv_area_tender_fragment, "field 'tvAreaTenderFragment'");
        view = finder.findRequiredView(source, R.id.ll_area_tender_fragment, "field 'llAreaTenderFragment' and method 'onViewClicked'");
        target.llAreaTenderFragment = finder.castView(view, R.id.ll_area_tender_fragment, "field 'llAreaTenderFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlv_tender_fragment, "field 'rlvTenderFragment'");
        target.rlvTenderFragment = finder.castView(view, R.id.rlv_tender_fragment, "field 'rlvTenderFragment'");
        view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
        target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
        view = finder.findRequiredView(source, R.id.iv_search_tender_fragment, "field 'ivSearchTenderFragment', method 'onViewClicked', and method 'onViewClicked'");
        target.ivSearchTenderFragment = finder.castView(view, R.id.iv_search_tender_fragment, "field 'ivSearchTenderFragment'");
        // The search icon has two handlers: a click first goes to onViewClicked(View), which
        // switches on the view id, and then to the no-argument onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.tvColumnTenderFragment = null;
        target.llColumnTenderFragment = null;
        target.tvAreaTenderFragment = null;
        target.llAreaTenderFragment = null;
        target.rlvTenderFragment = null;
        target.easyrefreshlayout = null;
        target.ivSearchTenderFragment = null;
    }
}
