/*
 * Connects AssistFragment's four menu rows to its fields by id. Each row gets a click listener
 * that passes the tapped view to the fragment's onViewClicked. Because all four rows call the same
 * method, the fragment tells them apart by the view's id. unbind clears the four fields when the
 * fragment's view is released.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class AssistFragment$$ViewBinder<T extends com.weltedor.hbprojectnet.fragment.AssistFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if this id is missing from the layout, so the fragment's layout must
    // contain all four rows.
    view = finder.findRequiredView(source, R.id.ll_bargain_assist_fragment, "field 'llBargainAssistFragment' and method 'onViewClicked'");
    target.llBargainAssistFragment = finder.castView(view, R.id.ll_bargain_assist_fragment, "field 'llBargainAssistFragment'");
    // Debounced: a second tap before the main thread re-enables clicks is ignored, so a fast
    // double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the row that was tapped; passing it on lets one handler serve all four rows.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sale_assist_fragment, "field 'llSaleAssistFragment' and method 'onViewClicked'");
    target.llSaleAssistFragment = finder.castView(view, R.id.ll_sale_assist_fragment, "field 'llSaleAssistFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reward_assist_fragment, "field 'llRewardAssistFragment' and method 'onViewClicked'");
    target.llRewardAssistFragment = finder.castView(view, R.id.ll_reward_assist_fragment, "field 'llRewardAssistFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_sell_fragment, "field 'llMySellFragment' and method 'onViewClicked'");
    target.llMySellFragment = finder.castView(view, R.id.ll_my_sell_fragment, "field 'llMySellFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay attached to the row views.
    target.llBargainAssistFragment = null;
    target.llSaleAssistFragment = null;
    target.llRewardAssistFragment = null;
    target.llMySellFragment = null;
  }
}
