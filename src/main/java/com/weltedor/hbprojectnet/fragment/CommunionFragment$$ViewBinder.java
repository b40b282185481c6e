/*
 * Binds the views of the CommunionFragment's layout to its fields, and clears those fields again
 * on unbind. Two of the views, the member-avatar row and the enter-group button, also send taps to
 * the fragment's onViewClicked. bind must run on the inflated layout before the fragment touches
 * any field, and unbind runs when that layout is torn down.
 */
package com.weltedor.hbprojectnet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class CommunionFragment$$ViewBinder<T extends CommunionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a text naming the field, so a missing view or a view of the wrong type
   * fails with a message that names the binding at fault, rather than leaving a null field to fail
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header_communion, "field 'ivHeaderCommunion'");
    target.ivHeaderCommunion = finder.castView(view, R.id.iv_header_communion, "field 'ivHeaderCommunion'");
    view = finder.findRequiredView(source, R.id.tv_title_communion, "field 'tvTitleCommunion'");
    target.tvTitleCommunion = finder.castView(view, R.id.tv_title_communion, "field 'tvTitleCommunion'");
    view = finder.findRequiredView(source, R.id.tv_num_group_communion, "field 'tvNumGroupCommunion'");
    target.tvNumGroupCommunion = finder.castView(view, R.id.tv_num_group_communion, "field 'tvNumGroupCommunion'");
    view = finder.findRequiredView(source, R.id.tv_num_follow_communion, "field 'tvNumFollowCommunion'");
    target.tvNumFollowCommunion = finder.castView(view, R.id.tv_num_follow_communion, "field 'tvNumFollowCommunion'");
    view = finder.findRequiredView(source, R.id.rlv_image_header_communion, "field 'rlvImageHeaderCommunion'");
    target.rlvImageHeaderCommunion = finder.castView(view, R.id.rlv_image_header_communion, "field 'rlvImageHeaderCommunion'");
    view = finder.findRequiredView(source, R.id.tv_num_image_communion, "field 'tvNumImageCommunion'");
    target.tvNumImageCommunion = finder.castView(view, R.id.tv_num_image_communion, "field 'tvNumImageCommunion'");
    view = finder.findRequiredView(source, R.id.ll_image_header_communion, "field 'llImageHeaderCommunion' and method 'onViewClicked'");
    target.llImageHeaderCommunion = finder.castView(view, R.id.ll_image_header_communion, "field 'llImageHeaderCommunion'");
    // A debouncing listener collapses rapid repeated taps into one onViewClicked call, so a double
    // tap does not start the member screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_item_content, "field 'rlvItemContent'");
    target.rlvItemContent = finder.castView(view, R.id.rlv_item_content, "field 'rlvItemContent'");
    view = finder.findRequiredView(source, R.id.tv_enter_group_communion, "field 'tvEnterGroupCommunion' and method 'onViewClicked'");
    target.tvEnterGroupCommunion = finder.castView(view, R.id.tv_enter_group_communion, "field 'tvEnterGroupCommunion'");
    // The same fragment method handles this view and the avatar row, and onViewClicked tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_communion, "field 'llCommunion'");
    target.llCommunion = finder.castView(view, R.id.ll_communion, "field 'llCommunion'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
   * holding views of a layout that no longer exists and every view field is null afterwards.
   */
  @Override public void unbind(T target) {
    target.ivHeaderCommunion = null;
    target.tvTitleCommunion = null;
    target.tvNumGroupCommunion = null;
    target.tvNumFollowCommunion = null;
    target.rlvImageHeaderCommunion = null;
    target.tvNumImageCommunion = null;
    target.llImageHeaderCommunion = null;
    target.rlvItemContent = null;
    target.tvEnterGroupCommunion = null;
    target.llCommunion = null;
  }
}
