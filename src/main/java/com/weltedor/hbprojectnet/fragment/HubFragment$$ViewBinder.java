/*
 * Wires the hub screen's views into a HubFragment: bind looks up each view by id in the source,
 * stores it in the matching field and, for the four tile layouts, attaches a click listener that
 * forwards to onViewClicked, while unbind clears every field it set. ButterKnife.bind in the
 * fragment's onCreateView calls bind, and ButterKnife.unbind in onDestroyView calls unbind, so
 * these fields hold views only between those two calls.
 */
package com.weltedor.hbprojectnet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;
import com.weltedor.hbprojectnet.R;

public class HubFragment$$ViewBinder<T extends HubFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted description names
    // the field and method and is used in that error message.
    view = finder.findRequiredView(source, R.id.ll_customer_hub, "field 'llCustomerHub' and method 'onViewClicked'");
    target.llCustomerHub = finder.castView(view, R.id.ll_customer_hub, "field 'llCustomerHub'");
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a fast double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dynamic_hub, "field 'llDynamicHub' and method 'onViewClicked'");
    target.llDynamicHub = finder.castView(view, R.id.ll_dynamic_hub, "field 'llDynamicHub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_company_hub, "field 'llCompanyHub' and method 'onViewClicked'");
    target.llCompanyHub = finder.castView(view, R.id.ll_company_hub, "field 'llCompanyHub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_memo_hub, "field 'llMemoHub' and method 'onViewClicked'");
    target.llMemoHub = finder.castView(view, R.id.ll_memo_hub, "field 'llMemoHub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout only get fields; they have no click binding.
    view = finder.findRequiredView(source, R.id.rlv_hub_fragment, "field 'rlvHubFragment'");
    target.rlvHubFragment = finder.castView(view, R.id.rlv_hub_fragment, "field 'rlvHubFragment'");
    view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyRefreshLayout'");
    target.easyRefreshLayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.llCustomerHub = null;
    target.llDynamicHub = null;
    target.llCompanyHub = null;
    target.llMemoHub = null;
    target.rlvHubFragment = null;
    target.easyRefreshLayout = null;
  }
}
