/*
 * Binds the reward screen's back button, add button and list to the activity's fields. Clicks on
 * both buttons are forwarded to onViewClicked through debouncing listeners. unbind nulls the three
 * fields and leaves the listeners on the views.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class RewordActivity$$ViewBinder<T extends RewordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_reward, "field 'ivAddReward' and method 'onViewClicked'");
    target.ivAddReward = finder.castView(view, R.id.iv_add_reward, "field 'ivAddReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The list is only looked up and stored; no listener is attached.
    view = finder.findRequiredView(source, R.id.rlv_reward_activity, "field 'rlvRewardActivity'");
    target.rlvRewardActivity = finder.castView(view, R.id.rlv_reward_activity, "field 'rlvRewardActivity'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivAddReward = null;
    target.rlvRewardActivity = null;
  }
}
